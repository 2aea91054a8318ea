/*
 * Draws a flat text button whose background, stroke, corner radii and text colors come from four
 * mutable style objects. Each constructor ends in the three-argument one, which fills those
 * objects from XML attributes, centers the text, makes the view clickable and builds the text
 * colors and background. The background is a state list of new GradientDrawables for the disabled,
 * pressed or selected, and default states, optionally inside a ripple. The update methods edit one
 * style object through a lambda, rebuild what depends on it and return the button for chaining.
 */
package com.cyrerio.uikit.flatbutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.belnodex.edu.ei.R;

import app.style.BackgroundStyle;
import app.style.ClickGuard;
import app.style.RadiusStyle;
import app.style.StrokeStyle;
import app.style.StyleUtilsKt;
import app.style.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FlatButton extends AppCompatTextView {

    /**
     * The style objects are read only when a drawable or color list is built, so changing them
     * directly shows nothing until applyBackground or applyTextColor runs.
     */
    public BackgroundStyle colorConfig = new BackgroundStyle(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, null, 0, 0, 8191, null);
    public TextStyle textColorConfig = new TextStyle(0, 0, 0, 0, 15, null);
    public StrokeStyle strokeConfig = new StrokeStyle(0, 0.0F, 0, 0, 0, 31, null);
    public RadiusStyle radiusConfig = new RadiusStyle(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 31, null);
    /**
     * Checked each time setOnClickListener is called, so toggling it later does not wrap or unwrap
     * a listener that is already set.
     */
    public boolean antiShakeEnable = true;
    /**
     * When XML attributes are present, loadAttributes overwrites this with fb_isRippleEnable,
     * whose default there is false; only a button built without attributes keeps true.
     */
    public boolean rippleEnable = true;

    public FlatButton(@NotNull Context context) {
        this(context, null);
    }

    /**
     * A nonzero uniform cornerRadius wins over the per-corner values; otherwise each corner gives
     * an x and y radius, clockwise from top-left, so TL 8 with the rest 0 gives {8, 8, 0, 0, 0, 0,
     * 0, 0}.
     */
    private final void setCornersRadii(GradientDrawable drawable) {
        if (radiusConfig.getCornerRadius() != 0.0F) {
            drawable.setCornerRadius(radiusConfig.getCornerRadius());
        } else {
            float topLeft = radiusConfig.getRadiusTL();
            float topRight = radiusConfig.getRadiusTR();
            float bottomRight = radiusConfig.getRadiusBR();
            float bottomLeft = radiusConfig.getRadiusBL();
            drawable.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft});
        }
    }

    // 初始化函数
    public void init(@NotNull Context context, @Nullable AttributeSet attrs) {
        // 加载属性
        loadAttributes(context, attrs);

        // 设置文本居中显示
        setGravity(Gravity.CENTER);

        // 设置可点击状态
        setClickable(true);

        // 初始化文本颜色
        applyTextColor();

        // 初始化背景
        applyBackground();
    }


    // 加载自定义属性
    public void loadAttributes(@NotNull Context context, @Nullable AttributeSet attrs) {
        // With no AttributeSet, as from the one-argument constructor, every style object keeps its
        // field defaults.
        if (attrs != null) {
            // The styleable lists these attributes sorted by id, as obtainStyledAttributes needs;
            // each value is read at its attribute's index there.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlatButton);
            // Each read falls back to the current or resolved value, so an attribute missing from
            // the XML leaves that setting as it was instead of zeroing it.
            strokeConfig.setStrokeColor(a.getColor(R.styleable.FlatButton_fb_strokeColor, strokeConfig.getStrokeColor()));
            strokeConfig.setStrokePressColor(a.getColor(R.styleable.FlatButton_fb_strokePressColor, strokeConfig.getStrokePressColorOrDefault()));
            strokeConfig.setStrokeDisableColor(a.getColor(R.styleable.FlatButton_fb_strokeDisableColor, strokeConfig.getStrokeDisableColorOrDefault()));
            strokeConfig.setStrokeWidth(a.getDimension(R.styleable.FlatButton_fb_strokeWidth, strokeConfig.getStrokeWidth()));


            textColorConfig.setNormalTextColor(a.getColor(R.styleable.FlatButton_fb_colorNormalText, textColorConfig.getNormalTextColor()));
            textColorConfig.setPressedTextColor(a.getColor(R.styleable.FlatButton_fb_colorPressedText, textColorConfig.resolvePressedTextColor(this)));
            textColorConfig.setDisableTextColor(a.getColor(R.styleable.FlatButton_fb_colorDisableText, textColorConfig.resolveDisableTextColor(this)));

            colorConfig.setNormalColor(a.getColor(R.styleable.FlatButton_fb_colorNormal, colorConfig.getNormalColor()));
            colorConfig.setPressedColor(a.getColor(R.styleable.FlatButton_fb_colorPressed, colorConfig.resolvePressedColor()));
            colorConfig.setDisabledColor(a.getColor(R.styleable.FlatButton_fb_colorDisable, colorConfig.resolveDisabledColor()));
            colorConfig.setNormalStartColor(a.getColor(R.styleable.FlatButton_fb_colorNormalStart, colorConfig.getNormalStartColor()));
            colorConfig.setNormalEndColor(a.getColor(R.styleable.FlatButton_fb_colorNormalEnd, colorConfig.getNormalEndColor()));

            colorConfig.setPressedStartColor(a.getColor(R.styleable.FlatButton_fb_colorPressedStart, colorConfig.getPressedStartColor()));
            colorConfig.setPressedEndColor(a.getColor(R.styleable.FlatButton_fb_colorPressedEnd, colorConfig.getPressedEndColor()));
            // -1 marks the attribute as absent and leaves the gradient orientation unchanged; any
            // other value is passed on as an index.
            int orientation = a.getInt(R.styleable.FlatButton_fb_gradientOrientation, -1);
            if (orientation != -1) {
                colorConfig.setOrientationFromIndex(orientation);
            }
            colorConfig.setRippleNormalColor(a.getColor(R.styleable.FlatButton_fb_colorRippleNormal, colorConfig.resolveRippleNormalColor()));
            colorConfig.setRipplePressedColor(a.getColor(R.styleable.FlatButton_fb_colorRipplePressed, colorConfig.resolveRipplePressedColor()));
            colorConfig.setDisabledStartColor(a.getColor(R.styleable.FlatButton_fb_colorDisableStart, colorConfig.getDisabledStartColor()));
            colorConfig.setDisabledEndColor(a.getColor(R.styleable.FlatButton_fb_colorDisableEnd, colorConfig.getDisabledEndColor()));
            radiusConfig.setCornerRadius(a.getDimension(R.styleable.FlatButton_fb_cornerRadius, radiusConfig.getCornerRadius()));
            radiusConfig.setRadiusTL(a.getDimension(R.styleable.FlatButton_fb_radius_TL, radiusConfig.getRadiusTL()));
            radiusConfig.setRadiusTR(a.getDimension(R.styleable.FlatButton_fb_radius_TR, radiusConfig.getRadiusTR()));
            radiusConfig.setRadiusBR(a.getDimension(R.styleable.FlatButton_fb_radius_BR, radiusConfig.getRadiusBR()));
            radiusConfig.setRadiusBL(a.getDimension(R.styleable.FlatButton_fb_radius_BL, radiusConfig.getRadiusBL()));
            antiShakeEnable = a.getBoolean(R.styleable.FlatButton_fb_antiShakeEnable, true);
            rippleEnable = a.getBoolean(R.styleable.FlatButton_fb_isRippleEnable, false);
            a.recycle();
        }
    }

        /**
         * The stroke is part of every state drawable, so the whole background is rebuilt after the
         * lambda edits strokeConfig.
         */
        public final @NotNull
        FlatButton updateStroke(@NotNull Function1<? super StrokeStyle, Unit> block){
            block.invoke(strokeConfig);
            applyBackground();
            return this;
        }

        public final @NotNull
        FlatButton updateTextColors(@NotNull Function1<? super TextStyle, Unit> block){
            block.invoke(textColorConfig);
            applyTextColor();
            return this;
        }

        // 创建状态列表Drawable
        public final StateListDrawable createStateDrawable(){
            // A StateListDrawable uses the first entry whose states match, so a disabled button
            // looks disabled even while pressed, and the empty set, which matches anything, must
            // stay last as the fallback.
            StateListDrawable stateDrawable = new StateListDrawable();
            stateDrawable.addState(new int[]{-android.R.attr.state_enabled}, createDisabledDrawable());
            stateDrawable.addState(new int[]{android.R.attr.state_pressed}, createPressedDrawable());
            stateDrawable.addState(new int[]{android.R.attr.state_selected}, createPressedDrawable());
            stateDrawable.addState(new int[]{}, createNormalDrawable());
            return stateDrawable;
        }

        // 应用背景颜色
        public final void applyBackground() {
            Drawable background = createStateDrawable();
            // setBackground can replace the view's padding with the drawable's own, so the current
            // padding is saved here and restored after.
            int left = getPaddingLeft();
            int top = getPaddingTop();
            int right = getPaddingRight();
            int bottom = getPaddingBottom();
            // RippleDrawable needs API 21; with a null mask the ripple is clipped to the state
            // drawable, so it follows the rounded corners.
            setBackground((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && rippleEnable)
                    ? new RippleDrawable(createRippleColor(), background, null)
                    : background);
            setPadding(left, top, right, bottom);
        }

        // 应用文本颜色
        public final void applyTextColor() {
            // Normal, pressed and disabled colors are resolved at call time and passed in that
            // order, so edits to textColorConfig show up here.
            setTextColor(
                    StyleUtilsKt.createColorStateList(
                    textColorConfig.resolveNormalTextColor(this),
                    textColorConfig.resolvePressedTextColor(this),
                    textColorConfig.resolveDisableTextColor(this)
                    )
            );
        }


        @Override
        public void setOnClickListener(@Nullable View.OnClickListener l) {
            // A non-null listener that is not already a ClickGuard is wrapped, with the id
            // flat_button_last_click_time; an existing ClickGuard is never wrapped twice, and null
            // clears the listener.
            if (antiShakeEnable) {
                Object wrapped = (l != null && !(l instanceof ClickGuard))
                        ? new ClickGuard(l, R.id.flat_button_last_click_time, false, 4, null)
                        : l;
                super.setOnClickListener(wrapped instanceof View.OnClickListener ? (View.OnClickListener) wrapped : null);
            } else {
                super.setOnClickListener(l);
            }
        }

        /**
         * Only stores the flag; the background changes at the next applyBackground, for example
         * through an update method.
         */
        public final void setRippleEnable(boolean rippleEnable) {
            this.rippleEnable = rippleEnable;
        }

        public FlatButton(@NotNull Context context, @Nullable AttributeSet attrs) {
            this(context, attrs, 0);
        }

        /**
         * Field initializers run after super returns, so the style objects exist when init reads
         * attributes into them.
         */
        public FlatButton(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            init(context, attrs);
        }

        /**
         * The gradient check uses hasNormalGradient, so a button with a normal gradient also gets
         * a gradient when pressed, built from the resolved pressed start and end colors.
         */
        public final Drawable createPressedDrawable() {
            GradientDrawable m = new GradientDrawable();
            setCornersRadii(m); // 设置圆角半径
            if (colorConfig.hasNormalGradient()) { // 首先检查渐变背景
                m.setOrientation(colorConfig.getGradientOrientation());
                m.setColors(new int[]{colorConfig.resolvePressedStartColor(), colorConfig.resolvePressedEndColor()});
            } else { // 其次检查纯色背景
                m.setColor(colorConfig.resolvePressedColor());
            }
            // The width is cast to int, so a fractional stroke is truncated: 1.5 px becomes 1 px.
            m.setStroke((int) strokeConfig.getStrokeWidth(), strokeConfig.getStrokePressColorOrDefault());

            return m;
        }

        /**
         * A ColorStateList also picks the first matching set, so pressed, focused and activated
         * share the pressed ripple color and every other state gets the normal one.
         */
        public final ColorStateList createRippleColor() {
            int[][] states = new int[][]{
                    new int[]{android.R.attr.state_pressed}, // 按下状态
                    new int[]{android.R.attr.state_focused}, // 焦点状态
                    new int[]{android.R.attr.state_activated},
            // 其他状态
                    new int[]{}
            };

            int normalColor = colorConfig.resolveRippleNormalColor();
            int pressColor = colorConfig.resolveRipplePressedColor();
            int[] colors = new int[]{
                    pressColor,
                    pressColor,
                    pressColor,
                    normalColor
            };
            return new ColorStateList(states, colors);
        }

        public final @NotNull
        FlatButton updateColors(@NotNull Function1<? super BackgroundStyle,Unit> block){
            block.invoke(colorConfig);
            applyBackground();
            return this;
        }


        /**
         * The disabled gradient has its own check and uses the stored start and end colors as they
         * are; otherwise one resolved disabled color fills the shape.
         */
        public final Drawable createDisabledDrawable() {
            GradientDrawable n = new GradientDrawable();
            setCornersRadii(n);

            if (colorConfig.hasDisabledGradient()) {
                n.setOrientation(colorConfig.getGradientOrientation());
                n.setColors(new int[]{
                        colorConfig.getDisabledStartColor(),
                        colorConfig.getDisabledEndColor()
                });
            } else {
                n.setColor(colorConfig.resolveDisabledColor());
            }

            n.setStroke((int) strokeConfig.getStrokeWidth(), strokeConfig.getStrokeDisableColorOrDefault());

            return n;
        }

        public final @NotNull
        FlatButton updateRadii(@NotNull Function1<? super RadiusStyle,Unit> block){
            block.invoke(radiusConfig);
            applyBackground();
            return this;
        }


        /**
         * Used when the view is enabled, not pressed and not selected; a normal gradient takes the
         * stored start and end colors directly, otherwise one resolved normal color fills it.
         */
        public final GradientDrawable createNormalDrawable() {
            GradientDrawable d = new GradientDrawable();
            setCornersRadii(d); // 设置圆角半径
            d.setShape(GradientDrawable.RECTANGLE);
            d.setStroke((int) strokeConfig.getStrokeWidth(), strokeConfig.getStrokeColorOrDefault());

            if (colorConfig.hasNormalGradient()) { // 首先检查渐变背景
                d.setOrientation(colorConfig.getGradientOrientation());
                d.setColors(new int[]{
                        colorConfig.getNormalStartColor(),
                        colorConfig.getNormalEndColor()
                });
            } else {
                d.setColor(colorConfig.resolveNormalColor()); // 其次检查纯色背景
            }

            return d;
        }
    }
