/*
 * ViewHolderFactory that hands its work to two functions given at construction, one that builds a
 * view holder from a view and one that supplies the id. createView passes to the shared default in
 * ViewHolderFactory.Defaults, which returns null, so this factory never builds a view of its own.
 * The constructor does not null-check its arguments; ViewHolderFactory.Factory.create checks them
 * before calling it.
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

public final class SimpleViewHolderFactory<T extends BaseItem> implements ViewHolderFactory<T> {
    public final Function0<Integer> idProvider;
    public final Function1<View, AllFeedViewHolder<T>> viewHolderProvider;

    public SimpleViewHolderFactory(Function1<? super View, ? extends AllFeedViewHolder<T>> viewHolderProvider,
            Function0<Integer> idProvider) {
        // The cast turns the wildcard function type into the field's exact type; the field is used
        // only through invoke.
        this.viewHolderProvider = (Function1)viewHolderProvider;
        this.idProvider = idProvider;
    }

    @Override
    @Nullable
    public View createView(@NotNull ViewGroup parentViewGroup) {
        Intrinsics.checkNotNullParameter(parentViewGroup, "parentViewGroup");
        return ViewHolderFactory.Defaults.createDefaultView(this, parentViewGroup);
    }

    @Override
    @NotNull
    public AllFeedViewHolder<T> createViewHolder(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return (AllFeedViewHolder)this.viewHolderProvider.invoke(view);
    }

    @Override
    public int getId() {
        // The id function runs on each call, so a provider that returns different values yields
        // different ids; the boxed result is unboxed through Number.
        return ((Number)this.idProvider.invoke()).intValue();
    }
}
