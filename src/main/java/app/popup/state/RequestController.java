/*
 * Shows, dismisses and reports on one popup; Request forwards its own calls here.
 */
package app.popup.state;

import androidx.fragment.app.FragmentActivity;

import org.jetbrains.annotations.NotNull;

public interface RequestController {

    void show(@NotNull FragmentActivity activity);

    boolean isShowing();

    boolean canShow();

    void dismiss();
}
