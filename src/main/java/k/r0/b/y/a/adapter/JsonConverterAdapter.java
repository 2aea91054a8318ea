/*
 * Serves the JsonConverter interface by turning JSON strings into UTF-8 byte streams for a
 * FetchListener and by passing objects to its toJson. Any throwable from the delegate, checked or
 * not, leaves both methods unchanged through sneakyThrow.
 */
package k.r0.b.y.a.adapter;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import sdk.effects.legacy.manager.core.common.service.FetchListener;
import sdk.effects.platform.core.bridge.json.JsonConverter;

public final class JsonConverterAdapter implements JsonConverter {

    public final FetchListener jsonConverter;

    public JsonConverterAdapter(@NotNull FetchListener jsonConverter) {
        Intrinsics.checkParameterIsNotNull(jsonConverter, "jsonConverter");

        this.jsonConverter = jsonConverter;
    }

    @Override
    public <T> T fromJson(@NotNull String str, @NotNull Class<T> cls) {
        try {
            Intrinsics.checkParameterIsNotNull(str, "json");
            Intrinsics.checkParameterIsNotNull(cls, "cls");

            byte[] bytes = str.getBytes(Charsets.UTF_8);
            Intrinsics.checkExpressionValueIsNotNull(bytes, "(this as java.lang.String).getBytes(charset)");

            InputStream inputStream = new ByteArrayInputStream(bytes);
            T result;
            try {
                // the conversion reads a fresh stream over the same bytes
                byte[] jsonBytes = str.getBytes(Charsets.UTF_8);
                Intrinsics.checkExpressionValueIsNotNull(jsonBytes, "(this as java.lang.String).getBytes(charset)");
                result = jsonConverter.fromJson(new ByteArrayInputStream(jsonBytes), cls);
            } catch (Throwable e) {
                // Kotlin's closeFinally closes the stream and, when a cause is given, adds any
                // close failure to that cause as suppressed, so the original error is the one
                // rethrown.
                CloseableKt.closeFinally(inputStream, e);
                throw e;
            }
            // On success a null cause is passed, so a close failure would itself be thrown, though
            // closing a ByteArrayInputStream has no effect.
            CloseableKt.closeFinally(inputStream, null);
            return result;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Nullable
    @Override
    public <T> String toJson(T toObject) {
        try {
            return jsonConverter.toJson(toObject);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // rethrows checked exceptions that the interface does not declare
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast is a no-op at runtime and the same throwable propagates; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
