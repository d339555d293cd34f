package app.ui.listener;

/**
 * What the WebView bridges and MovieListAdapter are given to report back to; the callers hold it
 * and call nothing on it.
 */
public interface WebViewCallback {
}
