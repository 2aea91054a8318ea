/*
 * Holds the loaded VideoModel and two views built from its VideoRef: a SparseArray from
 * VideoInfoIndexer, and a list of only the VideoInfo entries with a non-empty value under key 7.
 * refresh swaps the model and rebuilds both views, while clear drops the model and empties the
 * views in place. allQualityEmpty checks the model's entries for a key-32 value, and
 * parseResolution maps a display name back to a Resolution through ResolutionNames.
 */
package video.engine.session;

import android.text.TextUtils;
import android.util.SparseArray;

import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.model.VideoInfo;
import com.ss.ttvideoengine.model.VideoModel;
import com.ss.ttvideoengine.model.VideoRef;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import video.engine.player.core.resolution.ResolutionNames;
import video.engine.player.core.info.VideoInfoIndexer;

public class VideoInfoStore {

    public SparseArray<VideoInfo> indexedInfos = new SparseArray<>();

    public List<VideoInfo> infoList = new ArrayList<>();

    public VideoModel videoModel;

    /**
     * A null model is stored and returns at once, so indexedInfos and infoList keep whatever the
     * previous refresh built until clear runs.
     */
    public void refresh(VideoModel videoModel) {
        this.videoModel = videoModel;
        if (this.videoModel == null) {
            return;
        }

        VideoRef videoRef = this.videoModel.getVideoRef();
        indexedInfos = VideoInfoIndexer.index(videoRef);
        infoList = filterByDefinition(videoRef);
        indexInfos(videoRef);
    }


    public List<VideoInfo> getInfoList() {
        return infoList;
    }


    public SparseArray<VideoInfo> getIndexedInfos() {
        return indexedInfos;
    }

    public VideoModel getVideoModel() {
        return videoModel;
    }

    /**
     * Returns false at the first non-null entry with a non-empty key-32 value. It returns true for
     * a null model, a null list, or a list whose entries are all null or lack that value.
     */
    public boolean allQualityEmpty() {
        if (videoModel != null && videoModel.getVideoInfoList() != null) {
            for (VideoInfo videoInfo : videoModel.getVideoInfoList()) {
                if (videoInfo != null && !TextUtils.isEmpty(videoInfo.getValueStr(32))) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The containers are emptied, not replaced, so lists earlier returned by getIndexedInfos or
     * getInfoList become empty as well.
     */
    public void clear() {
        videoModel = null;
        indexedInfos.clear();
        infoList.clear();
    }

    public final void indexInfos(VideoRef videoRef) {
        SparseArray<VideoInfo> videoInfos = VideoInfoIndexer.index(videoRef);

        for (int i = videoInfos.size() - 1; i >= 0; i--) {
            VideoInfo videoInfo = videoInfos.valueAt(i);
        }
    }

    /**
     * A null VideoRef or a null info list gives an empty list, never null, and kept entries stay
     * in getVideoInfoList order.
     */
    public final List<VideoInfo> filterByDefinition(VideoRef videoRef) {
        List<VideoInfo> infos = new ArrayList<>();
        if (videoRef != null && videoRef.getVideoInfoList() != null) {
            for (VideoInfo info : videoRef.getVideoInfoList()) {
                if (!TextUtils.isEmpty(info.getValueStr(7))) {
                    infos.add(info);
                }
            }
        }
        return infos;
    }

    /**
     * Returns the Resolution whose ResolutionNames value equals definition. An empty, null or
     * unmatched name falls back to Standard, and if two resolutions share a name, the first one in
     * the map's iteration order wins.
     */
    public Resolution parseResolution(String definition) {
        if (TextUtils.isEmpty(definition)) {
            return Resolution.Standard;
        }
        Set<Map.Entry<Resolution, String>> entrySet = ResolutionNames.names.entrySet();
        for (Map.Entry<Resolution, String> entry : entrySet) {
            if (entry != null && definition.equals(entry.getValue())) {
                return entry.getKey();
            }
        }
        return Resolution.Standard;
    }
}
