/*
 * Runnable that asks the manager, without forcing, to switch to the captured board id for the
 * captured page id.
 */
package doodle.draw;

public final class SwitchPageTask implements Runnable {
    public final DoodleManager manager;
    public final String pageId;
    public final String doodleId;

    @Override
    public final void run() {
        manager.switchBoard(pageId, doodleId, false);
    }

    public SwitchPageTask(String str, DoodleManager doodleManager, String str2) {
        doodleId = str;
        manager = doodleManager;
        pageId = str2;
    }
}
