/*
 * Callbacks for an item entering or leaving view and for index changes; BaseComponent logs the
 * first two and ignores the third.
 */
package app.feed.base;

public interface ScrollListener {
    void onScrollIn();

    void onIndexChanged(int index);

    void onScrollOut();
}
