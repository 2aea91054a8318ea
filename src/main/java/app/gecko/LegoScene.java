package app.gecko;

/**
 * lego课件场景
 */
public enum LegoScene {

    /**
     * 讲解课件
     */
    Keynote,
    /**
     * 做题课件
     */
    Quiz
}
