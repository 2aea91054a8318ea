/*
 * Provides the styling values one question tab strip reads for each tab: text size, width, label,
 * text colour and background. Each method picks between two values by the selected flag. Sizes are
 * converted from sp or dp to pixels with the application context's display metrics, so they do not
 * depend on any view.
 */
package com.cyrerio.photosearchbiz.pagesearch.questioncard.result;

import android.content.res.Resources;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.common4.AppUtils2;

import com.belnodex.edu.ei.R;
import com.cyrerio.photosearchbiz.questioncard.result.QuestionItemAdapter;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Tab styling for the page-correct pager: one tab a question, labelled with its one-based number;
 * the selected tab is filled and wider.
 */
public final class PageItemAdapter extends QuestionItemAdapter {

    @Override
    public float textSize() {
        Resources resources = AppUtils2.getAppContext().getResources();
        // The result is in pixels for the current display and font scale, not in sp.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14.0F, resources.getDisplayMetrics());
    }

    @Override
    public int itemWidth(boolean selected) {
        Resources resources = AppUtils2.getAppContext().getResources();
        // Example: at density 2 a selected tab is 180 px wide and any other tab 80 px. The cast
        // drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, selected ? 90.0F : 40.0F, resources.getDisplayMetrics());
    }

    @Override
    @NotNull
    public String itemText(int position, boolean selected) {
        if (selected) {
            // Positions start at 0, so position 0 shows numberLabel(1) inside the formatted
            // string. Unselected tabs use the page title instead.
            return AppUtils2.getAppContext().getResources().getString(R.string.rendercore_item_search_tab_text, this.numberLabel(position + 1));
        }
        return this.getPageTitle(position).toString();
    }

    @Override
    public int textColor(boolean selected) {
        return selected ? -1 : ContextCompat.getColor(AppUtils2.getAppContext(), R.color.core_color_3F4E73);
    }

    @Override
    public int backgroundRes(boolean selected) {
        return selected ? R.drawable.rendercore_solid_tab_item_search_result_selected : R.drawable.rendercore_solid_tab_item_search_result_normal;
    }

    public PageItemAdapter(@NotNull FragmentManager fm, @NotNull List<? extends Fragment> fragments) {
        super(fm, fragments);
    }
}
