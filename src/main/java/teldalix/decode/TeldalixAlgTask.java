/*
 * Sends one bitmap through a bridge for image processing and turns the reply into a
 * TeldalixAlgResult. process copies the pixels into a byte array, describes them with the bitmap's
 * size, adds the camera and search types as JSON, and hands everything to the bridge with a
 * ResultCallback. onResult decodes the first returned buffer with PixelDecoder and parses the
 * per-algorithm JSON with parseResult. processSuspend wraps process so that coroutines can await
 * the same result.
 */
package teldalix.decode;

import android.graphics.Bitmap;

import com.bytedance.teldalix.api.BufferDesc;
import com.bytedance.teldalix.api.PackageBuffer;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import app.util4.AppLogger;
import app.datapackage.ErrorCode;
import k.i.core.task.BridgeFactory;
import k.i.core.task.DataType;
import k.i.core.task.PackageExtraParam;
import k.i.core.task.ResultCallback;
import k.i.core.task.TaskConfig;
import k.i.k.f.search.ReportHelper;
import app.search.CameraType;
import app.search.PageSearchType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Pair;
import kotlin.text.StringsKt;
import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.collections.CollectionsKt;

public final class TeldalixAlgTask {
    static {
        // Companion has no members; the static block only constructs one and discards it.
        new Companion(null);
    }

    /**
     * The result arrives only through callback, which may run after process returns; JSONException
     * and InterruptedException thrown while building the request are rethrown unchecked.
     */
    public final void process(CameraType cameraType,
                              PageSearchType searchType,
                              Bitmap bitmap,  // 这里是传递进去的 Bitmap
                              Function1<? super TeldalixAlgResult, Unit> callback) {
        try {
            String TAG = "Chain_TeldalixAlgTask";
            AppLogger.INSTANCE.logDebug(TAG, "Pitaya算法任务 Start " + " bitmap is Recycled  :" + bitmap.isRecycled());
            // The buffer is sized to exactly getByteCount so copyPixelsToBuffer fits, and because
            // it is heap-allocated, array() returns its backing array holding the copied pixels.
            ByteBuffer byteBuffer = ByteBuffer.allocate(bitmap.getByteCount());
            byteBuffer.rewind();
            bitmap.copyPixelsToBuffer(byteBuffer);
            byte[] array = byteBuffer.array();

            BufferDesc buffDesc = new BufferDesc
                    ("input_image_data",
                    DataType.Float32.ordinal(),
                    true,
                    array.length,
                    1,
                    array.length,
                    null,
                    bitmap.getWidth(),
                    bitmap.getHeight(),
                    3,
                    2,
                    null);

            PackageBuffer packageBuffer = new PackageBuffer(array, null, null, buffDesc);
            // 通过PackageBuffer 携带需要传递的输入数据和标注 该输入数据描述 BufferDesc 的列表
            ArrayList<PackageBuffer> packageBufferList = new ArrayList<>();
            packageBufferList.add(packageBuffer);
            JSONObject jsObj = new JSONObject();
            jsObj.put("scene_type", cameraType.getValue());
            jsObj.put("search_type", searchType.getValue());
            PackageExtraParam packageExtraParam = new PackageExtraParam(jsObj, packageBufferList, null);

            // 实例化Bridge对象
            BridgeFactory instance = BridgeFactory.instance;
            // 调用数据执行函数
            instance.createBridge().invoke("image_process",
                    new TaskConfig(null, true),
                    packageExtraParam,
                    new ResultCallback() {

                        @Override
                        public void onResult(@Nullable String code, @NotNull ErrorCode resultCode, @Nullable String resultString, @Nullable List<PackageBuffer> bufferList, @Nullable JSONObject jsObj) {
                            // Each branch below invokes callback once and returns; an exception
                            // raised here instead, such as a JSONException from reading the shape,
                            // leaves callback uninvoked.
                            try {
                                String TAG = "Chain_TeldalixAlgTask";
                                String message;

                                // 上报埋点
                                ReportHelper.INSTANCE.reportResult(resultCode);

                                // Any code other than PTYErrorNone counts as a failure: after the
                                // code is reported, the caller gets the original input bitmap,
                                // needReUpload false and an empty list.
                                if (resultCode != ErrorCode.PTYErrorNone) {
                                    message = "Pitaya算法推理失败" + "   resultCode:" + resultCode;
                                    AppLogger.INSTANCE.logDebug(TAG, message);
                                    // 这里将 Bitmap 传给回调函数
                                    callback.invoke(new TeldalixAlgResult(false, bitmap, new ArrayList<>()));
                                    return;
                                }

                                // 算法数据返回，返回的算法数据包括
                                // 1.变更img  2. 各个算法在算法结果 resultString 中的解析
                                // 正常处理（算法执行成功）ResultCallback 会返回算法执行结果数据
                                message = "Pitaya算法推理成功" + "   END";
                                AppLogger.INSTANCE.logDebug(TAG, message);
                                byte[] rgbBuffer = null;
                                PackageBuffer resultPackageBuffer;
                                // Bytes here and the shape below both come from the entry
                                // CollectionsKt.getOrNull(bufferList, 0) returns; a null list leaves both null.
                                if (bufferList != null && (resultPackageBuffer = CollectionsKt.getOrNull(bufferList, 0)) != null) {
                                    rgbBuffer = resultPackageBuffer.getBytes();
                                }
                                // 输出数据的shape
                                JSONArray rgbShapes = null;
                                PackageBuffer rgbPackageBuffer;
                                BufferDesc rgbBufferDesc;
                                if (bufferList != null && (rgbPackageBuffer = CollectionsKt.getOrNull(bufferList, 0)) != null && (rgbBufferDesc = rgbPackageBuffer.getBufferDesc()) != null) {
                                    rgbShapes = rgbBufferDesc.getShape();
                                }

                                // The shape is read as height at index 0 and width at index 1.
                                // getInt throws JSONException when an index is missing, so once
                                // rgbShapes is non-null, both values are set.
                                Integer height = null;
                                if (rgbShapes != null) {
                                    height = rgbShapes.getInt(0);
                                }
                                Integer width = null;
                                if (rgbShapes != null) {
                                    width = rgbShapes.getInt(1);
                                }

                                // The non-empty check also means decodeArgb returns an array
                                // rather than null, so decodeBitmap has pixel data to work with.
                                if (rgbBuffer == null || rgbBuffer.length == 0 || rgbShapes == null || height == null || width == null) {
                                    // 识图失败 直接返回
                                    callback.invoke(new TeldalixAlgResult(false, bitmap, new ArrayList<>()));
                                    return;
                                }
                                // Every byte is one colour channel, three to a pixel, so the bytes
                                // must cover width*height pixels. For example, shape [1, 2] means
                                // width 2 and height 1, which needs 6 bytes for 2 opaque pixels.
                                // The decoded bitmap, not the input, goes on to parseResult.
                                Bitmap resultBitmap = PixelDecoder.decodeBitmap(rgbBuffer, width, height);

                                // 加载算法返回的绘制 Bitmap
                                callback.invoke(parseResult(resultBitmap, resultString));
                            } catch (JSONException e) {
                                throw sneakyThrow(e);
                            }
                        }
                    });
        } catch (JSONException | InterruptedException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Returns the finished result when the callback ran before getResult; otherwise it returns
     * COROUTINE_SUSPENDED, and ResumeCallback resumes the coroutine later.
     */
    public final Object processSuspend(@NotNull CameraType scanType,
                                       @NotNull PageSearchType searchType,
                                       Bitmap bitmap,
                                       @NotNull Continuation<? super TeldalixAlgResult> continuation) {
        Object result;
        CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);
        // Called before the continuation is handed to process so that the caller's cancellation is
        // tracked.
        cancellableContinuation.initCancellability();
        process(scanType, searchType, bitmap, new ResumeCallback(cancellableContinuation));
        result = cancellableContinuation.getResult();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }

        return result;
    }

