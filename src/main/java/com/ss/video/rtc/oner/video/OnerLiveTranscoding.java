package com.ss.video.rtc.oner.video;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Push-stream transcoding settings. toString() serialises the whole setup, including every user,
 * as one JSON object.
 */
public class OnerLiveTranscoding {

    /**
     * Codec type.
     */
    public enum CodecType{
        /**
         * H264 codec.
         */
        H264,
        /**
         * ByteVC1 codec.
         */
        ByteVC1
    }

    /**
     * Video profile type.
     */
    public enum VideoCodecProfileType {
        /**
         *  Baseline profile.
         */
        BASELINE,
        /**
         *  Main profile.
         */
        MAIN,
        /**
         *  High profile.
         */
        HIGH
    }

    /**
     * Audio profile type.
     */
    public enum AudioCodecProfileType {
        /**
         * LC profile.
         */
        LC("LC"),
        /**
         * MAIN profile
         */
        MAIN("MAIN"),
        /**
         * HE v1 profile.
         */
        HEV1("HEv1"),
        /**
         * HE v2 profile.
         */
        HEV2("HEv2");

        /**
         * This text is what ends up in the aacProfile JSON field, e.g. HEV1 gives "HEv1".
         */
        public String AacProfile = "LC";
        AudioCodecProfileType(String type)
        {
            AacProfile = type;
        }

        public String getValue()
        {
            return AacProfile;
        }
    }

    /**
     * The numeric value is available through getValue(). TranscodingUser's JSON uses the lowercase
     * name instead, e.g. "hidden".
     */
    public enum RenderMode {
        HIDDEN(1),

        FIT(2),

        ADAPTER(3);

        public int renderValue = 1;

        RenderMode(int never) {
            renderValue = never;
        }

        public int getValue()
        {
            return renderValue;
        }
    }

    public String url;
    public boolean updateLayout = false;
    public AudioConfig audioConfig;
    public VideoConfig videoConfig;
    public OnerImage watermark;
    public OnerImage backgroundImage;
    /**
     * Keyed by uid. Adding a user whose uid is already present replaces the earlier entry.
     */
    public Map<String, TranscodingUser>transcodingUsers;
    public int backgroundColor;

    public String userConfigExtraInfo = null;

    public String metadata = null;

    public OnerLiveTranscoding() {
        url = "";
        audioConfig = new AudioConfig();
        videoConfig = new VideoConfig();
        watermark = new OnerImage();
        backgroundImage = new OnerImage();
        transcodingUsers = new HashMap<>();
        // 0xFF000000 is opaque black with alpha in the top byte. setBackgroundColor(r, g, b) and
        // the single-channel setters rebuild only the low 24 bits, so that top byte becomes 0.
        backgroundColor = 0xFF000000; /** Default black. */
        userConfigExtraInfo = null;
        metadata = null;
    }

    public static class TranscodingUser
    {
        public String uid;
        public double x;
        public double y;
        public double width;
        public double height;
        public int zOrder;
        public float alpha = 1.0f;
        public RenderMode renderMode = RenderMode.HIDDEN;
        public boolean audioChannel;
        public int index = 0;

        /**
         * The locale is fixed so lowercasing the enum name cannot change with the device locale,
         * e.g. "HIDDEN" always becomes "hidden".
         */
        public JSONObject getJsonObject() throws JSONException {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uid", uid);
            jsonObject.put("x", x);
            jsonObject.put("y", y);
            jsonObject.put("width", width);
            jsonObject.put("height", height);
            jsonObject.put("zOrder", zOrder);
            jsonObject.put("alpha", alpha);
            jsonObject.put("renderMode", renderMode.toString().toLowerCase(Locale.ENGLISH));
            jsonObject.put("audioChannel", audioChannel);
            jsonObject.put("index", index);
            return jsonObject;
        }
    }

    public static class AudioConfig
    {
        public String codec = "AAC";
        /**
         * Serialised under the key "bitRate", not "kBitRate".
         */
        public int kBitRate = 16;
        public int sampleRate = 44100;
        public int channels = 1;
        public String aacProfile = OnerLiveTranscoding.AudioCodecProfileType.LC.getValue();

        public AudioConfig() {}

