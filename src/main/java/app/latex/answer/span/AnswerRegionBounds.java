/*
 * Holds an answer region's size and position twice: as strings read via Gson from the height,
 * width, x and y keys, and as integer pixel values that callers fill in through setters. Only the
 * four strings take part in equals, hashCode and toString, so setting the pixel values never
 * changes equality or hash.
 */
package app.latex.answer.span;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class AnswerRegionBounds {
    @SerializedName("height")
    @NotNull
    public String height;
    @SerializedName("width")
    @NotNull
    public String width;
    @SerializedName("x")
    @NotNull
    public String x;
    @SerializedName("y")
    @NotNull
    public String y;
    /**
     * The pixel fields start at 0 and have no serialized name; nothing here derives them from the
     * string fields.
     */
    public int heightPx;
    public int widthPx;
    public int xPos;
    public int yPos;

    @NotNull
    public final String getHeight() {
        return this.height;
    }

    @NotNull
    public final String getWidth() {
        return this.width;
    }

    @NotNull
    public final String getX() {
        return this.x;
    }

    @NotNull
    public final String getY() {
        return this.y;
    }

    public final int getHeightPx() {
        return this.heightPx;
    }

    public final void setHeightPx(int heightPx) {
        this.heightPx = heightPx;
    }

    public final int getWidthPx() {
        return this.widthPx;
    }

    public final void setWidthPx(int widthPx) {
        this.widthPx = widthPx;
    }

    public final int getXPos() {
        return this.xPos;
    }

    public final void setXPos(int xPos) {
        this.xPos = xPos;
    }

    public final int getYPos() {
        return this.yPos;
    }

    public final void setYPos(int yPos) {
        this.yPos = yPos;
    }

    public boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof AnswerRegionBounds) {
                AnswerRegionBounds other = (AnswerRegionBounds) o;
                if (Intrinsics.areEqual(this.height, other.height) && Intrinsics.areEqual(this.width, other.width) && Intrinsics.areEqual(this.x, other.x) && Intrinsics.areEqual(this.y, other.y)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        String height = this.height;
        // Fields are mixed in the order height, width, x, y; for "1", "2", "3", "4" (hashes 49,
        // 50, 51, 52) this gives ((49*31 + 50)*31 + 51)*31 + 52 = 1509442.
        int result = (height != null ? height.hashCode() : 0) * 31 + (this.width != null ? this.width.hashCode() : 0);
        result = result * 31 + (this.x != null ? this.x.hashCode() : 0);
        return result * 31 + (this.y != null ? this.y.hashCode() : 0);
    }

    @NotNull
    public String toString() {
        // Prints the label Region and only the string fields, never the pixel values.
        return "Region(height=" + this.height + ", width=" + this.width + ", x=" + this.x + ", y=" + this.y + ")";
    }
}
