/*
 * Six loading states, from loading through successes to failure.
 */
package com.cyrerio.photosearchbiz.homwork.questioncard

/**
 * enum:题目加载的状态;
 */
 enum class QuestionItemLoadingState {
    LOADING,
    LOAD_DATA_SUCCESS,
    RENDER_SUCCESS,
    SUCCESS_NO_RESULT,
    SUCCESS_LOAD_URL_FAIL,
    FAIL
}
