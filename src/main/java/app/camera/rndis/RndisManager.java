/*
 * Keeps one process-wide rndis session and fans its finger-detection results out to listeners.
 * setFactory() must run before init(), which opens the session with the app's package name and
 * subscribes the manager to it. Each incoming result is stored as the last result, optionally
 * dumped as debug images, converted in place, and then passed to every registered listener.
 * release() closes the session and clears the start flag and stored result; all state is static,
 * so every caller shares it.
 */
package app.camera.rndis;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.YuvImage;

import com.bytedance.common.utility.Logger;
import com.bytedance.data_edu.rect.Tmp;
import com.fenrozo.common.utility.context.BaseApplication;

import java.io.File;
import java.util.concurrent.CopyOnWriteArraySet;

import app.camera.rndis.RndisSession.RndisFdResult;
import app.camera.rndis.RndisSession.RndisFdResult.RndisFdImage;
import app.camera.rndis.RndisSession.RndisResultListener;
import finger.bralarix.BralaRixBuilder;
import finger.taptrack.FingerStorageUtils;
import finger.taptrack.ImageUtils;
import app.bralarix.BralaRixSdk;
import bralarix.sdk.cache.ImgSaveHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 管理 rndis 会话，缓存最近一次指尖检测结果并分发给监听者
 */
@SuppressLint("StaticFieldLeak")
public final class RndisManager implements RndisResultListener {

  public static final String TAG = "A1B1_RndisManager";

  /**
   * Null until setFactory() runs; while it is null the command, init and release methods skip
   * their session calls.
   */
  public static RndisSession session;
  /**
   * Set when the start command is sent and cleared only by release(). After sendStopCommand(), a
   * further startPelsaNix() sends nothing until release() has run.
   */
  public static boolean fdStarted;

  /**
   * A copy-on-write set lets listeners add or remove themselves during dispatch, since each
   * iteration walks a snapshot, and it never holds the same listener twice.
   */
  public static final CopyOnWriteArraySet<RndisResultListener> listeners = new CopyOnWriteArraySet<>();

  static {
    LazyKt.lazy(TmpProvider.instance);
  }

  @NotNull
  public static final RndisManager instance = new RndisManager();

  /**
   * Holds the very object that onRndisResult converts, so once dispatch finishes readers see the
   * rewritten image, not the raw one; release() clears it.
   */
  public static RndisFdResult lastResult;

  public final void setFactory(@NotNull RndisSessionFactory factory) {
    Intrinsics.checkNotNullParameter(factory, "factory");
    session = factory.createSession();
  }

  /**
   * 未设置会话时返回 -3
   */
  public final int init() {
    Logger.i("A1B1_RndisManager", "init rndis");
    int defReturn = -3;
    RndisSession rndisSession = session;
    if (rndisSession != null) {
      Context context = BaseApplication.Companion.getInstance().getApplicationContext();
      Intrinsics.checkNotNullExpressionValue(context, "BaseApplication.instance.applicationContext");
      String packageName = context.getPackageName();
      Intrinsics.checkNotNullExpressionValue(packageName, "BaseApplication.instance\u2026cationContext.packageName");
      defReturn = rndisSession.init(packageName);
      // Results reach the manager only after init(); with RndisController's set-based listeners,
      // repeated init() calls do not register it twice.
      rndisSession.addListener(instance);
    }
    return defReturn;
  }

  public final void release() {
    Logger.i("A1B1_RndisManager", "\u91ca\u653e rndis release...");
    RndisSession rndisSession = session;
    if (rndisSession != null) {
      // The manager stops receiving results before the session itself is released.
      rndisSession.removeListener(this);
    }
    RndisSession rndisSession2 = session;
    if (rndisSession2 != null) {
      rndisSession2.release();
    }
    // Reset so that the next startPelsaNix() sends the start command again.
    fdStarted = false;
    lastResult = null;
  }

  public final void sendStartCommand() {
    Logger.i("A1B1_RndisManager", "\u5f00\u542f B1 \u6307\u5c16\u68c0\u6d4b command FD_CMD_S");
    RndisSession rndisSession = session;
    if (rndisSession != null) {
      rndisSession.sendCommand(2/*FD_CMD_S*/);
    }
  }

