/*
 * Reads web page options from an Intent: target URL, title, toolbar visibility, back-press
 * interception and a loading layer. Boolean options come first from intent extras, then from the
 * query of the raw url extra, then from defaults. A null intent leaves every default in place.
 */
package app.webview;

import android.content.Intent;
import android.net.Uri;

import com.bytedance.common.utility.Logger;

import java.net.URLDecoder;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewIntentParams {

	/**
	 * Pages on these paths hide the toolbar when neither the extras nor the URL query set
	 * show_toolbar.
	 */
	public static final List<String> NO_TOOLBAR_PATHS = CollectionsKt.listOf(new String[]{"/fe_page/teacher_tutor_tablet", "/fe_page/parent_hd_tutor_sale"});
	public boolean showToolbar = true;
	public boolean interceptBackPress = true;
	@NotNull
	public String title;
	@NotNull
	public String url;
	public boolean showLoadingLayer = false;

	public final boolean isShowToolbar() {
		return showToolbar;
	}

	public final boolean isInterceptBackPress() {
		return interceptBackPress;
	}

	@NotNull
	public final String getTitle() {
		return title;
	}

	@NotNull
	public final String getUrl() {
		return url;
	}

	public final boolean isShowLoadingLayer() {
		return showLoadingLayer;
	}

	/**
	 * value := intent.getBooleanExtra(key) if the intent has key
	 * else uri.getBooleanQueryParameter(key) if the uri has key
	 * else defaultValue
	 */
	public final boolean getBooleanParam(Intent intent, String key, Uri uri, boolean defaultValue) {
		// Example: with no extra and a query of "?loading_layer=0", the result is false.
		// getBooleanQueryParameter treats "false" and "0" as false and any other value as true.
		boolean value = defaultValue;
		if (intent.hasExtra(key) ) {
			value = intent.getBooleanExtra(key, defaultValue);
		} else if (uri.getQueryParameterNames().contains(key)) {
			value = uri.getBooleanQueryParameter(key, defaultValue);
		}
		return value;
	}

	public WebViewIntentParams(@Nullable Intent intent) {
		String urlVar = "";
		url = "";
		title = "";
		if (intent != null) {
			String urlOrg = intent.getStringExtra("url");
			// The raw url extra is parsed only to read its query and path. The stored url is its
			// URL-decoded form.
			Uri uri = Uri.parse(urlOrg != null ? urlOrg : "");
			boolean value = true;
			if (intent.hasExtra("show_toolbar")) {
				value = intent.getBooleanExtra("show_toolbar", true);
			} else {
				Intrinsics.checkExpressionValueIsNotNull(uri, "uri");
				if (uri.getQueryParameterNames().contains("show_toolbar")) {
					value = uri.getBooleanQueryParameter("show_toolbar", true);
				} else {
					// Example: a URL with the path /fe_page/teacher_tutor_tablet and no
					// show_toolbar setting hides the toolbar.
					value = !CollectionsKt.contains((Iterable) WebViewIntentParams.NO_TOOLBAR_PATHS, (Object) uri.getPath());
				}
			}

			showToolbar = value;
			String titleOrg = intent.getStringExtra("title");
			title = titleOrg != null ? titleOrg : "";
			if (intent.hasExtra("url")) {
				String initUrl = intent.getStringExtra("url");
				Logger.i("WebViewActivity-TAG", "initUrl: " + initUrl);
				try {
					// If decoding throws, including for a null url extra, urlVar stays empty.
					urlVar = URLDecoder.decode(initUrl, "utf-8");
				} catch (Exception ignored) {
				}
				Intrinsics.checkExpressionValueIsNotNull(urlVar, "try {\n                  \u2026     \"\"\n                }");
			}
			url = urlVar;
			Intrinsics.checkExpressionValueIsNotNull(uri, "uri");
			// Negating the parameter makes interceptBackPress true when intercept_back_press is
			// absent.
			interceptBackPress = !getBooleanParam(intent, "intercept_back_press", uri, false);
			showLoadingLayer = getBooleanParam(intent, "loading_layer", uri, false);
		}
	}

	static {
		new WebViewIntentParams.ConstructorMarker(null);
	}

	public static final class ConstructorMarker {
		public ConstructorMarker() {
		}

		public ConstructorMarker(DefaultConstructorMarker $constructor_marker) {
			this();
		}
	}
}
