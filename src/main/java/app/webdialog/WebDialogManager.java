/*
 * Singleton holding process-wide state for web dialogs: the ids of materials already shown and the
 * alert attached to each web view. show wraps a rendered view in a WebDialogAlertAction and hands
 * it to AlertManager keyed by the activity's class; isLoaded and removeAlert read back the state
 * that the alert's show action and content builder write.
 */
package app.webdialog;

import android.app.Activity;
import android.webkit.WebView;

import androidx.collection.ArraySet;

import app.alert.AlertConfig;
import app.alert.AlertManager;

import com.cyrerio.webview.OperationWebView;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class WebDialogManager {

	@NotNull
	public static final WebDialogManager instance = new WebDialogManager();

	private WebDialogManager() {
	}

	static {
		// Both collections are static and shared by every caller; no method here removes ids from
		// loadedIds, and clearAlerts empties only the alert map.
		loadedIds = new ArraySet<>();
		alertsByWebView = new HashMap<>();
	}

	public static final ArraySet<String> loadedIds;
	public static final HashMap<WebView, AlertConfig> alertsByWebView;

	public final void show(@NotNull Activity activity, @NotNull OperationWebView webView, int mode, @NotNull WebDialogMaterial material, @NotNull WebDialogCallback callback) {
		Intrinsics.checkParameterIsNotNull(activity, "activity");
		Intrinsics.checkParameterIsNotNull(webView, "webView");
		Intrinsics.checkParameterIsNotNull(material, "material");
		Intrinsics.checkParameterIsNotNull(callback, "callback");
		// The alert is registered against the activity's class rather than the activity instance.
		AlertManager.INSTANCE.showAlert(activity.getClass(), new WebDialogAlertAction(webView, mode, material, callback));
	}

	public final boolean isLoaded(@NotNull WebDialogMaterial material) {
		Intrinsics.checkParameterIsNotNull(material, "material");
		String id = material.getId();
		return loadedIds.contains(id);
	}

	@Nullable
	public final AlertConfig removeAlert(@NotNull OperationWebView webView) {
		Intrinsics.checkParameterIsNotNull(webView, "webView");
		// Returns null when nothing was stored for the view, for example after an earlier removal
		// or clearAlerts.
		return alertsByWebView.remove(webView);
	}

	public final void clearAlerts() {
		alertsByWebView.clear();
	}

	/**
	 * Accessors that let WebDialogAlertAction's nested classes reach the static collections; the
	 * argument is ignored.
	 */
	public static final HashMap access$getAlertsByWebView$p(WebDialogManager $this) {
		return alertsByWebView;
	}

	public static final ArraySet access$getLoadedIds$p(WebDialogManager $this) {
		return loadedIds;
	}
}
