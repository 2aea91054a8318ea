/*
 * Preloads a page in an off-screen OperationWebView and, once the page reports it has rendered,
 * hands the view to WebDialogManager to be queued as an alert. load creates the view and starts
 * the URL; the load-status observer then sends the material's source to the page as JSON on
 * SUCCESS and calls show on SUCCESS_RENDER_SUCCESS. Bridge messages from the page are routed by
 * type: modal_closed takes the alert stored for this view and calls its show, modal_target_click
 * becomes WebDialogCallback.onClick, and anything else goes to a lazily built
 * SignInCommandHandler. Both observers are bound to the given LifecycleOwner.
 */
package app.webdialog;

import android.app.Activity;

import android.graphics.Color;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.alert.AlertConfig;
import app.bridge.signin.SignInCommandHandler;
import app.common.JsonUtils;
import app.bridge.BridgeMessage;
import app.webview.LoadStatus;

import com.bytedance.common.utility.Logger;
import com.welsato.h.bmw.proto.Model_Bmw$ResourceMaterial;
import com.cyrerio.webview.OperationWebView;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WebDialogAction {

	public final WebDialogCallback callback;
	public final WebDialogMaterial material;
	public final String loadUrl;
	/**
	 * Passed on to the alert as its priority; the builder defaults it to 8.
	 */
	public final int mode;
	public final LifecycleOwner lifecycleOwner;
	public final Activity activity;

	@NotNull
	public final Activity getActivity() {
		return this.activity;
	}

	@NotNull
	public final WebDialogCallback getCallback() {
		return this.callback;
	}

	@NotNull
	public final WebDialogMaterial getMaterial() {
		return this.material;
	}

	public final int getMode() {
		return this.mode;
	}

	public final Observer<LoadStatus> loadStatusObserver;
	public final Observer<BridgeMessage> bridgeObserver;
	/**
	 * Null until createWebView runs, which is why the observers null-check it before each use;
	 * every load that passes its check replaces it with a fresh view.
	 */
	public OperationWebView webView;
	/**
	 * Holds the command handler, built through CommandHandlerFactory the first time a bridge
	 * message falls through to getCommandHandler.
	 */
	public final Lazy commandHandler$delegate;

	public final void load() {
		// Skips loading when this material's id is already in WebDialogManager's loaded ids,
		// unless infiniteShow allows repeats. Example: id "a" already recorded and infiniteShow
		// false, so load only logs the quick return.
		if (material.isInfiniteShow() || !WebDialogManager.instance.isLoaded(material)) {
			// createWebView must run first because it assigns webView, which the next two lines
			// dereference.
			this.createWebView();
			Logger.d("WebDialogAction", "preloadWebView webView=" + this.webView.hashCode() + ", url=" + this.loadUrl);
			this.webView.loadUrl(this.loadUrl);
		} else {
			Logger.i("WebDialogAction", "load quick return");
		}
	}

	public final void createWebView() {
		OperationWebView view = new OperationWebView(this.activity);
		view.setBackgroundColor(Color.TRANSPARENT);
		// Both observers are registered before load calls loadUrl, so the START status is not
		// missed; LiveData drops them once the owner is destroyed.
		view.getWebViewLoadStatusLiveData().observe(this.lifecycleOwner, this.loadStatusObserver);
		view.getBridgeMethod().getMessageLiveData().observe(this.lifecycleOwner, this.bridgeObserver);
		this.onWebViewCreated(view);
		Logger.d("WebDialogAction", "preloadWebView create webView=" + view.hashCode());
		this.webView = view;
	}

	public final void onWebViewCreated(OperationWebView view) {
	}

	public final SignInCommandHandler getCommandHandler() {
		return (SignInCommandHandler) this.commandHandler$delegate.getValue();
	}

	public WebDialogAction(@NotNull Activity activity, @NotNull LifecycleOwner lifecycleOwner, int mode, @NotNull String loadUrl, @NotNull WebDialogMaterial material, @NotNull WebDialogCallback callback) {
		super();
		Intrinsics.checkParameterIsNotNull(activity, "activity");
		Intrinsics.checkParameterIsNotNull(lifecycleOwner, "lifecycleOwner");
		Intrinsics.checkParameterIsNotNull(loadUrl, "loadUrl");
		Intrinsics.checkParameterIsNotNull(material, "material");
		Intrinsics.checkParameterIsNotNull(callback, "callback");
		this.activity = activity;
		this.lifecycleOwner = lifecycleOwner;
		this.mode = mode;
		this.loadUrl = loadUrl;
		this.material = material;
		this.callback = callback;
		this.loadStatusObserver = new Observer<LoadStatus>() {
			@Override
			public final void onChanged(LoadStatus it) {
				// A null status is ignored; START and FAIL only log.
				if (it != null) {
					switch (it) {
						case START:
							Logger.i("WebDialogAction", "preloadWebView webView=" + (webView != null ? Integer.valueOf(webView.hashCode()) : null) + " START");
							break;
						case SUCCESS:
							Logger.i("WebDialogAction", "preloadWebView webView=" + (webView != null ? Integer.valueOf(webView.hashCode()) : null) + " SUCCESS");
							// The source, when present, is serialized with JsonUtils and parsed
							// back into a JSONObject for sendToJs; a failure in either step is
							// logged and nothing is sent.
							Model_Bmw$ResourceMaterial source = WebDialogAction.this.getMaterial().getSource();
							if (source != null) {
								JSONObject jsonObj;
								try {
									jsonObj = new JSONObject(JsonUtils.toJson(source));
								} catch (Exception e) {
									Logger.e("WebDialogAction", "preloadWebView webView=" + (webView != null ? Integer.valueOf(webView.hashCode()) : null) + " data startRender fail", e);
									jsonObj = null;
								}

								if (jsonObj != null) {
									OperationWebView loadedView = webView;
									if (loadedView != null) {
										loadedView.getBridgeMethod().sendToJs(jsonObj, false);
									}
								}
							}
							break;
						// The alert is queued only after the page reports a successful render,
						// carrying this action's activity, mode, material and callback.
						case SUCCESS_RENDER_SUCCESS:
							Logger.i("WebDialogAction", "preloadWebView webView=" + (webView != null ? Integer.valueOf(webView.hashCode()) : null) + " SUCCESS_RENDER_SUCCESS");
							OperationWebView renderedView = webView;
							if (renderedView != null) {
								WebDialogManager.instance.show(WebDialogAction.this.getActivity(), renderedView, WebDialogAction.this.getMode(), WebDialogAction.this.getMaterial(), WebDialogAction.this.getCallback());
							}
							break;
						case FAIL:
							Logger.e("WebDialogAction", "preloadWebView webView=" + (webView != null ? Integer.valueOf(webView.hashCode()) : null) + " FAIL");
					}
				}

			}
		};
		this.bridgeObserver = new Observer<BridgeMessage>() {
			@Override
			public final void onChanged(BridgeMessage it) {
				String type = it.getType();
				// Switches on the type's hash, then confirms with equals, so a type whose hash
				// matches but whose text differs breaks out to the command handler.
				switch (type.hashCode()) {
					case -1812990146:
						if (type.equals("modal_closed")) {
							// The local shadows the field. removeAlert both returns and deletes
							// the entry, so a second modal_closed for the same view finds nothing
							// and does nothing.
							OperationWebView webView = WebDialogAction.this.webView;
							if (webView != null) {
								AlertConfig alert = WebDialogManager.instance.removeAlert(webView);
								if (alert != null) {
									alert.show();
								}
							}
							// Returning skips the command-handler call at the end, which is
							// reached only by unmatched types.
							return;
						}
						break;
					case -1805493844:
						if (type.equals("modal_target_click")) {
							JSONObject params = it.getParams();
							if (params != null) {
								// optString yields an empty string for a missing key, so absent
								// fields become empty rather than null.
								String metaKey = params.optString("resourceMetaKey");
								String id = params.optString("id");
								String url = params.optString("url");
								Intrinsics.checkExpressionValueIsNotNull(url, "url");
								Intrinsics.checkExpressionValueIsNotNull(id, "id");
								Intrinsics.checkExpressionValueIsNotNull(metaKey, "metaKey");
								// Mask 8 gives infiniteShow its default of false, and source is
								// null. Only clicks with both metaKey and id non-empty reach
								// onClick; e.g. id "" with metaKey "k" is dropped, while an empty
								// url is still accepted.
								WebDialogMaterial material = new WebDialogMaterial(url, id, metaKey, false, (Model_Bmw$ResourceMaterial) null, 8, (DefaultConstructorMarker) null);
								if (metaKey.length() > 0 && id.length() > 0) {
									WebDialogAction.this.getCallback().onClick(material);
								}
							}
							return;
						}
						break;
				}
				// any other message goes to the shared command handler
				WebDialogAction.this.getCommandHandler().handleCommand(it);

			}
		};
		this.commandHandler$delegate = LazyKt.lazy(CommandHandlerFactory.INSTANCE);
	}

	static {
		new WebDialogAction.Companion((DefaultConstructorMarker) null);
	}

	/**
	 * Fluent builder: set activity, lifecycle owner, url, material and callback, then call load,
	 * or build and call load on the result.
	 */
	public static final class WebDialogActionBuilder {

		public LifecycleOwner lifecycleOwner;
		public Activity activity;
		@NotNull
		public final WebDialogAction.WebDialogActionBuilder setActivity(@NotNull Activity activity) {
			Intrinsics.checkParameterIsNotNull(activity, "activity");
			this.activity = activity;
			return this;
		}

		@NotNull
		public final WebDialogAction.WebDialogActionBuilder setLifecycleOwner(@NotNull LifecycleOwner lifecycleOwner) {
			Intrinsics.checkParameterIsNotNull(lifecycleOwner, "lifecycleOwner");
			this.lifecycleOwner = lifecycleOwner;
			return this;
		}

		public WebDialogMaterial material;
		public int mode = 8;
		public WebDialogCallback callback;
		public String url;
		@NotNull
		public final WebDialogAction.WebDialogActionBuilder setUrl(@NotNull String url) {
			Intrinsics.checkParameterIsNotNull(url, "url");
			this.url = url;
			return this;
		}

		@NotNull
		public final WebDialogAction.WebDialogActionBuilder setMaterial(@NotNull WebDialogMaterial material) {
			Intrinsics.checkParameterIsNotNull(material, "material");
			this.material = material;
			return this;
		}

		@NotNull
		public final WebDialogAction.WebDialogActionBuilder setCallback(@NotNull WebDialogCallback callback) {
			Intrinsics.checkParameterIsNotNull(callback, "callback");
			this.callback = callback;
			return this;
		}

		public final void load() {
			WebDialogAction action = this.build();
			action.load();
		}

		public final WebDialogAction build() {
			Activity activity = this.activity;
			LifecycleOwner lifecycleOwner = this.lifecycleOwner;
			int mode = this.mode;
			String url = this.url;
			// url, material and callback must be set before build or throwNpe throws a
			// NullPointerException; activity and lifecycleOwner are not checked here, but the
			// WebDialogAction constructor rejects null for both.
			if (this.url == null) {
				Intrinsics.throwNpe();
			}

			WebDialogMaterial material = this.material;
			if (this.material == null) {
				Intrinsics.throwNpe();
			}

			WebDialogCallback callback = this.callback;
			if (this.callback == null) {
				Intrinsics.throwNpe();
			}

			return new WebDialogAction(activity, lifecycleOwner, mode, url, material, callback);
		}
	}

	public static final class Companion {
		public Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
