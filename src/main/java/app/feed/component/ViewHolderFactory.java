/*
 * Contract for making item views and view holders for one BaseItem type, each factory named by an
 * integer id. The Factory singleton wraps a view-holder function and an id function into a
 * SimpleViewHolderFactory. The interface's Factory constant also refers to that singleton.
 * Defaults holds the createView fallback that SimpleViewHolderFactory hands its calls to, and that
 * fallback returns null.
 */
package app.feed.component;

import android.view.View;
import android.view.ViewGroup;

import com.fenrozo.commonbusiness.feed.allfeed.vh.AllFeedViewHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public interface ViewHolderFactory<T extends BaseItem> {
    @NotNull
    ViewHolderFactory.Factory Factory = ViewHolderFactory.Factory.INSTANCE;

    int getId();

    @Nullable
    View createView(@NotNull ViewGroup parentViewGroup);

    @NotNull
    AllFeedViewHolder<T> createViewHolder(@NotNull View view);

    public static final class Factory {
        public static final ViewHolderFactory.Factory INSTANCE = new ViewHolderFactory.Factory();

        @NotNull
        public final <T extends BaseItem> ViewHolderFactory<T> create(@NotNull Function1<? super View, ? extends AllFeedViewHolder<T>> getViewHolder,
                @NotNull Function0<Integer> getId) {
            // Both functions are checked here because the SimpleViewHolderFactory constructor does
            // not check them itself.
            Intrinsics.checkNotNullParameter(getViewHolder, "getViewHolder");
            Intrinsics.checkNotNullParameter(getId, "getId");
            return new SimpleViewHolderFactory<>(getViewHolder, getId);
        }
    }

    public static final class Defaults {
        // By default no custom view is created.
        @Nullable
        public static <T extends BaseItem> View createDefaultView(@NotNull ViewHolderFactory<T> factory, @NotNull ViewGroup parentViewGroup) {
            Intrinsics.checkNotNullParameter(parentViewGroup, "parentViewGroup");
            return null;
        }
    }
}
