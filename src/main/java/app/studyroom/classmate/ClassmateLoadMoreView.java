/*
 * Supplies the views for a list's load-more footer: the ViewGroup overload inflates the footer
 * layout, and the four holder overloads fetch its child views by id from a holder built on that
 * layout. Every method throws on a null argument before doing any work.
 */
package app.studyroom.classmate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belnodex.edu.ei.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * @Description 同学加载更多的UI处理类
 */
public final class ClassmateLoadMoreView extends k.k.a.a.a.h.b {

    /**
     * Each holder lookup below relies on the holder wrapping a view inflated by the ViewGroup
     * overload, since the ids belong to that layout. This one returns the child with id
     * fl_load_more_tip.
     */
    @Override
    @NotNull
    public View a(@NotNull BaseViewHolder holder) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        return holder.getView(R.id.fl_load_more_tip);
    }

    @Override
    @NotNull
    public View b(@NotNull BaseViewHolder holder) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        return holder.getView(R.id.fl_load_more_no_more);
    }

    @Override
    @NotNull
    public View c(@NotNull BaseViewHolder holder) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        return holder.getView(R.id.ll_load_more_retry);
    }

    @Override
    @NotNull
    public View d(@NotNull BaseViewHolder holder) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        return holder.getView(R.id.fl_load_more_loading);
    }

    @Override
    @NotNull
    public View a(@NotNull ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false, so the parent only supplies layout params and the caller adds the
        // returned view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.studyroom_classmate_view_load_more, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare\u2026load_more, parent, false)");
        return view;
    }

}
