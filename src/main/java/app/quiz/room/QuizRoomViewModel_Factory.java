/*
 * Builds QuizRoomViewModel objects for Dagger, holding one Provider per dependency. get asks the
 * first two providers for constructor arguments, then the other five for services it sets through
 * BaseQuizViewModelInjector. Each get call creates a new view model and calls every provider
 * again, so whether services are shared depends on the providers passed in. The object must exist
 * before the setters can run, which is why the injected fields are unset during the constructor.
 */
package app.quiz.room;

import app.classroom.fsm.ChatBus;
import app.classroom.fsm.field.FsmSubscriber;
import app.courseware.trace.CoursewareSource;
import app.page.data.PageDataSource;
import quiz.provider.QuizApiSource;
import stimulate.api.StimulateSource;
import javax.inject.Provider;

public final class QuizRoomViewModel_Factory implements dagger.internal.Factory<QuizRoomViewModel> {


    /**
     * Supplies the first constructor argument; the six providers below match the remaining
     * constructor argument and the five injected fields one to one.
     */
    public final Provider<String> roomIdProvider;


    public final Provider<StimulateSource> stimulateManagerProvider;


    public final Provider<FsmSubscriber> talsaVioDecoderProvider;


    public final Provider<QuizApiSource> quizRepositoryProvider;


    public final Provider<CoursewareSource> messageChannelProvider;


    public final Provider<ChatBus> stimulateDispatcherProvider;


    public final Provider<PageDataSource> roomLoggerProvider;

    public QuizRoomViewModel_Factory(Provider<String> roomIdProvider,
                                     Provider<StimulateSource> stimulateManagerProvider,
                                     Provider<FsmSubscriber> talsaVioDecoderProvider,
                                     Provider<QuizApiSource> quizRepositoryProvider,
                                     Provider<CoursewareSource> messageChannelProvider,
                                     Provider<ChatBus> stimulateDispatcherProvider,
                                     Provider<PageDataSource> roomLoggerProvider) {
        this.roomIdProvider = roomIdProvider;
        this.stimulateManagerProvider = stimulateManagerProvider;
        this.talsaVioDecoderProvider = talsaVioDecoderProvider;
        this.quizRepositoryProvider = quizRepositoryProvider;
        this.messageChannelProvider = messageChannelProvider;
        this.stimulateDispatcherProvider = stimulateDispatcherProvider;
        this.roomLoggerProvider = roomLoggerProvider;
    }

    public static QuizRoomViewModel_Factory create(Provider<String> roomIdProvider,
                                                   Provider<StimulateSource> stimulateManagerProvider,
                                                   Provider<FsmSubscriber> talsaVioDecoderProvider,
                                                   Provider<QuizApiSource> quizRepositoryProvider,
                                                   Provider<CoursewareSource> messageChannelProvider,
                                                   Provider<ChatBus> stimulateDispatcherProvider,
                                                   Provider<PageDataSource> roomLoggerProvider) {
        return new QuizRoomViewModel_Factory(roomIdProvider, stimulateManagerProvider, talsaVioDecoderProvider,
                quizRepositoryProvider, messageChannelProvider, stimulateDispatcherProvider, roomLoggerProvider);
    }

    /**
     * Builds the view model without setting any injected field, so a caller using only this gets
     * an object whose five service fields are still null.
     */
    public static QuizRoomViewModel newInstance(String roomId, StimulateSource stimulateSource) {
        return new QuizRoomViewModel(roomId, stimulateSource);
    }

    @Override
    public QuizRoomViewModel get() {
        // Constructor arguments are fetched first, so roomIdProvider and stimulateManagerProvider
        // run before any service provider.
        QuizRoomViewModel quizRoomViewModel = newInstance(this.roomIdProvider.get(),
                this.stimulateManagerProvider.get());
        // Follows the order of the providers in the constructor, not the field order in
        // BaseQuizViewModel; each setter writes its own field, so reordering changes only when
        // providers run.
        BaseQuizViewModelInjector.injectTalsaVioDecoder(quizRoomViewModel,
                this.talsaVioDecoderProvider.get());
        BaseQuizViewModelInjector.injectQuizRepository(quizRoomViewModel,
                this.quizRepositoryProvider.get());
        BaseQuizViewModelInjector.injectMessageChannel(quizRoomViewModel,
                this.messageChannelProvider.get());
        BaseQuizViewModelInjector.injectStimulateDispatcher(quizRoomViewModel,
                this.stimulateDispatcherProvider.get());
        BaseQuizViewModelInjector.injectRoomLogger(quizRoomViewModel,
                this.roomLoggerProvider.get());
        return quizRoomViewModel;
    }
}
