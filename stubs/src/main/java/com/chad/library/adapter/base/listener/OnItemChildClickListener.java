// Stand-in for BRVAH 3's (com.chad.library, no registry here serves it) callback for clicks on the child views
// a row registered with BaseQuickAdapter.addChildClickViewIds.
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemChildClickListener {
    void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
