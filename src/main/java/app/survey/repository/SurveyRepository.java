/*
 * Storage of survey records for a bound room. It looks up a user's record by survey id and type,
 * reports pending surveys per user, and streams change notifications as strings.
 */
package app.survey.repository;

import edu.drariza.survey.SurveyRecord;
import edu.drariza.survey.SurveyType;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 问卷数据存储接口
 */
public interface SurveyRepository {

    @Nullable
    SurveyRecord findRecord(@NotNull String surveyId, @NotNull SurveyType type, @NotNull String userId);

    /**
     * 观察问卷记录的变更
     */
    @NotNull
    Observable<String> observeRecordUpdates();

    boolean hasPendingSurvey(@NotNull String userId);

    void bindRoom(@NotNull String roomId);
}
