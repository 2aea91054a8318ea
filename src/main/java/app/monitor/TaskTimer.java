/*
 * Collects per-task stage timestamps and turns them into one batched trace when a task finishes.
 * The static concurrent map holds one TaskTimestamps per task. startTimestamps creates or replaces
 * the entry, each record method fills one field and does nothing when no entry exists, and report
 * reads the entry into spans and then always removes it. Child spans given as nested JSON are
 * walked depth-first and replayed while the Run span is open.
 */
package app.monitor;

import com.bytedance.teldalix.task.CommonTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import trace.span.SpanMode;
import trace.span.wrapper.TraceWrapper;
import trace.span.wrapper.TraceWrapperFactory;
import trace.span.wrapper.WrapperMode;
import app.sdk.sampling.config.SampleSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TaskTimer {
    public static final TaskTimer INSTANCE = new TaskTimer();
    /**
     * Keyed by the task object's own equals and hashCode and shared by all callers. Only report
     * removes entries, so an entry stays until finishTask runs or startTimestamps replaces it.
     */
    public static final ConcurrentHashMap<CommonTask, TaskTimestamps> timestamps = new ConcurrentHashMap<>();

    /**
     * The array is stored as given and read only when report walks it.
     */
    public final void recordChildSpans(@NotNull CommonTask task, @Nullable JSONArray spans) {
        TaskTimestamps taskTimestamps = timestamps.get(task);
        if (taskTimestamps != null) {
            taskTimestamps.setChildSpans(spans);
        }
    }

    public final void recordCleanStart(@NotNull CommonTask task) {
        TaskTimestamps taskTimestamps = timestamps.get(task);
        if (taskTimestamps != null) {
            taskTimestamps.setCleanStart(System.currentTimeMillis());
        }
    }

    public final void recordConfigEnd(@NotNull CommonTask task) {
        TaskTimestamps taskTimestamps = timestamps.get(task);
        if (taskTimestamps != null) {
            taskTimestamps.setConfigEnd(System.currentTimeMillis());
        }
    }

    public final void recordConfigStart(@NotNull CommonTask task) {
        TaskTimestamps taskTimestamps = timestamps.get(task);
        if (taskTimestamps != null) {
            taskTimestamps.setConfigStart(System.currentTimeMillis());
        }
    }

    public final void recordInitEnd(@NotNull CommonTask task) {
        TaskTimestamps taskTimestamps = timestamps.get(task);
        if (taskTimestamps != null) {
            taskTimestamps.setInitEnd(System.currentTimeMillis());
        }
    }

    public final void recordInitStart(@NotNull CommonTask task) {
        TaskTimestamps taskTimestamps = timestamps.get(task);
        if (taskTimestamps != null) {
            taskTimestamps.setInitStart(System.currentTimeMillis());
        }
    }

    public final void createTimestamps(CommonTask task) {
        timestamps.put(task, new TaskTimestamps());
    }

    /**
     * Any existing entry is replaced, so earlier marks are discarded. Package query start and end
     * and wait start are stamped back to back, which makes the PackageQuery span effectively zero
     * length.
     */
    public final void startTimestamps(@NotNull CommonTask task) {
        createTimestamps(task);
        TaskTimestamps taskTimestamps = timestamps.get(task);
        if (taskTimestamps != null) {
            taskTimestamps.setPackageQueryStart(System.currentTimeMillis());
            taskTimestamps.setPackageQueryEnd(System.currentTimeMillis());
            taskTimestamps.setWaitStart(System.currentTimeMillis());
        }
    }

    public final void recordRunEnd(@NotNull CommonTask task) {
        TaskTimestamps taskTimestamps = timestamps.get(task);
        if (taskTimestamps != null) {
            taskTimestamps.setRunEnd(System.currentTimeMillis());
        }
    }

    public final void recordRunStart(@NotNull CommonTask task) {
        TaskTimestamps taskTimestamps = timestamps.get(task);
        if (taskTimestamps != null) {
            taskTimestamps.setRunStart(System.currentTimeMillis());
        }
    }

    public final void finishTask(@NotNull CommonTask task) throws JSONException {
        TaskTimestamps taskTimestamps = timestamps.get(task);
        if (taskTimestamps != null) {
            taskTimestamps.setCleanEnd(System.currentTimeMillis());
        }
        // Always passes true, so the trace is emitted whenever the factory returns a wrapper.
        report(task, true);
    }

    public final boolean isEnabled() {
        // A sample value of zero disables tracing, and any other value enables it.
        return SampleSettings.getInstance().getSampleValue(false, "teldalix_sdk_task") != 0;
    }

    /**
     * With isEnable false, tracing is skipped but the entry is still removed.
     */
    public final void report(CommonTask task, boolean isEnable) throws JSONException {
        if (isEnable) {
            TraceWrapper timer = TraceWrapperFactory.create("teldalix_sdk_task", SpanMode.BATCH, WrapperMode.SERIAL_WRAPPER_MODE, true);
            // A null wrapper means no trace is emitted, yet removal below still happens.
            if (timer != null) {
                timer.start();
                INSTANCE.addTaskTags(timer, task);
                TaskTimestamps taskTimestamps = timestamps.get(task);
                if (taskTimestamps != null) {
                    timer.startSpan("empty_root_span");
                    timer.recordSpan("PackageQuery", taskTimestamps.getPackageQueryStart(), taskTimestamps.getPackageQueryEnd());
                    timer.startTimedSpan("Wait");
                    // Init is recorded only when both init stamps are nonzero, that is, when
                    // reportTask and resumeTask both ran for this entry. Config and Clean are
                    // recorded even when unset, with times of 0.
                    if (!(taskTimestamps.getInitStart() == 0 || taskTimestamps.getInitEnd() == 0)) {
                        timer.recordSpan("Init", taskTimestamps.getInitStart(), taskTimestamps.getInitEnd());
                    }
                    timer.recordSpan("Config", taskTimestamps.getConfigStart(), taskTimestamps.getConfigEnd());
                    // Wait ends at runStart, so it spans from the moment startTimestamps ran to
                    // the moment pauseTask stamped run start.
                    timer.endSpanAt("Wait", taskTimestamps.getWaitStart(), taskTimestamps.getRunStart());
                    // Child spans are replayed after Run opens and before it is closed with
                    // runStart and runEnd.
                    timer.startTimedSpan("Run");
                    JSONArray spans = taskTimestamps.getChildSpans();
                    if (spans != null) {
                        INSTANCE.addChildSpans(timer, spans);
                    }
                    timer.endSpanAt("Run", taskTimestamps.getRunStart(), taskTimestamps.getRunEnd());
                    timer.recordSpan("Clean", taskTimestamps.getCleanStart(), taskTimestamps.getCleanEnd());
                    timer.endSpan("empty_root_span");
                }
                timer.finish();
            }
        }
        // Runs on every path, whether tracing is enabled or not and whether a wrapper exists or
        // not.
        timestamps.remove(task);
    }

    public final void addTaskTags(TraceWrapper timer, CommonTask task) {
        timer.addTag("sdk", "1.4.0.i18n-rc.3-r21b");
        timer.addTag("business", task.getBusinessName());
        timer.addTag("version", task.getVersion());
        timer.addTag("deployment", task.getDepVersion());
        timer.addTag("task_type", task.getTaskType().toString());
        timer.addTag("call_type", task.getTriggerType().toString());
        // sync is tagged with the run type's toString, and rst with the status's toString rather
        // than its numeric code.
        timer.addTag("sync", task.getRunType().toString());
        timer.addTag("rst", task.getMonitorInfo().getStatus().toString());
    }

    public final void addChildSpans(TraceWrapper timer, JSONArray spans) throws JSONException {
        int i = 0;
        // Each array element is the root of its own span tree.
        int length = spans.length();
        while (i < length) {
            INSTANCE.walkSpans(spans.getJSONObject(i), json -> {
                timer.startTimedSpan(json.optString("name"));
                return Unit.INSTANCE;
            }, json -> {
                String name = json.optString("name");
                double start = json.optDouble("start");
                // Child times arrive in seconds and become milliseconds: start 1.25 becomes 1250.
                // A missing start or end reads as NaN, which casts to 0.
                double d = 1000;
                long startMillis = (long) (start * d);
                double end = json.optDouble("end");
                timer.endSpanAt(name, startMillis, (long) (end * d));
                return Unit.INSTANCE;
            }, ChildJsonSelector.INSTANCE);
            i++;
        }
    }

    // Depth-first: onEnter runs before a node's children, onExit after them.
    public final <T> void walkSpans(T node, Function1<? super T, Unit> onEnter, Function1<? super T, Unit> onExit, Function1<? super T, ? extends List<? extends T>> children) {
        onEnter.invoke(node);
        // A null child list marks a leaf, and the recursion goes as deep as the tree.
        List<? extends T> childList = children.invoke(node);
        if (childList != null) {
            for (T child : childList) {
                INSTANCE.<T>walkSpans(child, onEnter, onExit, children);
            }
        }
        onExit.invoke(node);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Supplies walkSpans with the children of a JSON span node: the objects found in its child
     * array.
     */
    public static final class ChildJsonSelector extends Lambda<List<? extends JSONObject>> implements Function1<JSONObject, List<? extends JSONObject>> {
        public static final ChildJsonSelector INSTANCE = new ChildJsonSelector();

        public ChildJsonSelector() {
            super(1);
        }

        @Override
        @Nullable
        public final List<JSONObject> invoke(JSONObject json) {
            try {
                JSONArray children = json.optJSONArray("child");
                // A node with no child array, or whose child value is not an array, is treated as
                // a leaf.
                if (children == null) {
                    return null;
                }
                List<JSONObject> childList = new ArrayList<>();
                int i = 0;
                int length = children.length();
                while (i < length) {
                    // A non-object element makes getJSONObject throw JSONException, which is
                    // rethrown unchecked by sneakyThrow.
                    JSONObject child = children.getJSONObject(i);
                    childList.add(child);
                    i++;
                }
                return childList;
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }
    }
}
