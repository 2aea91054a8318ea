/*
 * Runs finger detection on preview frames through a native Hand engine. init builds the engine and
 * loads the model from modelDir, storing a handle in detectEngineTag; only a positive handle
 * counts as ready. detect checks that handle again on every call and reloads the model when
 * needed. It then runs the native detection synchronously, times it into lastDetectDuration and
 * hands the outcome to parseHandResult, which makes one callback to the stored listener. On every
 * path the detecting flag is cleared before any listener callback runs.
 */
package bralarix.finger.detect;

import android.annotation.SuppressLint;
import android.os.SystemClock;
import android.os.Trace;

import app.bralarix.BralaRixLog;
import app.bralarix.BralaRixSdk;
import bralarix.sdk.cache.FingerModelCopyHelper;
import app.bralarix.capture.CameraFrameKt;
import app.bralarix.capture.PreviewFrame;

import com.q.bralarix.Hand;
import com.q.bralarix.HandResult;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class PelsaNixServiceImpl implements PelsaNixService {
   public Hand hand;
   /**
    * Holds -1 until a load succeeds, and again after a failed init; only values above zero count
    * as ready.
    */
   public long detectEngineTag = -1;
   /**
    * Set once a detect call passes its checks, and every exit after that clears it, so a second
    * call made while it is true is refused.
    */
   public boolean detecting;
   /**
    * Holds the listener for the call in progress; it is nulled once a result is delivered, or by
    * reset.
    */
   public HandDetectListener listener;
   public long lastDetectDuration;
   public String modelDir;
   /**
    * Counts failed reloads since the last init, and only init sets it back to 0, so once it
    * reaches 3 every further failure invalidates the model again.
    */
   public int retryCount;

   @Override
   @SuppressLint({"CheckResult"})
   public void init(@NotNull final String modelDir, @NotNull final DetectCallback callback) {
      BralaRixLog.info("BralaRixSDK.PelsaNixServiceV2", "init modelDir:" + modelDir);
      this.modelDir = modelDir;
      this.retryCount = 0;
      final long startTime = SystemClock.elapsedRealtime();
      // No scheduler is attached, so the model load and the callback run on the caller's thread
      // before init returns. If the load throws, StackTracePrinter gets the error and the callback
      // reports failure.
      Observable.create(new ObservableOnSubscribe<Boolean>() {
         @Override
         public final void subscribe(@NotNull ObservableEmitter<Boolean> emitter) {
            PelsaNixServiceImpl.this.hand = new Hand(BralaRixSdk.getConfig().getCustomFingerSoName());
            PelsaNixServiceImpl service = PelsaNixServiceImpl.this;
            Hand currentHand = service.hand;
            service.detectEngineTag = currentHand != null ? currentHand.initModel(modelDir) : -1L;
            BralaRixLog.info("BralaRixSDK.PelsaNixServiceV2", "init initModel detectEngineTag:" + detectEngineTag);
            // Only whether the returned tag is positive decides between success and failure below.
            emitter.onNext(PelsaNixServiceImpl.this.isEngineReady());
            emitter.onComplete();
         }
      }).subscribe(new Consumer<Boolean>() {
         @Override
         public final void accept(Boolean initSuccess) {
            BralaRixLog.info("BralaRixSDK.PelsaNixServiceV2", "init succeed  " + initSuccess + "  time used :" + (SystemClock.elapsedRealtime() - startTime));
            if (initSuccess) {
               callback.onSuccess();
            } else {
               // Forcing -1 keeps isEngineReady false, so the next detect attempts a reload
               // through checkInitStatus.
               detectEngineTag = -1;
               BralaRixLog.error("BralaRixSDK.PelsaNixServiceV2", "initModel failed with mDetectEngineTag = " + detectEngineTag);
               callback.onFailure();
            }

         }
      }, new Consumer<Throwable>() {
         @Override
         public final void accept(Throwable throwable) throws Exception {
            StackTracePrinter.INSTANCE.accept(throwable);
            detectEngineTag = -1;
            BralaRixLog.error("BralaRixSDK.PelsaNixServiceV2", "initModel failed with error: " + throwable);
            callback.onFailure();
         }
      });
   }

   /**
    * When the engine is not ready, this builds a new Hand and reloads the model synchronously on
    * the thread that called detect, so each failing detect pays for a full load attempt.
    */
   public final boolean checkInitStatus() {
      boolean initialized;
      if (isEngineReady()) {
         initialized = true;
      } else {
         BralaRixLog.info("BralaRixSDK.PelsaNixServiceV2", "PelsaNixServiceImpl checkInitStatus init failed and retry, mModelDir = " + this.modelDir);
         this.hand = new Hand(BralaRixSdk.getConfig().getCustomFingerSoName());
         Hand currentHand = this.hand;
         this.detectEngineTag = currentHand != null ? currentHand.initModel(this.modelDir) : -1L;
         initialized = this.isEngineReady();
         if (!initialized) {
            ++this.retryCount;
            if (this.retryCount >= 3) {
               this.handleDamagedModel();
            }

            BralaRixLog.error("BralaRixSDK.PelsaNixServiceV2", "PelsaNixServiceImpl checkInitStatus retry failed with mDetectEngineTag = " + this.detectEngineTag + ", mModelDir = " + this.modelDir);
            initialized = false;
         } else {
            initialized = true;
         }
      }

      return initialized;
   }

   public final void handleDamagedModel() {
      BralaRixLog.info("BralaRixSDK.PelsaNixServiceV2", "finger model file may be damaged, restart device to reload file");
      FingerModelCopyHelper.INSTANCE.invalidate();
   }

   public final boolean isEngineReady() {
      return this.detectEngineTag > 0L;
   }

   @Override
   public void reset() {
      BralaRixLog.info("BralaRixSDK.PelsaNixServiceV2", "reset detectEngineTag:" + this.detectEngineTag);
      // Only drops the listener; the engine handle, detecting flag and retry count are kept, so a
      // detection in progress still finishes but finds no listener.
      this.listener = null;
   }

   @Override
   @NotNull
   public String version() {
      // Falls back to an empty string when there is no Hand yet or the engine returns null.
      Hand currentHand = this.hand;
      if (currentHand != null) {
         String handVersion = currentHand.version();
         if (handVersion != null) {
            return handVersion;
         }
      }

      return "";
   }

   @Override
   public long getDetectDuration() {
      return this.lastDetectDuration;
   }

   @Override
   @SuppressLint({"CheckResult"})
   public void detect(@NotNull HandDetectListener listener, @NotNull PreviewFrame previewFrame, @NotNull List<Object> forbiddenAreaList) {
      if (!this.checkInitStatus()) {
         BralaRixLog.error("BralaRixSDK.PelsaNixServiceV2", "detectFingerSync checkInitStatus fail");
         return;
      }
      // This check and the one above return without storing or calling the supplied listener, so a
      // refused frame gets no callback.
      if (this.detecting) {
         BralaRixLog.error("BralaRixSDK.PelsaNixServiceV2", "PelsaNixServiceImpl:detectFingerSync prev request hasn't be finished yet.");
         return;
      }
      this.listener = listener;
      this.detecting = true;
      BralaRixLog.debug("BralaRixSDK.PelsaNixServiceV2", "PelsaNixServiceImpl doDetect pelsaNixListener: " + this.listener);
      try {
         byte[] previewData = previewFrame.getData();
         BralaRixLog.debug("BralaRixSDK.PelsaNixServiceV2", "detectFingerSync frame length: " + previewData.length + "; frame hash: " + Arrays.hashCode(previewData));
         BralaRixLog.debug("BralaRixSDK.PelsaNixServiceV2", "detectFingerSync rotation:" + previewFrame.getRotation());
         // A malformed frame is answered with onNoHandFound carrying error code 1, zero
         // coordinates and the previous call's duration.
         if (!this.isFrameValid(previewFrame)) {
            BralaRixLog.error("BralaRixSDK.PelsaNixServiceV2", "previewData length is bad! " + previewFrame);
            this.detecting = false;
            if (this.listener != null) {
               HandDetectListener currentListener = this.listener;
               if (currentListener != null) {
                  currentListener.onNoHandFound(new FingerResult(1, 0, 0, false, this.lastDetectDuration));
               }
               this.listener = null;
            }
            return;
         }
         Trace.beginSection("detectFinger");
         long startTime = SystemClock.elapsedRealtime();
         Hand currentHand = this.hand;
         HandResult result;
         // A missing Hand or a null native result becomes HandResult(1,0,0), whose non-zero code
         // sends parseHandResult down the no-hand path.
         if (currentHand == null || (result = currentHand.detect(this.detectEngineTag, previewData,
                 previewFrame.getSize().getWidth(),
                 previewFrame.getSize().getHeight(),
                 true, 3, CameraFrameKt.toFingerFrameRotation(previewFrame), forbiddenAreaList)) == null) {
            result = new HandResult(1, 0, 0);
         }
         // Only the native call is timed; frame checks and logging are not included.
         this.lastDetectDuration = SystemClock.elapsedRealtime() - startTime;
         Trace.endSection();
         this.parseHandResult(result);
      } catch (Exception exception) {
         // This also catches exceptions thrown by listener callbacks inside parseHandResult; by
         // then the listener field is already null, so no second callback is made.
         this.detecting = false;
         BralaRixLog.error("BralaRixSDK.PelsaNixServiceV2", "PelsaNixServiceImpl:detectFinger prev request hasn't be finished yet.");
         HandDetectListener currentListener = this.listener;
         if (currentListener != null) {
            if (currentListener != null) {
               currentListener.onNoHandFound(new FingerResult(1, 0, 0, false, this.lastDetectDuration));
            }

            this.listener = null;
         }
      }
   }

   /**
    * Example: a 640x480 NV21 frame must be exactly 460800 bytes, and frames in any other format
    * pass without a length check.
    */
   public final boolean isFrameValid(PreviewFrame previewFrame) {
      // format 17 is NV21, which holds 1.5 bytes per pixel
      return previewFrame.getFormat() != 17
              || previewFrame.getData().length == (int)Math.ceil((double)(previewFrame.getSize().getWidth() * previewFrame.getSize().getHeight()) * 1.5D);
   }

   /**
    * Clears detecting and the listener field before calling out, so a listener may start the next
    * detect from inside its callback. The duration is copied onto the HandResult first so that the
    * converted FingerResult carries it. Error code 0 alone counts as a found position.
    */
   public final void parseHandResult(HandResult result) {
      BralaRixLog.debug("BralaRixSDK.PelsaNixServiceV2", "PelsaNixServiceImpl parseHandDetectResult result:" + result.getError_code() + "; pelsaNixListener: " + this.listener);
      this.detecting = false;
      HandDetectListener listener = this.listener;
      if (listener == null) {
         BralaRixLog.error("BralaRixSDK.PelsaNixServiceV2", "parseHandDetectResult onHand result but callback is null! should never happen");
      } else {
         this.listener = null;
         result.setDuration(this.lastDetectDuration);
         if (result.getError_code() == 0) {
            if (listener != null) {
               listener.onDetectHandPos(FingerResultKt.toFingerResult(result));
            }

         } else if (listener != null) {
            listener.onNoHandFound(FingerResultKt.toFingerResult(result));
         }
      }

   }
}
