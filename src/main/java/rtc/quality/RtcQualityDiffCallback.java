/*
 * Adapts RtcQualityItem's own comparison methods to DiffUtil's item callback; both resolve to
 * userId equality, so an item with the same userId counts as the same and unchanged.
 */
package rtc.quality;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class RtcQualityDiffCallback extends DiffUtil.ItemCallback<RtcQualityItem> {
    @Override
    public boolean areContentsTheSame(@NotNull RtcQualityItem oldItem, @NotNull RtcQualityItem newItem) {
        Intrinsics.checkParameterIsNotNull(oldItem, "oldItem");
        Intrinsics.checkParameterIsNotNull(newItem, "newItem");
        return oldItem.isContentSame(newItem);
    }

    @Override
    public boolean areItemsTheSame(@NotNull RtcQualityItem oldItem, @NotNull RtcQualityItem newItem) {
        Intrinsics.checkParameterIsNotNull(oldItem, "oldItem");
        Intrinsics.checkParameterIsNotNull(newItem, "newItem");
        return oldItem.isSameItem(newItem);
    }
}
