/*
 * Stores one answer in the search-history table, linking a user and a search to an answer row
 * through itemId, and also passes between Android components as a Parcelable. solutionItemEntity
 * is marked @Ignore, so Room never stores it, but it still goes through the parcel, equals and
 * hashCode. indexInResponse has no @ColumnInfo but is not ignored, so Room keeps it as a column
 * named after the field. The write order in writeToParcel is the read order in ParcelCreator, so
 * adding or moving a field means changing both.
 */
package com.fenrozo.commonbusiness.database.history;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.fenrozo.commonbusiness.database.entity.SolutionItemEntity;

import kotlinx.android.parcel.Parcelize;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 搜题历史记录答案表
 */
@Entity
@Parcelize
public final class SolutionEntity implements Parcelable {

    /**
     * 表id
     */
    @PrimaryKey(autoGenerate = true)
    public int autoId;

    /**
     * 用户id
     */
    @ColumnInfo(name = "user_id")
    @Nullable
    public String userId;

    /**
     * 搜题ID
     */
    @ColumnInfo(name = "search_id")
    @Nullable
    public Long searchId;

    /**
     * 图片
     */
    @ColumnInfo(name = "image")
    @Nullable
    public String image;

    /**
     * 对应条目的id
     */
    @ColumnInfo(name = "item_id")
    public long itemId;

    /**
     * 操作数据需要的 真实的itemEntity
     */
    @Ignore
    @Nullable
    public SolutionItemEntity solutionItemEntity;

    /**
     * 此答案在列表中的顺序
     */
    public int indexInResponse;


    public SolutionEntity(int autoId, @Nullable String userId, @Nullable Long searchId,
            @Nullable String image, long itemId,
            @Nullable SolutionItemEntity solutionItemEntity, int indexInResponse) {
        this.autoId = autoId;
        this.userId = userId;
        this.searchId = searchId;
        this.image = image;
        this.itemId = itemId;
        this.solutionItemEntity = solutionItemEntity;
        this.indexInResponse = indexInResponse;
    }

    /**
     * 带默认值的构造方法，mask 中置位的参数使用默认值
     */
    public SolutionEntity(int autoId, String userId, Long searchId, String image, long itemId,
            SolutionItemEntity solutionItemEntity, int indexInResponse, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2, 4, 8, 0x10, 0x20 and 0x40 select the defaults for the seven parameters in
        // order. The defaults differ by field: searchId becomes 0L rather than null, and
        // indexInResponse becomes -1 rather than 0.
        this((mask & 1) != 0 ? 0 : autoId, (mask & 2) != 0 ? null : userId,
                (mask & 4) != 0 ? Long.valueOf(0L) : searchId, (mask & 8) != 0 ? null : image,
                (mask & 0x10) == 0 ? itemId : 0L, (mask & 0x20) == 0 ? solutionItemEntity : null,
                (mask & 0x40) != 0 ? -1 : indexInResponse);
    }

    public SolutionEntity() {
        // Mask 127 sets all seven bits, so the 0 passed for indexInResponse is replaced. The
        // result has autoId 0, userId and image null, searchId 0L, itemId 0, no item entity and
        // indexInResponse -1.
        this(0, null, null, null, 0L, null, 0, 127, null);
    }

    public final int getAutoId() {
        return this.autoId;
    }

    @Nullable
    public final String getUserId() {
        return this.userId;
    }

    @Nullable
    public final Long getSearchId() {
        return this.searchId;
    }

    @Nullable
    public final String getImage() {
        return this.image;
    }

    public final long getItemId() {
        return this.itemId;
    }

    public final int getIndexInResponse() {
        return this.indexInResponse;
    }

    @Override
    @NotNull
    public String toString() {
        return "SolutionEntity(auto_id=" + this.autoId + ", user_id=" + this.userId + ", search_id=" + this.searchId + ", image=" + this.image + ", itemId=" + this.itemId + ", solutionItemEntity=" + this.solutionItemEntity + ", indexInResponse=" + this.indexInResponse + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int i) {
        parcel.writeInt(autoId);

        parcel.writeString(userId);

        // A nullable Long cannot be written directly, so an int flag comes first: 1 followed by
        // the value, or 0 alone. createFromParcel reads the flag before it decides whether to read
        // a long.
        if (searchId != null) {
            parcel.writeInt(1);
            parcel.writeLong(searchId);
        } else {
            parcel.writeInt(0);
        }

        parcel.writeString(image);
        parcel.writeLong(itemId);
        // The nested item is written inline behind the same 1/0 flag, and its data sits between
        // itemId and indexInResponse. SolutionItemEntity.CREATOR must therefore read exactly what
        // its writeToParcel wrote, or indexInResponse is read from the wrong place.
        if (solutionItemEntity != null) {
            parcel.writeInt(1);
            solutionItemEntity.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }

        parcel.writeInt(indexInResponse);
    }

    public static final Creator<SolutionEntity> CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Creator<SolutionEntity> {

        @Override
        @NotNull
        public final SolutionEntity createFromParcel(@NotNull Parcel in) {
            // Arguments are evaluated left to right, so this one expression follows the write
            // order: int, string, flagged long, string, long, flagged item, int.
            return new SolutionEntity(in.readInt(), in.readString(), in.readInt() != 0 ? Long.valueOf(in.readLong()) : null, in.readString(), in.readLong(), in.readInt() != 0 ? SolutionItemEntity.CREATOR.createFromParcel(in) : null, in.readInt());
        }

        @Override
        @NotNull
        public final SolutionEntity[] newArray(int size) {
            return new SolutionEntity[size];
        }

    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof SolutionEntity)) {
            return false;
        }
        SolutionEntity otherAsSolution = (SolutionEntity) other;
        // Also compares the @Ignore field solutionItemEntity, so two objects with the same stored
        // columns are unequal if only one carries the item.
        return (autoId == otherAsSolution.autoId &&
                Intrinsics.areEqual(userId, otherAsSolution.userId) &&
                Intrinsics.areEqual(searchId, otherAsSolution.searchId) &&
                Intrinsics.areEqual(image, otherAsSolution.image) &&
                itemId == otherAsSolution.itemId &&
                Intrinsics.areEqual(solutionItemEntity, otherAsSolution.solutionItemEntity) &&
                indexInResponse == otherAsSolution.indexInResponse);
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals, using multiplier 31. A null reference adds
        // 0, so equal objects get the same hash.
        int result = Integer.hashCode(autoId);
        result = result * 31 + (userId != null ? userId.hashCode() : 0);
        result = result * 31 + (searchId != null ? searchId.hashCode() : 0);
        result = result * 31 + (image != null ? image.hashCode() : 0);
        result = result * 31 + Long.hashCode(itemId);
        result = result * 31 + (solutionItemEntity != null ? solutionItemEntity.hashCode() : 0);
        result = result * 31 + Integer.hashCode(indexInResponse);
        return result;
    }
}
