package com.velvalix.frame.jalvonia.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view for a math catalogue title written as a formula ("$$x^2$$"). No formula typesetter
 * is in the build, so the formula's source is shown between its markers.
 */
public class MathTextView extends AppCompatTextView {

    public MathTextView(Context context) {
        this(context, null);
    }

    public MathTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(Color.parseColor("#666666"));
        setSingleLine(true);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        String s = text == null ? "" : text.toString();
        if (s.length() >= 4 && s.startsWith("$$") && s.endsWith("$$")) {
            s = s.substring(2, s.length() - 2);
        }
        super.setText(s, type);
    }
}
