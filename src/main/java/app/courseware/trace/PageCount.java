/*
 * Page value that PageHolder returns for its current and next page.
 */
package app.courseware.trace;

public final class PageCount {
    public final int getCount() {
        throw null;
    }
}
