/*
 * A clickable text span that is drawn in normalColor, or in a translucent copy of it while both
 * pressed and enabled are true. It is never underlined, and fakeBold decides bold drawing. pressed
 * and enabled start false, and nothing here sets them.
 */
package app.ui.span;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * 高亮的span
 */
abstract public class HighlightSpan extends ClickableSpan {

    public boolean pressed;
    public boolean enabled;
    public int normalColor;
    public boolean fakeBold;
    public int pressedColor;

    public HighlightSpan(int normalColor,boolean fakeBold) {
        this.normalColor = normalColor;
        this.fakeBold = fakeBold;
        // pressedColor is fixed here from the color passed in, keeping its RGB with alpha 178 of
        // 255. For example, 0xFF3366CC gives 0xB23366CC.
        this.pressedColor = Color.argb(178,
            Color.red(normalColor),
            Color.green(normalColor),
            Color.blue(normalColor));
    }

    public int a() { // getPressedColor
        return this.pressedColor;
    }

    public boolean b() { // isPressed
        return this.pressed;
    }

    public boolean c() { // isEnabled
        return this.enabled;
    }

    @Override
    public void updateDrawState(@NotNull TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        // b and c read pressed and enabled, and both must be true for the pressed color.
        if (this.b() && this.c()) {
            ds.setColor(this.a());
        } else {
            ds.setColor(this.normalColor);
        }
        ds.setUnderlineText(false);
        ds.setFakeBoldText(fakeBold);
    }

    @Override
    public void onClick(@NotNull View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
    }
}
