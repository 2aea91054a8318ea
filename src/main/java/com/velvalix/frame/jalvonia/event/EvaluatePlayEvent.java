/*
 * Playback-status event for a word or article identified by wordId, tagged with a type and an
 * isMine flag. playState is set through the four-argument constructor or setPlayState, and
 * otherwise stays 0. The state_* constants 1, 2 and 3 name change, complete and error; errMsg is a
 * separate text field set only through its setter.
 */
package com.velvalix.frame.jalvonia.event;

// 独立评测 播放状态

public class EvaluatePlayEvent {
    /**
     * Leaves playState at 0, which matches none of the state_* constants.
     */
    public EvaluatePlayEvent(int type, String wordId, boolean isMine) {
        this.wordId = wordId;
        this.type = type;
        this.isMine = isMine;
    }

    public static final int state_change = 1;
    public static final int state_complete = 2;
    public static final int state_error = 3;

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String errMsg;


    /**
     * 类型
     */
    public int type;
    /**
     * 播放状态
     */
    public int playState;

    public String getWordId() {
        return wordId;
    }

    public void setWordId(String wordId) {
        this.wordId = wordId;
    }

    /**
     * 对应的单词id或文章id
     */
    public String wordId;

    public EvaluatePlayEvent(int type, String wordId, boolean isMine, int playState) {
        this.wordId = wordId;
        this.type = type;
        this.playState = playState;
        this.isMine = isMine;
    }

    public int getPlayState() {
        return playState;
    }

    public void setPlayState(int playState) {
        this.playState = playState;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isMine() {
        return isMine;
    }

    public void setMine(boolean mine) {
        isMine = mine;
    }

    public boolean isMine;

    /**
     * These static getters return literals equal to the constants above, so each literal and its
     * constant must be changed together.
     */
    public static int getState_change() {
        return 1;
    }

    public static int getState_complete() {
        return 2;
    }

    public static int getState_error() {
        return 3;
    }
}
