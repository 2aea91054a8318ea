/*
 * Carries the inputs of a single-image query: a list of image search points and an int rotate
 * type. It has value-based equals, hashCode and toString over both.
 */
package app.search;

import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$ImageSearchPoint;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SingleQueryReqData {
    /**
     * The caller's list is stored directly, so adding points to it later changes this object's
     * equality and hash.
     */
    @NotNull
    public final ArrayList<Pb_SEARCH_SDK$ImageSearchPoint> relativePoints;
    public final int userRotateType;//用户的翻转类型

    public SingleQueryReqData(@NotNull ArrayList<Pb_SEARCH_SDK$ImageSearchPoint> relativePoints, int userRotateType) {
        Intrinsics.checkNotNullParameter(relativePoints, "relativePoints");
        this.relativePoints = relativePoints;
        this.userRotateType = userRotateType;
    }

    @NotNull
    public final ArrayList<Pb_SEARCH_SDK$ImageSearchPoint> getRelativePoints() {
        return relativePoints;
    }

    public final int getUserRotateType() {
        return userRotateType;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof SingleQueryReqData) {
                SingleQueryReqData other = (SingleQueryReqData) o;
                // Two instances are equal when both lists hold equal points in the same order and
                // the rotate types match.
                if (Intrinsics.areEqual(relativePoints, other.relativePoints) && userRotateType == other.userRotateType) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        ArrayList<Pb_SEARCH_SDK$ImageSearchPoint> relativePoints = this.relativePoints;
        // Example: with a list hash of 10 and rotate type 2, the result is 10 * 31 + 2 = 312.
        return (relativePoints != null ? relativePoints.hashCode() : 0) * 31 + Integer.hashCode(userRotateType);
    }

    @Override
    @NotNull
    public String toString() {
        return "SingleQueryReqData(relativePoints=" + relativePoints + ", userRotateType=" + userRotateType + ")";
    }
}
