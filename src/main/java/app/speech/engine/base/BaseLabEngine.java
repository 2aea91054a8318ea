/*
 * Drives a native speech engine through init, start, stop, reset and release, and runs start and
 * stop requests on a handler thread. initInner creates and configures the engine and stores
 * initState, which each guarded call checks through runIfInitialized. startEngine,
 * setReadyListener and cancel go through operateEngine, which posts a StateChangeTask. That task
 * queues the caller's callback in pendingNotifyCallbacks and then sends the directive, skips, or
 * parks the request as pendingOperation. When the engine reports a finished transition,
 * requestState settles the queued callbacks and runs any parked opposite operation.
 */
package app.speech.engine.base;

import android.os.Handler;

import com.bytedance.speech.speechengine.SpeechEngine;

import java.lang.ref.WeakReference;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import sdk.speech.engine.Engine;
import app.model.copy.SpeechFeature;
import app.speech.query.OperationThread;
import app.speech.query.SpeechMessageCenter;
import app.vendor.speech.engine.EngineFactory;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class BaseLabEngine implements Engine {
    @NotNull
    public final SpeechMessageCenter messageCenter;
    @Nullable
    public SpeechEngine engine;
    @Nullable
    public Map<String, Object> engineParams;
    public long engineId = -1;
    /**
     * 0 means initialized; any other value, including the -3 set at construction and on release,
     * makes isInitialized false. It is volatile so callers on other threads see the value written
     * by initInner or releaseEngine.
     */
    public volatile int initState = -3;
    /**
     * Holds at most one parked operation: a newer park replaces it, and SendDirectiveTask clears
     * it whenever a directive is sent.
     */
    public PendingOperation pendingOperation;
    /**
     * The StateChangeTask instances posted by operateEngine run one at a time on this looper, in
     * posting order.
     */
    public final Handler handler = new Handler(OperationThread.instance.getLooper());
    /**
     * Copy-on-write, so notifyPending can remove entries while iterating a snapshot without a
     * ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList<PendingNotifyCallback> pendingNotifyCallbacks = new CopyOnWriteArrayList();

    public BaseLabEngine(@NotNull SpeechMessageCenter messageCenter) {
        this.messageCenter = messageCenter;
    }

    @Override
    public void startEngine(@Nullable Function1<? super Integer, Unit> errorListener) {
        // Start direction with directive 1000; the adapter forwards the result code to
        // errorListener, which may be null.
        this.operateEngine(true, 1000, (Function1)(new StartCallbackAdapter(errorListener)));
    }

    @Override
    public void setReadyListener(@Nullable Function1<? super Integer, Unit> readyListener) {
        // Stop direction with directive 1001; the result code goes to readyListener, which may be
        // null.
        this.operateEngine(false, 1001, (Function1)(new StopCallbackAdapter(readyListener)));
    }

    @Nullable
    public final <T> T runSafely(@NotNull Function0<? extends T> block) {
        // Returns null when the engine is not initialized or the block throws, so callers cannot
        // tell those cases from a block that returned null.
        return (T) this.runIfInitialized(new InvokeBlockAdapter(block));
    }

    public final long getEngineId() {
        return this.engineId;
    }

    public final void setEngineId(long engineId) {
        this.engineId = engineId;
    }

    @Nullable
    public final SpeechEngine getEngine() {
        return this.engine;
    }

    public final void setEngine(@Nullable SpeechEngine engine) {
        this.engine = engine;
    }

    @Nullable
    public final Map<String, Object> getEngineParams() {
        return this.engineParams;
    }

    @NotNull
    public final SpeechMessageCenter getMessageCenter() {
        return this.messageCenter;
    }

    @NotNull
    public abstract SpeechMessageSubscriber getEngineListener();

    @Override
    public boolean isInitialized() {
        return this.initState == 0;
    }

    public void onBeforeInit(@Nullable Map<String, Object> options) {
    }

    /**
     * Returns whether initState is 0 after the attempt. The options are stored first so
     * resetEngine can replay them. A call made while already initialized only rebinds the listener
     * and runs onInitialized again.
     */
    public boolean initInner(@Nullable Map<String, Object> options) {
        SpeechFeature.instance.warn("BaseLabEngine", this.getEngineName(), "initInner", "begin");
        this.engineParams = options;
        this.onBeforeInit(this.engineParams);
        if (!this.isInitialized()) {
            SpeechFeature.instance.warn("BaseLabEngine", this.getEngineName(), "initInner", "uninitialized before, perform init directly");
            SpeechEngine engineImpl = EngineFactory.createEngine();
            this.engineId = engineImpl.createEngine();
            this.initState = EngineInitKt.initEngine(engineImpl, this.getEngineName(), this.engineId, options);
            // A non-zero init result destroys the native instance and resets engineId to -1, but
            // the engine object is still stored below and gets the listener.
            if (this.initState != 0) {
                engineImpl.destroyEngine(this.engineId);
                this.engineId = -1;
            }

            engineImpl.setListener(this.getEngineListener());
            this.engine = engineImpl;
            SpeechFeature.instance.warn("BaseLabEngine", this.getEngineName(), "initInner", "init finished, result = " + this.initState);
        } else {
            SpeechFeature.instance.warn("BaseLabEngine", this.getEngineName(), "initInner", "has initialized, skip init");
        }

        // The subscriber holds this engine only through a WeakReference, so it does not keep the
        // engine reachable.
        this.getEngineListener().setListener(new WeakReference(this));
        this.onInitialized();
        return this.isInitialized();
    }

    public void onInitialized() {
    }

    /**
     * Runs only while initialized: it releases the engine, then runs init with the stored
     * engineParams. If engineParams is null, checkNotNull throws; runIfInitialized catches that
     * and posts message 202, and the engine stays released.
     */
    public void resetEngine() {
        SpeechFeature.instance.info("BaseLabEngine", this.getEngineName(), "reset()");
        // Releases the engine and initializes it again with the last parameters
        final class ResetBlock extends Lambda<Boolean> implements Function0<Boolean> {
            ResetBlock() {
                super(0);
            }

            @Override
            @Nullable
            public final Boolean invoke() {
                // releaseEngine runs its own guarded block here, and that block still passes
                // because initState is reset only at the end of it.
                BaseLabEngine.this.releaseEngine();
                BaseLabEngine owner = BaseLabEngine.this;
                Map<String, Object> params = owner.getEngineParams();
                Intrinsics.checkNotNull(params);
                return owner.initInner(params);
            }
        }
        this.<Boolean>runSafely(new ResetBlock());
    }

    /**
     * When not initialized it only posts message 202. Otherwise it destroys the native instance if
     * engineId is set, sets the subscriber state to -1 (stop reached) so a later start sends its
     * directive, and sets initState back to -3.
     */
    public void releaseEngine() {
        SpeechFeature.instance.warn("BaseLabEngine", this.getEngineName(), "release " + this.getEngineName());
        final class ReleaseBlock extends Lambda implements Function0 {
            ReleaseBlock() {
                super(0);
            }

            @Override
            public Object invoke() {
                if (BaseLabEngine.this.getEngineId() != -1L) {
                    SpeechEngine $this$apply = BaseLabEngine.this.getEngine();
                    if ($this$apply != null) {
                        $this$apply.destroyEngine(BaseLabEngine.this.getEngineId());
                        BaseLabEngine.this.setEngineId(-1L);
                    }

                    BaseLabEngine.this.setEngine((SpeechEngine)null);
                }

                BaseLabEngine.this.getEngineListener().setEngineState(-1);
                BaseLabEngine.this.initState = -3;
                return Unit.INSTANCE;
            }
        }
        this.runSafely(new ReleaseBlock());
    }

    /**
     * Runs block only when initState is 0. Before init it logs and posts message 202 filled by
     * SetEnsureInitError; if block throws any Exception it posts 202 filled by SetSafeInvokeError.
     * Both paths return null.
     */
    public final <T> T runIfInitialized(Function0<? extends T> block) {
        try {
            if (this.isInitialized()) {
                return block.invoke();
            }

            SpeechFeature.instance.error("BaseLabEngine", this.getEngineName(), "ensureInited", "Invoke Without Init!");
            this.messageCenter.postMessage(202, (Function1)SetEnsureInitError.INSTANCE);
        } catch (Exception exception) {
            exception.printStackTrace();
            SpeechFeature.instance.error("BaseLabEngine", this.getEngineName(), "safeInvoke", exception.toString());
            this.messageCenter.postMessage(202, (Function1)SetSafeInvokeError.INSTANCE);
        }

        return null;
    }

    public final void cancel() {
        // Stop direction with directive 2001 and no callback; bit 4 in the mask makes the callback
        // null.
        operateEngine$default(this, false, 2001, (Function1)null, 4, null);
    }

    /**
     * Bit 4 of mask replaces callback with null; any non-null marker is rejected with
     * UnsupportedOperationException.
     */
    public static void operateEngine$default(BaseLabEngine engine, boolean start, int directive, Function1 callback, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: operateEngine");
        } else {
            if ((mask & 4) != 0) {
                callback = (Function1)null;
            }

            engine.operateEngine(start, directive, callback);
        }
    }

    /**
     * Nothing is posted before init, because postToHandler goes through runIfInitialized; in that
     * case the callback is never called and message 202 is posted instead.
     */
    public final void operateEngine(boolean start, int directive, @Nullable Function1<? super Integer, Unit> callback) {
        this.postToHandler((Function0)(new StateChangeTask(this, callback, start, directive)));
    }

    /**
     * Short form for a transition reported as finished, equivalent to passing fromPending true.
     */
    public final void requestState(boolean start) {
        this.requestState(true, start);
    }

    /**
     * With fromPending false, the waiting callbacks of that direction get -1. With fromPending
     * true they get 0, unless pendingOperation goes the opposite way: then they get -10 and the
     * parked operation is executed. Example: a start is parked during stopping; when stop ends,
     * requestState(true, false) gives the stop callbacks -10 and runs the start.
     */
    public final void requestState(boolean fromPending, boolean start) {
        if (fromPending) {
            PendingOperation operation = this.pendingOperation;
            // A queued opposite operation supersedes the waiting callbacks and runs next
            if (operation != null && operation.isStartOperation() == !start) {
                this.notifyPending(start, -10);
                PendingOperation queued = this.pendingOperation;
                if (queued != null) {
                    queued.execute();
                }
            } else {
                this.notifyPending(start, 0);
            }
        } else {
            this.notifyPending(start, -1);
        }
    }

    /**
     * Calls and removes only the callbacks whose direction matches start; the others stay queued.
     * remove uses equals, so it drops the first entry that is equal by type, direction and
     * callback.
     */
    public final void notifyPending(boolean start, int result) {
        ListIterator<PendingNotifyCallback> iterator = this.pendingNotifyCallbacks.listIterator();

        while(iterator.hasNext()) {
            PendingNotifyCallback callback = iterator.next();
            if (callback.isStart() == start) {
                callback.invokeCallback(result);
                this.pendingNotifyCallbacks.remove(callback);
            }
        }

    }

    /**
     * Posts block to the handler only when initialized; runIfInitialized returns the Boolean from
     * Handler.post, or null when not initialized.
     */
    public final void postToHandler(@NotNull final Function0<Unit> block) {
        final class PostBlock extends Lambda<Boolean> implements Function0<Boolean> {
            PostBlock() {
                super(0);
            }

            @Override
            @Nullable
            public final Boolean invoke() {
                return BaseLabEngine.this.handler.post((Runnable)(new Runnable() {
                    @Override
                    public final void run() {
                        block.invoke();
                    }
                }));
            }
        }
        this.runIfInitialized(new PostBlock());
    }

    /**
     * A caller's result callback tagged with the engine name and direction. It is held in
     * pendingNotifyCallbacks until a transition in that direction settles it.
     */
    public static final class PendingNotifyCallback {
        @NotNull
        public final String engineType;
        public final boolean isStart;
        @NotNull
        public final Function1<Integer, Unit> notifyCallback;

        public final boolean isStart() {
            return this.isStart;
        }

        /**
         * Logs the engine type, direction and result, then passes the result to the wrapped
         * function.
         */
        public final void invokeCallback(int result) {
            StringBuilder builder = (new StringBuilder()).append("PendingNotifyCallback invoked, ").append("engineType = ").append(this.engineType).append(", ").append("callbackType = ");
            String callbackType;
            if (this.isStart) {
                callbackType = "start";
            } else {
                callbackType = "stop";
            }

            String message = builder.append(callbackType).append(", ").append("result = ").append(result).toString();
            SpeechFeature.instance.warn("BaseLabEngine", message);
            this.notifyCallback.invoke(result);
        }

        public PendingNotifyCallback(@NotNull String engineType, boolean isStart, @NotNull Function1<? super Integer, Unit> notifyCallback) {
            this.engineType = engineType;
            this.isStart = isStart;
            this.notifyCallback = (Function1)notifyCallback;
        }

        @Override
        @NotNull
        public String toString() {
            return "PendingNotifyCallback(engineType=" + this.engineType + ", isStart=" + this.isStart + ", notifyCallback=" + this.notifyCallback + ")";
        }

        @Override
        public int hashCode() {
            String type = this.engineType;
            int hash = (type != null ? type.hashCode() : 0) * 31;
            int flag = this.isStart ? 1 : 0;
            hash = (hash + (flag != 0 ? 1 : flag)) * 31;
            Function1<Integer, Unit> callback = this.notifyCallback;
            return hash + (callback != null ? callback.hashCode() : 0);
        }

        /**
         * Value equality over all three fields; pendingNotifyCallbacks.remove relies on it.
         */
        @Override
        public boolean equals(@Nullable Object other) {
            if (this != other) {
                if (other instanceof BaseLabEngine.PendingNotifyCallback) {
                    BaseLabEngine.PendingNotifyCallback that = (BaseLabEngine.PendingNotifyCallback)other;
                    if (Intrinsics.areEqual(this.engineType, that.engineType) && this.isStart == that.isStart && Intrinsics.areEqual(this.notifyCallback, that.notifyCallback)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * A deferred directive send for one direction; requestState reads isStartOperation to tell
     * whether it opposes the transition that is finishing.
     */
    public static final class PendingOperation {
        @NotNull
        public final String engineType;
        public boolean isStart;
        @Nullable
        public Function0<Unit> operationBlock;

        /**
         * Logs, then runs operationBlock, which StateChangeTask sets to a SendDirectiveTask; a
         * null block only logs.
         */
        public final void execute() {
            StringBuilder builder = (new StringBuilder()).append("PendingOperation invoked, ").append("engineType = ").append(this.engineType).append(", ").append("operationType = ");
            String operationType;
            if (this.isStart) {
                operationType = "start";
            } else {
                operationType = "stop";
            }

            String message = builder.append(operationType).toString();
            SpeechFeature.instance.warn("BaseLabEngine", message);
            Function0<Unit> block = this.operationBlock;
            if (block != null) {
                block.invoke();
            }

        }

        public final boolean isStartOperation() {
            return this.isStart;
        }

        public PendingOperation(@NotNull String engineType, boolean isStart, @Nullable Function0<Unit> operationBlock) {
            this.engineType = engineType;
            this.isStart = isStart;
            this.operationBlock = operationBlock;
        }

        @Override
        @NotNull
        public String toString() {
            return "PendingOperation(engineType=" + this.engineType + ", isStartOperation=" + this.isStart + ", operationBlock=" + this.operationBlock + ")";
        }

        @Override
        public int hashCode() {
            String type = this.engineType;
            int hash = (type != null ? type.hashCode() : 0) * 31;
            int flag = this.isStart ? 1 : 0;
            hash = (hash + (flag != 0 ? 1 : flag)) * 31;
            Function0<Unit> block = this.operationBlock;
            return hash + (block != null ? block.hashCode() : 0);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this != other) {
                if (other instanceof BaseLabEngine.PendingOperation) {
                    BaseLabEngine.PendingOperation that = (BaseLabEngine.PendingOperation)other;
                    if (Intrinsics.areEqual(this.engineType, that.engineType) && this.isStart == that.isStart && Intrinsics.areEqual(this.operationBlock, that.operationBlock)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }
}
