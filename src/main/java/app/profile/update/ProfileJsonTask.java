/*
 * Runnable that defers fetchProfile for one package description and update type.
 * updateSinglePackage uses it when called on the main thread; the key argument is not stored.
 */
package app.profile.update;

import org.json.JSONObject;

public final class ProfileJsonTask implements Runnable {
    public final JSONObject singlePkgInfo;
    public final int updateType;

    public final void run() {
        UserProfileUpdater.updater.fetchProfile(this.singlePkgInfo, this.updateType);
    }

    public ProfileJsonTask(String key, JSONObject singlePkgInfo, int updateType) {
        this.singlePkgInfo = singlePkgInfo;
        this.updateType = updateType;
    }
}
