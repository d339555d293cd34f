/*
 * Declares an empty interface with no methods; implementing it adds no behavior.
 */
package app.ui.listener;

public interface ListenerMarker {
}
