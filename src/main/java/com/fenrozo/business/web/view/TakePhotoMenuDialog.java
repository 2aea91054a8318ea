/*
 * A bottom-sheet menu with two options, choosing an existing photo or taking a new one, which
 * reports the pick through a PhotoMenuCallback given to setListener. After the content is
 * inflated, both option rows share one click listener that dispatches by view id. Both cancel
 * paths, system cancel and the sheet's own cancel action, report onMenuCancel. With no callback
 * set, clicks and cancels have no effect.
 */
package com.fenrozo.business.web.view;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fenrozo.common.uistandard.dialog.BaseBottomSheetDialog;
import com.belnodex.edu.ei.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TakePhotoMenuDialog extends BaseBottomSheetDialog {
    /**
     * May be null; every use checks for null first.
     */
    public PhotoMenuCallback callback;

    public final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(@Nullable View v) {
            PhotoMenuCallback callback;
            // A null view gives a null id, which matches neither option and is ignored.
            Integer viewId = v != null ? v.getId() : null;
            // The select-photo id calls onSelectPhoto, the take-photo id calls onTakePhoto, and
            // any other id does nothing.
            if (viewId == null || viewId != R.id.linear_select_photo) {
                if (viewId != null && viewId == R.id.linear_take_photo && (callback = TakePhotoMenuDialog.this.callback) != null) {
                    callback.onTakePhoto();
                }
            } else {
                callback = TakePhotoMenuDialog.this.callback;
                if (callback != null) {
                    callback.onSelectPhoto();
                }
            }
        }
    };

    @Override
    public void onCreateDialogContent(@NotNull ViewGroup container) {
        // Inflation must come first so the rows exist when bindView looks them up.
        this.getLayoutInflater().inflate(R.layout.web_common_dialog_menu, container);
        this.bindView();
    }

    private final void bindView() {
        // A missing row is skipped rather than failing.
        LinearLayout layout = (LinearLayout)this.getView().findViewById(R.id.linear_select_photo);
        if (layout != null) {
            layout.setOnClickListener(this.onClickListener);
        }

        layout = (LinearLayout)this.getView().findViewById(R.id.linear_take_photo);
        if (layout != null) {
            layout.setOnClickListener(this.onClickListener);
        }

    }

    public final void setListener(@Nullable PhotoMenuCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCancel(@NotNull DialogInterface dialog) {
        // The base cancel handling runs before the callback is told.
        super.onCancel(dialog);
        PhotoMenuCallback callback = this.callback;
        if (callback != null) {
            callback.onMenuCancel();
        }

    }

    @Override
    public void onClickCancel() {
        // The sheet's own cancel action reports the same onMenuCancel as a system cancel.
        PhotoMenuCallback callback = this.callback;
        if (callback != null) {
            callback.onMenuCancel();
        }

    }

    /**
     * One method per menu result: the two options and cancel.
     */
    public interface PhotoMenuCallback {
        void onTakePhoto();

        void onSelectPhoto();

        void onMenuCancel();
    }
}
