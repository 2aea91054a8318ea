/*
 * Study modes, each with a fixed Chinese display label; UNKNOWN is the default mode in RoomState.
 */
package app.studyroom.state;

import org.jetbrains.annotations.NotNull;

/**
 * 学习模式：自习、互动...
 */
public enum RoomMode {
    LEAVE("暂离"),
    LEARN("自习"),
    ANSWER("互动"),
    UNKNOWN("未知");

    @NotNull
    public final String label;

    RoomMode(String label) {
        this.label = label;
    }

    @NotNull
    public final String getLabel() {
        return label;
    }
}
