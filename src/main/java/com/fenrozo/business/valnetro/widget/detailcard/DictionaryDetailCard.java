package com.fenrozo.business.valnetro.widget.detailcard;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrozo.business.valnetro.widget.DictionaryTabLayout;

import java.util.ArrayList;
import java.util.List;

import valnetro.dictionary.ui.TitledView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The detail card under a dictionary entry: a tab per section on top, then the sections one under
 * the other, each with its title. The tabs and the section views keep the same order, so the
 * scroll view that mounts the tabs can link tab i to section i.
 */
public final class DictionaryDetailCard extends LinearLayout {
    @NotNull
    public final DictionaryTabLayout tabLayout;
    @NotNull
    public final LinearLayout itemContainer;
    @NotNull
    public final ArrayList<View> itemViewList = new ArrayList<>();

    public DictionaryDetailCard(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        this.tabLayout = new DictionaryTabLayout(context, null, 0, 6, null);
        addView(this.tabLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.itemContainer = new LinearLayout(context);
        this.itemContainer.setOrientation(VERTICAL);
        addView(this.itemContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public DictionaryDetailCard(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DictionaryDetailCard(@NotNull Context context) {
        this(context, null, 0);
    }

    @NotNull
    public final DictionaryTabLayout getTabLayout() {
        return this.tabLayout;
    }

    @NotNull
    public final ArrayList<View> getItemViewList() {
        return this.itemViewList;
    }

    /**
     * Replaces the sections: one tab and one titled section per item, in list order.
     */
    public final void setContents(@NotNull List<TitledView> contents) {
        this.tabLayout.removeAllTabs();
        this.itemContainer.removeAllViews();
        this.itemViewList.clear();
        for (TitledView content : contents) {
            this.tabLayout.addTab(this.tabLayout.createTab(content.getTitle()));
            LinearLayout item = new LinearLayout(getContext());
            item.setOrientation(VERTICAL);
            TextView title = new TextView(getContext());
            title.setText(content.getTitle());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
            item.addView(title);
            View view = content.getView();
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            item.addView(view);
            this.itemContainer.addView(item, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            this.itemViewList.add(item);
        }
    }
}
