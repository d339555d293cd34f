package app.webview;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import c.i.t2;

public class JsBridge {

	/**
	 * The argument is ignored.
	 */
	public JsBridge(ConsoleLogClient consoleLogClient) {

	}

	public JsBridge() {

	}

	/**
	 * Called off the main thread, so WebView work is posted to the main looper.
	 */
	@JavascriptInterface
	public void result(final String str) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				WebView webView = t2.a;
				// The page is blanked before str is handed on.
				if (webView != null) webView.loadUrl("about:blank");
				t2.a(str);
			}
		});
	}
	@JavascriptInterface
	public void error() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				WebView webView = t2.a;
				if (webView != null) webView.loadUrl("about:blank");
				// Errors are reported by passing null.
				t2.a((String) null);
			}
		});
	}
}
