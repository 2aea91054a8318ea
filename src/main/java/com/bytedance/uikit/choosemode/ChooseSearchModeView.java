/*
 * Shows search modes as a swipeable row: a ViewPager narrowed to a share of the width, centred
 * above a round dot, with neighbouring pages visible because clipping is off. The page transformer
 * colours the centred page as selected, and each page change goes through handlePageSelected,
 * which tells the listener and clears that page's badge. setData swaps the adapter list and
 * rebuilds pages, setSearchMode jumps to the page of a given mode, and touches anywhere on the
 * layout are forwarded to the pager.
 */
package com.bytedance.uikit.choosemode;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.viewpager.widget.ViewPager;

import app.ui.util.DensityUtils;
import app.search.mode.SearchType;

import com.cyrerio.uikit.roundview.RoundView;
import com.belnodex.edu.ei.R;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressLint({"ClickableViewAccessibility"})
public final class ChooseSearchModeView extends ConstraintLayout {
    public final CommonModeViewPager viewPager;
    public final ChooseModePagerAdapter adapter;
    // Both colours are read by the page transformer on each transform call, and the selected
    // colour also fills the dot.
    public int selectedTextColor = Color.BLACK;
    public int unselectedTextColor = Color.GRAY;
    @Nullable
    public ModeSelectListener modeSelectListener;
    // Stays 20, taken as sp, when there are no attributes; with attributes it becomes a pixel size
    // read from them.
    public float textSize = 20.0f;

    public interface ModeSelectListener {
        void onModeSelected(int i, @NotNull ModeItem modeItem);
    }

    public static final class ModeItem {
        @NotNull
        public final SearchType mode;
        @NotNull
        public final String text;
        /**
         * Mutable but only read here; the adapter shows a page's badge when this is false.
         */
        public boolean selected;

        public ModeItem(@NotNull SearchType chooseMode, @NotNull String text, boolean selected) {
            this.mode = chooseMode;
            this.text = text;
            this.selected = selected;
        }

        @NotNull
        public final SearchType getMode() {
            return this.mode;
        }

        @NotNull
        public final String getText() {
            return this.text;
        }

        public final boolean isSelected() {
            return this.selected;
        }
    }

