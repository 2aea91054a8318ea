/*
 * Describes how one kind of list item is built and bound. A subclass supplies the layout id and
 * the convert step, and may override the view-holder, payload and click hooks, whose defaults do
 * nothing or return false. onCreateViewHolder inflates the layout into a BaseViewHolder, and
 * convert or convertPayloads then fill it for an item. Each provider keeps its own click and
 * long-click id lists, created on first use and handed out by reference so callers can add view
 * ids to them.
 */
package app.adapter.provider;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import app.adapter.util.ItemViewKt;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * This class is the base of the provider
 * 
 */
public abstract class BaseItemProvider<T> {

    /**
     * Lazy with mode NONE does no locking, so the first getValue should come from one thread. The
     * shared initializer still gives each provider a fresh list, since invoke runs once for each
     * Lazy instance.
     */
    public final Lazy clickIds = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            BaseItemProvider.ClickIdListInitializer.INSTANCE);

    public final Lazy longClickIds = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            BaseItemProvider.LongClickIdListInitializer.INSTANCE);

    public static final class ClickIdListInitializer extends Lambda<ArrayList<Integer>> implements Function0<ArrayList<Integer>> {

        public static final BaseItemProvider.ClickIdListInitializer INSTANCE = new ClickIdListInitializer();

        public ClickIdListInitializer() {
            super(0);
        }

        @Override
        @NotNull
        public final ArrayList<Integer> invoke() {
            return new ArrayList<>();
        }
    }

    public static final class LongClickIdListInitializer extends Lambda<ArrayList<Integer>> implements Function0<ArrayList<Integer>> {

        public static final BaseItemProvider.LongClickIdListInitializer INSTANCE = new LongClickIdListInitializer();

        public LongClickIdListInitializer() {
            super(0);
        }

        @Override
        @NotNull
        public final ArrayList<Integer> invoke() {
            return new ArrayList<>();
        }
    }

    @NotNull
    public final ArrayList<Integer> getClickIdList() {
        // The cast is needed because Lazy is used raw here. The same list object is returned on
        // every call, so additions made through it persist.
        return (ArrayList<Integer>) this.clickIds.getValue();
    }

    @NotNull
    public final ArrayList<Integer> getLongClickIdList() {
        return (ArrayList<Integer>) this.longClickIds.getValue();
    }

    @NotNull
    public final ArrayList<Integer> getClickIds() {
        // Returns the very same list as getClickIdList, not a copy.
        return getClickIdList();
    }

    @NotNull
    public final ArrayList<Integer> getLongClickIds() {
        return getLongClickIdList();
    }

    @LayoutRes
    public abstract int getLayoutId();

    @NotNull
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        {
            // The view is inflated using parent only for its context and layout params, and is not
            // attached to it.
            return new BaseViewHolder(ItemViewKt.getItemView(parent, this.getLayoutId()));
        }
    }

    public void onViewHolderCreated(@NotNull BaseViewHolder viewHolder, int viewType) {

    }

    /**
     * 必須重載的填充方法
     */
    public abstract void convert(@NotNull BaseViewHolder helper, T item);

    public void convertPayloads(@NotNull BaseViewHolder helper, T item, @NotNull List<? extends Object> payloads) {

    }

    public void onItemClick(@NotNull BaseViewHolder helper, @NotNull View view, T data, int position) {

    }

    public void onItemChildClick(@NotNull BaseViewHolder helper, @NotNull View view, T data, int position) {

    }

    /**
     * Returning false by default leaves the long click unhandled unless a subclass overrides it.
     */
    public boolean onItemLongClick(@NotNull BaseViewHolder helper, @NotNull View view, T data, int position) {
        return false;
    }

    public boolean onItemChildLongClick(@NotNull BaseViewHolder helper, @NotNull View view, T data, int position) {
        return false;
    }

    public final void setContext(@NotNull Context context) {
    }
}
