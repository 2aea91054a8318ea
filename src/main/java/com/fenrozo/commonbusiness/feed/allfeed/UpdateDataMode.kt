/*
 * Chooses between refreshing part of the data or all of it.
 */
package com.fenrozo.commonbusiness.feed.allfeed

enum class UpdateDataMode() {
    // 部分刷新
    PartUpdate,
    // 全部刷新
    FullUpdate
}
