// Stand-in for the update SDK's event tracker (no registry serves the SDK): statistics, nothing is sent.
package app.update;

public class Tracker {
    private static final Tracker INSTANCE = new Tracker();

    public static Tracker getInstance() {
        return INSTANCE;
    }

    public void onUpdate() {
    }

    public void onClose() {
    }
}
