package app.model2;

import java.io.Serializable;

/**
 * Holds no state. No serialVersionUID is declared, so the runtime derives one.
 */
public class SerializableMarker implements Serializable {}
