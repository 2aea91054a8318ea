package ext.ui.text.kit.setup;

import android.content.Context;

/**
 * Stand-in for the reader's formula text kit set-up of the click-read reader engine (its SDK and native reader exist nowhere in
 * the sources and no registry serves them). Nothing is set up.
 */
public class TextSetup {
    public static void init(Context context) {
    }
}
