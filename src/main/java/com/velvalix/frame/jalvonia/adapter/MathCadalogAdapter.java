/*
 * Shows a table of contents of MathCatalog nodes as an expandable list: each top-level node is a
 * parent row and its children are child rows. A child that has children of its own is drawn
 * through a nested SwipeRecyclerView driven by another MathCadalogAdapter, whose only parent row
 * is that child, so the same class repeats once per level. Leaf selections at any level travel
 * upward through the listener each nested adapter forwards to its owner. The selected flag on the
 * shared MathCatalog objects records which nodes are open, and left padding grows with getDepth.
 */
package com.velvalix.frame.jalvonia.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belnodex.edu.ei.R;
import com.velvalix.frame.jalvonia.http.dto.entity.MathCatalog;
import com.velvalix.frame.jalvonia.utils.MathTextView;
import com.yanzhenjie.recyclerview.ExpandableAdapter;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.List;

import app.read.popup.ScreenUtil;
import vendor.reader.core.base.util.display.DensityUtils;
import vendor.media.core.common.color.ColorUtils2;
import com.yanzhenjie.recyclerview.OnItemClickListener;

import org.jetbrains.annotations.NotNull;

import org.textstyle.core.ui.color.TextColorConfig;

public class MathCadalogAdapter extends ExpandableAdapter<ExpandableAdapter.ViewHolder> {

    /**
     * Holds the list that was passed in, not a copy; while it is null the adapter reports no rows.
     */
    public List<MathCatalog> catalogs;
    public Context context;
    /**
     * Receives leaf selections from this adapter's own child rows and from every nested adapter
     * below it.
     */
    public CatalogClickListener listener;

    /**
     * Leaves catalogs null, so the list stays empty until setCatalogs is called; each
     * ChildViewHolder builds its nested adapter this way.
     */
    public MathCadalogAdapter(Context context) {

        this.context = context;
    }

    public MathCadalogAdapter(Context context, List<MathCatalog> catalogs) {
        this.context = context;

        this.catalogs = catalogs;
    }

    @Override
    public int parentItemViewType(int groupPosition) {
        // One fixed type for every parent row, and 200 for every child row; createParentHolder and
        // createChildHolder ignore viewType.
        return 100;
    }

    @Override
    public int childItemViewType(int groupPosition, int childPosition) {
        return 200;
    }

    @Override
    public int parentItemCount() {
        return catalogs != null ? catalogs.size() : 0;
    }

    @Override
    public int childItemCount(int groupPosition) {
        // Expects catalogs to be set; a node with null children counts as having zero children.
        return catalogs.get(groupPosition).getChildren() != null ? catalogs.get(groupPosition).getChildren().size() : 0;
    }

