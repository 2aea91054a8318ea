/*
 * A drop-down panel that shows DropdownItem lists in up to three ListViews, or a custom content
 * view, and keeps a bound DropdownButton's text in step with the selection. Callers chain
 * bindButton, the setLevelNItems setters, the callbacks and setVisibilityListener, then call
 * showByMode, which lays out the columns by the displayMode attribute. Each column refresh filters
 * its items by the parent id through DropdownItemFilter and builds a fresh adapter. Click handlers
 * highlight the item by id, update the button, may hide the panel through the visibility listener,
 * and report the item to a callback.
 */
package com.belnodex.edu.ei.views.dropdown.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.belnodex.edu.ei.R;
import com.belnodex.edu.ei.views.dropdownmenu.adapter.ColumnAdapter;
import com.belnodex.edu.ei.views.dropdownmenu.adapter.SingleColumnAdapter;
import com.belnodex.edu.ei.views.dropdownmenu.helper.DropdownItemFilter;
import com.belnodex.edu.ei.views.dropdownmenu.listener.FirstColumnCallback;
import com.belnodex.edu.ei.views.dropdownmenu.listener.ItemSelectCallback;
import com.belnodex.edu.ei.views.dropdownmenu.listener.SelectionCallback;
import com.belnodex.edu.ei.views.dropdownmenu.listener.ViewCallback;
import com.belnodex.edu.ei.views.dropdownmenu.model.DropdownItem;

import java.util.List;

/**
 * 级联列表视图
 */
public class DropdownColumnView extends LinearLayout {
    /**
     * 一级视图
     */
    private ListView list1;
    /**
     * 二级视图
     */
    private ListView list2;
    /**
     * 三级视图
     */
    private ListView list3;

    private Context context;



    /**
     * 第一级选中项id
     */
    private int selectedIndex1 = -1;
    /**
     * 第二级选中项id
     */
    private int selectedIndex2 = -1;
    /**
     * 第三级选中项id
     */
    private int selectedIndex3 = -1;

    /**
     * The selectedIndex fields above hold item ids, not list positions: they are handed to
     * adapters as selected ids and compared with parentId.
     */
    private List<DropdownItem> level1Items = null;
    private List<DropdownItem> level2Items = null;
    private List<DropdownItem> level3Items = null;
    /**
     * Every display mode except 4 writes to this button, so bindButton must run before showByMode.
     */
    public DropdownButton button;

    /**
     * primaryAdapter backs list1 in modes 2 and 3; secondaryAdapter backs list2 in mode 3.
     */
    private ColumnAdapter primaryAdapter; //一级adapter
    private ColumnAdapter secondaryAdapter; //二级adapter
    /**
     * Refers to whichever single-column adapter was built last by setupSecondColumn, showLevel3 or
     * showLevel2Items; click handlers read this field when the click happens.
     */
    private SingleColumnAdapter currentAdapter;//当前adapter
    private RelativeLayout container;


    /**
     * 指示器
     */
    private Drawable indicatorDrawable;
    /**
     * 显示模式
     */
    private int displayMode;
    /**
     * 视图可见状态监听器
     */
    private DropdownItemFilter visibilityListener;
    /**
     * 单列模式选择回调
     */
    private FirstColumnCallback firstColumnCallback;
    /**
     *选择回调
     */
    private SelectionCallback selectionCallback;

    /**
     * Used only by the mode 2 paths, setupSingleColumn and showLevel3.
     */
    private ItemSelectCallback itemSelectCallback;

    /**
     * Used only in mode 4, together with contentView.
     */
    private ViewCallback viewCallback;
    private View contentView;

    public DropdownColumnView(Context context) {
        this(context, null);
        this.context = context;
    }

