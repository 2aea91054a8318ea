/*
 * Contract for creating the fragment shown in a container view, given a possibly null
 * FragmentManager and a non-null tag.
 */
package studyroom.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FragmentProvider {
    @NotNull
    Fragment createFragment(int containerViewId, @Nullable FragmentManager fm, @NotNull String fragTag);
}
