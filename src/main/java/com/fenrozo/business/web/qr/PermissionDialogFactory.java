/*
 * Builds the camera-permission dialog that BizScanCodeActivity creates lazily on first use. Its
 * tag, title, message and button texts are fixed. LEFT is the cancel button and RIGHT the confirm
 * button. The activity's callback maps these two buttons to cancel and to confirm.
 */
package com.fenrozo.business.web.qr;

import com.fenrozo.commonbusiness.uhdi.popup.UHDIDialog;
import com.belnodex.edu.ei.R;

import app.common.ViewContextKt;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PermissionDialogFactory extends Lambda<UHDIDialog> implements Function0<UHDIDialog> {
   public static final PermissionDialogFactory INSTANCE = new PermissionDialogFactory();

   @Override
   @NotNull
   public final UHDIDialog invoke() {
      UHDIDialog.UHDIDialogModel model = new UHDIDialog.UHDIDialogModel();
      model.setTag("PermissionDialog");
      model.setTitle(ViewContextKt.getAppString(R.string.web_scan_code_permission_request));
      model.setMessage(ViewContextKt.getAppString(R.string.web_scan_code_camera_permission));
      model.setLeftText((CharSequence)ViewContextKt.getAppString(R.string.permission_cancel));
      model.setRightText(ViewContextKt.getAppString(R.string.permission_go_setting));
      // Not closeable, so the dialog is left through one of its two buttons.
      model.setCloseable(false);
      return model.build();
   }

   public PermissionDialogFactory() {
      super(0);
   }
}
