/*
 * Holds one step of an AI-search answer as a Room table row and as a Parcelable, so the same
 * object can be stored and also passed between Android components. Room assigns the primary key,
 * and the three text columns may be null. writeToParcel and the nested ParcelCreator must handle
 * the fields in the same order: autoId, name, step, remark. equals and hashCode compare the same
 * four fields.
 */
package com.fenrozo.commonbusiness.database.history;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import kotlinx.android.parcel.Parcelize;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * ai搜题答案步骤的表
 */
@Entity
@Parcelize
public final class AiSolutionStepEntity implements Parcelable {

    /**
     * 表的主键
     */
    @PrimaryKey(autoGenerate = true)
    public int autoId;

    /**
     * 步骤名称
     */
    @ColumnInfo(name = "name")
    @Nullable
    public String name;

    /**
     * 步骤
     */
    @ColumnInfo(name = "step")
    @Nullable
    public String step;

    /**
     * 步骤的备注
     */
    @ColumnInfo(name = "remark")
    @Nullable
    public String remark;

    /**
     * Passes mask 15, which sets bits 1, 2, 4 and 8, so the delegated constructor ignores every
     * argument given here. The result has autoId 0, and name, step and remark are each the empty
     * string, not null.
     */
    public AiSolutionStepEntity() {
        this(0, null, null, null, 15, null);
    }

    public AiSolutionStepEntity(int autoId, @Nullable String name, @Nullable String step, @Nullable String remark) {
        this.autoId = autoId;
        this.name = name;
        this.step = step;
        this.remark = remark;
    }

    /**
     * 带默认值的构造方法，mask 中置位的参数使用默认值
     */
    public AiSolutionStepEntity(int autoId, String name, String step, String remark, int mask,
            DefaultConstructorMarker marker) {
        // Each bit of mask picks the default for one parameter in declaration order: 1 for autoId,
        // 2 for name, 4 for step and 8 for remark. marker is never read.
        this((mask & 1) != 0 ? 0 : autoId, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? "" : step,
                (mask & 8) != 0 ? "" : remark);
    }

    @Override
    @NotNull
    public String toString() {
        return "AiSolutionStepEntity(auto_id=" + autoId + ", name=" + name + ", step=" + step + ", remark=" + remark + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int i) {
        // writeString accepts null, so no presence flag goes before the strings. This order must
        // match the reads in createFromParcel.
        parcel.writeInt(autoId);

        parcel.writeString(name);
        parcel.writeString(step);
        parcel.writeString(remark);
    }

    public static final Creator<AiSolutionStepEntity> CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Creator<AiSolutionStepEntity> {

        @Override
        @NotNull
        public final AiSolutionStepEntity createFromParcel(@NotNull Parcel in) {
            // Java evaluates arguments left to right, so the four reads happen in the order the
            // fields were written.
            return new AiSolutionStepEntity(in.readInt(), in.readString(), in.readString(), in.readString());
        }

        @Override
        @NotNull
        public final AiSolutionStepEntity[] newArray(int size) {
            return new AiSolutionStepEntity[size];
        }

    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof AiSolutionStepEntity)) {
            return false;
        }
        AiSolutionStepEntity otherAsStep = (AiSolutionStepEntity) other;
        return (autoId == otherAsStep.autoId &&
                Intrinsics.areEqual(name, otherAsStep.name) &&
                Intrinsics.areEqual(step, otherAsStep.step) &&
                Intrinsics.areEqual(remark, otherAsStep.remark));
    }

    @Override
    public int hashCode() {
        // With autoId 1 and all strings null, the value goes 1, 31, 961, then 29791. Objects that
        // are equal under equals always get the same value.
        int result = Integer.hashCode(autoId);
        result = result * 31 + (name != null ? name.hashCode() : 0);
        result = result * 31 + (step != null ? step.hashCode() : 0);
        result = result * 31 + (remark != null ? remark.hashCode() : 0);
        return result;
    }
}
