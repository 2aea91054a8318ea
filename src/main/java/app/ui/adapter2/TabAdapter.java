/*
 * Declares what a tab source supplies: a count and a non-null title for each position, with a
 * sub-interface that also returns a view for each position and may receive an earlier view as
 * convertView.
 */
package app.ui.adapter2;

import android.view.View;
import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TabAdapter {
    int getCount();

    @NotNull
    CharSequence getTitle(int position);

    interface ViewItemAdapter extends TabAdapter {
        @NotNull
        View getView(int position, @Nullable View convertView, @NotNull ViewGroup parent);
    }
}
