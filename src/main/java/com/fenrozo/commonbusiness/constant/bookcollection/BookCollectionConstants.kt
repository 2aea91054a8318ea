/*
 * Enum of scan events in the book collection flow: the scan button being tapped, a successful
 * scan, or a cancelled scan.
 */
package com.fenrozo.commonbusiness.constant.bookcollection

object BookCollectionConstants {
    enum class ScanResult {
        /**
         * 点击扫描按钮
         */
        SCAN_RESULT_BTN_CLICK,

        /**
         * 扫描成功
         */
        SCAN_RESULT_SCAN_SUCCESS,

        /**
         * 取消扫描
         */
        SCAN_RESULT_SCAN_CANCEL
    }
}
