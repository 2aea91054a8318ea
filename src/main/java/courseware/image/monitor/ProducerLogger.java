/*
 * Turns producer callbacks into "classroom_courseware_resource_service" events for ServiceLogger.
 * A finish from a disk, PDF or memory cache stage becomes a fetch-success event only when its
 * extra map flags the cache as used with "1". A network finish yields both a success event and a
 * download result of 1, and a network failure yields a result of 0. Every failure is also logged
 * at error level. reportFetchSuccess and reportNetFetchResult build the JSON payloads, putting the
 * produce time in a separate object when it is known.
 */
package courseware.image.monitor;

import android.os.Bundle;

import java.util.Map;

import app.logging2.Logger2;
import app.classroom.quality.ServiceLogger;
import courseware.producer.ImageRequest;
import courseware.error.monitor.CoursewareModule;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ProducerLogger implements ProducerListener {

    @Override
    public void onProducerFinish(@NotNull ImageRequest request, @NotNull String producerName, @Nullable Map<String, String> extra) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(producerName, "producerName");
        String usedValue;
        String checkedValue;
        // A string switch compares by hash and then by equals, so names must match exactly, case
        // included; unmatched names report nothing.
        switch(producerName) {
            case "DiskBitmapFetchProducer":
                if (extra != null) {
                    usedValue = extra.get("disk_cache_used");
                    if (usedValue != null) {
                        // A missing flag, or any value other than "1" such as "0" or "true", sends
                        // no event.
                        checkedValue = (Intrinsics.areEqual(usedValue, "1") ? usedValue : null);
                        if (checkedValue != null) {
                            reportFetchSuccess(request, "disk_image", ProduceTimeKt.parseProduceTime(extra));
                        }
                    }
                }
                break;
            case "SinglePdfConvert2BitmapProducer":
                if (extra != null) {
                    usedValue = extra.get("disk_pdf_cache_used");
                    if (usedValue != null) {
                        checkedValue = (Intrinsics.areEqual(usedValue, "1") ? usedValue : null);
                        if (checkedValue != null) {
                            reportFetchSuccess(request, "disk_pdf", ProduceTimeKt.parseProduceTime(extra));
                        }
                    }
                }
                break;
            // For example, a memory hit with produce_time "15" is reported as success type
            // "memory_image" with time 15.
            case "MemoryCacheBitmapProducer":
                if (extra != null) {
                    usedValue = extra.get("memory_cache_used");
                    if (usedValue != null) {
                        checkedValue = (Intrinsics.areEqual(usedValue, "1") ? usedValue : null);
                        if (checkedValue != null) {
                            reportFetchSuccess(request, "memory_image", ProduceTimeKt.parseProduceTime(extra));
                        }
                    }
                }
                break;
            case "NetFetchProducer":
                // Only the exact extension ".webp" counts as an image; ".png", ".WEBP" or a null
                // extension is reported as a PDF.
                boolean isImage = Intrinsics.areEqual(request.getExtension(), ".webp");
                String successType = isImage ? "net_image" : "net_pdf";
                reportFetchSuccess(request, successType, ProduceTimeKt.parseProduceTime(extra));
                // A network finish is reported twice, once as a fetch success and once as a
                // download result of 1, and produce_time is parsed separately for each.
                reportNetFetchResult(request, true, ProduceTimeKt.parseProduceTime(extra));
                break;
            default:
        }
    }

    /**
     * The PDF producer sends its "disk_pdf_cache_used" flag as a step event, not on finish; it is
     * read as a finish is.
     */
    @Override
    public void onProducerEvent(@NotNull ImageRequest request, @NotNull String producerName, @Nullable Map<String, String> extra) {
        // Because the finish path is reused, a PDF flag seen on both an event and a finish for the
        // same request is reported twice.
        if (producerName.equals("SinglePdfConvert2BitmapProducer")) {
            onProducerFinish(request, producerName, extra);
        }
    }

    @Override
    public void onProducerFailure(@NotNull ImageRequest request, @NotNull String producerName, @Nullable Throwable throwable, @Nullable Map<String, String> extra) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(producerName, "producerName");
        switch(producerName.hashCode()) {
            case -1152978449:
                if (producerName.equals("NetFetchProducer")) {
                     reportNetFetchResult(request, false, ProduceTimeKt.parseProduceTime(extra));
                }
            // Also reached from the NetFetchProducer case, which has no break, so after the result
            // of 0 is sent the failure also goes to the error log; every other producer's failure
            // gets only that log.
            default:
                Logger2 logger = CoursewareModule.logger;
                Bundle bundle = new Bundle();
                bundle.putString("error_msg", throwable != null ? throwable.getMessage() : null);
                bundle.putString("url", request.getUrl());
                bundle.putString("producerName", producerName);
                logger.e("ProducerLogger#onFinishProducerFailure", throwable, bundle);
        }
    }

    public final void reportNetFetchResult(ImageRequest request, boolean isSuccess, Long produceTime) {
        try {
            String type;
            // Same rule as the finish path: ".webp" means "image", and anything else, including
            // null, means "pdf".
            if (Intrinsics.areEqual(request.getExtension(), ".webp")) {
                type = "image";
            } else {
                type = "pdf";
            }

            String url = request.getUrl();
            JSONObject data = new JSONObject();
            String moduleTagForJSONObject = request.getModuleTag();
            String moduleTag;
            // An untagged request is reported under "known".
            if (moduleTagForJSONObject == null) {
                moduleTag = "known";
            } else {
                moduleTag = moduleTagForJSONObject;
            }

            data.put("pipeline_request_module_tag", moduleTag);
            data.put("pipeline_fetch_net_download_type", type);
            data.put("pipeline_fetch_net_download_result", isSuccess ? 1 : 0);
            JSONObject timeData;
            if (produceTime == null) {
                timeData = null;
            } else {
                timeData = (new JSONObject()).put("pipeline_fetch_net_download_time", produceTime.longValue());
            }
            Logger2 logger = CoursewareModule.logger;
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            // Only this download-result event also writes the URL to the local info log.
            logger.i("ProducerLogger#sendNetResourceFetchResult", bundle);
            // For a failed ".webp" fetch with no produce time, data is
            // {"pipeline_request_module_tag":tag,"pipeline_fetch_net_download_type":"image","pipeline_fetch_net_download_result":0}
            // and the time object is null.
            ServiceLogger.INSTANCE.reportEvent("classroom_courseware_resource_service", data, timeData, null);
        } catch (Throwable thrown) {
            // Errors, including a JSONException from put, reach the caller of the producer
            // callback unchanged.
            throw rethrow(thrown);
        }
    }

    public final void reportFetchSuccess(ImageRequest request, String successType, Long produceTime) {
        try {
            String moduleTagForJSON = request.getModuleTag();
            JSONObject data = new JSONObject();
            String moduleTag;
            if (moduleTagForJSON == null) {
                moduleTag = "known";
            } else {
                moduleTag = moduleTagForJSON;
            }
            data.put("pipeline_request_module_tag", moduleTag);
            data.put("pipeline_fetch_success_type", successType);
            JSONObject timeData;
            if (produceTime == null) {
                timeData = null;
            }else {
                // The time key here is "pipeline_produce_time", unlike
                // "pipeline_fetch_net_download_time" in the download result.
                timeData = (new JSONObject()).put("pipeline_produce_time", produceTime.longValue());
            }
            // Mask 8 sets bit 3, so the fourth argument takes ServiceLogger's default in place of
            // the null passed here.
            ServiceLogger.reportEvent$default(ServiceLogger.INSTANCE, "classroom_courseware_resource_service", data, timeData, null, 8, null);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Passes checked JSON errors on unchanged without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public ProducerLogger() {
        super();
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
