package app.model2;

/**
 * Has no fields and no behaviour. The explicit constructor takes no arguments.
 */
public class EmptyModel {

	public EmptyModel() {
	}

}
