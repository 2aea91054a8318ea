/*
 * Checks how PoemHighlighter colours heard word ranges in a TextView with ForegroundColorSpans.
 * The default colour is the brand colour. An end past the text is cut to the text length. An empty
 * range adds no span. One bad range does not stop the other words from being coloured.
 */
package valnetro.poem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belnodex.edu.ei.R;
import com.dalrivo.q.speechsdk.model_ai.proto.Model_Ai$WordPosition;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PoemHighlighterTest {

    /**
     * Builds a word position from a start and an end offset; the span ends asserted below show the
     * end is exclusive.
     */
    static Model_Ai$WordPosition word(int start, int end) {
        Model_Ai$WordPosition w = new Model_Ai$WordPosition();
        w.startPos = start;
        w.endPos = end;
        return w;
    }

    @Test
    public void heardWordsTakeTheBrandColourAndAnEndPastTheTextIsCut() {
        TextView line = new TextView(RuntimeEnvironment.getApplication());
        // The test lines are five characters long, so the valid offsets run from 0 to 5.
        line.setText("床前明月光");

        // Goes through the generated default-argument variant instead of passing a colour; the
        // first span's assertion shows the colour used is the brand colour.
        PoemHighlighter.setHighLight$default(line, List.of(word(0, 2), word(3, 9)), 0, 2, null);

        Spanned text = (Spanned) line.getText();
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(2, spans.length);
        assertEquals(ContextCompat.getColor(line.getContext(), R.color.brand_color), spans[0].getForegroundColor());
        // The second word asks for 3 to 9 on a five-character line, and its span ends at 5, the
        // text length.
        assertEquals(5, text.getSpanEnd(spans[1]));
    }

    @Test
    public void anEmptyRangeLeavesTheTextAsItWas() {
        // isRangeValid(2, 2, 5) is false: a start equal to its end is empty even when it lies
        // within a length of 5.
        assertFalse(PoemHighlighter.isRangeValid(2, 2, 5));
        TextView line = new TextView(RuntimeEnvironment.getApplication());
        line.setText("床前明月光");
        PoemHighlighter.setHighLight(line, List.of(word(4, 4)), 0xFFFF0000);
        // Passes both when the text stayed plain and when it is spanned but holds no colour span.
        assertFalse(line.getText() instanceof Spanned
                && ((Spanned) line.getText()).getSpans(0, 5, ForegroundColorSpan.class).length > 0);
    }

    @Test
    public void aBadRangeInTheListStillLetsTheOtherWordsBeColoured() {
        TextView line = new TextView(RuntimeEnvironment.getApplication());
        line.setText("床前明月光");

        // word(-1, 2) has a negative start and is skipped, while word(2, 4) lies within the five
        // characters.
        PoemHighlighter.setHighLight(line, List.of(word(-1, 2), word(2, 4)), 0xFFFF0000);

        assertTrue(line.getText() instanceof Spanned);
        Spanned text = (Spanned) line.getText();
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        // Only the valid word gets a span, running from 2 to 4.
        assertEquals(1, spans.length);
        assertEquals(2, text.getSpanStart(spans[0]));
        assertEquals(4, text.getSpanEnd(spans[0]));
    }
}
