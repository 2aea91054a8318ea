// Stand-in for BRVAH 3's (com.chad.library, no registry here serves it) marker an adapter implements to page in
// more rows at the end of its list; BaseQuickAdapter.getLoadMoreModule gives such an adapter its BaseLoadMoreModule.
package com.chad.library.adapter.base.module;

public interface LoadMoreModule {
}
