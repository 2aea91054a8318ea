/*
 * Progress of a load, ending in success, empty success or failure.
 */
package search.questioncard.status;

public enum LoadState {

    /**
     * 加载中
     */
    LOADING,

    /**
     * 成功
     */
    SUCCESS,

    /**
     * 成功，但没找到结果
     */
    SUCCESS_NO_RESULT,

    /**
     * 失败
     */
    FAIL,
}
