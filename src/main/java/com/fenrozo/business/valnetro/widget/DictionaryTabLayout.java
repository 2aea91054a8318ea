/*
 * A horizontally scrolling strip of DictionaryTab views, kept in an inner horizontal layout and in
 * a parallel list that gives each tab its index. Text sizes and paddings are read from XML
 * attributes once, in the constructor, and createTab hands them to every new tab. A click on a tab
 * only notifies the registered OnTabChangeListener objects through selectTabAndNotify. The visible
 * selection and currSelectedTabIdx change only through selectTab, or through selectTabAndNotify
 * with updateSelection true. currSelectedTabIdx is -1 while there are no tabs and becomes 0 when
 * the first tab is added.
 */
package com.fenrozo.business.valnetro.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ui.antishake.ViewClickKt;

import com.belnodex.edu.ei.R;

import kotlin.Unit;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 占卡字典tab列表
 */
public final class DictionaryTabLayout extends HorizontalScrollView {
   /**
    * Holds the tab views in the same order as tabs; addTab and removeAllTabs keep the two in step.
    */
   public final CenterLayout centerLayout;
   public final List<DictionaryTab> tabs;
   /**
    * -1 when empty. selectTab and selectTabAndNotify call tabs.get at this index, so it must name
    * an existing tab whenever a valid idx is passed.
    */
   public int currSelectedTabIdx;
   public List<DictionaryTabLayout.OnTabChangeListener> listeners;
   /**
    * Pixel values copied into each tab that createTab builds; changing them later does not restyle
    * existing tabs.
    */
   public float selectedTextSize;
   public float unselectedTextSize;
   public int paddingLeft;
   public int paddingTop;
   public int paddingRight;
   public int paddingBottom;

   /**
    * Copies only the texts. Each tab is rebuilt with this layout's sizes and paddings, this
    * layout's listeners are kept, and selection restarts at index 0 through addTab.
    */
   public final void copyTabsFrom(@NotNull DictionaryTabLayout tabLayout) {
      this.removeAllTabs();
      int tabCount = tabLayout.getTabCount();

      for(int i = 0; i < tabCount; ++i) {
         DictionaryTab tab = tabLayout.getTabAt(i);
         if (tab != null) {
            this.addTab(this.createTab(tab.getText()));
         }
      }

   }

   /**
    * 选中对应tab，同时将其他tab置为非选中状态
    * @param idx tab序号
    */
   public final void selectTab(int idx) {
      if (this.isValidTabIndex(idx)) {
         DictionaryTab tab = this.tabs.get(idx);
         // Read before currSelectedTabIdx is overwritten, so the previously selected tab can be
         // cleared.
         DictionaryTab currentTab = this.tabs.get(this.currSelectedTabIdx);

         // DictionaryTab does not override equals, so this is an identity check; picking the
         // current tab again only reapplies its selected style.
         if (!tab.equals(currentTab)) {
            tab.setSelected(true);
            currentTab.setSelected(false);
         } else {
            tab.setSelected(true);
         }
         this.currSelectedTabIdx = idx;
      }

   }

   public final int getCurrSelectedTabIdx() {
      return this.currSelectedTabIdx;
   }

   /**
    * 设置选中的tab序号
    */
   public final void setCurrSelectedTabIdx(int currSelectedTabIdx) {
      // Only stores the index without restyling any tab; the next selectTab clears whichever tab
      // this index names.
      this.currSelectedTabIdx = currSelectedTabIdx;
   }

   public final int getTabCount() {
      return this.tabs.size();
   }

   @JvmOverloads
   public DictionaryTabLayout(@NotNull final Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.centerLayout = new CenterLayout(context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
      this.tabs = (List)(new ArrayList());
      this.currSelectedTabIdx = -1;
      this.listeners = (List)(new ArrayList());
      // Lets the inner layout stretch to the scroll view's width when the tabs are narrower than
      // it.
      this.setFillViewport(true);
      LinearLayout centerLayout = (LinearLayout)this.centerLayout;
      ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      centerLayout.setLayoutParams((ViewGroup.LayoutParams)params);
      centerLayout.setOrientation(LinearLayout.HORIZONTAL);
      this.addView((View)this.centerLayout);
      // Values missing from attrs and from the defStyleAttr theme attribute fall back to the
      // DefaultDictionaryTabLayout style, then to 0.
      TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{R.attr.tabPaddingBelow, R.attr.tabPaddingLeft, R.attr.tabPaddingRight, R.attr.tabPaddingTop, R.attr.tabSelectedTextSize, R.attr.tabUnSelectedTextSize}, defStyleAttr, R.style.DefaultDictionaryTabLayout);
      // Indices are positions in the array above: 0 bottom, 1 left, 2 right, 3 top, 4 selected
      // size, 5 unselected size. Reordering the array means updating every index.
      this.selectedTextSize = ta.getDimension(4, 0.0F);
      this.unselectedTextSize = ta.getDimension(5, 0.0F);
      // Truncated to whole pixels, e.g. 12.75 becomes 12.
      this.paddingLeft = (int)ta.getDimension(1, 0.0F);
      this.paddingTop = (int)ta.getDimension(3, 0.0F);
      this.paddingRight = (int)ta.getDimension(2, 0.0F);
      this.paddingBottom = (int)ta.getDimension(0, 0.0F);
      Unit unit = Unit.INSTANCE;
      // Releases the TypedArray after all reads are done.
      ta.recycle();
   }

