package app.model2;

import java.io.Serializable;

/**
 * Holds no state. No serialVersionUID is declared, so the runtime derives one from the class.
 */
public class SerializableStub implements Serializable {

	public SerializableStub() {
	}

}
