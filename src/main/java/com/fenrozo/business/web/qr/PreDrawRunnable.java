/*
 * A runnable that BizScanCodeActivity registers as a one-shot pre-draw listener; it starts the
 * camera preview once the camera view is about to draw for the first time.
 */
package com.fenrozo.business.web.qr;

import android.view.View;

import com.bytedance.common.utility.Logger;
import com.belnodex.edu.ei.R;
import com.welsato.common.camera.sdk.CameraView;

public final class PreDrawRunnable implements Runnable {
   public final View view;
   public final BizScanCodeActivity activity;

   @Override
   public final void run() {
      Logger.d("BizScanCode2Activity", "OnPreDraw");
      // The activity may be finishing by the time the first draw comes, so the camera starts only
      // while it is still alive.
      if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
         ((CameraView)this.activity._$_findCachedViewById(R.id.camera_view)).start(this.activity);
      }

   }

   public PreDrawRunnable(View view, BizScanCodeActivity activity) {
      this.view = view;
      this.activity = activity;
   }
}
