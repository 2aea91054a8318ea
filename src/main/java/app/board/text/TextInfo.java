/*
 * Immutable value holding a text box's lines, optional color, size, top-left position, width,
 * height and alignment. The constructor rejects a null line list or alignment. equals, hashCode
 * and toString all cover the same eight fields, so two instances with equal contents compare equal
 * and hash alike.
 */
package app.board.text;

import edu.drariza.board.TextAlign;
import edu.drariza.board.TextLine;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class TextInfo {

    /**
     * The list reference is stored exactly as passed, so later changes to that list show through
     * this field, equality and hashing.
     */
    @NotNull
    public final List<TextLine> textLines;
    /**
     * May be null; buildText passes it on to the board Text unchanged.
     */
    @Nullable
    public final String textColor;
    public final int textSize;
    public final int xCoordinate;
    public final int yCoordinate;
    public final int width;
    public final int height;
    @NotNull
    public final TextAlign textAlign;

    public TextInfo(@NotNull List<TextLine> textLines, @Nullable String textColor, int textSize,
        int xCoordinate, int yCoordinate, int width, int height, @NotNull TextAlign textAlign) {
        // Both checks run before any field is set, so a null list or alignment fails construction
        // rather than producing a partly built object.
        Intrinsics.checkParameterIsNotNull(textLines, "textLines");
        Intrinsics.checkParameterIsNotNull(textAlign, "textAlign");
        this.textLines = textLines;
        this.textColor = textColor;
        this.textSize = textSize;
        this.xCoordinate = xCoordinate;
        this.yCoordinate = yCoordinate;
        this.width = width;
        this.height = height;
        this.textAlign = textAlign;
    }

    @NotNull
    public final List<TextLine> getTextLines() {
        return this.textLines;
    }

    @Nullable
    public final String getTextColor() {
        return this.textColor;
    }

    public final int getTextSize() {
        return this.textSize;
    }

    public final int getXCoordinate() {
        return this.xCoordinate;
    }

    public final int getYCoordinate() {
        return this.yCoordinate;
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getHeight() {
        return this.height;
    }

    @NotNull
    public final TextAlign getTextAlign() {
        return this.textAlign;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Identity returns true at once; otherwise every field must match, with
        // Intrinsics.areEqual comparing the object fields so that a null color equals another null
        // color.
        if (this != other) {
            if (other instanceof TextInfo) {
                TextInfo o = (TextInfo) other;
                if (Intrinsics.areEqual(textLines, o.textLines) && Intrinsics.areEqual(textColor,
                    o.textColor)
                    && textSize == o.textSize &&
                    xCoordinate == o.xCoordinate && yCoordinate == o.yCoordinate && width == o.width
                    && height == o.height && Intrinsics.areEqual(textAlign, o.textAlign)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        List<TextLine> lines = this.textLines;
        // The hash follows a 31-multiplier chain in field order: the list hash starts it and each
        // later field's hash is added before the next multiply, with a null reference counting as
        // 0.
        int result = (lines != null ? lines.hashCode() : 0) * 31;
        String color = this.textColor;
        int combined =
            31 * (31 * (31 * (31 * (31 * (31 * (result + (color != null ? color.hashCode() : 0))
                + Integer.hashCode(textSize)) + Integer.hashCode(xCoordinate))
                + Integer.hashCode(yCoordinate)) + Integer.hashCode(width))
                + Integer.hashCode(height));
        TextAlign align = this.textAlign;
        return combined + (align != null ? align.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        // Prints every field in declaration order; the lines appear through the list's own
        // toString.
        return "TextInfo(textLines=" + this.textLines + ", textColor=" + this.textColor
            + ", textSize=" + this.textSize
            + ", xCoordinate=" + this.xCoordinate + ", yCoordinate=" + this.yCoordinate + ", width="
            + this.width
            + ", height=" + this.height + ", textAlign=" + this.textAlign + ")";
    }
}
