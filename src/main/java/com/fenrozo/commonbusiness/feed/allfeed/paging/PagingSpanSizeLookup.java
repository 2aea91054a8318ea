/*
 * Grid span lookup that makes header and footer rows take fullSpanSize columns. For every other
 * row, it converts the adapter position with decorator.getRealPosition and asks delegate.
 */
package com.fenrozo.commonbusiness.feed.allfeed.paging;

import androidx.recyclerview.widget.GridLayoutManager;

public class PagingSpanSizeLookup extends GridLayoutManager.SpanSizeLookup{

    public PagingAdapterDecorator decorator;

    public int fullSpanSize;

    public GridLayoutManager.SpanSizeLookup delegate;

    public PagingSpanSizeLookup(PagingAdapterDecorator decorator, int fullSpanSize, GridLayoutManager.SpanSizeLookup delegate) {
        this.decorator = decorator;
        this.fullSpanSize = fullSpanSize;
        this.delegate = delegate;
    }

    @Override
    public int getSpanSize(int position) {
        if (decorator.isHeaderPosition(position) || decorator.isFooterPosition(position)) {
            return fullSpanSize;
        } else {
            // The delegate sees wrapped-adapter positions, without the header offset.
            return delegate.getSpanSize(decorator.getRealPosition(position));
        }
    }
}