   public DictionaryTabLayout(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   public final boolean isValidTabIndex(int index) {
      return index >= 0 && index < this.tabs.size();
   }

   @NotNull
   public final DictionaryTab createTab(@NotNull String content) {
      DictionaryTab.Companion companion = DictionaryTab.Companion;
      Context context = this.getContext();
      DictionaryTab.Builder paramBuilder= new DictionaryTab.Builder(context);
      paramBuilder.setContent(content);
      paramBuilder.setTextSizes(this.selectedTextSize, this.unselectedTextSize);
      paramBuilder.setPaddings(this.paddingLeft, this.paddingTop, this.paddingRight, this.paddingBottom);
      return paramBuilder.build();
   }

   /**
    * 获取tab的序号
    * @param tab tab
    * @returns tab的序号
    */
   public final int indexOfTab(@NotNull DictionaryTab tab) {
      return this.tabs.indexOf(tab);
   }

   /**
    * 移除监听器
    */
   public final boolean removeTabListener(@NotNull OnTabChangeListener listener) {
      return this.listeners.remove(listener);
   }

   public final void dispatchTabSelected(DictionaryTab tab, int index) {
      // Walks the live listener list; adding or removing a listener from inside a callback makes
      // the ArrayList iterator throw ConcurrentModificationException.
      Iterator iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
         OnTabChangeListener listener = (OnTabChangeListener)iterator.next();
         listener.onTabSelected(tab, index);
      }

   }

   /**
    * 添加一个tab
    * @param tab 添加的tab
    */
   public final void addTab(@NotNull DictionaryTab tab) {

      //tab列表为空
      if (this.tabs.size() == 0) {
         // Only the index is set; the tab keeps the unselected style from its Builder constructor
         // until selectTab is called.
         this.currSelectedTabIdx = 0;
      }

      this.centerLayout.addView((View)tab);
      this.tabs.add(tab);

      //添加监听器
      ViewClickKt.setUnShakeOnClickBlock((View)tab, new Function1<View, Unit>() {
         public final void onClick(@Nullable View it) {
            DictionaryTabLayout.selectTabAndNotify$default(DictionaryTabLayout
                       .this, DictionaryTabLayout.this.indexOfTab(tab), false, 2, null);
         }

         @Override
         public Unit invoke(View view) {
            onClick(view);
            return Unit.INSTANCE;
         }
      });
   }

   @Nullable
   public final DictionaryTab getTabAt(int index) {
      // Returns null for out-of-range indices instead of throwing.
      return !this.isValidTabIndex(index) ? null : (DictionaryTab)this.tabs.get(index);
   }

   public final void removeAllTabs() {
      // Views, list and index are cleared together, while listeners are kept.
      this.centerLayout.removeAllViews();
      this.tabs.clear();
      this.currSelectedTabIdx = -1;
   }

   public final void dispatchTabUnselected(DictionaryTab tab, int index) {
      Iterator iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
         OnTabChangeListener listener = (OnTabChangeListener)iterator.next();
         listener.onTabUnselected(tab, index);
      }

   }

   public static void selectTabAndNotify$default(DictionaryTabLayout layout, int idx, boolean updateSelection, int mask, Object marker) {
      // Bit 2 of mask substitutes false for updateSelection, as the click handler does.
      if ((mask & 2) != 0) {
         updateSelection = false;
      }

      layout.selectTabAndNotify(idx, updateSelection);
   }

   /**
    * 选择对应序号的tab，并对相应监听器进行处理
    * @param idx 被选择的tab序号
    * @param updateSelection 是否更新被选择的tab
    */
   public final void selectTabAndNotify(int idx, boolean updateSelection) {
      if (this.isValidTabIndex(idx)) {
         DictionaryTab tab = this.tabs.get(idx);
         DictionaryTab currentTab = this.tabs.get(this.currSelectedTabIdx);
         //点击的tab为目前选中的tab
         if (tab.equals(currentTab)) {
            this.notifyTabReselected(tab, idx);
         }else{
            this.notifyTabSelected(tab, idx);
            this.notifyTabUnselected(currentTab, this.currSelectedTabIdx);
         }

         // With false, the selection is left unchanged for the caller to update.
         if (updateSelection) {
            this.selectTab(idx);
         }

      }
   }

   public final void notifyTabUnselected(DictionaryTab tab, int index) {
      this.dispatchTabUnselected(tab, index);
   }

   public final void notifyTabReselected(DictionaryTab tab, int index) {
      this.dispatchTabReselected(tab, index);
   }

   public final void addTabListener(@NotNull OnTabChangeListener listener) {
      this.listeners.add(listener);
   }

   public final void dispatchTabReselected(DictionaryTab tab, int index) {
      Iterator iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
         OnTabChangeListener listener = (OnTabChangeListener)iterator.next();
         listener.onTabReselected(tab, index);
      }

   }

   public final void notifyTabSelected(DictionaryTab tab, int index) {
      this.dispatchTabSelected(tab, index);
   }

   @JvmOverloads
   public DictionaryTabLayout(@NotNull Context context, @Nullable AttributeSet attrs) {
      this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
   }

   @JvmOverloads
   public DictionaryTabLayout(@NotNull Context context) {
      this(context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
   }

   /**
    * 监听器接口
    */
   public interface OnTabChangeListener {
      /**
       * Each callback receives the tab and its index in the list at dispatch time.
       */
      void onTabSelected(@NotNull DictionaryTab tab, int index);
      void onTabUnselected(@NotNull DictionaryTab tab, int index);
      void onTabReselected(@NotNull DictionaryTab tab, int index);
   }
}
