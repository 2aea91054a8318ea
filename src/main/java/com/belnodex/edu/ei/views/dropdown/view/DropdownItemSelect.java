/*
 * A text view subclass with no added behaviour; it has only the constructors that take attrs, so
 * code must pass an AttributeSet, which may be null.
 */
package com.belnodex.edu.ei.views.dropdown.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class DropdownItemSelect extends AppCompatTextView {


    /**
     * Passes 0 as defStyleAttr, so no default style attribute from the theme is used.
     */
    public DropdownItemSelect(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public DropdownItemSelect(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }
}
