package com.cyrerio.uikit.flatbutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import app.style.BackgroundStyle;
import app.style.RadiusStyle;
import app.style.StrokeStyle;
import app.style.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * FlatButton with an icon at the start (the start compound drawable, e.g. android:drawableStart),
 * tinted per state like the text. Subclasses set their style in initAttrs, which runs once the
 * FlatButton attributes are loaded.
 */
public class IconFlatButton extends FlatButton {

    /**
     * Tint of the start icon; null keeps the icon's own colours.
     */
    @Nullable
    public ColorStateList startIconColor;

    public IconFlatButton(@NotNull Context context) {
        this(context, null);
    }

    public IconFlatButton(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconFlatButton(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(@NotNull Context context, @Nullable AttributeSet attrs) {
        super.init(context, attrs);
        initAttrs(context, attrs);
    }

    public void initAttrs(@NotNull Context context, @Nullable AttributeSet attrs) {
        applyStartIconColor();
    }

    public final void setStartIconColor(@Nullable ColorStateList color) {
        this.startIconColor = color;
        setCompoundDrawableTintList(color);
    }

    private void applyStartIconColor() {
        if (startIconColor != null) {
            // TextView keeps the tint and applies it to icons set later too.
            setCompoundDrawableTintList(startIconColor);
        }
    }

    public final void setupBackground(@NotNull Function1<? super BackgroundStyle, Unit> block) {
        updateColors(block);
    }

    public final void setupStroke(@NotNull Function1<? super StrokeStyle, Unit> block) {
        updateStroke(block);
    }

    public final void setupRadius(@NotNull Function1<? super RadiusStyle, Unit> block) {
        updateRadii(block);
    }

    public final void setupTextColor(@NotNull Function1<? super TextStyle, Unit> block) {
        updateTextColors(block);
    }
}
