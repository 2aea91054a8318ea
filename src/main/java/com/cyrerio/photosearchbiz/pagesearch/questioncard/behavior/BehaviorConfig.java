/*
 * Holds the fixed settings for a bottom-sheet card and carries them across Android Parcels:
 * initial visibility, a starting state code, three height fractions and three on/off switches.
 * writeToParcel and BehaviorConfigCreator.createFromParcel must keep the same field order, so any
 * added field has to be written and read at the same position in both. equals and hashCode cover
 * all eight fields, so two configs built from identical values compare equal.
 */
package com.cyrerio.photosearchbiz.pagesearch.questioncard.behavior;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.android.parcel.Parcelize;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

@Parcelize
public final class BehaviorConfig implements Parcelable {
    public final boolean isInitialVisible;
    public final int defaultBehavior;
    public final float collapsedPercent;
    public final float halfExpandedPercent;
    public final float expandedPercent;
    public final boolean isHideEnable;
    public final boolean isDragEnable;
    public final boolean isOpenHalfExpand;

    public BehaviorConfig(boolean isInitialVisible, int defaultBehavior, float collapsedPercent, float halfExpandedPercent, float expandedPercent, boolean isHideEnable, boolean isDragEnable, boolean isOpenHalfExpand) {
        this.isInitialVisible = isInitialVisible;
        this.defaultBehavior = defaultBehavior;
        this.collapsedPercent = collapsedPercent;
        this.halfExpandedPercent = halfExpandedPercent;
        this.expandedPercent = expandedPercent;
        this.isHideEnable = isHideEnable;
        this.isDragEnable = isDragEnable;
        this.isOpenHalfExpand = isOpenHalfExpand;
    }

    public final boolean isInitialVisible() {
        return this.isInitialVisible;
    }

    public final int getDefaultBehavior() {
        return this.defaultBehavior;
    }

    public final float getCollapsedPercent() {
        return this.collapsedPercent;
    }

    public final float getHalfExpandedPercent() {
        return this.halfExpandedPercent;
    }

    public final float getExpandedPercent() {
        return this.expandedPercent;
    }

    public final boolean isHideEnable() {
        return this.isHideEnable;
    }

    public final boolean isDragEnable() {
        return this.isDragEnable;
    }

    public final boolean isOpenHalfExpand() {
        return this.isOpenHalfExpand;
    }

    /**
     * Android looks up this static field by name when unparcelling, for example through
     * Bundle.getParcelable, so it must stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<BehaviorConfig> CREATOR = new BehaviorConfigCreator();

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Booleans go out as ints 1 or 0. The order is isInitialVisible, defaultBehavior, then the
     * collapsed, half-expanded and expanded floats, then isHideEnable, isDragEnable and
     * isOpenHalfExpand.
     */
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeInt(this.isInitialVisible ? 1 : 0);
        parcel.writeInt(this.defaultBehavior);
        parcel.writeFloat(this.collapsedPercent);
        parcel.writeFloat(this.halfExpandedPercent);
        parcel.writeFloat(this.expandedPercent);
        parcel.writeInt(this.isHideEnable ? 1 : 0);
        parcel.writeInt(this.isDragEnable ? 1 : 0);
        parcel.writeInt(this.isOpenHalfExpand ? 1 : 0);
    }

    @NotNull
    public String toString() {
        return "BehaviorConfig(isInitialVisible=" + this.isInitialVisible + ", defaultBehavior=" + this.defaultBehavior + ", collapsedPercent=" + this.collapsedPercent + ", halfExpandedPercent=" + this.halfExpandedPercent + ", expandedPercent=" + this.expandedPercent + ", isHideEnable=" + this.isHideEnable + ", isDragEnable=" + this.isDragEnable + ", isOpenHalfExpand=" + this.isOpenHalfExpand + ")";
    }

    /**
     * Folds the fields in declaration order with multiplier 31, and booleans add 1 or 0; with only
     * isOpenHalfExpand true and all other fields zero or false, every step stays 0 until the last
     * gives 0 * 31 + 1 = 1.
     */
    public int hashCode() {
        int result = this.isInitialVisible ? 1 : 0;
        result = result * 31 + Integer.hashCode(this.defaultBehavior);
        result = result * 31 + Float.hashCode(this.collapsedPercent);
        result = result * 31 + Float.hashCode(this.halfExpandedPercent);
        result = result * 31 + Float.hashCode(this.expandedPercent);
        result = result * 31 + (this.isHideEnable ? 1 : 0);
        result = result * 31 + (this.isDragEnable ? 1 : 0);
        return result * 31 + (this.isOpenHalfExpand ? 1 : 0);
    }

    /**
     * Floats use Float.compare rather than ==, so NaN equals NaN and 0.0f differs from -0.0f; this
     * matches Float.hashCode and keeps equal objects at equal hash codes.
     */
    public boolean equals(@Nullable Object other) {
        return (this == other) ? true : (other instanceof BehaviorConfig && this.isInitialVisible == ((BehaviorConfig)other).isInitialVisible && this.defaultBehavior == ((BehaviorConfig)other).defaultBehavior && Float.compare(this.collapsedPercent, ((BehaviorConfig)other).collapsedPercent) == 0 && Float.compare(this.halfExpandedPercent, ((BehaviorConfig)other).halfExpandedPercent) == 0 && Float.compare(this.expandedPercent, ((BehaviorConfig)other).expandedPercent) == 0 && this.isHideEnable == ((BehaviorConfig)other).isHideEnable && this.isDragEnable == ((BehaviorConfig)other).isDragEnable && this.isOpenHalfExpand == ((BehaviorConfig)other).isOpenHalfExpand);
    }

    public static final class BehaviorConfigCreator implements Parcelable.Creator<BehaviorConfig> {
        @NotNull
        public final BehaviorConfig createFromParcel(@NotNull Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Java evaluates arguments left to right, so the reads consume the parcel in the
            // written order; any non-zero int becomes true.
            return new BehaviorConfig(in.readInt() != 0, in.readInt(), in.readFloat(), in.readFloat(), in.readFloat(), in.readInt() != 0, in.readInt() != 0, in.readInt() != 0);
        }

        @NotNull
        public final BehaviorConfig[] newArray(int size) {
            // Returns an array of nulls of the requested size for the platform to fill.
            return new BehaviorConfig[size];
        }
    }
}
