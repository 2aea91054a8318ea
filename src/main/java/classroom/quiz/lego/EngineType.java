/*
 * Says which quiz engine a controller drives, with UNKNOWN for none of them.
 */
package classroom.quiz.lego;

public enum  EngineType {
    /**
     * 未知引擎类型
     */
    UNKNOWN,
    /**
     * lego-v1
     */
    LEGO_V1,
    /**
     * lego-v2
     */
    LEGO_V2,
    /**
     * cocos
     */
    COCOS
}
