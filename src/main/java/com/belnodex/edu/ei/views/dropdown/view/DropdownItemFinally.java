/*
 * A text view subclass whose one- and two-argument constructors chain into the three-argument one,
 * which passes everything on to AppCompatTextView.
 */
package com.belnodex.edu.ei.views.dropdown.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class DropdownItemFinally extends AppCompatTextView {
    /**
     * The null attrs allow creating it in code, with only theme and default styling.
     */
    public DropdownItemFinally(Context context) {
        this(context,null);
    }

    public DropdownItemFinally(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public DropdownItemFinally(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getResources().getDrawable(2131230977);
    }
}
