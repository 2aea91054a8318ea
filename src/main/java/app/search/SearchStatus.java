package app.search;

/**
 * @desc 搜索动作过程的逻辑标签。
 */
public enum SearchStatus {
    /**
     * isSearchChainFinished treats only the six statuses mapped in SearchStatusSwitchMap2 as
     * finished.
     */
    INIT,//初始化

    PROCESS_START,

    PROCESS_DATA_FAILED,//数据处理流程失败

    PROCESS_BLURRED,//数据处理流程已被判定模糊

    SINGLE_PROCESS_ALG_END,

    PROCESS_SUCCESS,

    QUERY_START,//结构化查题

    QUERY_SUCCESS_HAS_RESULT,//查询成功,有结果

    QUERY_SUCCESS_NO_RESULT,//查询成功,无结果

    QUERY_FAILED,//查询请求失败

    IMAGE_UPDATE_START,

    IMAGE_UPDATE_FAILED,//图片更新失败

    IMAGE_UPDATE_SUCCESS,//图片更新成功

    NOT_KNOW_ERROR;

    SearchStatus() {}
}
