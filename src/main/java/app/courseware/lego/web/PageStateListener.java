/*
 * Callbacks for a page becoming active or inactive and for a page reset.
 */
package app.courseware.lego.web;

public interface PageStateListener {
    void onPageActiveChanged(boolean active);

    void onPageReset();
}