        public JSONObject getJsonObject() throws JSONException {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("codec", codec);
            jsonObject.put("bitRate", kBitRate);
            jsonObject.put("sampleRate", sampleRate);
            jsonObject.put("channels", channels);
            jsonObject.put("aacProfile", aacProfile);
            return jsonObject;
        }

        public AudioConfig setAacProfile(OnerLiveTranscoding.AudioCodecProfileType aacProfile) {
            this.aacProfile = aacProfile.getValue();
            return this;
        }

        public AudioConfig setChannels(int channels) {
            this.channels = channels;
            return this;
        }

        public AudioConfig setCodec(String codec) {
            this.codec = codec;
            return this;
        }

        public AudioConfig setSampleRate(int sampleRate) {
            this.sampleRate = sampleRate;
            return this;
        }

        public AudioConfig setkBitRate(int kBitRate) {
            this.kBitRate = kBitRate;
            return this;
        }
    }

    public static class VideoConfig
    {
        public CodecType codec = CodecType.H264;
        public int fps = 30;
        public int gop = 60;
        public boolean lowLatency = true;
        public int kBitRate = 500;
        public int width = 360;
        public int height = 640;
        public VideoCodecProfileType videoCodecProfileType = VideoCodecProfileType.HIGH;

        public VideoConfig() {}

        public JSONObject getJsonObject() throws JSONException {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("codec", codec);
            jsonObject.put("fps", fps);
            jsonObject.put("gop", gop);
            jsonObject.put("lowLatency", lowLatency);
            jsonObject.put("bitRate", kBitRate);
            jsonObject.put("width", width);
            jsonObject.put("height", height);
            jsonObject.put("videoCodecProfileType", videoCodecProfileType.toString());
            return jsonObject;
        }

        public VideoConfig setCodeProfileType(VideoCodecProfileType videoCodecProfileType) {
            this.videoCodecProfileType = videoCodecProfileType;
            return this;
        }

        public VideoConfig setCodec(CodecType codec) {
            this.codec = codec;
            return this;
        }

        public VideoConfig setFps(int fps) {
            this.fps = fps;
            return this;
        }

        public VideoConfig setGop(int gop) {
            this.gop = gop;
            return this;
        }

        public VideoConfig setHeight(int height) {
            this.height = height;
            return this;
        }

        public VideoConfig setLowLatency(boolean lowLatency) {
            this.lowLatency = lowLatency;
            return this;
        }

        public VideoConfig setWidth(int width) {
            this.width = width;
            return this;
        }

        public VideoConfig setkBitRate(int kBitRate) {
            this.kBitRate = kBitRate;
            return this;
        }
    }

    /**
     * Obtains the push stream URL.
     *
     * @return The push stream URL.
     */
    public String getUrl() {
        return this.url;
    }

