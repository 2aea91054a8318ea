/*
 * Describes a card that supplies a Fragment and accepts its container and serializable data;
 * NullCardHost is a do-nothing implementation exposed as NULL_HOST.
 */
package app.voiceassist.container;

import androidx.fragment.app.Fragment;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CardHost {
    @NotNull
    Fragment getFragment();

    void setCardContainer(@Nullable CardContainer cardContainer);

    void setData(@Nullable Serializable serializable);

    public static final class NullCardHost implements CardHost {

        public static final NullCardHost INSTANCE = new NullCardHost();

        @NotNull
        @Override
        public Fragment getFragment() {
            // Returns a new empty Fragment on each call, so two calls never yield the same
            // instance.
            return new Fragment();
        }

        @Override
        public void setCardContainer(@Nullable CardContainer cardContainer) {
        }

        @Override
        public void setData(@Nullable Serializable serializable) {
        }
    }

    @NotNull
    NullCardHost NULL_HOST = NullCardHost.INSTANCE;
}
