/*
 * Runnable that hands response bytes and their update type to the shared updater's dispatchUpdate,
 * so that handling can be posted through HandlerRegistry.
 */
package app.profile.update;

public final class ProfileBytesTask implements Runnable {
    public final byte[] bytes;
    public final int updateType;

    public final void run() {
        UserProfileUpdater.updater.dispatchUpdate(this.bytes, this.updateType);
    }

    public ProfileBytesTask(byte[] bytes, int updateType) {
        this.bytes = bytes;
        this.updateType = updateType;
    }
}
