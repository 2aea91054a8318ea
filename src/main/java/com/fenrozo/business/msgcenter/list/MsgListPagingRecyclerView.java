/*
 * A vertical paging recycler view for the message list. Every constructor path ends in the
 * three-argument constructor, which sets a vertical paging layout manager, adds a divider
 * decoration and starts paging.
 */
package com.fenrozo.business.msgcenter.list;

import android.content.Context;
import android.util.AttributeSet;

import com.fenrozo.common.uistandard.decoration.ItemDividerDecoration;
import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingLinearLayoutManager;
import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MsgListPagingRecyclerView extends PagingRecyclerView {
    public MsgListPagingRecyclerView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask replaces attributeSet with null and bit 4 replaces defStyleAttr with 0.
        // The one-argument constructor passes 6, so both defaults apply; the two-argument
        // constructor passes 4 and keeps its attributes.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @JvmOverloads
    public MsgListPagingRecyclerView(@NotNull Context context) {
        this(context, null, 0, 6, null);
    }

    @JvmOverloads
    public MsgListPagingRecyclerView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    @JvmOverloads
    public MsgListPagingRecyclerView(@NotNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        setLayoutManager(new PagingLinearLayoutManager(context, PagingLinearLayoutManager.VERTICAL, false));
        addItemDecoration(new ItemDividerDecoration(context, 1, 8.0f, 0.0f, 0.0f, 0.0f, 0, null, null, 384, null));
        initPaging();
    }
}
