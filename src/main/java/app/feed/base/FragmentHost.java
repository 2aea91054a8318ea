/*
 * Host that BaseComponent keeps in its factory field. It declares an attach call, a fragment
 * accessor marked nullable and an activity accessor marked non-null. Loading the class also builds
 * a single Companion instance in the static block and then discards it.
 */
package app.feed.base;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

// The bodies are stubs: every call fails with a NullPointerException.
public final class FragmentHost {
    static {
        new FragmentHost.Companion((DefaultConstructorMarker)null);
    }

    public final void attach() {
        throw null;
    }

    @Nullable
    public final Fragment getFragment() {
        throw null;
    }

    @NotNull
    public final Activity getActivity() {
        throw null;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