    @Override
    public ViewHolder createParentHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View itemView = View.inflate(context, R.layout.item_math_cadalog_parent, null);
        return new ParentViewHolder(itemView, this);
    }

    @Override
    public void bindParentHolder(@NonNull @NotNull ViewHolder holder, int groupPosition) {
        ParentViewHolder parentViewHolder = (ParentViewHolder) holder;
        MathCatalog catalog = catalogs.get(groupPosition);
        String title = catalog.getTitle();

        parentViewHolder.titleText.setText(title);
        // A node with children shows an arrow that points up or down according to isSelected; a
        // node with no children shows its page label instead.
        if (catalog.getChildren() != null && catalog.getChildren().size() > 0) {
            parentViewHolder.arrowIcon.setVisibility(View.VISIBLE);
            parentViewHolder.pageText.setVisibility(View.GONE);
            parentViewHolder.arrowIcon.setImageResource(catalog.isSelected() ? R.drawable.math_ic_item_up : R.drawable.math_ic_item_down);
        } else {
            parentViewHolder.arrowIcon.setVisibility(View.GONE);
            parentViewHolder.pageText.setVisibility(View.VISIBLE);
            parentViewHolder.pageText.setText("第" + catalog.getPageCount() + "页");
        }

        // 按目录层级缩进
        int paddingRight = DensityUtils.dpToPx(context, 20.0F);
        // Depth 0 to 2 gives level 1, depth 3 gives 2 and depth 4 gives 3, so level is never below
        // 1. For example, depth 4 on a screen where 20dp is 60px gives 180px of left padding.
        int level = catalog.getDepth();
        level = level < 2 ? 1 : level >= 3 ? level - 1 : 1;
        int paddingLeft = level > 0 ? (paddingRight * level) : 0;

        LinearLayout.LayoutParams params =
                (LinearLayout.LayoutParams) parentViewHolder.rootLayout.getLayoutParams();
        params.width = ScreenUtil.getScreenWidth(context);
        params.height = DensityUtils.dpToPx(context, 50.0F);
        parentViewHolder.rootLayout.setPadding(paddingLeft, 0, paddingRight, 0);
    }

    @Override
    public ViewHolder createChildHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View itemView = View.inflate(context, R.layout.item_math_cadalog_child, null);
        return new ChildViewHolder(itemView, this);
    }

    @Override
    public void bindChildHolder(@NonNull @NotNull ViewHolder holder, int groupPosition, int childPosition) {
        ChildViewHolder childViewHolder = (ChildViewHolder) holder;
        // childItemCount reports children only when this list is non-null, so here getChildren
        // holds at least childPosition + 1 entries.
        MathCatalog catalog = catalogs.get(groupPosition).getChildren().get(childPosition);

        // A child with its own children is shown through the nested list and its plain row is
        // hidden; a leaf does the reverse.
        if (catalog != null && catalog.getChildren() != null && catalog.getChildren().size() > 0) {
            childViewHolder.recyclerView.setVisibility(View.VISIBLE);
            childViewHolder.rootLayout.setVisibility(View.GONE);
            // Wraps the same MathCatalog object, so flags the nested adapter sets on it are still
            // there when this row is bound again.
            ArrayList<MathCatalog> ls = new ArrayList<MathCatalog>() {{
                add(catalog);
            }};
            childViewHolder.childAdapter.setCatalogs(ls);

            // A node left selected is reopened on rebinding. The work is posted so it runs after
            // this bind pass, once the nested list has had a chance to lay out its rows. The early
            // return keeps an already expanded node from being clicked shut, since the click
            // handler collapses expanded parents.
            if (catalog.isSelected()) {
                // 展开目录
               childViewHolder.recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (childViewHolder.childAdapter.isExpanded(0)) {
                            return;
                        }
                        // Clicks every row the nested list currently holds; while the node is
                        // collapsed that is only its parent row, which the item click handler then
                        // expands.
                        int len = childViewHolder.recyclerView.getChildCount();
                        for (int i = 0; i < len; i++) {
                            View mItemView = childViewHolder.recyclerView.getChildAt(i);
                            mItemView.performClick();
                        }
                    }
                });
            }
        } else {
            childViewHolder.recyclerView.setVisibility(View.GONE);
            childViewHolder.rootLayout.setVisibility(View.VISIBLE);

            // catalog.level picks the type icon: 1, 2 and 3 each map to a drawable, and any other
            // value leaves -1.
            int imgResource = -1;
            if (catalog.level == 1) {
                imgResource = R.drawable.math_icon_learning_target;
            } else if (catalog.level == 2) {
                imgResource = R.drawable.math_icon_knowledge;
            } else if (catalog.level == 3) {
                imgResource = R.drawable.math_icon_answer_icon;
            }

            if (imgResource > -1) {
                childViewHolder.typeIcon.setVisibility(View.VISIBLE);
                childViewHolder.typeIcon.setImageResource(imgResource);
            } else {
                // With no icon, nodes shallower than depth 3 drop the icon's space with GONE,
                // while deeper ones keep that space with INVISIBLE.
                if(catalog.getDepth() < 3){
                    childViewHolder.typeIcon.setVisibility(View.GONE);
                }else {
                    childViewHolder.typeIcon.setVisibility(View.INVISIBLE);
                }
            }

            // Rows are recycled, so title views from the previous bind are removed before new ones
            // are added.
            childViewHolder.titleLayout.removeAllViews();
            String title = catalog.getTitle();
            // With no title, each keyword becomes its own view, in order. A keyword starting with
            // "￥" is treated as a formula and any other as plain single-line text. A null or empty
            // keyword list leaves the title area empty.
            if (TextUtils.isEmpty(title)) {
                List<String> titles = catalog.getKeywords();
                if (titles != null && titles.size() > 0) {
                    for (String item : titles) {
                        if (!TextUtils.isEmpty(item) && item.startsWith("￥")) {
                            // Gives the formula the same grey that the plain text views use.
                            TextColorConfig.setColor(Color.parseColor("#666666"));
                            // replaceFirst strips only the leading marker, so "￥x^2" becomes
                            // "x^2", which is then wrapped in $$ for MathTextView.
                            title = item.replaceFirst("￥", "");
                            MathTextView textView = new MathTextView(context);
                            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT));
                            //加载数学公式
                            textView.setText("$$" + title + "$$");
                            childViewHolder.titleLayout.addView(textView);
                        } else {
                            TextView textView = new TextView(context);
                            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            //加载普通文本
                            textView.setTextColor(Color.parseColor("#666666"));
                            textView.setSingleLine(true);
                            textView.setText(item);
                            childViewHolder.titleLayout.addView(textView);
                        }
                    }
                }
            } else {
                TextView textView = new TextView(context);
                textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                //加载普通文本
                textView.setTextColor(Color.parseColor("#666666"));
                textView.setSingleLine(true);
                textView.setText(title);
                childViewHolder.titleLayout.addView(textView);
            }

            childViewHolder.pageText.setText("第" + catalog.getPageCount() + "页");
        }

        // 按目录层级缩进
        int padding = DensityUtils.dpToPx(context, 20.0F);
        // Depth 2 and 3 give level 1, depth 4 gives 3 and depth 5 gives 4. For example, depth 4
        // with 20dp at 60px gives 180px of left padding.
        int level = catalog.getDepth();
        level = level < 2 ? 1 : level >= 4 ? level - 1 : 1;
        LinearLayout.LayoutParams params =
                (LinearLayout.LayoutParams) childViewHolder.rootLayout.getLayoutParams();
        params.width = ScreenUtil.getScreenWidth(context);
        params.height = DensityUtils.dpToPx(context, 50.0F);
        childViewHolder.rootLayout.setPadding(level > 0 ? level * padding : 0, 0, padding, 0);
    }

    public void setOnCatalogClickListener(CatalogClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the list and redraws all rows; nested adapters receive their one-item list through
     * this method.
     */
    public void setCatalogs(List<MathCatalog> catalogs) {
        this.catalogs = catalogs;
        notifyDataSetChanged();
    }

    /**
     * Holds the views of a parent row: its title, expand arrow and page label.
     */
    public class ParentViewHolder extends ExpandableAdapter.ViewHolder {

        public final LinearLayout rootLayout;
        public final TextView titleText;
        public final ImageView arrowIcon;
        public final TextView pageText;

        public ParentViewHolder(View itemView, ExpandableAdapter adpapter) {
            super(itemView, adpapter);
            rootLayout = itemView.findViewById(R.id.layout_math_cadalog_parent);
            titleText = itemView.findViewById(R.id.txt_cadalog_unit_title);
            arrowIcon = itemView.findViewById(R.id.img_cadalog_unit_arrow);
            pageText = itemView.findViewById(R.id.txt_math_cadalog_selection_page);
        }
    }

    /**
     * Holds the views of a child row, plus a nested list and its own adapter, both created once
     * per holder and reused on every rebind.
     */
    public class ChildViewHolder extends ExpandableAdapter.ViewHolder {

        public final LinearLayout rootLayout;
        public final ImageView typeIcon;
        public LinearLayout titleLayout;
        public final TextView pageText;
        public SwipeRecyclerView recyclerView;
        public MathCadalogAdapter childAdapter;

        public ChildViewHolder(@NonNull @NotNull View itemView, ExpandableAdapter adapter) {
            super(itemView, adapter);

            rootLayout = itemView.findViewById(R.id.layout_math_cadalog_child);
            typeIcon = itemView.findViewById(R.id.img_math_cadalog_selection_type);
            titleLayout = itemView.findViewById(R.id.layout_math_cadalog_title);
            pageText = itemView.findViewById(R.id.txt_math_cadalog_selection_page);
            recyclerView = itemView.findViewById(R.id.rec_view_math_catalog);

            // Sets up the nested list with a divider, a vertical layout and a fresh adapter.
            // Selections from that adapter go to this adapter's listener, which is read at click
            // time, so a listener set later still receives them.
            recyclerView.addItemDecoration(new DefaultItemDecoration(ColorUtils2.parseColor("#E9E9E9")));
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            childAdapter = new MathCadalogAdapter(itemView.getContext());
            childAdapter.setOnCatalogClickListener(new CatalogClickListener() {
                @Override
                public void onCatalogSelected(MathCatalog catalog) {
                    if (MathCadalogAdapter.this.listener != null) {
                        MathCadalogAdapter.this.listener.onCatalogSelected(catalog);
                    }
                }
            });

            // A tap on the nested list either opens or closes its parent row, or reports a leaf
            // child.
            recyclerView.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // 这里的点击事件指的是子目录的点击
                    if (childAdapter != null && childAdapter.isParentItem(position)) {
                        // 这里父目录手动添加关闭子目录功能
                        int parentPosition = childAdapter.parentItemPosition(position);
                        // The selected flag changes before notifyDataSetChanged so the arrow
                        // redraws. It stays on the shared MathCatalog, which lets the outer bind
                        // reopen the node after recycling.
                        if (childAdapter.isExpanded(parentPosition)) {
                            childAdapter.catalogs.get(parentPosition).setSelected(false);
                            childAdapter.notifyDataSetChanged();
                            childAdapter.collapseParent(parentPosition);
                        } else {
                            childAdapter.catalogs.get(parentPosition).setSelected(true);
                            childAdapter.notifyDataSetChanged();
                            childAdapter.expandParent(parentPosition);
                        }
                    } else {
                        // A leaf tap maps the flat position back to parent and child indexes to
                        // find the catalog to report.
                        int parentPosition = childAdapter.parentItemPosition(position);
                        int childPosition = childAdapter.childItemPosition(position);
                        MathCatalog catalog = childAdapter.catalogs.get(parentPosition).getChildren().get(childPosition);
                        if (listener != null) {
                            listener.onCatalogSelected(catalog);
                        }
                    }
                }
            });

            recyclerView.setAdapter(childAdapter);
        }
    }

    /**
     * Called with the leaf node the user tapped, at whatever nesting depth it sits.
     */
    public interface CatalogClickListener {
        void onCatalogSelected(MathCatalog catalog);
    }
}
