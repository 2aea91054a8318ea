/*
 * Zero-argument function that builds a Gson with pretty printing on each call; JsonUtils runs it
 * once for its pretty instance.
 */
package app.util3;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PrettyGsonFactory extends Lambda<Gson> implements Function0<Gson> {
    public final static PrettyGsonFactory instance = new PrettyGsonFactory();

    public PrettyGsonFactory() {
        // The argument 0 is the function's arity, matching Function0.
        super(0);
    }

    @Override
    public final Gson invoke() {
        return new GsonBuilder().setPrettyPrinting().create();
    }
}
