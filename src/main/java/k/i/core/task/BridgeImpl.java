/*
 * Runs packages by business name, either handing the caller's callback straight through for
 * asynchronous calls or turning the asynchronous runner into a blocking call. In the blocking case
 * the result is captured by an inner callback into shared holders guarded by one lock, the calling
 * thread waits on that lock, and the gathered values, or a timeout result, are then delivered to
 * the caller's callback on the calling thread.
 */
package k.i.core.task;

import android.content.Context;

import com.bytedance.teldalix.api.PackageBuffer;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import app.datapackage.DeviceConfig;
import app.datapackage.ErrorCode;
import app.init4.TeldalixInitializer;
import app.init3.InitConfig;
import app.init3.Initializer;

/**
 * Forwards every Initializer call to TeldalixInitializer.INSTANCE.
 */
public final class BridgeImpl implements Initializer {
    @Override
    public void initialize(@NotNull DeviceConfig deviceConfig, @NotNull Context application, @NotNull InitConfig initConfig) {
        Intrinsics.checkParameterIsNotNull(deviceConfig, "deviceConfig");
        Intrinsics.checkParameterIsNotNull(application, "application");
        Intrinsics.checkParameterIsNotNull(initConfig, "initConfig");
        TeldalixInitializer.INSTANCE.init(deviceConfig, application, initConfig);
    }

    @Override
    public void notifyEvent(@NotNull String updateName, @Nullable Map<String, String> extraInfo) {
        Intrinsics.checkParameterIsNotNull(updateName, "updateName");
        TeldalixInitializer.INSTANCE.requestPackageUpdate(updateName, extraInfo);
    }

    @Override
    public void invoke(@NotNull String businessName, @Nullable TaskConfig taskConfig, @Nullable PackageExtraParam packageExtraParam, @Nullable final ResultCallback resultCallback) throws InterruptedException {
        Intrinsics.checkParameterIsNotNull(businessName, "businessName");
        // A null TaskConfig counts as asynchronous, and the caller's callback, possibly null, is
        // passed on unchanged.
        if (taskConfig == null || taskConfig.isAsync()) {
            TeldalixInitializer.INSTANCE.runPackageByBusinessName(businessName, taskConfig, packageExtraParam, resultCallback);
            return;
        }
        // Synchronous call: wait up to 10 seconds for the result, else report a timeout
        Object lock = new Object();
        // Ref holders give the anonymous callback mutable slots it can write, and every access to
        // them happens under the lock.
        Ref.BooleanRef isResult = new Ref.BooleanRef();
        isResult.element = false;
        Ref.ObjectRef<String> taskToken = new Ref.ObjectRef<>();
        taskToken.element = taskConfig.getTaskToken();
        Ref.ObjectRef<ErrorCode> resultCode = new Ref.ObjectRef<>();
        // These starting values are what the caller gets if no result arrives in time:
        // PTYErrorTimeout, the config's own token, and null message, buffers and data.
        resultCode.element = ErrorCode.PTYErrorTimeout;
        Ref.ObjectRef<String> errorMessage = new Ref.ObjectRef<>();
        errorMessage.element = null;
        Ref.ObjectRef<List<PackageBuffer>> packageBuffers = new Ref.ObjectRef<>();
        packageBuffers.element = null;
        Ref.ObjectRef<JSONObject> zData = new Ref.ObjectRef<>();
        zData.element = null;
        TeldalixInitializer.INSTANCE.runPackageByBusinessName(businessName, taskConfig, packageExtraParam, new ResultCallback() {
            @Override
            public void onResult(@Nullable String token, @NotNull ErrorCode code, @Nullable String message, @Nullable List<PackageBuffer> picBuffers, @Nullable JSONObject data) {
                Intrinsics.checkParameterIsNotNull(code, "resultCode");
                // Writing the slots and calling notifyAll under the same lock makes the values
                // visible to the waiting thread and wakes it.
                synchronized (lock) {
                    isResult.element = true;
                    taskToken.element = token;
                    resultCode.element = code;
                    errorMessage.element = message;
                    packageBuffers.element = picBuffers;
                    zData.element = data;
                    lock.notifyAll();
                    Unit unit = Unit.INSTANCE;
                }
            }
        });
        String outToken;
        ErrorCode outCode;
        String outMessage;
        List<PackageBuffer> outBuffers;
        JSONObject outData;
        // Checked under the lock because the callback may already have run, perhaps on this same
        // thread; waiting then would stall for the full 10 seconds.
        synchronized (lock) {
            // The deadline is fixed before waiting so that spurious or early wake-ups do not
            // extend the total wait.
            long deadline = System.nanoTime() + 10000L * 1000000L;
            long remaining = 10000L;
            // The loop rechecks the flag after every wake-up, and the remaining > 0 guard also
            // keeps wait from being called with 0, which would wait with no limit.
            while (!isResult.element && remaining > 0) {
                // Waits at most 10000 ms in total.
                lock.wait(remaining);
                // Once less than one millisecond is left, integer division gives 0 and the loop
                // ends.
                remaining = (deadline - System.nanoTime()) / 1000000L;
            }
            // The values are copied while the lock is still held, so a callback that arrives late
            // cannot change them halfway through the copy.
            outToken = taskToken.element;
            outCode = resultCode.element;
            outMessage = errorMessage.element;
            outBuffers = packageBuffers.element;
            outData = zData.element;
        }
        // The caller's callback runs outside the lock on the calling thread, and a null callback
        // still blocks but discards the result.
        if (resultCallback != null) {
            resultCallback.onResult(outToken, outCode, outMessage, outBuffers, outData);
        }
    }
}
