// Stand-in for BRVAH 3's (com.chad.library, no registry here serves it) multi-type row: the row's view type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
