/*
 * A compound view that inflates a layout holding a text label and an underline bar, reads its
 * checked and unchecked text colours, bar colour and trailing drawables from styled attributes
 * with resource fallbacks, and starts in the unchecked look. setChecked switches colour, drawable
 * and bar together, setText changes only the label, and getChecked reports the last value given to
 * setChecked.
 */
package com.belnodex.edu.ei.views.dropdown.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnodex.edu.ei.R;

/**
 * 下拉执行列表按钮
 */
public class DropdownButton extends RelativeLayout {
    /**
     * When false, checking still recolours the bar but never makes it visible.
     */
    private boolean showIndicator = true;
    private Drawable checkedDrawable;
    private int checkedTextColor;//选中文字颜色
    private int checkedBarColor;//下划线颜色

    private Drawable uncheckedDrawable;
    private int uncheckedTextColor;

    /**
     * Starts false to match the unchecked look the constructor applies; only setChecked changes
     * it.
     */
    private boolean checked = false;


    private TextView textView;
    private View selectedBar;

    public boolean getChecked() {
        return checked;
    }

    public DropdownButton(Context context) {
        this(context, null);
    }

    public DropdownButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropdownButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaching to this view is what lets the findViewById calls below find the label and bar.
        LayoutInflater.from(context).inflate(2131492923,this,true);
        textView = (TextView) findViewById(R.id.textView);
        selectedBar = findViewById(R.id.selected_bar);
        // With null attrs, as the shorter constructors pass, each lookup returns its default, so
        // the fallback colours and drawables are used.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DropdownButton);
        showIndicator = typedArray.getBoolean(0,true);
        checkedTextColor = typedArray.getColor(5, getResources().getColor(2131099688));
        checkedDrawable = typedArray.getDrawable(4);
        if(checkedDrawable == null){
            checkedDrawable = getResources().getDrawable(2131230893);
        }
        checkedBarColor = typedArray.getColor(1,getResources().getColor(2131099688));

        uncheckedTextColor = typedArray.getColor(3,getResources().getColor(2131099770));
        uncheckedDrawable = typedArray.getDrawable(2);
        if(uncheckedDrawable == null){
            uncheckedDrawable = getResources().getDrawable(2131230888);
        }
        // Same look as setChecked(false), except the bar's visibility is left as the layout
        // declares it.
        textView.setTextColor(uncheckedTextColor);
        textView.setCompoundDrawablesWithIntrinsicBounds(null,null,uncheckedDrawable,null);
        // Done after the last read; the TypedArray must not be used afterwards.
        typedArray.recycle();
    }

    public void setText(CharSequence text){
        textView.setText(text);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        Drawable drawable;
        if(checked){
            drawable = checkedDrawable;
            textView.setTextColor(checkedTextColor);
            selectedBar.setBackgroundColor(checkedBarColor);
            // Unchecking hides the bar again, so this flag only gates showing it.
            if(showIndicator) {
                selectedBar.setVisibility(VISIBLE);
            }
        }else{
            drawable = uncheckedDrawable;
            textView.setTextColor(uncheckedTextColor);
            selectedBar.setVisibility(GONE);
        }
        // Only the right-hand (end) compound drawable is set; the other three slots are cleared.
        textView.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);

    }
}
