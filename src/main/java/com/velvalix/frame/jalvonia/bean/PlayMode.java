/*
 * Playback states held by PlayData; the constants carry no data.
 */
package com.velvalix.frame.jalvonia.bean;

public enum PlayMode {

    /**
     * 正常状态
     */
    NORMAL,
    /**
     * 重读状态
     */
    REPEAT_SELECT,
    REPEAT,
    /**
     * 连续播放
     */
    CONTINUE,

    FOLLOW;

    PlayMode() {
    }
}
