/*
 * Lets page JavaScript report a found url or an error. Both calls blank the shared
 * DriveWebView.webView if it is set, then pass the url, or null on error, to
 * DriveWebView.onResult.
 */
package app.webview;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import app.web.DriveWebView;

public class JsBridge {

	public JsBridge(ConsoleLogClient consoleLogClient) {

	}

	public JsBridge() {

	}

	@JavascriptInterface
	public void result(final String url) {
		// JavaScript interface calls arrive off the UI thread, and WebView methods must run on it,
		// so the work is posted to the main looper.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				WebView webView = DriveWebView.webView;
				// The page is blanked before the url is handed on.
				if (webView != null) webView.loadUrl("about:blank");
				DriveWebView.onResult(url);
			}
		});
	}
	@JavascriptInterface
	public void error() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				WebView webView = DriveWebView.webView;
				if (webView != null) webView.loadUrl("about:blank");
				DriveWebView.onResult(null);
			}
		});
	}
}
