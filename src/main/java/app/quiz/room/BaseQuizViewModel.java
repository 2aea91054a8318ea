/*
 * Keeps a quiz room's state as LiveData fields and holds the services a quiz room needs. It
 * exposes the quiz info through QuizStateSource. The five service fields are set by field
 * injection after construction, so they are still null while the constructor runs and until the
 * injector has set them. Coroutines started with this object as their CoroutineScope run in the
 * main scope it creates itself.
 */
package app.quiz.room;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;

import app.classroom.fsm.ChatBus;
import app.classroom.fsm.field.FsmSubscriber;
import app.courseware.trace.CoursewareSource;
import app.page.data.PageDataSource;
import app.quiz.room.model.QuizState;
import app.quiz.room.model.QuizStateSource;
import app.quiz.room.model.info.QuizInfo;
import quiz.provider.QuizApiSource;
import stimulate.api.StimulateSource;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import org.jetbrains.annotations.NotNull;
import kotlin.LazyKt;

public abstract class BaseQuizViewModel implements QuizStateSource, CoroutineScope {

    /**
     * Created once per instance with Kotlin's MainScope, so it runs on the main dispatcher;
     * getCoroutineContext hands out this scope's context.
     */
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();

    @Inject
    @NotNull
    public QuizApiSource quizRepository;

    @Inject
    @NotNull
    public CoursewareSource messageChannel;

    @Inject
    @NotNull
    public ChatBus stimulateDispatcher;

    @Inject
    @NotNull
    public FsmSubscriber talsaVioDecoder;

    @Inject
    @NotNull
    public PageDataSource roomLogger;

    public final MutableLiveData<QuizState> quizState = new MutableLiveData();

    public final MutableLiveData<Boolean> quizVisible = new MutableLiveData();

    @NotNull
    public final MutableLiveData<QuizInfo> mutableQuizInfo = new MutableLiveData();

    /**
     * Same object as mutableQuizInfo, but typed as read-only LiveData so observers through
     * QuizStateSource cannot post values; writes go through mutableQuizInfo.
     */
    @NotNull
    public final LiveData<QuizInfo> quizInfo = mutableQuizInfo;

    public final MutableLiveData<Integer> seekPosition = new MutableLiveData();

    public final MutableLiveData<String> currentQuizId = new MutableLiveData();

    public final MutableLiveData<QuizInfo> pendingQuiz = new MutableLiveData();

    public final MutableLiveData<Boolean> quizLoading = new MutableLiveData();


    public BaseQuizViewModel(@NotNull String roomId, @NotNull StimulateSource stimulateManager) {
        // these are created but not kept
        PublishSubject.create();
        LazyKt.lazy(DisposablesInit.INSTANCE);
        LazyKt.lazy(QuizListInit.INSTANCE);
        LazyKt.lazy(RequestSetInit.INSTANCE);
        LazyKt.lazy(QuizRecordMapInit.INSTANCE);
        LazyKt.lazy(UserQuizRecordMapInit.INSTANCE);
        new CopyOnWriteArrayList<>();
        new CopyOnWriteArrayList<>();
    }

    @Override
    @NotNull
    public LiveData<QuizInfo> getQuizInfo() {
        return this.quizInfo;
    }

    @Override
    @NotNull

    public CoroutineContext getCoroutineContext() {
        return this.scope.getCoroutineContext();
    }
}
