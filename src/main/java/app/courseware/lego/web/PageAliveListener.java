/*
 * Receives a page's alive flag together with a force flag.
 */
package app.courseware.lego.web;

public interface PageAliveListener {

    public static final class DefaultImpls {
        /**
         * Bit 2 of mask sets force to false and alive is always taken as passed; a non-null marker
         * throws instead of calling.
         */
        public static /* synthetic */ void updatePageAliveStatus$default(PageAliveListener pageAliveListener, boolean alive, boolean force, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updatePageAliveStatus");
            } else if ((mask & 2) != 0) {
                force = false;
            }
            pageAliveListener.updatePageAliveStatus(alive, force);
        }
    }

    void updatePageAliveStatus(boolean alive, boolean force);
}
