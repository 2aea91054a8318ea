/*
 * Records which page opened the submit dialog.
 */
package com.fenrozo.commonbusiness.service.submit

/**
 * Description 记录dialog来源
 */
enum class SubmitDialogFrom {
    HOME_PAGE,
    NO_RESULT_PAGE,
}
