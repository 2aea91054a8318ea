/*
 * Pairs a user id with a volume level. Native code builds instances through the static create
 * factory, which only calls the constructor.
 */
package com.ss.video.rtc.engine;

import com.evrilix.base.CalledByNative;

public class InternalAudioVolumeInfo {
    public String uid;
    public int volume;

    public InternalAudioVolumeInfo(String uid, int volume) {
        this.uid = uid;
        this.volume = volume;
    }


    @CalledByNative
    public static InternalAudioVolumeInfo create(String uid, int volume) {
        return new InternalAudioVolumeInfo(uid, volume);
    }
}
