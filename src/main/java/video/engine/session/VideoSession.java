/*
 * Pairs one VideoInfoStore, created with the session, with an optional LanguageInfo. loadModel
 * feeds a VideoModel into the store, and release empties the store and drops the language info.
 */
package video.engine.session;

import androidx.annotation.NonNull;

import com.ss.ttvideoengine.model.VideoModel;

public class VideoSession {

    public VideoInfoStore store = new VideoInfoStore();

    public LanguageInfo languageInfo;

    public void loadModel(VideoModel videoModel) {
        store.refresh(videoModel);
    }

    /**
     * Non-null because the field is set at construction, and release clears the store rather than
     * nulling it.
     */
    @NonNull
    public VideoInfoStore getStore() {
        return store;
    }

    public LanguageInfo getLanguageInfo() {
        return languageInfo;
    }

    public void setLanguageInfo(LanguageInfo languageInfo) {
        this.languageInfo = languageInfo;
    }

    public void setInfoCopier(InfoCopier copier) {
    }

    public void release() {
        store.clear();
        languageInfo = null;
    }
}
