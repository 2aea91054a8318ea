/*
 * Holds a preview point, a picture point and an optional, reassignable ProcedureResult, packed as
 * a Parcelable so it can travel inside a Parcel. writeToParcel and the Parcel constructor must
 * keep the same field order, and equals, hashCode and toString all cover the same three fields.
 */
package com.q.bralarix_core.core;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import com.q.bralarix_core.core.procedure.ProcedureResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class BralaRixResult implements Parcelable {
    /**
     * Android's Parcel machinery finds the type's creator through this public static field named
     * CREATOR, so renaming it breaks unparceling.
     */
    public static final BralaRixResultCreator CREATOR = new BralaRixResultCreator();

    @NotNull
    public final Point previewPoint;

    /**
     * 拍照图片坐标
     */
    @NotNull
    public final Point picturePoint;


    /**
     * The only non-final field; it may be null both before and after a parcel round trip.
     */
    @Nullable
    public ProcedureResult procedureResult;

    public BralaRixResult(@NotNull Point previewPoint, @NotNull Point picturePoint, @Nullable ProcedureResult procedureResult) {
        this.previewPoint = previewPoint;
        this.picturePoint = picturePoint;

        this.procedureResult = procedureResult;
    }

    @NotNull
    public final Point getPreviewPoint() {
        return this.previewPoint;
    }


    @Nullable
    public final ProcedureResult getProcedureResult() {
        return this.procedureResult;
    }

    public static final class BralaRixResultCreator implements Parcelable.Creator<BralaRixResult> {
        @Override
        @NotNull
        public BralaRixResult createFromParcel(@NotNull Parcel parcel) {
            return new BralaRixResult(parcel);
        }

        @Override
        @NotNull
        public BralaRixResult[] newArray(int size) {
            return new BralaRixResult[size];
        }

        public BralaRixResultCreator() {
        }

    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        // The write order previewPoint, picturePoint, procedureResult must match the read order in
        // the Parcel constructor; swapping it would silently exchange the two points.
        parcel.writeParcelable(this.previewPoint, flags);

        parcel.writeParcelable(this.picturePoint, flags);
        parcel.writeParcelable(this.procedureResult, flags);
    }

    public BralaRixResult(@NotNull Parcel parcel) {
        // Arguments are evaluated left to right, so the first readPoint yields previewPoint and
        // the second picturePoint.
        this( readPoint(parcel), readPoint(parcel),
                (ProcedureResult) parcel.readParcelable(ProcedureResult.class.getClassLoader()));
    }

    private static Point readPoint(@NotNull Parcel parcel) {
        Parcelable tempLocation = parcel.readParcelable(Point.class.getClassLoader());
        // A null point in the parcel throws here rather than building a result with a missing
        // point.
        Intrinsics.checkNotNull(tempLocation);
        return (Point) tempLocation;
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BralaRixResult)) {
            return false;
        } else {
            BralaRixResult that = (BralaRixResult) other;
            if (!Intrinsics.areEqual(this.previewPoint, that.previewPoint)) {
                return false;
            } else if (!Intrinsics.areEqual(this.picturePoint, that.picturePoint)) {
                return false;
            } else {
                // Intrinsics.areEqual is null-safe, so two null procedureResults compare equal.
                return Intrinsics.areEqual(this.procedureResult, that.procedureResult);
            }
        }
    }

    public int hashCode() {
        // Combines hashes as (preview*31 + picture)*31 + procedure, with null counted as 0; for
        // example, hashes 1, 2 and null give (31+2)*31 = 1023.
        int result = (this.previewPoint != null ? this.previewPoint.hashCode() : 0) * 31;

        result = (result + (this.picturePoint != null ? this.picturePoint.hashCode() : 0)) * 31;
        return result + (this.procedureResult != null ? this.procedureResult.hashCode() : 0);
    }

    @NotNull
    public String toString() {
        return "BralaRixResult(previewPoint=" + this.previewPoint + ", picturePoint=" + this.picturePoint + ", procedureResult=" + this.procedureResult + ')';
    }


}
