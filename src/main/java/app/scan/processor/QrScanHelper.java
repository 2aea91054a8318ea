/*
 * Decodes QR codes from camera preview frames off the main thread and hands the decoded text to a
 * caller's callback on the main thread. scanFrame gates calls through two shared fields: scanning
 * blocks new decodes while one is in flight, and lastScanTime enforces a 500 ms gap after the last
 * completed decode. Each accepted frame is decoded by decodeBarcode on the io scheduler with
 * ZXing's QR reader. A result that is not a QR code, or that has empty text, or a failed decode,
 * is delivered to the callback as an empty string.
 */
package app.scan.processor;

import android.os.SystemClock;

import com.bytedance.common.utility.Logger;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import shared.platform.camera.size.Size;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class QrScanHelper {

    /**
     * Elapsed-realtime timestamp of the last completed decode. It starts at zero, so the first
     * frame is not held back by the interval check.
     */
    public long lastScanTime;
    // false while a frame is being decoded, so frames arriving meanwhile are skipped
    public volatile boolean scanning = true;

    static {
        new Companion((DefaultConstructorMarker) null);
    }

    /**
     * Callers may pass every preview frame. Frames that fail any gate are dropped silently,
     * without invoking the callback.
     */
    public final void scanFrame(@Nullable byte[] yuvBytes, @Nullable Size size, int viewWidth, int viewHeight, @NotNull Function1<? super String, Unit> callback) {
        Logger.d("QrHelper", "yuvBytes: " + yuvBytes);
        Logger.d("QrHelper", "size: " + size);
        Logger.d("QrHelper", "viewWidth: " + viewWidth + ", viewHeight: " + viewHeight);
        // at most one decode per 500 ms after the previous one completed
        if (yuvBytes != null && (!(yuvBytes.length == 0)) && size != null && size.getWidth() != 0 && size.getHeight() != 0 && scanning && SystemClock.elapsedRealtime() - lastScanTime >= ((long) 500)) {
            Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public final void subscribe(@NotNull ObservableEmitter<String> emitter) {
                    Result result = QrScanHelper.this.decodeBarcode(yuvBytes, size.getWidth(), size.getHeight(), viewWidth, viewHeight);
                    Logger.d("QrHelper", "barcodeFormat: " + (result != null ? result.getBarcodeFormat() : null)
                            + ", text: " + (result != null ? result.getText() : null));
                    // Only a QR_CODE result counts. A null result from decodeBarcode compares as
                    // null and falls through to the empty-string branch.
                    if ((result != null ? result.getBarcodeFormat() : null) == BarcodeFormat.QR_CODE) {
                        CharSequence text = result.getText();
                        if (text != null && text.length() != 0) {
                            emitter.onNext(result.getText());
                        } else {
                            emitter.onNext("");
                        }
                    } else {
                        emitter.onNext("");
                    }
                    // Every branch emits one value before completing, so the callback runs once
                    // per accepted frame unless an error is raised.
                    emitter.onComplete();
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
                @Override
                public void onSubscribe(@NotNull Disposable disposable) {
                    Logger.d("QrHelper", "onSubscribe");
                    QrScanHelper.this.scanning = false;
                }

                @Override
                public void onNext(@NotNull String text) {
                    Logger.d("QrHelper", "onNext text: " + text);
                    callback.invoke(text);
                    QrScanHelper.this.scanning = true;
                }

                @Override
                public void onError(@NotNull Throwable error) {
                    Logger.d("QrHelper", "onError " + error);
                    // An error skips both the callback and onComplete, so lastScanTime keeps its
                    // earlier value.
                    QrScanHelper.this.scanning = true;
                }

                @Override
                public void onComplete() {
                    Logger.d("QrHelper", "onComplete");
                    // The 500 ms interval is measured from the completion of a decode, not from
                    // its start.
                    QrScanHelper.this.lastScanTime = SystemClock.elapsedRealtime();
                    QrScanHelper.this.scanning = true;
                }
            });
        }
    }

    /**
     * Reads the top-left viewWidth x viewHeight area of the frame, clipped to the frame size.
     * Returns null when the view is larger than the frame in both dimensions or when reading
     * throws.
     */
    public final Result decodeBarcode(byte[] yuvBytes, int dataWidth, int dataHeight, int viewWidth, int viewHeight) {
        Logger.d("QrHelper", "getScanResult dataWidth: " + dataWidth + ", dataHeight: " + dataHeight);
        // The crop is clamped to the frame. A 1080x1920 view on a 1920x1080 frame reads a
        // 1080x1080 area from the top-left.
        int reverseViewWidth = Math.min(viewWidth, dataWidth);
        int reverseViewHeight = Math.min(viewHeight, dataHeight);
        Logger.d("QrHelper", "getScanResult reverseViewWidth: " + reverseViewWidth + ", reverseViewHeight: " + reverseViewHeight);
        // Example: a 2000x1200 view on a 1920x1080 frame returns null, while 2000x1000 proceeds
        // with a 1920x1000 crop.
        if (viewWidth > dataWidth && viewHeight > dataHeight) {
            return null;
        }
        // Left and top offsets are zero and no horizontal reversal is applied. Only the luminance
        // plane at the start of the YUV data is read.
        PlanarYUVLuminanceSource planarYUVLuminanceSource = new PlanarYUVLuminanceSource(yuvBytes, dataWidth, dataHeight, 0, 0, reverseViewWidth, reverseViewHeight, false);
        try {
            com.google.zxing.qrcode.QRCodeReader reader = new com.google.zxing.qrcode.QRCodeReader();
            // HybridBinarizer turns luminance into black and white using local thresholds, and
            // QRCodeReader then locates and decodes the code.
            return reader.decode(new BinaryBitmap(new com.google.zxing.common.HybridBinarizer(planarYUVLuminanceSource)));
        } catch (Exception e) {
            return null;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
