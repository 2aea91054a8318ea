package app.survey.manager.record;

import io.reactivex.functions.BiPredicate;

import org.jetbrains.annotations.NotNull;

import app.survey.manager.record.SurveyRecordCache.RoomRequest;

// Forced requests always pass; other requests are dropped when equal to the previous one.
public final class DistinctRequestComparator<T1, T2> implements BiPredicate<RoomRequest, RoomRequest> {
    public static final DistinctRequestComparator INSTANCE = new DistinctRequestComparator();

    public DistinctRequestComparator() {
    }

    @Override
    public final boolean test(@NotNull RoomRequest previous, @NotNull RoomRequest current) {
        // Returning true marks the current request as a repeat of the previous one, and the repeat
        // is dropped.
        return !current.getForced() && previous.equals(current);
    }
}
