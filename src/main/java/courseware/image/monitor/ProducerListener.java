package courseware.image.monitor;

import java.util.Map;

import courseware.producer.ImageRequest;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Both callbacks get the request and producer name; extra may be null, as may the failure
 * throwable.
 */
public interface ProducerListener {

    void onProducerFinish(@NotNull ImageRequest request, @NotNull String producerName, @Nullable Map<String, String> extra);

    void onProducerFailure(@NotNull ImageRequest request, @NotNull String producerName, @Nullable Throwable throwable, @Nullable Map<String, String> extra);

    /**
     * A step's note that is neither a result nor a failure (the PDF producer's "disk_pdf_cache_used");
     * listeners that keep no such notes ignore it.
     */
    default void onProducerEvent(@NotNull ImageRequest request, @NotNull String producerName, @Nullable Map<String, String> extra) {
    }
}
