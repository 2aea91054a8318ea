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
}
