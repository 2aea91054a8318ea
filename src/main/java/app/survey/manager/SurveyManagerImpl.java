/*
 * Tracks whether a room's survey is on and publishes (active flag, survey data, id) triples on
 * surveyStateSubject. State arrives from an FSM field subscription chosen at construction by a
 * settings flag. It goes through handleFieldUpdate into publishSurveyState, which stores it and
 * emits only when the repository shows the survey still unanswered. A second path re-checks that
 * stored state each time the repository reports a record change, so both paths share
 * currentSurveyData, surveyActive and userId.
 */
package app.survey.manager;

import edu.drariza.survey.SurveyData;
import edu.drariza.survey.SurveyRecord;
import edu.drariza.survey.SurveyType;

import app.classroom.fsm.field.CommonFieldData;
import app.classroom.fsm.field.FsmSubscriber;
import room.model.RoomInfoProvider;
import com.edu.classroom.rx.RxUtils;
import app.classroom.settings.ClassroomSettingsManager;
import app.survey.repository.SurveyManager;
import app.survey.repository.SurveyRepository;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Inject;

import kotlin.Triple;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 处理问卷状态的分发
 * 通过polling记录的方式标记用户状态
 */
public class SurveyManagerImpl implements SurveyManager {

    @NotNull
    public String roomId;
    @NotNull
    public SurveyRepository surveyRepo;
    @NotNull
    public FsmSubscriber fsmManager;

    public final String TAG = "SurveyManagerImpl";
    /**
     * Holds the record-update subscription once it starts; stopRecognition empties it.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Last values written by publishSurveyState, read by the record-update listener to decide
     * whether to emit again.
     */
    public String userId;
    public SurveyData currentSurveyData;
    public boolean surveyActive;
    /**
     * A BehaviorSubject replays the latest triple to each new subscriber; the triple's data is
     * null when the survey was turned off through handleFieldUpdate.
     */
    public final BehaviorSubject<Triple<Boolean, SurveyData, String>> surveyStateSubject;
    public final BehaviorSubject<Boolean> surveyEnabledSubject;


    @Inject
    public SurveyManagerImpl(@NotNull String roomId, @NotNull SurveyRepository surveyRepo, @NotNull FsmSubscriber fsmManager) {
        Intrinsics.checkParameterIsNotNull(roomId, "roomId");
        Intrinsics.checkParameterIsNotNull(surveyRepo, "surveyRepo");
        Intrinsics.checkParameterIsNotNull(fsmManager, "fsmManager");
        this.roomId = roomId;
        this.surveyRepo = surveyRepo;
        this.fsmManager = fsmManager;

        BehaviorSubject<Triple<Boolean, SurveyData, String>> surveyStateSubjectTemp = BehaviorSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(surveyStateSubjectTemp, "BehaviorSubject.create()");
        this.surveyStateSubject = surveyStateSubjectTemp;
        BehaviorSubject<Boolean> surveyEnabledSubject = BehaviorSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(surveyEnabledSubject, "BehaviorSubject.create()");
        this.surveyEnabledSubject = surveyEnabledSubject;

        // The FSM field subscription starts before the record listener exists and before userId is
        // set to the empty string below.
        subscribeToFsm();

        // Record changes are handled on the Android main thread, and the subscription joins
        // disposables as soon as it starts so that stopRecognition can dispose it.
        Observable<String> observable = this.surveyRepo.observeRecordUpdates()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((Consumer<Disposable>) (new Consumer<Disposable>() {
                    @Override
                    public final void accept(Disposable it) {
                        disposables.add(it);
                    }
                }));

        Intrinsics.checkExpressionValueIsNotNull(observable, "surveyRepo.onSurveyRecor\u2026e { disposables.add(it) }");

        RxUtils.subscribeInto(observable, this.disposables, new Function1<String, Unit>() {
            @Override
            public Unit invoke(String s) {
                // On each record change while a survey is active with data, look up the record; a
                // missing record emits an active triple without consulting hasPendingSurvey,
                // unlike publishSurveyState.
                if (surveyActive && currentSurveyData != null) {
                    SurveyRepository repo = getSurveyRepo();
                    String id = currentSurveyData.survey_id;
                    // Throws if the stored survey id or type is null.
                    Intrinsics.checkExpressionValueIsNotNull(id, "currentFSMSurveyData!!.survey_id");
                    SurveyType type = currentSurveyData.survey_type;
                    Intrinsics.checkExpressionValueIsNotNull(type, "currentFSMSurveyData!!.survey_type");
                    SurveyRecord record = repo.findRecord(id, type, userId);
                    boolean publish;
                    if (record != null) {
                        Boolean surveyed = record.surveyed;
                        Intrinsics.checkExpressionValueIsNotNull(surveyed, "surveyRecord.surveyed");
                        // A record already marked surveyed suppresses the emission.
                        publish = !surveyed;
                    } else {
                        publish = true;
                    }
                    if (publish) {
                        surveyStateSubject.onNext(
                                new Triple<>(true, currentSurveyData, userId)
                        );
                    }
                }
                return Unit.INSTANCE;
            }
        }, IgnoreErrorHandler.INSTANCE);

        // The room is bound only after the record listener is attached.
        this.surveyRepo.bindRoom(this.roomId);
        this.userId = "";
    }

