/*
 * List item for one user's RTC quality data, shown through RtcQualityViewHolder. Identity and
 * content checks both rest on equals, which compares userId alone, so teacherId and the quality
 * LiveData play no part in diffing.
 */
package rtc.quality;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.classroom.debug.adapter.RtcQualityViewHolder;
import com.belnodex.edu.ei.R;

import java.util.Map;

import core.list.diff.DiffableItem;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RtcQualityItem implements DiffableItem {

    /**
     * 用户ID
     */
    @NotNull
    public final String userId;

    /**
     * 老师ID
     */
    @NotNull
    public final String teacherId;

    /**
     * 用户质量数据
     */
    @NotNull
    public final LiveData<Map<String, Map<String, String>>> userQuality;

    public RtcQualityItem(@NotNull String userId, @NotNull String teacherId, @NotNull LiveData<Map<String, Map<String, String>>> userQuality) {
        Intrinsics.checkParameterIsNotNull(userId, "userId");
        Intrinsics.checkParameterIsNotNull(teacherId, "teacherId");
        Intrinsics.checkParameterIsNotNull(userQuality, "userQuality");
        this.userId = userId;
        this.teacherId = teacherId;
        this.userQuality = userQuality;
    }

    @NotNull
    public final String getTeacherId() {
        return this.teacherId;
    }

    @NotNull
    public final String getUserId() {
        return this.userId;
    }

    @NotNull
    public final LiveData<Map<String, Map<String, String>>> getUserQuality() {
        return this.userQuality;
    }

    /**
     * Two items with the same userId are equal even when teacherId or userQuality differ.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RtcQualityItem)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.userId, (Object) ((RtcQualityItem) obj).userId);
    }

    /**
     * Hashes userId only, which keeps it consistent with equals.
     */
    @Override
    public int hashCode() {
        return this.userId.hashCode();
    }

    /**
     * Any other holder type is left unbound without error.
     */
    @Override
    public void bind(@NotNull RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        if (viewHolder instanceof RtcQualityViewHolder) {
            ((RtcQualityViewHolder) viewHolder).bindItem(this);
        }
    }

    /**
     * The argument's equals decides, so any RtcQualityItem with the same userId counts as
     * unchanged.
     */
    @Override
    public boolean isContentSame(@NotNull DiffableItem diffableItem) {
        Intrinsics.checkParameterIsNotNull(diffableItem, "newItem");
        return Intrinsics.areEqual(diffableItem, this);
    }

    /**
     * Same test as isContentSame, so for a given pair the two never disagree.
     */
    @Override
    public boolean isSameItem(@NotNull DiffableItem diffableItem) {
        Intrinsics.checkParameterIsNotNull(diffableItem, "newItem");
        return Intrinsics.areEqual(diffableItem, this);
    }

    /**
     * Layout resource inflated for this item type.
     */
    @Override
    public int getLayoutRes() {
        return R.layout.viewholder_rtc_quality;
    }
}
