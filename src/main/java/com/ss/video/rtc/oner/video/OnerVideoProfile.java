/*
 * Maps each VideoProfile constant to an integer code and keeps a table from those codes to fixed
 * OnerVideoPreset values. getRTCVideoProfile supplies the keys both when the static block fills
 * sVideoProfileMap and when getVideoOnerVideoPresetById looks a profile up, so the two stay
 * consistent as long as every put and every get goes through it. Lookups for profiles with no
 * table entry fall back to the VIDEO_PROFILE_360P_4 preset.
 */
package com.ss.video.rtc.oner.video;

import android.util.SparseArray;

public class OnerVideoProfile {
    /**
     * Codes rise in groups of ten per resolution family, from 0 to 2 for 120P up to 70 to 72 for
     * 4K, with the suffixed variants filling slots inside each group. Every listed constant has
     * its own case, and both VIDEO_PROFILE_DEFAULT and the default branch return 30, the same code
     * as VIDEO_PROFILE_360P. A null profile throws NullPointerException at the switch.
     */
    public static int getRTCVideoProfile(VideoProfile profile) {
        switch (profile) {
            case VIDEO_PROFILE_120P:
                return 0;
            case VIDEO_PROFILE_120P_3:
                return 2;
            case VIDEO_PROFILE_180P:
                return 10;
            case VIDEO_PROFILE_180P_3:
                return 12;
            case VIDEO_PROFILE_180P_4:
                return 13;
            case VIDEO_PROFILE_240P:
                return 20;
            case VIDEO_PROFILE_240P_3:
                return 22;
            case VIDEO_PROFILE_240P_4:
                return 23;
            case VIDEO_PROFILE_360P:
                return 30;
            case VIDEO_PROFILE_360P_3:
                return 32;
            case VIDEO_PROFILE_360P_4:
                return 33;
            case VIDEO_PROFILE_360P_6:
                return 35;
            case VIDEO_PROFILE_360P_7:
                return 36;
            case VIDEO_PROFILE_360P_8:
                return 37;
            case VIDEO_PROFILE_480P:
                return 40;
            case VIDEO_PROFILE_480P_3:
                return 42;
            case VIDEO_PROFILE_480P_4:
                return 43;
            case VIDEO_PROFILE_480P_6:
                return 45;
            case VIDEO_PROFILE_480P_8:
                return 47;
            case VIDEO_PROFILE_480P_9:
                return 48;
            case VIDEO_PROFILE_720P:
                return 50;
            case VIDEO_PROFILE_720P_3:
                return 52;
            case VIDEO_PROFILE_720P_5:
                return 54;
            case VIDEO_PROFILE_720P_6:
                return 55;
            case VIDEO_PROFILE_1080P:
                return 60;
            case VIDEO_PROFILE_1080P_3:
                return 62;
            case VIDEO_PROFILE_1080P_5:
                return 64;
            case VIDEO_PROFILE_1440P:
                return 66;
            case VIDEO_PROFILE_1440P_2:
                return 67;
            case VIDEO_PROFILE_4K:
                return 70;
            case VIDEO_PROFILE_4K_3:
                return 72;
            // Because DEFAULT shares code 30, it resolves to the 360P preset (640x360 at 15 fps),
            // not to the 360P_4 fallback.
            case VIDEO_PROFILE_DEFAULT:
            default:
                return 30;
        }
    }

    /**
     * Constant order does not matter to the lookups; only the switch above decides each code, so a
     * new constant without its own case gets code 30.
     */
    public enum VideoProfile {
        VIDEO_PROFILE_120P,
        VIDEO_PROFILE_120P_3,
        VIDEO_PROFILE_180P,
        VIDEO_PROFILE_180P_3,
        VIDEO_PROFILE_180P_4,
        VIDEO_PROFILE_240P,
        VIDEO_PROFILE_240P_3,
        VIDEO_PROFILE_240P_4,
        VIDEO_PROFILE_360P,
        VIDEO_PROFILE_360P_3,
        VIDEO_PROFILE_360P_4,
        VIDEO_PROFILE_360P_6,
        VIDEO_PROFILE_360P_7,
        VIDEO_PROFILE_360P_8,
        VIDEO_PROFILE_480P,
        VIDEO_PROFILE_480P_3,
        VIDEO_PROFILE_480P_4,
        VIDEO_PROFILE_480P_6,
        VIDEO_PROFILE_480P_8,
        VIDEO_PROFILE_480P_9,
        VIDEO_PROFILE_720P,
        VIDEO_PROFILE_720P_3,
        VIDEO_PROFILE_720P_5,
        VIDEO_PROFILE_720P_6,
        VIDEO_PROFILE_1080P,
        VIDEO_PROFILE_1080P_3,
        VIDEO_PROFILE_1080P_5,
        VIDEO_PROFILE_1440P,
        VIDEO_PROFILE_1440P_2,
        VIDEO_PROFILE_4K,
        VIDEO_PROFILE_4K_3,
        VIDEO_PROFILE_DEFAULT,
    }

