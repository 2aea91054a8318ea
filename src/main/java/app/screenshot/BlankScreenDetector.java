/*
 * Decides whether a view is showing one uniform colour, and reports each outcome to the local
 * logger and as a service event. detectBlankAsync captures a bitmap through ScreenShotUtils and
 * passes it to isBlank. It emits the answer as a Single, and a capture error becomes false rather
 * than an error. isBlank scans the bitmap row by row, then calls reportBlankResult with the
 * timing, or reportBlankError if the scan throws. Status codes sent with the reports are 0 blank,
 * 1 not blank, 2 scan error and 3 capture error.
 */
package app.screenshot;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Consumer;

import app.logging2.ClassroomScope2;
import app.logging2.Logger2;
import app.classroom.quality.ServiceLogger;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class BlankScreenDetector {

    public static final BlankScreenDetector INSTANCE = new BlankScreenDetector();

    @NotNull
    public final Single<Boolean> detectBlankAsync(@NotNull final View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // The capture starts only when the returned Single is subscribed, and starts again for
        // each subscriber.
        Single<Boolean> single = Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public final void subscribe(@NotNull final SingleEmitter<Boolean> emitter) {
                Intrinsics.checkParameterIsNotNull(emitter, "emitter");
                // Mask 2 keeps the given scale of 0.16666667 and forces keepOrigin to false.
                ScreenShotConfig config = new ScreenShotConfig(0.16666667F, false, 2, null);
                ScreenShotUtils
                        .INSTANCE
                        .captureBitmapSingle(view, config)
                        .subscribe(new Consumer<Bitmap>() {
                            @Override
                            public final void accept(@Nullable Bitmap bitmap) {
                                boolean result = false;
                                // A null bitmap counts as not blank, and no report is sent for it.
                                if (bitmap != null) {
                                    result = INSTANCE.isBlank(bitmap);
                                }

                                emitter.onSuccess(result);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public final void accept(Throwable error) {
                                // The subscriber receives false instead of an error. Width and
                                // height are sent as -1 because no bitmap was obtained, and status
                                // 3 marks a capture failure.
                                emitter.onSuccess(false);
                                INSTANCE.reportBlankError(-1, -1, 3, error);
                            }
                        });
            }
        });
        Intrinsics.checkNotNullExpressionValue(single, "Single.create<Boolean> {\u2026             })\n        }");
        return single;
    }

    /**
     * A bitmap is blank when every row equals the colour of its top-left pixel.
     */
    public final boolean isBlank(@NotNull Bitmap bitmap) {
        // Stays false for a bitmap with zero width or height, which is still reported with status
        // 1.
        boolean result = false;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        try {
            // Start time in nanoseconds; reportBlankResult subtracts it to get the scan duration.
            long start = SystemClock.elapsedRealtimeNanos();
            if (w > 0 && h > 0) {
                int pixel = bitmap.getPixel(0, 0);
                // Reference row filled with the top-left colour. Each bitmap row is read into
                // buffer and compared with it, so only two rows are held in memory whatever the
                // height.
                int[] line = new int[w];
                Arrays.fill(line, pixel);
                int[] buffer = new int[w];

                for(int y = 0; y < h; ++y) {
                    bitmap.getPixels(buffer, 0, w, 0, y, w, 1);
                    // Exits on the first row that differs. Example: in a 40x30 bitmap where row 5
                    // holds one pixel of another colour, rows 0 to 4 match and row 5 fails. Status
                    // 1 is then reported without reading rows 6 to 29.
                    if (!Arrays.equals(line, buffer)) {
                        result = false;
                        this.reportBlankResult(result, w, h, start);
                        return result;
                    }
                }

                result = true;
            }

            this.reportBlankResult(result, w, h, start);
        } catch (Throwable error) {
            result = false;
            this.reportBlankError(w, h, 2, error);
        }

        return result;
    }

    /**
     * Logs the outcome locally with status, size and elapsed nanoseconds, then sends the status
     * and duration as a classroom_screenshot_service event. Failures while building or sending
     * that event are swallowed.
     */
    public final void reportBlankResult(boolean isBlank, int w, int h, long start) {
        long duration = SystemClock.elapsedRealtimeNanos() - start;
        // 0 means blank, 1 means not blank.
        int status = isBlank ? 0 : 1;
        Logger2 logger = ClassroomScope2.INSTANCE;
        Bundle extras = new Bundle();
        extras.putInt("status", status);
        extras.putInt("width", w);
        extras.putInt("height", h);
        extras.putLong("duration", duration);
        logger.info("detect bitmap blank", extras);

        try {
            JSONObject properties = new JSONObject();
            properties.put("blank_detect_result", status);
            JSONObject hubble = new JSONObject();
            hubble.put("blank_detect_duration", duration);
            ServiceLogger.reportEvent$default(ServiceLogger.INSTANCE, "classroom_screenshot_service", properties, hubble,
                    null, 8, null);
        } catch (Throwable ignored) {
        }

    }

    /**
     * Sends the same local log and event as reportBlankResult, but at error level, with the
     * throwable and without a duration. The status carries the kind of failure: 2 for a scan
     * error, 3 for a capture error.
     */
    public final void reportBlankError(int w, int h, int status, Throwable error) {
        Logger2 logger = ClassroomScope2.INSTANCE;
        Bundle extras = new Bundle();
        extras.putInt("status", status);
        extras.putInt("width", w);
        extras.putInt("height", h);
        logger.error("detect bitmap blank", error, extras);

        try {
            JSONObject properties = new JSONObject();
            properties.put("blank_detect_result", status);
            ServiceLogger.reportEvent$default(ServiceLogger.INSTANCE, "classroom_screenshot_service", properties,
                    null, null, 12, null);
        } catch (Throwable ignored) {
        }

    }
}
