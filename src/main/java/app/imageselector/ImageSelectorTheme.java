/*
 * Holds two shared, mutable sets of Android resource IDs that style the selector screens, one
 * light and one dark. A static block fills each set when the class is initialized. ThemeStyle is a
 * plain holder whose fields are public and also reachable through getters and setters.
 * ThemeProvider just returns the two static instances, so each call yields the same object, and a
 * setter call on it changes the style for every later reader.
 */
package app.imageselector;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import com.belnodex.edu.ei.R;

import org.jetbrains.annotations.NotNull;

/**
 * 图片选择器主题样式定义，统一维护浅色与深色主题下的配色。
 */
public final class ImageSelectorTheme {

    /**
     * 对外暴露的主题配置包装，提供 light/dark 两套默认样式。
     */
    public static final class ThemeProvider {

        public ThemeProvider() {}

        @NotNull
        public final ThemeStyle getLightStyle() {
            return lightStyle;
        }

        @NotNull
        public final ThemeStyle getDarkStyle() {
            return darkStyle;
        }
    }

    /**
     * 主题样式实体，封装各个 UI 控件需要的资源 ID。
     */
    public static final class ThemeStyle {
        /**
         * Each field holds a resource ID, not a color or drawable value, so readers must resolve
         * it through Resources; a fresh ThemeStyle leaves each field at 0, which names no
         * resource, until it is set.
         */
        @ColorRes
        public int backgroundColor;

        @DrawableRes
        public int navigationIcon;

        @ColorRes
        public int titleColor;

        @DrawableRes
        public int dropdownIcon;

        @ColorRes
        public int overlayColor;

        @ColorRes
        public int highlightColor;

        @ColorRes
        public int itemTextColor;

        @DrawableRes
        public int popupBackground;

        @DrawableRes
        public int itemBackground;

        @ColorRes
        public int accentColor;

        public final int getBackgroundColor() {
            return backgroundColor;
        }

        public final void setBackgroundColor(int value) {
            backgroundColor = value;
        }

        public final int getTitleColor() {
            return titleColor;
        }

        public final void setTitleColor(int value) {
            titleColor = value;
        }

        public final int getAccentColor() {
            return accentColor;
        }

        public final void setAccentColor(int value) {
            accentColor = value;
        }

        public final int getNavigationIcon() {
            return navigationIcon;
        }

        public final void setNavigationIcon(int value) {
            navigationIcon = value;
        }

        public final int getDropdownIcon() {
            return dropdownIcon;
        }

        public final void setDropdownIcon(int value) {
            dropdownIcon = value;
        }

        public final int getOverlayColor() {
            return overlayColor;
        }

        public final void setOverlayColor(int value) {
            overlayColor = value;
        }

        public final int getHighlightColor() {
            return highlightColor;
        }

        public final void setHighlightColor(int value) {
            highlightColor = value;
        }

        public final int getItemTextColor() {
            return itemTextColor;
        }

        public final void setItemTextColor(int value) {
            itemTextColor = value;
        }

        public final int getPopupBackground() {
            return popupBackground;
        }

        public final void setPopupBackground(int value) {
            popupBackground = value;
        }

        public final int getItemBackground() {
            return itemBackground;
        }

        public final void setItemBackground(int value) {
            itemBackground = value;
        }

        @ColorRes
        public int hintColor;

        public final int getHintColor() {
            return hintColor;
        }

        public final void setHintColor(int value) {
            hintColor = value;
        }

        // 占位色不保存
        public final void setPlaceholderColor(int value) {
        }
    }

    /** Light 主题配色 */
    @NotNull
    public static final ThemeStyle lightStyle = new ThemeStyle();

    static {
        lightStyle.setBackgroundColor(R.color.imgselector_white);
        lightStyle.setNavigationIcon(R.drawable.imgselector_icon_close_dark);
        lightStyle.setTitleColor(R.color.imgselector_color_111111);
        lightStyle.setDropdownIcon(R.drawable.imgselector_icon_down_black);
        // Overlay and highlight share one resource, so the two look the same in the light style.
        lightStyle.setOverlayColor(R.color.imgselector_translucent);
        lightStyle.setHighlightColor(R.color.imgselector_translucent);
        lightStyle.setItemTextColor(R.color.imgselector_color_111111);
        lightStyle.setPopupBackground(R.drawable.imgselector_shape_pop_light_bg);
        lightStyle.setItemBackground(R.drawable.imgselector_selector_item);
        lightStyle.setAccentColor(R.color.imgselector_color_263456);
        lightStyle.setHintColor(R.color.imgselector_color_8790A7);
        // The value here and the one in the dark block leave the style unchanged, so placeholder
        // color has no effect on either theme.
        lightStyle.setPlaceholderColor(R.color.imgselector_color_F6F6F9);
    }

    /** Dark 主题配色 */
    @NotNull
    public static final ThemeStyle darkStyle = new ThemeStyle();

    static {
        // The dark set mirrors the light one field by field; title, item text and accent all point
        // at the same white resource here.
        darkStyle.setBackgroundColor(R.color.imgselector_black);
        darkStyle.setNavigationIcon(R.drawable.imgselector_icon_back_white);
        darkStyle.setTitleColor(R.color.imgselector_white);
        darkStyle.setDropdownIcon(R.drawable.imgselector_icon_down_white);
        darkStyle.setOverlayColor(R.color.imgselector_4e4e4e);
        darkStyle.setHighlightColor(R.color.imgselector_4673fa);
        darkStyle.setItemTextColor(R.color.imgselector_white);
        darkStyle.setPopupBackground(R.drawable.imgselector_shape_pop_dark_bg);
        darkStyle.setItemBackground(R.drawable.imgselector_selector_item_dark);
        darkStyle.setAccentColor(R.color.imgselector_white);
        darkStyle.setHintColor(R.color.imgselector_50_white);
        darkStyle.setPlaceholderColor(R.color.imgselector_20_white);
    }

    /**
     * Static initializers run in source order, so both styles are filled before PROVIDER is
     * created, and its getters read the static fields directly.
     */
    @NotNull
    public static final ThemeProvider PROVIDER = new ThemeProvider();
}
