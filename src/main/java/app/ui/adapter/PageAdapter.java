/*
 * Contract for paged content giving a page count and a non-null title per position; the nested
 * variant also builds each page's View.
 */
package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PageAdapter {
    int getCount();

    @NotNull
    CharSequence getPageTitle(int position);

    public interface ViewPageAdapter extends PageAdapter {
        @NotNull
        View getView(int position, @Nullable View convertView, @NotNull ViewGroup parent);
    }
}
