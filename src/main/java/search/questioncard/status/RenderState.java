/*
 * Stages of a card from loading through data load to render, plus empty, URL-failure and failure
 * outcomes.
 */
package search.questioncard.status;

public enum RenderState {

    /**
     * 加载中
     */
    LOADING,

    /**
     * 加载数据成功
     */
    LOAD_DATA_SUCCESS,

    /**
     * 渲染成功
     */
    RENDER_SUCCESS,

    /**
     * 成功，但没有结果
     */
    SUCCESS_NO_RESULT,

    SUCCESS_LOAD_URL_FAIL,

    /**
     * 失败
     */
    FAIL,
}
