/*
 * Builds a wired BoardServiceImpl on every get. It constructs the presenter first, then reads each
 * of the twelve providers once and passes the value to the matching BoardMembersInjector setter.
 * The constructor and create only store the providers, and nothing is fetched until get runs. So
 * each call sees what the providers supply at that moment and returns a distinct presenter;
 * nothing here caches one.
 */
package board.core;

import android.content.Context;

import app.auth.state.GroupAuthProvider;
import app.classroom.featureconfig.FeatureConfig;
import app.classroom.fsm.ChatBus;
import app.classroom.fsm.field.FsmSubscriber;
import app.monitor2.Monitor;
import app.page.data.PageDataSource;
import bralarix.lifecycle.Releasable;
import classroom.user.UserConfig;
import dagger.internal.Factory;
import doodle.callback.DataSink;
import doodle.callback.LoadCallback;

import javax.inject.Provider;

/**
 * Dagger factory of the board presenter: each get builds a new BoardServiceImpl and fills its
 * fields through BoardMembersInjector from what the providers supply at that moment.
 */
public final class BoardServiceMembersInjector implements Factory<BoardServiceImpl> {
    public final Provider<String> roomIdProvider;
    public final Provider<Context> contextProvider;
    public final Provider<FeatureConfig> featureConfigProvider;
    public final Provider<UserConfig> userConfigProvider;
    /**
     * The wildcard types accept providers of any subtype; get needs each value only as the
     * declared interface.
     */
    public final Provider<? extends DataSink> dataProvider;
    public final Provider<? extends Monitor> loggerProvider;
    public final Provider<? extends LoadCallback> senderProvider;
    public final Provider<? extends ChatBus> dispatcherProvider;
    public final Provider<? extends PageDataSource> pageProvider;
    public final Provider<? extends GroupAuthProvider> authProvider;
    public final Provider<? extends FsmSubscriber> fsmProvider;
    public final Provider<? extends Releasable> boardProvider;

    public BoardServiceMembersInjector(Provider<String> roomIdProvider, Provider<Context> contextProvider, Provider<FeatureConfig> featureConfigProvider, Provider<UserConfig> userConfigProvider, Provider<? extends DataSink> dataProvider, Provider<? extends Monitor> loggerProvider, Provider<? extends LoadCallback> senderProvider, Provider<? extends ChatBus> dispatcherProvider, Provider<? extends PageDataSource> pageProvider, Provider<? extends GroupAuthProvider> authProvider, Provider<? extends FsmSubscriber> fsmProvider, Provider<? extends Releasable> boardProvider) {
        this.roomIdProvider = roomIdProvider;
        this.contextProvider = contextProvider;
        this.featureConfigProvider = featureConfigProvider;
        this.userConfigProvider = userConfigProvider;
        this.dataProvider = dataProvider;
        this.loggerProvider = loggerProvider;
        this.senderProvider = senderProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.pageProvider = pageProvider;
        this.authProvider = authProvider;
        this.fsmProvider = fsmProvider;
        this.boardProvider = boardProvider;
    }

    /**
     * Same as the constructor, with the providers in the same order.
     */
    public static BoardServiceMembersInjector create(Provider<String> roomIdProvider, Provider<Context> contextProvider, Provider<FeatureConfig> featureConfigProvider, Provider<UserConfig> userConfigProvider, Provider<? extends DataSink> dataProvider, Provider<? extends Monitor> loggerProvider, Provider<? extends LoadCallback> senderProvider, Provider<? extends ChatBus> dispatcherProvider, Provider<? extends PageDataSource> pageProvider, Provider<? extends GroupAuthProvider> authProvider, Provider<? extends FsmSubscriber> fsmProvider, Provider<? extends Releasable> boardProvider) {
        return new BoardServiceMembersInjector(roomIdProvider, contextProvider, featureConfigProvider, userConfigProvider, dataProvider, loggerProvider, senderProvider, dispatcherProvider, pageProvider, authProvider, fsmProvider, boardProvider);
    }

    @Override
    public BoardServiceImpl get() {
        // Built by its no-argument constructor. Every dependency arrives afterwards through the
        // setters below, so the presenter cannot use them inside its constructor.
        BoardServiceImpl boardService = new BoardServiceImpl();
        // The setter names do not follow the values: the room id goes through injectString, and
        // the UserConfig through injectAccount.
        BoardMembersInjector.injectString(boardService, roomIdProvider.get());
        BoardMembersInjector.injectContext(boardService, contextProvider.get());
        BoardMembersInjector.injectFeatureConfig(boardService, featureConfigProvider.get());
        BoardMembersInjector.injectAccount(boardService, userConfigProvider.get());
        // The DataSink goes through injectPresenter, the Monitor through injectChannel, the
        // ChatBus through injectRouter and the PageDataSource through injectTracker.
        BoardMembersInjector.injectPresenter(boardService, dataProvider.get());
        BoardMembersInjector.injectChannel(boardService, loggerProvider.get());
        BoardMembersInjector.injectSender(boardService, senderProvider.get());
        BoardMembersInjector.injectRouter(boardService, dispatcherProvider.get());
        BoardMembersInjector.injectTracker(boardService, pageProvider.get());
        BoardMembersInjector.injectGroupAuthProvider(boardService, authProvider.get());
        // The FsmSubscriber goes through injectScheduler and the Releasable through injectHelper.
        // Swapping providers of the same type would still compile but wire the wrong value.
        BoardMembersInjector.injectScheduler(boardService, fsmProvider.get());
        BoardMembersInjector.injectHelper(boardService, boardProvider.get());
        // A new presenter every call; a caller wanting one shared instance must scope it
        // elsewhere.
        return boardService;
    }
}
