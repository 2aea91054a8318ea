/*
 * Converts between the board's Text message and the TextInfo value in both directions.
 * buildTextInfo unboxes each numeric field and the top-left point, while buildText rebuilds a
 * Point and a Text through their builders. A Text with null lines comes back from a round trip
 * with an empty list.
 */
package app.board.text;

import edu.drariza.board.Point;
import edu.drariza.board.Text;
import edu.drariza.board.TextAlign;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TextInfoKt {
    @NotNull
    public static final TextInfo buildTextInfo(@NotNull Text $this$buildTextInfo) {
        Intrinsics.checkParameterIsNotNull($this$buildTextInfo, "$this$buildTextInfo");
        List lines = $this$buildTextInfo.text_lines;
        // Missing lines become an empty list, so TextInfo never receives null here; the color, by
        // contrast, passes through even when null.
        if (lines == null) {
            lines = CollectionsKt.emptyList();
        }

        List textLines = lines;
        String textColor = $this$buildTextInfo.text_color;
        Integer sizeValue = $this$buildTextInfo.text_size;
        // Size, coordinates, width, height and alignment are required: each check fails with the
        // field name in its message before a null would be unboxed.
        Intrinsics.checkNotNullExpressionValue(sizeValue, "text_size");
        int textSize = sizeValue;
        Integer boxed = $this$buildTextInfo.top_left.x;
        Intrinsics.checkNotNullExpressionValue(boxed, "top_left.x");
        int xCoordinate = boxed;
        boxed = $this$buildTextInfo.top_left.y;
        Intrinsics.checkNotNullExpressionValue(boxed, "top_left.y");
        int yCoordinate = boxed;
        boxed = $this$buildTextInfo.width;
        Intrinsics.checkNotNullExpressionValue(boxed, "width");
        int width = boxed;
        boxed = $this$buildTextInfo.height;
        Intrinsics.checkNotNullExpressionValue(boxed, "height");
        int height = boxed;
        TextAlign align = $this$buildTextInfo.textAlign;
        Intrinsics.checkNotNullExpressionValue(align, "textAlign");
        return new TextInfo(textLines, textColor, textSize, xCoordinate, yCoordinate, width, height, align);
    }

    @NotNull
    public static final Text buildText(@NotNull TextInfo $this$buildText) {
        Intrinsics.checkParameterIsNotNull($this$buildText, "$this$buildText");
        // The x and y coordinates go back into a nested Point, mirroring how buildTextInfo reads
        // them from top_left.
        Point topLeft =
            (new Point.Builder()).x($this$buildText.getXCoordinate())
                .y($this$buildText.getYCoordinate()).build();
        Text text =
            (new Text.Builder()).text_lines($this$buildText.getTextLines())
                .text_color($this$buildText.getTextColor())
                .text_size($this$buildText.getTextSize()).top_left(topLeft)
                .width($this$buildText.getWidth()).height($this$buildText.getHeight())
                .textAlign($this$buildText.getTextAlign())
                .build();
        Intrinsics.checkNotNullExpressionValue(text, "Text.Builder()\n         …ign)\n            .build()");
        return text;
    }
}