    @Override
    @NotNull
    public Completable onStateChanged(@NotNull RoomInfoProvider result) {
        // The room info is checked for null but otherwise ignored; the Completable completes on
        // subscription without any effect.
        Intrinsics.checkParameterIsNotNull(result, "result");
        Completable completable = Completable.fromAction(EmptyAction.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.fromAction {\n\n    }");
        return completable;
    }

    @NotNull
    public final SurveyRepository getSurveyRepo() {
        return this.surveyRepo;
    }

    // 将问卷Fsm字段监听事件分发
    public final void subscribeToFsm() {
        // A true cache-enabled flag in the FSM diff settings selects subscribeSingle; otherwise
        // observeSingle is used. Both send non-null field data to handleFieldUpdate.
        boolean isDiff = ClassroomSettingsManager.INSTANCE.getClassroomCoreSettings().fsmDiffSettings().getCacheEnabled();
        if (isDiff) {
            subscribeFsmSurvey();
        } else {
            subscribeLegacySurvey();
        }
    }

    // 监听Fsm字段问卷
    public final void subscribeFsmSurvey() {
        fsmManager.subscribeSingle(TAG, "survey", new Function1<CommonFieldData<SurveyData>, Unit>() {
            @Override
            public Unit invoke(@Nullable CommonFieldData<SurveyData> talsaVioData) {
                // Null field data is skipped, leaving the stored state as it was.
                if (talsaVioData != null) {
                    handleFieldUpdate(talsaVioData);
                }
                return Unit.INSTANCE;
            }
        });
    }

    // 非diff模式下监听问卷字段
    public final void subscribeLegacySurvey() {
        fsmManager.observeSingle(TAG, "survey", new Function1<CommonFieldData<SurveyData>, Unit>() {
            @Override
            public Unit invoke(@Nullable CommonFieldData<SurveyData> talsaVioData) {
                if (talsaVioData != null) {
                    handleFieldUpdate(talsaVioData);
                }
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    @NotNull
    public Completable stopRecognition() {
        // fromAction is lazy: disposables are cleared only when the caller subscribes to the
        // returned Completable. clear disposes the record subscription but leaves the composite
        // usable for later additions.
        Completable completable = Completable.fromAction(new Action() {
            @Override
            public final void run() {
                disposables.clear();
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.fromAction {\u2026disposables.clear()\n    }");
        return completable;
    }

    // 处理Fsm字段监听事件
    public final void handleFieldUpdate(CommonFieldData<SurveyData> commonFieldData) {
        // SurveyOff stores and emits an inactive triple with null data. SurveyOn passes the
        // decoded data. Any other status changes nothing.
        switch (commonFieldData.getStatus()) {
            case SurveyOff:
                publishSurveyState(false, null, roomId);
                break;
            case SurveyOn:
                publishSurveyState(true, commonFieldData.getData(), roomId);
                break;
            default:
                break;
        }
    }

    // 向外分发问卷状态
    public final void publishSurveyState(boolean onOff, SurveyData surveyData, String userId) {
        // State is stored before any check, so the record-update listener sees it even when
        // nothing is emitted here.
        this.currentSurveyData = surveyData;
        this.surveyActive = onOff;
        this.userId = userId;

        if (onOff && surveyData != null) {
            String surveyId = surveyData.survey_id;
            Intrinsics.checkExpressionValueIsNotNull(surveyId, "surveyData.survey_id");
            SurveyType surveyType = surveyData.survey_type;
            Intrinsics.checkExpressionValueIsNotNull(surveyType, "surveyData.survey_type");
            SurveyRecord record = surveyRepo.findRecord(
                    surveyId,
                    surveyType,
                    userId
            );

            // For example, a record with surveyed false emits, and a record with surveyed true
            // emits nothing. With no record, the method emits only if hasPendingSurvey(userId)
            // returns true.
            if ((record != null && !record.surveyed) || (record == null && surveyRepo.hasPendingSurvey(userId))) {
                surveyStateSubject.onNext(new Triple<>(true, surveyData, userId));
            }
        } else if (!onOff) {
            surveyStateSubject.onNext(new Triple<>(false, surveyData, userId));
        }
    }
}
