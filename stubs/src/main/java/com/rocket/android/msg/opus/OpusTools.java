// Stands in for com.rocket.android.msg.opus.OpusTools, the native Opus codec (a JNI library no registry serves).
// A plain stand-in: the native side never loads here, so isInitialized() answers false and app.audio.OpusCodec's
// wrappers take their not-ready branch (null, 0 or nothing), as they do on a device whose library failed to load.
package com.rocket.android.msg.opus;

import java.nio.ByteBuffer;

public class OpusTools {

    public static void init() {
    }

    public boolean isInitialized() {
        return false;
    }

    public byte[] getWaveform2(short[] samples, int count) {
        return null;
    }

    public int openOpusFile(String path) {
        return 0;
    }

    public void stopRecording() {
    }

    public int writeFrame(ByteBuffer buffer, int length) {
        return 0;
    }

    public long getTotalPcmDuration() {
        return 0L;
    }

    public int isOpusFile(String path) {
        return 0;
    }

    public int seekOpusFile(float position) {
        return 0;
    }

    public void readOpusFile2(ByteBuffer buffer, int capacity, int[] result) {
    }
}
