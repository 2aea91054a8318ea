// Stands in for RefreshLayout of the SmartRefreshLayout library (com.scwang.smart): Maven Central
// serves it only built on the old android.support classes, which this AndroidX build lacks.
package com.scwang.smart.refresh.layout.api;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {
    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(boolean success);
}
