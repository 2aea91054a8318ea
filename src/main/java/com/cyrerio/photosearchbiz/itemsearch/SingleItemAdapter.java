/*
 * Supplies the tab styling for the item-search result pager: text size, width, label, colour and
 * background, each chosen by whether the tab is selected. Paging and the fragment list come from
 * QuestionItemAdapter, and this class only answers the style queries of
 * PageAdapter.ViewPageAdapter. It converts sp and dp values to pixels through the application's
 * display metrics.
 */
package com.cyrerio.photosearchbiz.itemsearch;

import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.common4.AppUtils2;
import app.ui.adapter.PageAdapter;

import com.belnodex.edu.ei.R;
import com.cyrerio.photosearchbiz.questioncard.result.QuestionItemAdapter;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class SingleItemAdapter extends QuestionItemAdapter implements PageAdapter.ViewPageAdapter {


    @Override
    public float textSize() {
        Resources resources = AppUtils2.getAppContext().getResources();
        // Converts 14sp with the scaled density, which includes the font scale; for example, a
        // scaled density of 3.0 gives 42px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14.0F, resources.getDisplayMetrics());
    }

    @Override
    public int itemWidth(boolean selected) {
        float width;
        if (selected) {
            Resources resources = AppUtils2.getAppContext().getResources();
            // A selected tab gets 90dp and a normal tab gets 40dp; at density 2 that is 180px
            // against 80px.
            width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90.0F, resources.getDisplayMetrics());
        } else {
            Resources resources = AppUtils2.getAppContext().getResources();
            width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40.0F, resources.getDisplayMetrics());
        }

        // The cast truncates, so 40dp at density 1.33 (53.2px) becomes 53.
        return (int)width;
    }

    @Override
    @NotNull
    public String itemText(int position, boolean selected) {
        String text;
        if (selected) {
            // Passes the 1-based position through numberLabel into a format string, so the first
            // tab (position 0) uses 1; unselected tabs show the plain page title instead.
            text = AppUtils2.getAppContext().getResources().getString(R.string.rendercore_item_search_tab_text, new Object[]{this.numberLabel(position + 1)});
        } else {
            text = this.getPageTitle(position).toString();
        }

        return text;
    }

    @Override
    public int textColor(boolean selected) {
        // Selected tabs get white text to sit on the selected background drawable chosen in
        // backgroundRes.
        return selected ? Color.WHITE : ContextCompat.getColor(AppUtils2.getAppContext(), R.color.core_color_3F4E73);
    }

    @Override
    public int backgroundRes(boolean selected) {
        return selected ? R.drawable.rendercore_solid_tab_item_search_result_selected : R.drawable.rendercore_solid_tab_item_search_result_normal;
    }

    public SingleItemAdapter(@NotNull FragmentManager fm, @NotNull List<? extends Fragment> fragments) {
        super(fm, fragments);
    }
}
