/*
 * Callbacks a screen implements so MovieViewModel can report a load's progress.
 */
package app.model2;

public interface MovieView {
	void showLoading();

	void hideLoading();

	void showError(Throwable throwable);

	void onComplete();
}
