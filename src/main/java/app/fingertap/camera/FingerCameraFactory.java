/*
 * Creates FingerCamera instances for the capture layer, each wrapping the CameraView the provider
 * returns when create is called.
 */
package app.fingertap.camera;

import android.content.Context;

import com.welsato.common.camera.sdk.CameraView;

import app.camera.legacy.option.CameraFacing;
import app.bralarix.BralaRixConfig;
import app.bralarix.capture.FeatureFlags.ApiLevel;
import app.bralarix.capture.CameraFactory;
import app.bralarix.capture.Camera2;

import org.jetbrains.annotations.NotNull;

public final class FingerCameraFactory implements CameraFactory {

   public final CameraViewProvider cameraViewProvider;

   @Override
   @NotNull
   public Camera2 create(@NotNull Context context, @NotNull CameraFacing facing, @NotNull ApiLevel cameraApiLevel, @NotNull final BralaRixConfig bralaRixConfig) {
      // Facing and API level are not used here; facing is applied later, when start is called.
      return new FingerCamera(this.cameraViewProvider.getCameraView(), bralaRixConfig);
   }

   public FingerCameraFactory(@NotNull CameraViewProvider cameraViewProvider) {
      this.cameraViewProvider = cameraViewProvider;
   }

   /**
    * Lets the view be looked up again on each create call instead of being fixed when the factory
    * is built.
    */
   public interface CameraViewProvider {
      @NotNull
      CameraView getCameraView();
   }
}
