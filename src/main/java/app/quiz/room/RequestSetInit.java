/*
 * Zero-argument Kotlin function returning a new, empty LinkedHashSet of Object on every invoke, so
 * items keep insertion order and duplicates are dropped; INSTANCE is shared.
 */
package app.quiz.room;

import java.util.LinkedHashSet;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RequestSetInit extends Lambda<Set<Object>> implements Function0<Set<Object>> {

    public static final RequestSetInit INSTANCE = new RequestSetInit();


    public RequestSetInit() {
        super(0);
    }


    @Override
    @NotNull
    public final Set<Object> invoke() {
        return new LinkedHashSet<>();
    }
}
