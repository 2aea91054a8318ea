package lib.clickread.sdk.reader.render.view;

/**
 * Stand-in for the reader view's display switches of the click-read reader engine (its SDK exists nowhere in the sources and no
 * registry serves it). 
 */
public class ReadDisplayConfig {
    /** Whether the reader marks the tappable areas of a page. */
    public static boolean showClickArea;
}
