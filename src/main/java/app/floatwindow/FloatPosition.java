package app.floatwindow;

/**
 * Anchor choices for a float window's initial placement. The four START and END values name a
 * corner, and the CENTER values centre on one or both axes.
 */
public enum FloatPosition {
    /**
     * 初始位置从 左上 开始
     */
    START_TOP,
    /**
     * 初始位置从 左下 开始
     */
    START_BOTTOM,
    /**
     * 初始位置从 右上 开始
     */
    END_TOP,
    /**
     * 初始位置从 右下 开始
     */
    END_BOTTOM,

    /**
     * 居中
     */
    CENTER,
    /**
     * 水平居中、且靠近顶部
     */
    CENTER_HORIZONTAL_TOP,
    /**
     * 水平居中、且靠近底部
     */
    CENTER_HORIZONTAL_BOTTOM,
    /**
     * 垂直居中、且靠近左部
     */
    CENTER_VERTICAL_START,
    /**
     * 垂直居中、且靠近右部
     */
    CENTER_VERTICAL_END
}