    /**
     * Sets the push stream URL.
     *
     * @param url The push stream URL.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Each entry is keyed by the user's own uid, not by its map key. After setUsers(Map) these can
     * differ, and a later user with the same uid overwrites an earlier one.
     */
    public JSONObject getTranscodingUsersJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        for (TranscodingUser user_i : transcodingUsers.values()){
            jsonObject.put(String.valueOf(user_i.uid), user_i.getJsonObject());
        }
        return jsonObject;
    }
    /**
     * Add a user to be transcoded.
     *
     * @param user_i Instance of the User class.
     * <p>
     * @return 0 if the user was added, -2 if user_i is null.
     */
    public int addUser(TranscodingUser user_i) {
        // A user with a null uid is still accepted, because HashMap allows a null key.
        if (user_i != null) {
            transcodingUsers.put(user_i.uid, user_i);
            return 0;
        }else {
            return -2;
        }
    }

    /**
     * Remove a user to be transcoded.
     *
     * @param uid ID of the user to be excluded from the transcoding process.
     * <p>
     * @return 0 if the user was removed, -2 if no such user exists.
     */
    public int removeUser(int uid) {
        // The int is matched as its decimal text, e.g. 42 finds "42" but not "042".
        String key = String.valueOf(uid);
        if (transcodingUsers.containsKey(key)) {
            transcodingUsers.remove(key);
            return 0;
        }else {
            return -2;
        }
    }

    /**
     * Obtains all users in the push stream.
     *
     * @return All users in the push stream.
     */
    public Map<String, TranscodingUser> getTranscodingUsers() {
        // Returns the live map, so changes made through it change this object.
        return transcodingUsers;
    }

    /**
     * Sets the users in the push stream.
     *
     * @param users All users in the push stream.
     */
    public void setUsers(Map<String, TranscodingUser> users)
    {
        // Cleared before copying, so null leaves no users. Passing the map returned by
        // getTranscodingUsers() also ends empty, since it is the same map that was just cleared.
        transcodingUsers.clear();
        if (users != null)
            transcodingUsers.putAll(users);
    }

    /**
     * Obtains all users in the push stream.
     *
     * @return All users in the push stream.
     */
    public final ArrayList<TranscodingUser> getUsers()
    {
        Collection<TranscodingUser> users = transcodingUsers.values();
        // A snapshot copy. Its order follows HashMap iteration, not the order users were added.
        ArrayList<TranscodingUser> listOfUsers = new ArrayList<>(users);
        return listOfUsers;
    }

    /**
     * Sets the users in the transcoded stream. The users parameter is the list of the
     * TranscodingUser class.
     *
     * @param users All the users in the transcoded stream.
     */
    public void setUsers(ArrayList<TranscodingUser> users)
    {
        transcodingUsers.clear();
        if (users != null)
        {
            // A null element throws on user.uid. Later users with a repeated uid replace earlier
            // ones.
            for (TranscodingUser user : users)
            {
                transcodingUsers.put(user.uid, user);
            }
        }
    }

    /**
     * Obtains color of the background in the push stream.
     *
     * @return Color.
     */
    public  int getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * Sets the color of the background in the push stream.
     *
     * @param backgroundColor color.
     */
    public  void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /**
     * Sets the color of the background in the push stream.
     *
     * @param r Red.
     * @param g Green.
     * @param b Blue.
     */
    public  void setBackgroundColor(int r, int g, int b) {
        // Each channel must be 0–255, or it spills into its neighbour. Example: r=255, g=128, b=0
        // gives 0x00FF8000.
        this.backgroundColor = r<<16 | g<<8 | b<<0;
    }

    @Deprecated
    public  int getRed() {
        // Bits 16–23, e.g. 0xFF336699 gives 0x33.
        return (this.backgroundColor >> 16) & 0xff;
    }

    @Deprecated
    public  void setRed(int r) {
        // Rebuilt from all three channels, so the alpha byte is cleared.
        this.backgroundColor = r << 16 | (getBlue() << 0) | (getGreen() << 8);
    }

    @Deprecated
    public  int getGreen() {
        return (this.backgroundColor >> 8) & 0xff;
    }

    @Deprecated
    public void setGreen(int g) {
        this.backgroundColor = g<<8 | (getRed() << 16) | (getBlue() << 0);
    }

    @Deprecated
    public int getBlue() {
        return (this.backgroundColor >> 0) & 0xff;
    }

    @Deprecated
    public void setBlue(int b) {
        this.backgroundColor = b<<0 | (getRed() << 16) | (getGreen() << 8);
    }

    @Override
    public String toString() {
        JSONObject jsonObject = new JSONObject();
        // A JSONException is swallowed, so the string holds whatever keys were put before the
        // failure.
        try {
            jsonObject.put("watermark", watermark.getJsonObject());
            jsonObject.put("backgroundImage", backgroundImage.getJsonObject());
            jsonObject.put("backgroundColor", backgroundColor);
            // Null fields are written as the text "null" rather than being omitted.
            jsonObject.put("userConfigExtraInfo", userConfigExtraInfo != null? userConfigExtraInfo : "null");
            jsonObject.put("metadata", metadata != null? metadata : "null");
            jsonObject.put("audioConfig", audioConfig.getJsonObject());
            jsonObject.put("videoConfig", videoConfig.getJsonObject());
            jsonObject.put("url", url);
            jsonObject.put("updateLayout", updateLayout);
            jsonObject.put("transcodingUsers", getTranscodingUsersJson());
        }catch (JSONException e){
        }

        return jsonObject.toString();
    }

}
