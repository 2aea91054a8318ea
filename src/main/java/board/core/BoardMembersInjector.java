/*
 * Static setters that each write one dependency straight into a field of a BoardPresenter, so an
 * injector can fill in the presenter after it has been built. Each setter is a single assignment
 * with no null check, and none of them reads another field. They can therefore run in any order,
 * and calling one twice keeps the last value.
 */
package board.core;

import android.content.Context;

import app.auth.state.GroupAuthProvider;
import app.classroom.featureconfig.FeatureConfig;
import classroom.user.UserConfig;
import doodle.callback.DataSink;
import doodle.callback.LoadCallback;
import app.monitor2.Monitor;
import app.classroom.fsm.ChatBus;
import app.classroom.fsm.field.FsmSubscriber;
import app.page.data.PageDataSource;
import bralarix.lifecycle.Releasable;

import l.b;

public final class BoardMembersInjector implements b<BoardPresenter> {

    /**
     * The string parameter is stored as the presenter's roomId.
     */
    public static void injectString(BoardPresenter boardPresenter, String str) {
        boardPresenter.roomId = str;
    }

    public static void injectContext(BoardPresenter boardPresenter, Context context) {
        boardPresenter.context = context;
    }

    /**
     * The feature config goes into the presenter's userInfo field, not into a field named after
     * its type.
     */
    public static void injectFeatureConfig(BoardPresenter boardPresenter, FeatureConfig classroomInfo) {
        boardPresenter.userInfo = classroomInfo;
    }

    public static void injectAccount(BoardPresenter boardPresenter, UserConfig userConfig) {
        boardPresenter.accountInfo = userConfig;
    }

    /**
     * The DataSink is stored in dataProvider. The later setters also store into fields whose names
     * differ from the setter names: the Monitor goes into doodleLogger, the ChatBus into
     * messageDispatcher and the Releasable into boardProvider.
     */
    public static void injectPresenter(BoardPresenter boardPresenter, DataSink doodlePagePresenter) {
        boardPresenter.dataProvider = doodlePagePresenter;
    }

    public static void injectChannel(BoardPresenter boardPresenter, Monitor doodleLoggingChannel) {
        boardPresenter.doodleLogger = doodleLoggingChannel;
    }

    public static void injectSender(BoardPresenter boardPresenter, LoadCallback doodleSender) {
        boardPresenter.doodleSender = doodleSender;
    }

    public static void injectRouter(BoardPresenter boardPresenter, ChatBus messageDispatcher) {
        boardPresenter.messageDispatcher = messageDispatcher;
    }

    public static void injectTracker(BoardPresenter boardPresenter, PageDataSource pageDataSource) {
        boardPresenter.pageManager = pageDataSource;
    }

    public static void injectGroupAuthProvider(BoardPresenter boardPresenter, GroupAuthProvider groupAuthProvider) {
        boardPresenter.authorizeManager = groupAuthProvider;
    }

    public static void injectScheduler(BoardPresenter boardPresenter, FsmSubscriber fsmStateManager) {
        boardPresenter.fsmManager = fsmStateManager;
    }

    public static void injectHelper(BoardPresenter boardPresenter, Releasable blackBoardThumbnailManager) {
        boardPresenter.boardProvider = blackBoardThumbnailManager;
    }
}
