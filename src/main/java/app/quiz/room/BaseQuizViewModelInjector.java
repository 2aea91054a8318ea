/*
 * Static setters that each assign one service to a public field of a BaseQuizViewModel.
 * QuizRoomViewModel_Factory calls all five right after constructing the view model.
 */
package app.quiz.room;

import app.classroom.fsm.field.FsmSubscriber;
import app.courseware.trace.CoursewareSource;
import app.page.data.PageDataSource;
import app.classroom.fsm.ChatBus;
import quiz.provider.QuizApiSource;

import l.b;

public final class BaseQuizViewModelInjector implements b<BaseQuizViewModel> {

    /**
     * Each setter writes a different field and stores whatever it is given, null included, so the
     * call order has no effect on the result.
     */
    public static void injectTalsaVioDecoder(BaseQuizViewModel viewModel, FsmSubscriber fsmSubscriber) {
        viewModel.talsaVioDecoder = fsmSubscriber;
    }

    public static void injectQuizRepository(BaseQuizViewModel viewModel, QuizApiSource quizApiSource) {
        viewModel.quizRepository = quizApiSource;
    }

    public static void injectMessageChannel(BaseQuizViewModel viewModel, CoursewareSource coursewareSource) {
        viewModel.messageChannel = coursewareSource;
    }

    public static void injectStimulateDispatcher(BaseQuizViewModel viewModel, ChatBus chatBus) {
        viewModel.stimulateDispatcher = chatBus;
    }

    public static void injectRoomLogger(BaseQuizViewModel viewModel, PageDataSource pageDataSource) {
        viewModel.roomLogger = pageDataSource;
    }
}
