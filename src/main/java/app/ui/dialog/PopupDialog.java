/*
 * Contract for a dialog shown on a FragmentActivity and later dismissed.
 */
package app.ui.dialog;

import androidx.fragment.app.FragmentActivity;

import org.jetbrains.annotations.NotNull;

public interface PopupDialog<T extends DialogConfig> {
    void show(@NotNull FragmentActivity activity);
    void dismiss();
}
