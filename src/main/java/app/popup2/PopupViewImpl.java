/*
 * Builds a notification popup from a title, content, icon URL and click route, then shows it on
 * the top alive activity. The setters and showContent write into one reused NotificationParams, so
 * values persist between shows until overwritten. show needs a FragmentActivity, and dismiss
 * closes and forgets the current popup. The calls for subtitle, button actions, items, index and
 * cancel leave the builder untouched, and setMessage only reaches the empty shared default.
 */
package app.popup2;

import android.app.Activity;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import app.dialog2.NotificationPopup;
import app.util.ActivityTracker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PopupViewImpl implements PopupView {
    /**
     * Holds only the most recently shown popup. A second show dismisses the first before
     * replacing the reference.
     */
    public NotificationPopup popupWindow;
    @NotNull
    public final NotificationPopup.NotificationParams popupBuilder = new NotificationPopup.NotificationParams();

    public void setItems(@NotNull List<String> items) {
        Intrinsics.checkNotNullParameter(items, "<set-?>");
    }

    public void setIndex(int index) {
    }

    public void setSubTitle(@Nullable String title) {
    }

    public void setRightClickAction(@Nullable Function0<Unit> action) {
    }

    public void setLeftClickAction(@Nullable Function0<Unit> action) {
    }

    public void setOnCancel(@Nullable Function0<Unit> action) {
    }

    @Override
    public void setTitle(@Nullable String title) {
        popupBuilder.setTitle(title);
    }

    @Override
    public void setSecondaryButtonText(@Nullable String data) {
        // Forwards to the shared setText default rather than to this class's setText, so the
        // builder's content stays as it was.
        PopupView.PopupViewDefaults.setText(this, data);
    }

    @Override
    public void setText(@Nullable String data) {
        popupBuilder.setContent(data);
    }

    @Override
    public void setMessage(@Nullable String text) {
        PopupView.PopupViewDefaults.setMessage(this, text);
    }

    @Override
    public void showContent(@NotNull String title, @NotNull String content, @NotNull String imageUrl, @NotNull String schema) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(schema, "schema");
        popupBuilder.setTitle(title);
        popupBuilder.setContent(content);
        popupBuilder.setIconUrl(imageUrl);
        // The schema string becomes the click handler, and a click opens that route through
        // ToastAction.
        popupBuilder.setOnClick(new ToastAction(schema));
    }

    @Override
    public void show2() {
        show();
    }

    @Override
    public void show() {
        Activity activity = ActivityTracker.getTopAliveActivity();
        // A null activity also fails this test, so without a live FragmentActivity show does
        // nothing and any popup already showing stays.
        if (!(activity instanceof FragmentActivity)) {
            activity = null;
        }

        FragmentActivity activity2 = (FragmentActivity)activity;
        if (activity2 != null) {
            dismiss();
            popupWindow = popupBuilder.show(activity2);
        }
    }

    @Override
    public void dismiss() {
        PopupWindow popup = popupWindow;
        if (popup != null) {
            popup.dismiss();
        }

        // Cleared even when there was no popup, so dismiss can be called repeatedly.
        popupWindow = null;
    }

    @Override
    public void bindViewModel(@NotNull PopupViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        PopupView.PopupViewDefaults.bindViewModel(this, viewModel);
    }

    public PopupViewImpl() {
        CollectionsKt.emptyList();
    }
}
