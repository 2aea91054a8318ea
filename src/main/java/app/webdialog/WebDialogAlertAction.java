/*
 * Configures an AlertConfig so a preloaded OperationWebView is shown as a queued alert using the
 * given mode as its priority. The dialog factory builds a WebDialog whose content builder adds the
 * web view and records the alert in WebDialogManager under that view, which lets a later
 * modal_closed message find it. The show action releases the view's bridge, records the material
 * id as loaded and calls onShow; the dismiss action calls onClose and then destroys the view,
 * logging any failure.
 */
package app.webdialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.FrameLayout;

import com.bytedance.common.utility.Logger;
import com.cyrerio.webview.OperationWebView;

import app.alert.AlertConfig;
import app.alert.DialogDslKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WebDialogAlertAction extends Lambda implements Function1 {

	public final void configureAlert(@NotNull AlertConfig $receiver) {
		Intrinsics.checkParameterIsNotNull($receiver, "$receiver");

		// builds a WebDialog that hosts the preloaded web view
		class DialogFactory extends Lambda implements Function2 {
			@Nullable
			public final Dialog invoke(@NotNull Activity activity, @NotNull final AlertConfig alert) {
				Intrinsics.checkParameterIsNotNull(activity, "activity");
				Intrinsics.checkParameterIsNotNull(alert, "alert");
				WebDialog dialog = new WebDialog(activity);
				dialog.setContentBuilder((Function1)(new Function1() {
					public final void build(@NotNull FrameLayout it) {
						Intrinsics.checkParameterIsNotNull(it, "it");
						// An Android View can have only one parent, so addView throws if webView
						// is still attached to another container.
						it.addView(webView);
						// This entry is what WebDialogAction's modal_closed branch later removes;
						// attaching the view again overwrites it.
						WebDialogManager.access$getAlertsByWebView$p(WebDialogManager.instance).put(webView, alert);
					}

					@Override
					public Object invoke(Object container) {
						this.build((FrameLayout)container);
						return Unit.INSTANCE;
					}
				}));
				return dialog;
			}

			DialogFactory() {
				super(2);
			}

			@Override
			public Object invoke(Object activity, Object alert) {
				return this.invoke((Activity)activity, (AlertConfig)alert);
			}
		}

		DialogDslKt.buildDialog($receiver, (Function2)(new DialogFactory()));
		$receiver.setPriority(mode);
		$receiver.setShowDivider(false);
		$receiver.setGravityOrNone(0);
		$receiver.setCanceledOnTouchOutside(true);

		class ShowAction extends Lambda implements Function1 {
			public final void show(@NotNull AlertConfig it) {
				Intrinsics.checkParameterIsNotNull(it, "it");
				webView.getBridgeMethod().release();
				String id = material.getId();
				// Recording the id makes later WebDialogAction.load calls for this material return
				// early unless infiniteShow is set.
				WebDialogManager.access$getLoadedIds$p(WebDialogManager.instance).add(id);
				callback.onShow(material);
			}

			ShowAction() {
				super(1);
			}

			@Override
			public Object invoke(Object alert) {
				this.show((AlertConfig)alert);
				return Unit.INSTANCE;
			}
		}

		DialogDslKt.showAction($receiver, (Function1)(new ShowAction()));
		DialogDslKt.windowStyle($receiver, (Function1)ResetAlertHandler.INSTANCE);
		class DismissAction extends Lambda implements Function1 {
			public final void dismiss(@NotNull AlertConfig it) {
				Intrinsics.checkParameterIsNotNull(it, "it");
				callback.onClose(material);

				try {
					// Runs after onClose; the catch keeps a throwing destroy from escaping the
					// dismiss action.
					webView.destroy();
				} catch (Throwable e) {
					Logger.e("WebDialogQueue", "destroy webView error:", e);
				}

			}

			DismissAction() {
				super(1);
			}

			@Override
			public Object invoke(Object alert) {
				this.dismiss((AlertConfig)alert);
				return Unit.INSTANCE;
			}
		}

		DialogDslKt.dismissAction($receiver, (Function1)(new DismissAction()));
	}

	@Override
	public Object invoke(Object alert) {
		this.configureAlert((AlertConfig)alert);
		return Unit.INSTANCE;
	}

	public final OperationWebView webView;
	public final int mode;
	public final WebDialogMaterial material;
	public final WebDialogCallback callback;

	public WebDialogAlertAction(OperationWebView webView, int mode, WebDialogMaterial material, WebDialogCallback callback) {
		super(1);
		this.webView = webView;
		this.mode = mode;
		this.material = material;
		this.callback = callback;
	}
}
