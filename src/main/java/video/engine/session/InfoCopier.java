/*
 * Builds a fresh VideoEngineInfos from a source one and wraps it in an InfoCopier inside a
 * one-entry map keyed by its key. The key, URL infos, attached object and hit cache size are
 * copied as they are, and the play task key is copied only when it is non-empty.
 */
package video.engine.session;

import android.text.TextUtils;

import com.ss.ttvideoengine.VideoEngineInfos;

import java.util.HashMap;
import java.util.Map;

/**
 * 创建 VideoEngineInfos
 */
public class InfoCopier {

    public InfoCopier(Map<String, VideoEngineInfos> infos) {
    }

    /**
     * source must be non-null, because its getters are called directly.
     */
    public static InfoCopier copy(VideoEngineInfos source) {
        Map<String, VideoEngineInfos> newPrepareInfos = new HashMap<>();
        VideoEngineInfos newInfos = new VideoEngineInfos();
        newInfos.setKey(source.getKey());
        newInfos.setUrlInfos(source.getUrlInfos());
        newInfos.setObject(source.getObject());
        newInfos.setUsingMDLHitCacheSize(source.getUsingMDLHitCacheSize());

        String usingTaskKey = source.getUsingMDLPlayTaskKey();
        // A null or empty task key is left unset on the copy instead of being copied over.
        if (!TextUtils.isEmpty(usingTaskKey)) {
            newInfos.setUsingMDLPlayTaskKey(usingTaskKey);
        }
        newPrepareInfos.put(newInfos.getKey(), newInfos);
        return new InfoCopier(newPrepareInfos);
    }
}
