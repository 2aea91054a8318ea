package courseware.image.monitor;

import android.os.Bundle;

import java.util.Map;

import app.logging2.Logger2;
import app.client.classroom.common.quality.EventLogger;
import courseware.producer.ImageRequest;
import courseware.error.monitor.CoursewareModule;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reports network fetch results for prefetch requests; other producers only show up in failure
 * logs.
 */
public final class PreloadProducerLogger implements ProducerListener {

    @Override
    public void onProducerFinish(@NotNull ImageRequest request, @NotNull String producerName, @Nullable Map<String, String> extra) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(producerName, "producerName");
        // Only NetFetchProducer successes are reported; the hash is confirmed by equals.
        switch(producerName.hashCode()) {
            case -1152978449:
                if (producerName.equals("NetFetchProducer")) {
                    this.reportNetFetch(request, true, ProduceTimeKt.parseProduceTime(extra));
                }
            default:
        }
    }

    @Override
    public void onProducerFailure(@NotNull ImageRequest request, @NotNull String producerName, @Nullable Throwable throwable, @Nullable Map<String, String> extra) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(producerName, "producerName");
        // A NetFetchProducer failure is reported, then falls through to default, so every failure
        // of any producer is logged with its message.
        switch(producerName.hashCode()) {
            case -1152978449:
                if (producerName.equals("NetFetchProducer")) {
                    this.reportNetFetch(request, false, ProduceTimeKt.parseProduceTime(extra));
                }
            default:
                Logger2 logger = CoursewareModule.logger;
                Bundle bundle = new Bundle();
                // A null throwable gives a null error message rather than throwing.
                bundle.putString("error_msg", throwable != null ? throwable.getMessage() : null);
                bundle.putString("url", request.getUrl());
                bundle.putString("producerName", producerName);
                logger.e("PreloadProducerLogger#onFinishProducerFailure", throwable, bundle);
        }
    }

    /**
     * The result is 1 on success and 0 on failure; the time section is left out when no produce
     * time was parsed.
     */
    public final void reportNetFetch(ImageRequest request, boolean isSuccess, Long produceTime) {
        try {
            String url = request.getUrl();
            JSONObject data = new JSONObject();
            String moduleTagForJSONObject = request.getModuleTag();
            String moduleTag;
            if(moduleTagForJSONObject == null) {
                // Requests without a module tag are reported under "known".
                moduleTag = "known";
            } else {
                moduleTag = moduleTagForJSONObject;
            }
            data.put("pipeline_request_module_tag", moduleTag);
            data.put("pipeline_prefetch_net_download_result", isSuccess ? 1 : 0);
            JSONObject timeData;
            if (produceTime != null) {
                long netProduceTime = produceTime.longValue();
                timeData = (new JSONObject()).put("pipeline_fetch_net_download_time", netProduceTime);
            } else {
                timeData = null;
            }
            Logger2 logger = CoursewareModule.logger;
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            logger.i("PreloadProducerLogger#sendNetResourceFetchResult", bundle);
            EventLogger.INSTANCE.report("classroom_courseware_resource_service", data, timeData, null);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Passes checked JSON errors on unchanged without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        new Companion((DefaultConstructorMarker) null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
