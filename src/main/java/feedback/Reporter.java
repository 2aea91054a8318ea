package feedback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.bralarix.BralaRixLog;
import app.bralarix.BralaRixSdk;
import app.bralarix.capture.PreviewFrame;
import bralarix.finger.detect.FingerResult;

import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Feedback of the tap-read algorithm. The frame the finger detection runs on is kept with the
 * detection's result (reportPelsaNix, then reportPelsaNixPos or reportPelsaNixFail); report
 * uploads each kept frame and sends the event that the builder makes from it. A failed detection
 * also sends its own "finger_fail" record at once. Works only while the config asks for finger
 * feedback.
 */
public abstract class Reporter extends FeedbackController<FingerPreviewInfo> {
    private static final String TAG = "BralaRixSDK.Reporter";
    /** Frames kept between two reports. */
    private static final int MAX_CACHE_SIZE = 3;

    @Nullable
    private FingerPreviewInfo current;

    @Override
    public boolean isEnabled() {
        return BralaRixSdk.getConfig().getNeedFingerFailFeedback();
    }

    @Override
    public int getMaxCacheSize() {
        return MAX_CACHE_SIZE;
    }

    /** The frame's bytes in a file of the workspace; null when it cannot be written. */
    @Override
    @Nullable
    public File toFile(FingerPreviewInfo src) {
        File file = new File(BralaRixSdk.getConfig().getWorkspace(), "feedback_" + System.nanoTime() + ".yuv");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(src.getPreviewFrame().getData());
            return file;
        } catch (IOException | RuntimeException e) {
            BralaRixLog.error(TAG, "toFile fail " + e);
            return null;
        }
    }

    /** Builds and sends eventName for every kept frame. */
    public final void report(@NotNull String eventName, @NotNull Function3<? super String, ? super String, ? super FingerPreviewInfo, ?> builder) {
        sendEvent(eventName, builder);
    }

    /** The detection starts on this frame (a copy is kept). */
    public final void reportPelsaNix(@NotNull PreviewFrame previewFrame) {
        PreviewFrame copy = new PreviewFrame(previewFrame.getData().clone(), previewFrame.getRotation(), previewFrame.getSize(), previewFrame.getFormat());
        current = new FingerPreviewInfo(copy, 0, 0, false, 0L, 0, "");
    }

    /** The detection found the finger: the kept frame gets its position. */
    public final void reportPelsaNixPos(@NotNull FingerResult result, @NotNull String algVersion) {
        FingerPreviewInfo info = fill(result, algVersion, true);
        if (info != null) {
            addEntry(info);
        }
    }

    /** The detection failed: the kept frame is stored and a finger_fail record is sent. */
    public final void reportPelsaNixFail(@NotNull final FingerResult result, @NotNull final String algVersion,
                                         @NotNull final String intention, @NotNull final String requestId,
                                         @NotNull final String sequenceId, @NotNull final String bralaRixType) {
        FingerPreviewInfo info = fill(result, algVersion, false);
        if (info == null) {
            return;
        }
        addEntry(info);
        sendEvent("finger_fail", (String imageKey, String url, FingerPreviewInfo src) -> new FingerFailFeedbackInfo(
                "", 0, "", 0L, "", "", "", src.getDuration(), "", src.getErrorCode(),
                new AlgInput(url != null ? url : "", intention),
                new FingerFailFeedbackInfo.FingerFailAlgOutput(false, src.getDuration(), src.getErrorCode(), requestId, sequenceId, bralaRixType),
                src.getAlgVersion(), 1 | 2 | 4 | 8 | 16 | 32 | 64 | 256, null));
    }

    /**
     * The address of an uploaded snapshot for a record: the uploader's key names the image; the
     * rotation is that of the frame, which the key's file keeps as it was taken.
     */
    @Nullable
    public final String encodeSnapshot(@NotNull String imageKey, int rotation) {
        return imageKey.isEmpty() ? null : imageKey;
    }

    /** The address of an uploaded image: the uploader's key, null when there is none. */
    @Nullable
    public final String buildImageUrl(@NotNull String imageKey, @Nullable byte[] image) {
        return imageKey.isEmpty() ? null : imageKey;
    }

    @Nullable
    private FingerPreviewInfo fill(FingerResult result, String algVersion, boolean success) {
        FingerPreviewInfo info = current;
        current = null;
        if (info == null) {
            return null;
        }
        info.setFingerX(result.getFingerX());
        info.setFingerY(result.getFingerY());
        info.setSuccess(success);
        info.setDuration(result.getDuration());
        info.setErrorCode(result.getErrorCode());
        info.setAlgVersion(algVersion);
        return info;
    }
}