    // Fills in the omitted arguments selected by the mask
    public ChooseSearchModeView(Context context, AttributeSet attributeSet, int i, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : i);
    }

    @JvmOverloads
    public ChooseSearchModeView(@NotNull Context context) {
        this(context, null, 0, 6, null);
    }

    public final void handlePageSelected(int i) {
        ModeSelectListener listener = this.modeSelectListener;
        if (listener != null) {
            // Indexes the current list, so i must be a valid position in it.
            listener.onModeSelected(i, this.adapter.getItems().get(i));
        }
        // Pages are tagged with their position; child order does not follow positions
        View page = this.viewPager.findViewWithTag(Integer.valueOf(i));
        // A page not currently instantiated is not found, so no badge is cleared for it.
        if (!(page instanceof BadgeTextView)) {
            page = null;
        }
        BadgeTextView badgeTextView = (BadgeTextView) page;
        // Only the view's badge is cleared; the ModeItem keeps its flag, so a page built again by
        // instantiateItem takes its badge from isSelected.
        if (badgeTextView != null) {
            badgeTextView.setShowBadge(false);
        }
    }

    public final boolean dispatchPagerTouch(@NotNull MotionEvent motionEvent) {
        return this.viewPager.dispatchTouchEvent(motionEvent);
    }

    @Nullable
    public final ModeSelectListener getModeSelectListener() {
        return this.modeSelectListener;
    }

    public final void setData(@NotNull List<ModeItem> list) {
        this.adapter.setItems(list);
        // Called after the swap so the pager reads the new count; with POSITION_NONE every page is
        // rebuilt from the new list.
        this.adapter.notifyDataSetChanged();
    }

    public final void setModeLocked(boolean locked) {
        this.viewPager.setNoScroll(locked);
    }

    public final void setModeSelectListener(@Nullable ModeSelectListener listener) {
        this.modeSelectListener = listener;
    }

    public final void setSearchMode(@NotNull SearchType searchType) {
        // Linear search for the first item with this mode; i ends at its position, or at -1 when
        // no item matches, and then nothing changes.
        Iterator<ModeItem> iterator = this.adapter.getItems().iterator();
        int i = 0;
        while (true) {
            if (!iterator.hasNext()) {
                i = -1;
                break;
            } else if (iterator.next().getMode() == searchType) {
                break;
            } else {
                i++;
            }
        }
        if (i != -1) {
            // The page jumps without animation. If the page changes, onPageSelected fires and tells
            // the listener, so it is told here only when the page stays the same.
            boolean unchanged = this.viewPager.getCurrentItem() == i;
            this.viewPager.setCurrentItem(i, false);
            ModeSelectListener listener = this.modeSelectListener;
            if (unchanged && listener != null) {
                listener.onModeSelected(i, this.adapter.getItems().get(i));
            }
        }
    }

    @JvmOverloads
    public ChooseSearchModeView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    @JvmOverloads
    public ChooseSearchModeView(@NotNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Inflated first so the pager and the dot exist for findViewById below.
        View.inflate(context, R.layout.uikit_layout_choose_mode, this);
        int badgeColor = Color.RED;
        float badgeRadius = 10.0f;
        float widthPercent = 0.33f;
        if (attributeSet != null) {
            // Indices below follow this array: 0 selected colour, 1 text size, 2 badge colour, 3
            // badge radius, 4 unselected colour, 5 visible tabs.
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, new int[]{R.attr.selected_text_color, R.attr.text_size, R.attr.unread_badge_color, R.attr.unread_badge_radius, R.attr.unselected_text_color, R.attr.visible_tab_number});
            this.selectedTextColor = obtainStyledAttributes.getColor(0, Color.BLACK);
            this.unselectedTextColor = obtainStyledAttributes.getColor(4, Color.GRAY);
            badgeColor = obtainStyledAttributes.getColor(2, Color.RED);
            badgeRadius = obtainStyledAttributes.getDimension(3, 10.0f);
            // Without this attribute the size is 15 dp converted to pixels, later turned into sp
            // for the adapter.
            this.textSize = obtainStyledAttributes.getDimension(1, DensityUtils.dpToPx(context, 15.0f));
            Integer visibleTabNumber = Integer.valueOf(obtainStyledAttributes.getInt(5, 3));
            // A tab count of 0 is ignored, keeping a third of the width; the default 3 gives 1/3
            // and 4 gives 0.25.
            if (!(visibleTabNumber.intValue() != 0)) {
                visibleTabNumber = null;
            }
            if (visibleTabNumber != null) {
                widthPercent = 1.0f / ((float) visibleTabNumber.intValue());
            }
            obtainStyledAttributes.recycle();
        }
        ConstraintSet constraintSet = new ConstraintSet();
        // The pager takes widthPercent of the parent width, centred by tying both sides to the
        // parent, with its bottom 4 dp above the dot.
        constraintSet.constrainPercentWidth(R.id.view_pager, widthPercent);
        constraintSet.connect(R.id.view_pager, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0);
        constraintSet.connect(R.id.view_pager, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0);
        constraintSet.connect(R.id.view_pager, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
        constraintSet.connect(R.id.view_pager, ConstraintSet.BOTTOM, R.id.point, ConstraintSet.TOP, (int) DensityUtils.dpToPx(context, 4.0f));
        constraintSet.applyTo(this);
        ((RoundView) findViewById(R.id.point)).getDelegate().setBackgroundColor(this.selectedTextColor);
        // Lets the narrowed pager draw its neighbouring pages outside its own bounds, so several
        // tabs show at once.
        setClipChildren(false);
        View findViewById = findViewById(R.id.view_pager);
        CommonModeViewPager commonModeViewPager = (CommonModeViewPager) findViewById;
        this.viewPager = commonModeViewPager;
        // A text size read from attributes is in pixels but handed to setTextSize, which expects sp,
        // so it is converted here. The default without attributes is already in sp.
        this.adapter = new ChooseModePagerAdapter(CollectionsKt.emptyList(), attributeSet != null ? DensityUtils.pxToSp(context, this.textSize) : this.textSize, badgeColor, badgeRadius);
        // Keeps pages within two of the current one built, so they show beside it and
        // findViewWithTag can reach them.
        commonModeViewPager.setOffscreenPageLimit(2);
        commonModeViewPager.setAdapter(this.adapter);
        commonModeViewPager.setNoScroll(false);
        commonModeViewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public final void transformPage(@NotNull View page, float position) {
                TextView textView = page instanceof TextView ? (TextView) page : null;
                if (textView != null) {
                    // Only the page nearest the center is drawn as selected
                    if (position > -0.5 && position < 0.5) {
                        textView.setTextColor(ChooseSearchModeView.this.selectedTextColor);
                    } else {
                        textView.setTextColor(ChooseSearchModeView.this.unselectedTextColor);
                    }
                }
            }
        });
        commonModeViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Fires on swipes and on setCurrentItem calls that change the page.
                ChooseSearchModeView.this.handlePageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
        setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent event) {
                // Swipes anywhere on the full-width layout drive the narrowed pager; the pager's
                // result decides whether the touch is consumed.
                return ChooseSearchModeView.this.viewPager.dispatchTouchEvent(event);
            }
        });
    }
}
