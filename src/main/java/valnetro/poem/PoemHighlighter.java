/*
 * Colours word ranges of a TextView. setHighLight rebuilds the text as a plain
 * SpannableStringBuilder and adds one ForegroundColorSpan for each WordPosition that passes
 * isRangeValid, clamping its end to the text length. It then sets the result back on the view.
 * setHighLight$default supplies the brand colour and then delegates to setHighLight.
 */
package valnetro.poem;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import app.ui.ViewUtils;

import com.dalrivo.q.speechsdk.model_ai.proto.Model_Ai$WordPosition;
import com.belnodex.edu.ei.R;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * 使用ForegroundColorSpan将诗词加上应高亮的颜色
 * Content: 诗词高亮实现类
 */
public final class PoemHighlighter {

    public static final void setHighLight(@NotNull TextView $this$setHighLight, @Nullable List<Model_Ai$WordPosition> currentListenText, @ColorInt int highLightColor) {
        Intrinsics.checkNotNullParameter($this$setHighLight, "$this$setHighLight");
        if ($this$setHighLight.getText() == null) {
            return;
        }
        int len = $this$setHighLight.getText().length();
        // The builder is made from toString(), so spans already on the text are dropped and each
        // call starts from uncoloured text; a null list therefore clears any earlier highlighting.
        SpannableStringBuilder sp = new SpannableStringBuilder($this$setHighLight.getText().toString());
        if (currentListenText != null) {
            Iterable positions;
            positions = CollectionsKt.toList((Iterable) currentListenText);
            if (positions != null) {
                Iterator iterator = positions.iterator();

                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    Model_Ai$WordPosition word = (Model_Ai$WordPosition) element;
                    int start = word.startPos;
                    int end = word.endPos;
                    boolean valid = isRangeValid(start, end, len);
                    if (!valid) {
                        continue;
                    }
                    // Only the end may overrun the text: with length 5, start 2 and end 9 pass
                    // isRangeValid, end becomes 5, and characters 2 to 4 are coloured.
                    if (end > len) {
                        end = len;
                    }

                    // Text inserted at either edge of a word does not take its colour.
                    sp.setSpan(new ForegroundColorSpan(highLightColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        $this$setHighLight.setText(sp);
    }

    /**
     * Accepts a range when the start is not negative, the end is at least one past the start, and
     * the start does not exceed the length. The end is not checked against the length, because
     * setHighLight clamps it. So (3, 3, 5) fails and (2, 9, 5) passes.
     */
    public static final boolean isRangeValid(int beginIndex, int endIndex, int textLength) {
        if (beginIndex < 0) {
            return false;
        } else if (endIndex - beginIndex < 1) {
            return false;
        } else {
            return beginIndex <= textLength;
        }
    }

    // Falls back to the brand colour when no colour argument was passed.
    public static void setHighLight$default(TextView view, List list, int color, int mask, Object marker) {
        // Only bit value 2 of mask is tested, and marker is not read.
        if ((mask & 2) != 0) {
            color = ViewUtils.getColor((View) view, R.color.uhdi_color_brand_01);
        }

        setHighLight(view, list, color);
    }
}
