package app.window;

/**
 * The build constants of this module (the build used to generate them): the app is built with
 * the "hd" flavour, as the other modules' inlined flavour checks read.
 */
public final class BuildConfig {
    public static final String FLAVOR = "hd";

    private BuildConfig() {
    }
}
