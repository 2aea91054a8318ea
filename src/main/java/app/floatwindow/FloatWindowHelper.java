/*
 * Shows a floating window from an activity once the overlay permission is confirmed. Callers go
 * through the Builder, which sizes a DragConfig from the activity's content view, applies the
 * caller's block, validates it and calls show(). show() either hands the config to FloatManager or
 * first offers a permission dialog, custom or default, whose confirm action requests the
 * permission and shows the window only when it is granted.
 */
package app.floatwindow;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.floatwindow.config.DragConfig;
import app.floatwindow.config.PermissionDialogConfig;
import app.floatwindow.permission.PermissionHelper;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 对外的主要显示逻辑。
 * 入口
 * 1.Builder
 * 2.静态方法
 */
public final class FloatWindowHelper {

	public static final Companion Companion = new Companion(null);

	public final DragConfig config;
	/**
	 * Held weakly so pending dialogs and permission callbacks do not keep the activity alive;
	 * every use must handle get() returning null.
	 */
	public final WeakReference<FragmentActivity> activityRef;

	public FloatWindowHelper(DragConfig config, FragmentActivity activity) {
		this.config = config;
		activityRef = new WeakReference(activity);
	}

	public FloatWindowHelper(DragConfig config, FragmentActivity activity, DefaultConstructorMarker marker) {
		this(config, activity);
	}

	public final void show() {
		if (hasFloatPermission()) {
			showFloatWindow();
		} else {
			showPermissionDialog();
		}
	}

	public final void showFloatWindow() {
		FragmentActivity it = activityRef.get();
		if (it != null) {
			FloatManager floatManager = FloatManager.INSTANCE;
			DragConfig dragConfig = this.config;
			Context applicationContext = it.getApplicationContext();
			floatManager.showFloat(dragConfig, applicationContext);
		}
	}

	public final void requestPermissionAndShow() {
		FragmentActivity it = this.activityRef.get();
		if (it != null) {
			PermissionHelper.INSTANCE.requestPermission(it, new Function1<Boolean, Unit>() {
				@Override
				public Unit invoke(Boolean granted) {
					// A denied request ends here, without a dialog or a window.
					if (granted) {
						showFloatWindow();
					}
					return Unit.INSTANCE;
				}
			});
		}
	}

	public final boolean hasFloatPermission() {
		FragmentActivity it = this.activityRef.get();
		// Defaults to false, so a collected activity sends show() down the dialog path, which then
		// returns without showing anything.
		boolean hasPermission = false;
		if (it != null) {
			hasPermission = PermissionHelper.hasPermission(it);
		}

		FloatLogger.INSTANCE.log("HFloat checkFloatPermission hasPermission:" + hasPermission);
		return hasPermission;
	}

	public final void showPermissionDialog() {
		FragmentActivity it = this.activityRef.get();
		PermissionDialogConfig confirm = new PermissionDialogConfig();
		// The config's builder fills a fresh PermissionDialogConfig before the activity check, so
		// it runs even when nothing will be shown.
		Function1<PermissionDialogConfig, Unit> dialogBuilder = config.getPermissionDialogBuilder();
		if (dialogBuilder != null) {
			dialogBuilder.invoke(confirm);
		}

		if (it == null) {
			return;
		} else {
			if (confirm.isCustomDialog()) {
				// When isCustomDialog is true but no custom dialog is set, no dialog appears at
				// all.
				Function3 customDialog = confirm.getCustomDialog();
				if (customDialog != null) {
					// The custom dialog receives the activity, a confirm action that requests the
					// permission and shows on success, and a cancel action that does nothing.
					customDialog.invoke(it, new Function0() {
						public Object invoke() {
							this.invokeBody();
							return Unit.INSTANCE;
						}

						private final void invokeBody() {
							requestPermissionAndShow();
						}
					}, EmptyAction.INSTANCE);
				}
			} else {
				// Default dialog: the message and both button labels come from string resource ids
				// in the PermissionDialogConfig.
				new AlertDialog.Builder(it).setMessage(it.getString(confirm.getMessageRes())).setPositiveButton(it.getString(confirm.getConfirmTextRes()),
						new DialogInterface.OnClickListener() {
							public final void onClick(DialogInterface dialog, int which) {
								requestPermissionAndShow();
							}
						}).setNegativeButton(it.getString(confirm.getCancelTextRes()),
						EmptyClickListener.INSTANCE).show();
			}
		}
	}

	public static final class Builder {
		@NotNull
		public final FragmentActivity activity;
		@NotNull
		public final DragConfig config;

		/**
		 * Order matters: the block fills the config first, then validation throws before any
		 * permission check or window work, and only then is the helper created and shown.
		 */
		public final void configureAndShow(@NotNull Function1<? super DragConfig, Unit> block) {
			block.invoke(this.config);
			this.validate();
			(new FloatWindowHelper(this.config, this.activity, (DefaultConstructorMarker) null)).show();
		}

		public final void validate() {
			if (this.config.getLayoutId() == 0 && this.config.getContentView() == null) {
				throw new IllegalArgumentException("layoutId 和 contentView 至少需要传一个".toString());
			}
		}

		public Builder(@NotNull FragmentActivity activity) {
			this.activity = activity;
			this.config = new DragConfig();
			// The size is read when the Builder is created; before the content view's first layout
			// pass both values are 0.
			View contentView = this.activity.findViewById(android.R.id.content);
			this.config.setDisplayHeight(contentView.getHeight());
			this.config.setDisplayWidth(contentView.getWidth());
		}
	}

	public static final class Companion {
		@NotNull
		public final Builder builder(@NotNull FragmentActivity activity) {
			return new Builder(activity);
		}

		public final void dismiss(@NotNull String floatTag) {
			// Goes through removeFloatView, so the position is saved and a blank tag dismisses the
			// default_float_tag window.
			FloatManager.INSTANCE.removeFloatView(floatTag);
		}

		public Companion() {
		}

		public Companion(DefaultConstructorMarker constructorMarker) {
			this();
		}
	}
}