    /**
     * Keyed by the codes from getRTCVideoProfile, not by enum ordinals. Lookups return the stored
     * instances, whose fields are public, so changing a returned preset changes what later lookups
     * return.
     */
    public static SparseArray<OnerVideoPreset> sVideoProfileMap = new SparseArray<>();
    static {
        // Each preset is built with the four-argument constructor, so its prefer is null. No
        // entries are added for 1440P, 1440P_2, 4K or 4K_3, and DEFAULT reuses the 360P entry at
        // code 30.
        sVideoProfileMap.put(getRTCVideoProfile(VideoProfile.VIDEO_PROFILE_120P), new OnerVideoPreset(160,  120,  15, 65));
        sVideoProfileMap.put(getRTCVideoProfile(VideoProfile.VIDEO_PROFILE_120P_3), new OnerVideoPreset(120,  120,  15, 50));
        sVideoProfileMap.put(getRTCVideoProfile(VideoProfile.VIDEO_PROFILE_180P), new OnerVideoPreset(320,  180,  15, 140));
        sVideoProfileMap.put(getRTCVideoProfile(VideoProfile.VIDEO_PROFILE_180P_3), new OnerVideoPreset(180,  180,  15, 100));
        sVideoProfileMap.put(getRTCVideoProfile(VideoProfile.VIDEO_PROFILE_180P_4), new OnerVideoPreset(240,  180,  15, 120));
        sVideoProfileMap.put(getRTCVideoProfile(VideoProfile.VIDEO_PROFILE_240P), new OnerVideoPreset(320,  240,  15, 200));
        sVideoProfileMap.put(getRTCVideoProfile(VideoProfile.VIDEO_PROFILE_240P_3), new OnerVideoPreset(240,  240,  15, 140));
        sVideoProfileMap.put(getRTCVideoProfile(VideoProfile.VIDEO_PROFILE_240P_4), new OnerVideoPreset(424,  240,  15, 220));
        sVideoProfileMap.put(getRTCVideoProfile(VideoProfile.VIDEO_PROFILE_360P), new OnerVideoPreset(640,  360,  15, 600));
        sVideoProfileMap.put(getRTCVideoProfile(VideoProfile.VIDEO_PROFILE_360P_3), new OnerVideoPreset(360,  360,  15, 260));
        sVideoProfileMap.put(getRTCVideoProfile(VideoProfile.VIDEO_PROFILE_360P_4), new OnerVideoPreset(640,  360,  30, 600));
        sVideoProfileMap.put(getRTCVideoProfile(VideoProfile.VIDEO_PROFILE_360P_6), new OnerVideoPreset(360,  360,  30, 400));
        sVideoProfileMap.put(getRTCVideoProfile(VideoProfile.VIDEO_PROFILE_360P_7), new OnerVideoPreset(480,  360,  15, 320));
        sVideoProfileMap.put(getRTCVideoProfile(VideoProfile.VIDEO_PROFILE_360P_8), new OnerVideoPreset(480,  360,  30, 490));
        sVideoProfileMap.put(getRTCVideoProfile(VideoProfile.VIDEO_PROFILE_480P), new OnerVideoPreset(640,  480,  15, 500));
        sVideoProfileMap.put(getRTCVideoProfile(VideoProfile.VIDEO_PROFILE_480P_3), new OnerVideoPreset(480,  480,  15, 400));
        sVideoProfileMap.put(getRTCVideoProfile(VideoProfile.VIDEO_PROFILE_480P_4), new OnerVideoPreset(640,  480,  30, 750));
        sVideoProfileMap.put(getRTCVideoProfile(VideoProfile.VIDEO_PROFILE_480P_6), new OnerVideoPreset(480,  480,  30, 600));
        sVideoProfileMap.put(getRTCVideoProfile(VideoProfile.VIDEO_PROFILE_480P_8), new OnerVideoPreset(848,  480,  30, 800));
        sVideoProfileMap.put(getRTCVideoProfile(VideoProfile.VIDEO_PROFILE_480P_9), new OnerVideoPreset(848,  480,  30, 930));
        sVideoProfileMap.put(getRTCVideoProfile(VideoProfile.VIDEO_PROFILE_720P), new OnerVideoPreset(1280, 720,  15, 1130));
        sVideoProfileMap.put(getRTCVideoProfile(VideoProfile.VIDEO_PROFILE_720P_3), new OnerVideoPreset(1280, 720,  30, 1710));
        sVideoProfileMap.put(getRTCVideoProfile(VideoProfile.VIDEO_PROFILE_720P_5), new OnerVideoPreset(960,  720,  15, 910));
        sVideoProfileMap.put(getRTCVideoProfile(VideoProfile.VIDEO_PROFILE_720P_6), new OnerVideoPreset(960,  720,  30, 1380));
        sVideoProfileMap.put(getRTCVideoProfile(VideoProfile.VIDEO_PROFILE_1080P), new OnerVideoPreset(1920, 1080, 15, 2080));
        sVideoProfileMap.put(getRTCVideoProfile(VideoProfile.VIDEO_PROFILE_1080P_3), new OnerVideoPreset(1920, 1080, 30, 3150));
        // Example: VIDEO_PROFILE_1080P_5 maps to code 64 and to this entry, 1920x1080 at 60 fps
        // with bandwidth 4780.
        sVideoProfileMap.put(getRTCVideoProfile(VideoProfile.VIDEO_PROFILE_1080P_5), new OnerVideoPreset(1920, 1080, 60, 4780));

    }

    /**
     * Converts id to its code and reads the table. A miss, such as VIDEO_PROFILE_4K with code 70,
     * gets the VIDEO_PROFILE_360P_4 preset (640x360, 30 fps, 600) instead, so the result is
     * non-null while that entry stays in the table.
     */
    public static OnerVideoPreset getVideoOnerVideoPresetById(VideoProfile id) {
        OnerVideoPreset findVideoProfile = sVideoProfileMap.get(getRTCVideoProfile(id));
        if (findVideoProfile == null) {
            findVideoProfile = sVideoProfileMap.get(getRTCVideoProfile(VideoProfile.VIDEO_PROFILE_360P_4));
        }
        return findVideoProfile;
    }
}
