/*
 * Supplies ViewPager pages for a list of mode items, each page a full-size BadgeTextView built in
 * instantiateItem and removed in destroyItem. A page shows its item's text, shows the badge only
 * when the item is not selected, and is tagged with its position so the owning view can find it by
 * tag. The page object returned is the view itself, which isViewFromObject relies on. After
 * setItems replaces the list, notifyDataSetChanged must be called.
 */
package com.bytedance.uikit.choosemode;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ChooseModePagerAdapter extends PagerAdapter {
    @NotNull
    public List<ChooseSearchModeView.ModeItem> items;
    public final float textSize;
    public final int badgeColor;
    public final float badgeRadius;

    public ChooseModePagerAdapter(@NotNull List<ChooseSearchModeView.ModeItem> data, float textSize, int badgeColor, float badgeRadius) {
        // Kept as given; getCount and instantiateItem index into it, so an empty list yields no
        // pages.
        this.items = data;
        this.textSize = textSize;
        this.badgeColor = badgeColor;
        this.badgeRadius = badgeRadius;
    }

    @NotNull
    public final List<ChooseSearchModeView.ModeItem> getItems() {
        return this.items;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public void destroyItem(@NotNull ViewGroup viewGroup, int i, @NotNull Object obj) {
        View view = obj instanceof View ? (View) obj : null;
        if (view != null) {
            viewGroup.removeView(view);
        }
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public int getCount() {
        return this.items.size();
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    @NotNull
    public Object instantiateItem(@NotNull ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        // Mask 2 drops the attribute set, so the badge view is built from code alone.
        BadgeTextView badgeTextView = new BadgeTextView(context, null, 2, null);
        badgeTextView.setText(this.items.get(i).getText());
        // setTextSize(float) takes sp, which is why the owning view converts attribute pixels
        // first.
        badgeTextView.setTextSize(this.textSize);
        badgeTextView.setGravity(Gravity.CENTER);
        badgeTextView.setShowBadge(!this.items.get(i).isSelected());
        badgeTextView.setBadgeRadius(this.badgeRadius);
        badgeTextView.setBadgeColor(this.badgeColor);
        // Boxed Integer tag; findViewWithTag compares with equals, so a lookup with
        // Integer.valueOf(position) matches.
        badgeTextView.setTag(Integer.valueOf(i));
        viewGroup.addView(badgeTextView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return badgeTextView;
    }

    // Every page is built again on notifyDataSetChanged, so a new list replaces its text and badge.
    @Override // androidx.viewpager.widget.PagerAdapter
    public int getItemPosition(@NotNull Object obj) {
        return POSITION_NONE;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public boolean isViewFromObject(@NotNull View view, @NotNull Object obj) {
        return view.equals(obj);
    }

    public final void setItems(@NotNull List<ChooseSearchModeView.ModeItem> list) {
        this.items = list;
    }
}