    // rethrows checked JSON exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site and the cast is erased, so the
        // checked exception passes through unchanged; the throw at the call site only tells the
        // compiler that the path ends.
        throw (T) thrown;
    }


    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }


    /**
     * A null or blank resultString gives needReUpload false and no entries; otherwise each
     * process_info item under rst adds an (algorithmType, data) pair.
     */
    public final TeldalixAlgResult parseResult(Bitmap bitmap, String resultString) throws JSONException {
        List list = new ArrayList();
        if (resultString != null && !StringsKt.isBlank((CharSequence) resultString)) {
            // This parse sits outside the try, so malformed JSON throws JSONException out of
            // parseResult, and onResult rethrows it.
            JSONObject jsonObject = new JSONObject(resultString);
            boolean reupdateImg = false;
            try {
                JSONObject rstObject = jsonObject.getJSONObject("rst");
                JSONArray processInfoArray = rstObject.getJSONArray("process_info");
                int size = processInfoArray.length();
                int i;

                for (i = 0; i < size; ++i) {
                    try {
                        JSONObject rstItemObject = processInfoArray.getJSONObject(i);
                        //算法id
                        int algorithmType = rstItemObject.getInt("algorithmType");
                        // img_updated is read before data, so the flag is set even when the item's
                        // pair is then skipped. For example, items {3, 0, "x"} and {5, 1, no data}
                        // give needReUpload true and only the pair (3, "x").
                        int imgUploadStatus = rstItemObject.getInt("img_updated");
                        if (imgUploadStatus == 1) {
                            reupdateImg = true;
                        }
                        String data = rstItemObject.getString("data");
                        list.add(new Pair(algorithmType, data));
                    } catch (Exception e) {
                        // A bad item is logged and skipped without ending the loop, so the items
                        // around it still count.
                        AppLogger.logError$default(AppLogger.INSTANCE, "Chain_TeldalixAlgTask", "json value is not find", null, 4, null);
                    }
                }
                return new TeldalixAlgResult(reupdateImg, bitmap, list);
            } catch (Exception e) {
                // Reached when rst or process_info is missing, before any item is read, so it
                // returns false with an empty list.
                return new TeldalixAlgResult(reupdateImg, bitmap, list);
            }
        } else {
            return new TeldalixAlgResult(false, bitmap, list);
        }
    }

}
