/*
 * Static helpers that decide whether a VideoModel plays as DASH or as an MP4 with the bash flag,
 * and that format VideoInfo entries as bracketed or comma-joined text.
 */
package video.engine.session;

import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.model.VideoInfo;
import com.ss.ttvideoengine.model.VideoModel;

public class VideoUtils {

    /**
     * A DASH source returns true at once. An MP4 source needs isSupportBash plus bit 2 of
     * bitFlagFor(false), which is 4, binary 100; since (4 >> 2) & 1 is 1, the result reduces to
     * isSupportBash. A null model or any other source gives false.
     */
    public static boolean isDashOrBashSupported(VideoModel videoModel) {
        if (videoModel == null) return false;
        if (videoModel.isDashSource()) return true;
        if (videoModel.isMp4Source()) {
            boolean isSupportBash = videoModel.isSupportBash();
            // 检查 bash 标志位（第 2 位）
            boolean bash = ((bitFlagFor(false) >> 2) & 1) == 1 && isSupportBash;
            return bash;
        }
        return false;
    }

    /**
     * videoModel must be non-null here, because isDashSource is called before the null check
     * inside isDashOrBashSupported.
     */
    public static boolean isDashPlayable(VideoModel videoModel) {
        return videoModel.isDashSource() || isDashOrBashSupported(videoModel);
    }

    /**
     * Returns 2 for dash, which sets bit 1, and 4 otherwise, which sets bit 2.
     */
    public static int bitFlagFor(boolean dash) {
        return dash ? 2 : 4;
    }


    /**
     * Joins the string under key 8, the int values under keys 1 and 2 joined by "*", and the
     * definition under key 7. For example, "a", 1280, 720 and "720p" give "a, size:1280*720,
     * definition:720p".
     */
    public static String describeInfo(VideoInfo videoInfo) {
        if (videoInfo == null) {
            return null;
        }
        return videoInfo.getValueStr(8)
                + ", size:"
                + videoInfo.getValueInt(1)
                + "*"
                + videoInfo.getValueInt(2)
                + ", definition:"
                + videoInfo.getValueStr(7);
    }

    public static String describeForModel(VideoModel videoModel, VideoInfo info) {
        if (info == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        boolean dashPlayable = VideoUtils.isDashPlayable(videoModel);
        // A DASH-playable model with an Auto entry writes only [res:Auto]. Otherwise the
        // definition, the quality tag under key 32 and the int under key 3 are written, for
        // example [(res:720p),(quality:hq),(br:1500)].
        if (dashPlayable && info.getResolution() == Resolution.Auto) {
            builder.append("[res:Auto]");
        } else {
            builder.append("[");
            String definition = info.getValueStr(7);
            String aptag = info.getValueStr(32);
            int bitrate = info.getValueInt(3);
            builder.append("(res:")
                    .append(definition)
                    .append("),")
                    .append("(quality:")
                    .append(aptag)
                    .append("),")
                    .append("(br:")
                    .append(bitrate)
                    .append(")]");
        }
        return builder.toString();
    }


}
