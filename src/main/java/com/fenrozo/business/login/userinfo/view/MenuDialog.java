/*
 * Shows a bottom-sheet menu with three text rows and passes taps on them to the listener set
 * through setListener. When the dialog content is created, the layout is inflated into the given
 * container and bindView runs straight after. bindView expands the sheet, adds a top padding, and
 * attaches one shared click listener to all three rows. The listener picks one of three callback
 * methods by the tapped view's id. Until a listener is set, or after it is cleared with null, taps
 * do nothing.
 */
package com.fenrozo.business.login.userinfo.view;

import android.app.Dialog;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.fenrozo.common.uistandard.dialog.BaseBottomSheetDialog;
import com.fenrozo.common.utility.context.BaseApplication;
import com.belnodex.edu.ei.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog that shows the photo menu.
 */
public final class MenuDialog extends BaseBottomSheetDialog {
  public interface PhotoMenuListener {
    void onViewPhoto();

    void onSelectPhoto();

    void onTakePhoto();
  }

  public PhotoMenuListener callback;

  /**
   * All three rows share this listener. It reads the callback field again on every tap, so a
   * listener set after binding still receives the tap. An unmatched id or a null callback ends the
   * tap without effect.
   */
  public final View.OnClickListener onClickListener = new View.OnClickListener() {
    @Override
    public final void onClick(View v) {
      // Callback event.
      Intrinsics.checkExpressionValueIsNotNull(v, "v");
      int i = v.getId();
      if (i == R.id.tv_view_photo) {
        PhotoMenuListener callback = MenuDialog.this.callback;
        if (callback != null) {
          callback.onViewPhoto();
        }
      } else if (i == R.id.tv_select_photo) {
        PhotoMenuListener callback2 = MenuDialog.this.callback;
        if (callback2 != null) {
          callback2.onSelectPhoto();
        }
      } else if (i == R.id.tv_take_photo) {
        PhotoMenuListener callback3 = MenuDialog.this.callback;
        if (callback3 != null) {
          callback3.onTakePhoto();
        }
      }
    }
  };

  /**
   * Bind the view.
   */
  private void bindView() {
    Dialog dialog = getDialog();
    // Any dialog that is not a BottomSheetDialog becomes null here, so the cast below cannot fail;
    // in that case the expansion step is skipped.
    if (!(dialog instanceof BottomSheetDialog)) {
      dialog = null;
    }
    BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
    if (bottomSheetDialog != null) {
      BottomSheetBehavior<FrameLayout> behavior = bottomSheetDialog.getBehavior();
      if (behavior != null) {
        // Opens the sheet fully instead of leaving it at its collapsed peek height.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
      }
    }

    View contentView = getContentView();
    if (contentView != null) {
      Resources resources = BaseApplication.Companion.getAppContext().getResources();
      Intrinsics.checkExpressionValueIsNotNull(resources, "BaseApplication.instance.resources");
      // Converts 10dp to pixels with the application's display metrics; at density 3.0 this gives
      // 30 px. The other three sides are set to 0.
      contentView.setPadding(0, (int) TypedValue
          .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, resources.getDisplayMetrics()), 0, 0);
    }

    ((TextView) getView().findViewById(R.id.tv_view_photo))
        .setOnClickListener(onClickListener); // Callback event.
    ((TextView) getView().findViewById(R.id.tv_select_photo))
        .setOnClickListener(onClickListener); // Callback event.
    ((TextView) getView().findViewById(R.id.tv_take_photo))
        .setOnClickListener(onClickListener); // Callback event.
  }

  @Override
  public void onCreateDialogContent(@NotNull ViewGroup container) {
    Intrinsics.checkNotNullParameter(container, "container");
    // Inflation must come before bindView, because bindView looks up the three row ids inside this
    // layout.
    getLayoutInflater().inflate(R.layout.login_common_dialog_menu, container);
    bindView();
  }

  /**
   * Set listener to this dialog view.
   *
   * @param callback the listener.
   */
  public final void setListener(@Nullable PhotoMenuListener callback) {
    // Passing null clears the listener, and later taps are then ignored.
    this.callback = callback;
  }
}
