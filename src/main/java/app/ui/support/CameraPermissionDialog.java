/*
 * Builds a two-button popup whose texts come from string resources and hands it to a
 * permission-request builder that asks for the camera permission. The dialog reaches the builder
 * through DialogConfigurator, a denial reaches the caller through DenyListener, and a grant
 * through PassListener. The builder is fully configured before start is called. The single shared
 * instance is created in the static initializer.
 */
package app.ui.support;

import android.Manifest;

import app.common.ViewContextKt;
import app.dialog4.PermissionRequest2;

import com.fenrozo.commonbusiness.uhdi.popup.UHDIDialog;
import com.belnodex.edu.ei.R;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CameraPermissionDialog {

    @NotNull
    public static final CameraPermissionDialog INSTANCE;

    public final void requestCameraPermission(@NotNull PermissionRequest2.Builder builder,
                                              @NotNull Function0<Unit> permissionDeniedListener,
                                              @NotNull Function0<Unit> permissionGrantListener) {
        // A new dialog model is built on every call, so each request owns its own dialog instance.
        UHDIDialog.UHDIDialogModel dialogModel = new UHDIDialog.UHDIDialogModel();
        dialogModel.setTag("PermissionDialog");
        dialogModel.setTitle(ViewContextKt.getAppString(R.string.finger_permission_dialog_title));
        dialogModel.setMessage(ViewContextKt.getAppString(R.string.finger_permission_dialog_content));
        dialogModel.setLeftText((CharSequence) ViewContextKt.getAppString(R.string.finger_cancel));
        dialogModel.setRightText(ViewContextKt.getAppString(R.string.finger_go_open_camera_permission));
        // The dialog is marked not closeable, so an answer comes through its left (cancel) or
        // right button.
        dialogModel.setCloseable(false);
        UHDIDialog dialog = dialogModel.build();

        // Dialog, permission and denial handler are all set before start, because start begins the
        // flow and receives the grant callback last.
        builder.dialogConfig(new DialogConfigurator(dialog));
        builder.permissions(Manifest.permission.CAMERA);
        builder.onDenied(new DenyListener(permissionDeniedListener));
        builder.start(new PassListener(permissionGrantListener));
    }

    static {
        CameraPermissionDialog instance = new CameraPermissionDialog();
        INSTANCE = instance;
    }
}