  public final void startPelsaNix() {
    if (fdStarted) {
      Logger.i("A1B1_RndisManager", "b1 send cmds,but sended,so ignore");
      return;
    }

    sendStartCommand();
    fdStarted = true;
  }

  public final void sendStopCommand() {
    Logger.i("A1B1_RndisManager", "\u505c\u6b62 B1 \u6307\u5c16\u68c0\u6d4b command FD_CMD_E");
    RndisSession rndisSession = session;
    if (rndisSession != null) {
      rndisSession.sendCommand(3/*FD_CMD_E*/);
    }
  }

  public final void initContext(@NotNull Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    context.getApplicationContext();
  }

  @Nullable
  public final RndisFdResult getLastResult() {
    return lastResult;
  }

  public final void addListener(@NotNull RndisResultListener rndisResultListener) {
    Intrinsics.checkNotNullParameter(rndisResultListener, "rndisResultListener");
    // The contains check only adds a log line for a duplicate; the set would ignore the duplicate
    // anyway.
    if (listeners.contains(rndisResultListener)) {
      Logger.i("A1B1_RndisManager", "\u91cd\u590d\u6dfb\u52a0listener");
      return;
    }
    listeners.add(rndisResultListener);
  }

  public final void removeListener(@NotNull RndisResultListener rndisResultListener) {
    Intrinsics.checkNotNullParameter(rndisResultListener, "rndisResultListener");
    listeners.remove(rndisResultListener);
  }

  @Override
  public void onRndisResult(@NotNull RndisFdResult rndisResult) {
    Intrinsics.checkNotNullParameter(rndisResult, "rndisResult");
    Logger.i("A1B1_RndisManager", "onRndisResult rndisResult point:" + rndisResult.getPoint());
    // Stored first, so getLastResult() already returns this result while the debug dump and
    // conversion below run.
    lastResult = rndisResult;
    if (BralaRixSdk.getConfig().getSaveDebugImg()) {
      // Debug dump: raw bytes go to process.yuv under the config workspace, and a chroma-swapped
      // copy is decoded through YuvImage with format 17, Android's NV21 constant, then saved as
      // s1_b1_result.jpeg under BralaRixBuilder's workspace path; this swap runs whatever the
      // image type.
      String path = BralaRixSdk.getConfig().getWorkspace() + File.separator + "process.yuv";
      byte[] data = rndisResult.getImage().getData();
      if (data != null) {
        ImgSaveHelper.INSTANCE.saveRawData(data, path);
        ImageUtils imageUtils = ImageUtils.INSTANCE;
        byte[] rawData = rndisResult.getImage().getData();
        Intrinsics.checkNotNull(rawData);
        byte[] swapped = imageUtils.swapNv12ChromaOrder(rawData, rndisResult.getImage().getWidth(), rndisResult.getImage().getHeight());
        Bitmap bitmap = ImageUtils.INSTANCE.yuvImageToBitmap(new YuvImage(swapped, 17, rndisResult.getImage().getWidth(), rndisResult.getImage().getHeight(), null));
        FingerStorageUtils.saveBitmap$default(bitmap, BralaRixBuilder.instance.getWorkspacePath() + File.separator + "s1_b1_result.jpeg", 0, 4, null);
      }
    }
    byte[] imageData = rndisResult.getImage().getData();
    byte[] convertedData = imageData;
    // Only type 110119120, which RndisController assigns to frames whose state is not 2, has its
    // chroma order swapped; other types, and null data, pass through unchanged.
    if (imageData != null && rndisResult.getImage().getImageType() == 110119120) {
      ImageUtils imageUtils = ImageUtils.INSTANCE;
      convertedData = imageUtils.swapNv12ChromaOrder(imageData, rndisResult.getImage().getWidth(), rndisResult.getImage().getHeight());
    }
    RndisFdImage image = rndisResult.getImage();
    // The shared image is rewritten in place, so after this every holder of the result, lastResult
    // included, sees type 17 and the converted data.
    image.setImageType(17/*YUV*/);
    image.setData(convertedData);
    for (RndisResultListener rndisResultListener : listeners) {
      rndisResultListener.onRndisResult(rndisResult);
    }
  }

  private static final class TmpProvider extends Lambda<Tmp> implements Function0<Tmp> {

    static final TmpProvider instance = new TmpProvider();

    @Override
    public final Tmp invoke() {
      return new Tmp();
    }

    TmpProvider() {
      super(0);
    }
  }
}
