/*
 * Holds two shared Gson instances, one compact and one pretty-printing, each built on first use
 * through a lazy holder. The SYNCHRONIZED mode makes concurrent first calls share a single
 * instance. fromJson and toJson always use the compact instance.
 */
package app.util3;

import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

public final class JsonUtils {
    public static final JsonUtils instance = new JsonUtils();

    @NotNull
    public static final Lazy gsonLazy;

    @NotNull
    public static final Lazy prettyGsonLazy;

    public final <T> T fromJson(@Nullable String json, @Nullable Class<T> clazz) {
        // Gson returns null for a null json string, and a null clazz is passed straight on to
        // Gson.
        return this.getGson().fromJson(json, clazz);
    }

    @NotNull
    public final <T> String toJson(T obj) {
        String toJson = this.getGson().toJson(obj);
        Intrinsics.checkExpressionValueIsNotNull(toJson, "gson.toJson(obj)");
        return toJson;
    }

    @NotNull
    public final Gson getGson() {
        return (Gson) JsonUtils.gsonLazy.getValue();
    }

    @NotNull
    public final Gson getPrettyGson() {
        return (Gson) JsonUtils.prettyGsonLazy.getValue();
    }

    static {
        gsonLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, DefaultGsonFactory.instance);
        prettyGsonLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, PrettyGsonFactory.instance);
    }
}
