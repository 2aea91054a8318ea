package sdk.diandu.core.app.widget.scroll;

/**
 * Stand-in for the scroll direction of the card-scroller library the click-read SDK carries (the
 * DiscreteScrollView library, served by no registry the build reaches).
 */
public enum Orientation {
    HORIZONTAL, VERTICAL
}
