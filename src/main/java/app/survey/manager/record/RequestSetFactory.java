/*
 * Creates the empty insertion-ordered set that the cache uses to track in-flight room requests. It
 * is built once, on first access through the cache's lazy delegate.
 */
package app.survey.manager.record;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import app.survey.manager.record.SurveyRecordCache.RoomRequest;

public final class RequestSetFactory extends Lambda<Set<RoomRequest>> implements Function0<Set<RoomRequest>> {
    public static final RequestSetFactory INSTANCE = new RequestSetFactory();

    public RequestSetFactory() {
        super(0);
    }

    @Override
    @NotNull
    public final Set<RoomRequest> invoke() {
        return new LinkedHashSet<>();
    }
}