    public DropdownColumnView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public DropdownColumnView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        View view = LayoutInflater.from(getContext()).inflate(2131492924, this, true);
        list1 = (ListView) view.findViewById(R.id.first_list);
        list2 = (ListView) view.findViewById(R.id.second_list);
        list3 = (ListView) view.findViewById(R.id.third_list);
        container = (RelativeLayout) view.findViewById(R.id.rl_container);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DropdownColumnView);
        indicatorDrawable = typedArray.getDrawable(0);
        if (indicatorDrawable == null) {
            indicatorDrawable = getResources().getDrawable(2131230977);
        }
        // Defaults to 1. Values other than 1 to 4 match no case, so showByMode then changes
        // nothing.
        displayMode = typedArray.getInt(1, 1);
        typedArray.recycle();
    }
    /**
     * The click toggles the panel: hide when visible, otherwise show(this). The visibility
     * listener must be set before the first click.
     */
    public DropdownColumnView bindButton(DropdownButton button) {
        this.button = button;
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getVisibility() == VISIBLE) {
                    visibilityListener.hide();
                } else {
                    visibilityListener.show(DropdownColumnView.this);
                }
            }
        });
        return this;
    }

    /**
     * Only stores the values; nothing is redrawn until showByMode. The int becomes selectedIndex1.
     */
    public DropdownColumnView setLevel1Items(List<DropdownItem> level1Items, int level2Index) {
        this.level1Items = level1Items;
        this.selectedIndex1 = level2Index;
        return this;
    }

    public DropdownColumnView setLevel2Items(List<DropdownItem> level2Items, int level3Index) {
        this.level2Items = level2Items;
        this.selectedIndex2 = level3Index;
        return this;
    }

    public DropdownColumnView setLevel3Items(List<DropdownItem> level3Items, int selectedIndex3) {
        this.level3Items = level3Items;
        this.selectedIndex3 = selectedIndex3;
        return this;
    }

    public DropdownColumnView setItemSelectCallback(ItemSelectCallback itemSelectCallback){
        this.itemSelectCallback = itemSelectCallback;
        return this;
    }
    public DropdownColumnView setSelectionCallback(SelectionCallback selectionCallback){
        this.selectionCallback = selectionCallback;
        return this;
    }
    public DropdownColumnView setFirstColumnCallback(FirstColumnCallback firstColumnCallback){
        this.firstColumnCallback = firstColumnCallback;
        return this;
    }
    public DropdownColumnView setContentView(View contentView, ViewCallback viewCallback){
        this.contentView = contentView;
        this.viewCallback = viewCallback;
        return this;
    }
    public DropdownColumnView setVisibilityListener(DropdownItemFilter visibilityListener) {
        this.visibilityListener = visibilityListener;
        return this;
    }
    /**
     * Mode 1 is one full-width column; modes 2 and 3 add the second and third columns; mode 4
     * swaps in the custom content view.
     */
    public DropdownColumnView showByMode() {
        switch (displayMode) {
            case 1://单列模式
                RelativeLayout.LayoutParams singleLp = (RelativeLayout.LayoutParams) list1.getLayoutParams();
                singleLp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                list1.setLayoutParams(singleLp);
                button.setText(DropdownItemFilter.getSelectedName(level1Items, selectedIndex1));
                setupSecondColumn();
                break;
            case 2://双列模式
                RelativeLayout.LayoutParams doubleLp = (RelativeLayout.LayoutParams) list2.getLayoutParams();
                doubleLp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                list2.setLayoutParams(doubleLp);
                list2.setVisibility(VISIBLE);
                setupSingleColumn();
                // Fills list2 with the level-2 children of the selected level-1 id.
                showLevel3(selectedIndex1);
                break;
            case 3://三列模式
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) list3.getLayoutParams();
                lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                list3.setLayoutParams(lp);
                list2.setVisibility(VISIBLE);
                list3.setVisibility(VISIBLE);
                setupFirstColumn();
                // showLevel2 sets the button text first, then showLevel2Items overwrites it with
                // the selected level-3 name, so the button shows the deepest selection.
                showLevel2(selectedIndex1);
                showLevel2Items(selectedIndex1, selectedIndex2);
                break;
            case 4:
                // Replaces the container's children, so calling showByMode again does not stack
                // copies of contentView.
                container.removeAllViews();
                container.addView(contentView);
                viewCallback.onContentViewAdded(contentView);
                break;
        }
        return this;
    }

    /**
     * Used by mode 3. A click here changes only the adapter's highlight; selectedIndex1 keeps its
     * initial value, and the new lists 2 and 3 reuse the stored selectedIndex2 and selectedIndex3
     * for highlighting.
     */
    public DropdownColumnView setupFirstColumn(){
        //设置一级内容
        button.setText(DropdownItemFilter.getSelectedName(level2Items,selectedIndex2));
        primaryAdapter = new ColumnAdapter(context,indicatorDrawable,level1Items,selectedIndex1);
        list1.setAdapter(primaryAdapter);
        list1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes level1Items directly because the adapter was built from the
                // same list.
                final DropdownItem item = level1Items.get(position);
                primaryAdapter.setSelectedId(item.getId());
                primaryAdapter.notifyDataSetChanged();
                button.setText(item.getName());
                //设置二级视图
                showLevel2(item.getId());
                // Runs after showLevel2, so the button ends with the level-3 name rather than the
                // clicked item's.
                showLevel2Items(item.getId(), selectedIndex2);
                selectionCallback.onFirstSelected(item);
            }
        });
        return this;
    }

    /**
     * Used by mode 2. A click rebuilds list2 for the clicked id and leaves the panel open, unlike
     * the level-2 click in showLevel3.
     */
    public DropdownColumnView setupSingleColumn(){
        //设置一级内容
        button.setText(DropdownItemFilter.getSelectedName(level2Items,selectedIndex2));
        primaryAdapter = new ColumnAdapter(context,indicatorDrawable,level1Items,selectedIndex1);
        list1.setAdapter(primaryAdapter);
        list1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final DropdownItem item = level1Items.get(position);
                primaryAdapter.setSelectedId(item.getId());
                primaryAdapter.notifyDataSetChanged();
                //更新二级视图
                showLevel3(item.getId());
                itemSelectCallback.onFirstItemSelected(item);
            }
        });
        return this;
    }
    /**
     * Used by mode 1, where a single choice completes the selection: the click sets the button
     * text, hides the panel, then notifies firstColumnCallback.
     */
    public DropdownColumnView setupSecondColumn(){
        //设置单列内容
        currentAdapter = new SingleColumnAdapter(context,indicatorDrawable,level1Items,selectedIndex1);
        list1.setAdapter(currentAdapter);
        list1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final DropdownItem item = level1Items.get(position);
                currentAdapter.setSelectedId(item.getId());
                currentAdapter.notifyDataSetChanged();
                button.setText(item.getName());
                visibilityListener.hide();
                firstColumnCallback.onItemSelected(item);
            }
        });
        return this;
    }
    public DropdownColumnView showLevel2(int parentId){
        //更新二级视图
        final List<DropdownItem> items = DropdownItemFilter.parentFilter.filter(level2Items,parentId);
        button.setText(DropdownItemFilter.getSelectedName(items,selectedIndex2));
        secondaryAdapter = new ColumnAdapter(this.context,indicatorDrawable,items,selectedIndex2);
        list2.setAdapter(secondaryAdapter);
        list2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final DropdownItem item = items.get(position);
                secondaryAdapter.setSelectedId(item.getId());
                // Uses getDisplayName, whereas the level-1 click uses getName.
                button.setText(item.getDisplayName());
                secondaryAdapter.notifyDataSetChanged();
                //更新三级
                showLevel2Items(parentId,item.getId());
                selectionCallback.onSecondSelected(item);
            }
        });
        return this;
    }
    public DropdownColumnView showLevel3(int parentId){
        //更新二级视图
        final List<DropdownItem> items = DropdownItemFilter.parentFilter.filter(level2Items,parentId);
        //判断 点击的是否是二级标题的所属项
        int selectedId = parentId==selectedIndex1?selectedIndex2:Integer.MIN_VALUE;
        currentAdapter = new SingleColumnAdapter(this.context,indicatorDrawable,items,selectedId);
        list2.setAdapter(currentAdapter);
        list2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final DropdownItem item = items.get(position);
                currentAdapter.setSelectedId(item.getId());
                currentAdapter.notifyDataSetChanged();
                visibilityListener.hide();
                itemSelectCallback.onSecondItemSelected(item);
                // Only this handler writes the selection back, so a later showLevel3 call for the
                // same parent highlights this item.
                selectedIndex1 = item.parentId;
                selectedIndex2 = item.id;
            }
        });
        return this;
    }
    public DropdownColumnView showLevel2Items(int level2,int level3Index){
        //更新三级视图
        final List<DropdownItem> items = DropdownItemFilter.filterByParents(level3Items,level2,level3Index);
        button.setText(DropdownItemFilter.getSelectedName(items,selectedIndex3));
        currentAdapter = new SingleColumnAdapter(this.context,indicatorDrawable,items,selectedIndex3);
        list3.setAdapter(currentAdapter);
        list3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final DropdownItem item = items.get(position);
                currentAdapter.setSelectedId(item.getId());

                button.setText(item.getDisplayName());
                currentAdapter.notifyDataSetChanged();
                // A level-3 click completes the selection, so the panel is hidden before
                // onThirdSelected is called.
                visibilityListener.hide();
                selectionCallback.onThirdSelected(item);
            }
        });
        return this;
    }
}
