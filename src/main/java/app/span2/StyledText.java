/*
 * Text builder that also records Span entries (range, text, flags, color) in its own list; addSpan
 * only appends to that list, duplicates included, and does not attach anything to the text itself.
 */
package app.span2;

import android.text.SpannableStringBuilder;

import java.util.ArrayList;
import java.util.List;

public class StyledText extends SpannableStringBuilder {
    public List<Span> spans = new ArrayList<>();

    public static class Span {
        public int start;
        public int end;
        public String text;
        public int flags;
        public int color;

        public Span(int start, int end, String text, int flags, int color) {
            this.start = start;
            this.end = end;
            this.text = text;
            this.flags = flags;
            this.color = color;
        }
    }


    public StyledText(CharSequence text) {
        super(text);
    }

    public void addSpan(int start, int end, String text, int flags, int color) {
        spans.add(new Span(start, end, text, flags, color));
    }

    /**
     * Returns the live list, so edits made by callers show up here.
     */
    public List<Span> getSpanList() {
        return spans;
    }
}
