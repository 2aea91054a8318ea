/*
 * Produces the finger SDK's base configuration: a fixed camera setup plus a workspace directory
 * that is resolved once and then cached in a static field shared by every caller.
 */
package finger.bralarix;

import android.content.Context;

import com.bytedance.common.utility.Logger;

import java.io.File;

import app.camera.legacy.option.CameraFacing;
import finger.taptrack.FingerStorageUtils;
import app.bralarix.BralaRixConfig;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * 指尖识别SDK的配置
 */
public final class BralaRixBuilder {

  public static final BralaRixBuilder instance = new BralaRixBuilder();

  @NotNull
  public static String workspacePath = "";

  /**
   * Empty until resolveWorkspace() has run, for example through buildConfig().
   */
  @NotNull
  public final String getWorkspacePath() {
    return workspacePath;
  }

  public final String resolveWorkspace(Context context) {
    // Only a blank path triggers resolution, so the first context passed wins and later calls
    // reuse its cache directory.
    if (StringsKt.isBlank(workspacePath)) {
      File cacheDir = FingerStorageUtils.INSTANCE.getCacheDir(context, true);
      String absolutePath = cacheDir.getAbsolutePath();
      Intrinsics.checkNotNullExpressionValue(absolutePath, "FingerStorageUtils.getCa\u2026ntext, true).absolutePath");
      workspacePath = absolutePath;
    }
    String workspace = workspacePath;
    Logger.d("FingerBralaRix_BralaRixBuilder", "workspace:" + workspace);
    return workspace;
  }

  @NotNull
  public final BralaRixConfig.Builder buildConfig(@NotNull Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    BralaRixConfig.Builder builder = new BralaRixConfig.Builder(resolveWorkspace(context));
    builder.setTakeYuvPhoto(true);
    // Preview 480 by 640 and photo 2448 by 3264 share one 3:4 ratio, since 480 / 640 = 0.75 = 2448
    // / 3264.
    builder.setPreviewWidth(480);
    builder.setPreviewHeight(640);
    builder.setPhotoWidth(2448);
    builder.setPhotoHeight(3264);
    builder.setCameraFacing(CameraFacing.FRONT);
    return builder;
  }
}
