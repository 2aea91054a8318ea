/*
 * Notified with the view itself when it is shown, hidden or focused.
 */
package doodle.callback;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface ViewActionListener {

    void onShow(@NotNull View view);

    void onHide(@NotNull View view);

    void onFocus(@NotNull View view);
}
