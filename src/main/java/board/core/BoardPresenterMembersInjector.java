/*
 * Sets BoardPresenter2's repo field; BoardPresenterFactory.get() calls it right after
 * construction.
 */
package board.core;

import app.board.doodle.BoardRemoteSource;

import l.b;

public final class BoardPresenterMembersInjector implements b<BoardPresenter2> {
    public static void injectRepo(BoardPresenter2 boardPresenter2, BoardRemoteSource boardRemoteSource) {
        boardPresenter2.repo = boardRemoteSource;
    }
}
