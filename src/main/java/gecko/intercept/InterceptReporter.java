/*
 * Forwards each load report to one static callback and drops it when no callback has been
 * assigned.
 */
package gecko.intercept;

import android.webkit.WebView;

import vendor.sdk.gecko.intercept.report.model.LoadInfo;

public class InterceptReporter {
	public static ReportCallback callback;

	public static void report(WebView webView, LoadInfo info) {
		if (callback != null) {
			callback.onReport(webView, info);
		}
	}

	public interface ReportCallback {
		void onReport(WebView webView, LoadInfo info);
	}
}
