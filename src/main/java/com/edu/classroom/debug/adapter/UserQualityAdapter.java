/*
 * Adapts a list of RtcQualityItem into RecyclerView rows. ListAdapter diffs each submitted list
 * with RtcQualityDiffCallback, each new row inflates viewholder_rtc_quality into an
 * RtcQualityViewHolder, and binding is handed to the item itself.
 */
package com.edu.classroom.debug.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

import rtc.quality.RtcQualityDiffCallback;
import rtc.quality.RtcQualityItem;
import com.belnodex.edu.ei.R;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class UserQualityAdapter extends ListAdapter<RtcQualityItem, RtcQualityViewHolder> {
    public UserQualityAdapter() {
        super(new RtcQualityDiffCallback());
    }

    @Override
    public void onBindViewHolder(@NotNull RtcQualityViewHolder rtcQualityViewHolder, int i) {
        Intrinsics.checkParameterIsNotNull(rtcQualityViewHolder, "holder");
        // Binding is inverted: the item's bind receives the holder, rather than the holder being
        // given the item.
        getItem(i).bind(rtcQualityViewHolder);
    }

    @Override
    @NotNull
    public RtcQualityViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // Passing false for attachToRoot lets RecyclerView attach the row itself, while the parent
        // still supplies the layout params.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.viewholder_rtc_quality, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue((Object) inflate, "inflater.inflate(R.layou\u2026c_quality, parent, false)");
        return new RtcQualityViewHolder(inflate);
    }
}
