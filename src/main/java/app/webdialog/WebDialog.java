/*
 * Full-screen, transparent Android dialog that inflates R.layout.web_dialog and hands its
 * fl_container FrameLayout to an optional content builder. The builder must be set with
 * setContentBuilder before the dialog is first created, because onCreate reads it only then;
 * WebDialogAlertAction uses it to attach a preloaded web view.
 */
package app.webdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.belnodex.edu.ei.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class WebDialog extends Dialog {

	@Nullable
	public Function1<? super FrameLayout, Unit> contentBuilder;

	public final void setContentBuilder(@Nullable Function1<? super FrameLayout, Unit> builder) {
		this.contentBuilder = builder;
	}

	public WebDialog(@NotNull Context context) {
		super(context);
		Intrinsics.checkParameterIsNotNull(context, "context");
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.web_dialog);
		Window window = this.getWindow();
		if (window != null) {
			// Zero dim and a fully transparent background leave the page to draw its own backdrop,
			// and the window fills the screen in both directions.
			window.setDimAmount(0.0F);
			window.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 0, 0, 0)));
			window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			// translucent status bar, translucent navigation bar, fullscreen
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
			window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}

		// A null builder leaves the container empty; the container can only be found after
		// setContentView has inflated the layout.
		Function1<? super FrameLayout, Unit> builder = this.contentBuilder;
		if (builder != null) {
			View container = this.findViewById(R.id.fl_container);
			Intrinsics.checkExpressionValueIsNotNull(container, "findViewById(R.id.fl_container)");
			((Function1) builder).invoke(container);
		}

	}
}
