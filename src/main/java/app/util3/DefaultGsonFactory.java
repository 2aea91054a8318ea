/*
 * Zero-argument function that builds a new default Gson on each call; JsonUtils runs it once
 * through its lazy holder.
 */
package app.util3;

import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultGsonFactory extends Lambda<Gson> implements Function0<Gson> {
    public final static DefaultGsonFactory instance = new DefaultGsonFactory();

    public DefaultGsonFactory() {
        // The argument 0 is the function's arity, matching Function0.
        super(0);
    }

    @Override
    @NotNull
    public final Gson invoke() {
        return new Gson();
    }
}
