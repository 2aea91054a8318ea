/*
 * Global mutable settings held in static fields: the canvas size (300 by default), the cell size
 * (100) and the base URL that HanziLoader prefixes to the encoded character when fetching stroke
 * JSON. Each setter changes the value for every user at once.
 */
package app.hanzi.render;

import org.jetbrains.annotations.NotNull;

public final class HanziConfig {

    public static final HanziConfig INSTANCE = new HanziConfig();
    public static float canvasSize;

    static {
        canvasSize = 300.0f;
    }

    public static float cellSize;
    @NotNull
    public static String baseUrl;

    static {
        // Must end with a path separator, because loadFromUrl appends the file name directly.
        baseUrl = "https://p3.cdn.example/obj/character-stroke/";
        cellSize = 100.0f;
    }

    @NotNull
    public final String getBaseUrl() {
        return baseUrl;
    }

    public final void setCanvasSize(float f) {
        canvasSize = f;
    }

    public final float getCanvasSize() {
        return canvasSize;
    }

    public final void setBaseUrl(@NotNull String str) {
        baseUrl = str;
    }

    public final float getCellSize() {
        return cellSize;
    }

    public final void setCellSize(float f) {
        cellSize = f;
    }
}
