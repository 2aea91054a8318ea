/*
 * Tracks three popups (a room popup, an action popup and a tip popup) and decides which may appear
 * together. A new action popup replaces any showing one, and a tip yields to a showing action or
 * tip popup but closes a room popup. Two teardown methods either dismiss and forget all three or
 * only dismiss them.
 */
package app.popup;

import android.view.View;
import android.widget.PopupWindow;

import com.bytedance.common.utility.Logger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.dialog2.ActionPopup;
import app.dialog2.DialogConfigKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RoomPopupManager {
	public CustomPopupWindow roomPopup;
	public ActionPopup topPopup;
	public TipPopup tipPopup;

	static {
		new Companion(null);
	}

	public final void showAnchoredPopup(@NotNull View view, int title, int buttonContent, @Nullable Function0<Unit> buttonAction) {
		Intrinsics.checkParameterIsNotNull(view, "view");

		DialogConfigKt.dialogConfig(b -> {
			b.setTitleRes(title);
			b.setOptionRes(buttonContent);
			if (null != buttonAction) {
				b.setOptionAction(buttonAction);
			}
			// Clearing topPopup on dismiss lets showTipPopup and later calls see that no action
			// popup remains.
			b.setDismissAction(() -> {
				topPopup = null;
				return Unit.INSTANCE;
			});
			// The old popup is closed before the new one is shown, so at most one action popup is
			// open through this manager.
			PopupWindow previous = topPopup;
			if (null != previous) {
				previous.dismiss();
			}
			// The remaining show arguments keep their defaults
			topPopup = b.show(view);
			return Unit.INSTANCE;
		});
	}

	public final void dismissAll() {
		PopupWindow popup = this.roomPopup;
		if (null != popup) {
			popup.dismiss();
		}

		popup = this.topPopup;
		if (null != popup) {
			popup.dismiss();
		}

		popup = this.tipPopup;
		if (null != popup) {
			popup.dismiss();
		}

		// Dropping the references makes later checks treat every slot as empty; hidePopups keeps
		// them instead.
		this.roomPopup = null;
		this.topPopup = null;
		this.tipPopup = null;
	}

	public final void showTipPopup(@NotNull final View view, final int textResId) {
		Intrinsics.checkParameterIsNotNull(view, "view");

		// a showing top or tip popup blocks the new tip; a room popup is closed for it
		PopupWindow popup = this.topPopup;
		if (null == popup || !popup.isShowing()) {
			popup = this.tipPopup;
			if (null == popup || !popup.isShowing()) {
				popup = this.roomPopup;
				if (null != popup && popup.isShowing()) {
					popup = this.roomPopup;
					if (null != popup) {
						popup.dismiss();
					}

				}

				// The shown popup is stored in tipPopup from inside the configuration block; the
				// builder returned here is not kept.
				TipPopupBuilders.buildTipPopup(b -> {
					b.setTextResId(textResId);
					tipPopup = b.show(view);
					return Unit.INSTANCE;
				});
				return;
			}
		}

		Logger.d("RoomPopupManager", "showTipPopup fail because of higher-priority popup");
	}

	/**
	 * Closes all three popups but keeps their references, so showTipPopup later finds them not
	 * showing rather than null.
	 */
	public final void hidePopups() {
		PopupWindow popup = this.roomPopup;
		if (null != popup) {
			popup.dismiss();
		}

		popup = this.topPopup;
		if (null != popup) {
			popup.dismiss();
		}

		popup = this.tipPopup;
		if (null != popup) {
			popup.dismiss();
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
