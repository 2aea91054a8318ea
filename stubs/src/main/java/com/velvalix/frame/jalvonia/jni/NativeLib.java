// Stand-in for the native MP3 decoder (JNI library of the reading SDK; no registry serves it, and
// there is no native code on this host). init answers -1 like a decoder that can't open the file,
// so AudioPlayer reports that it can't play; the readers return what an empty file gives.
package com.velvalix.frame.jalvonia.jni;

public class NativeLib {
    public int init(String path, long startPos) {
        return -1;
    }

    public int getAudioSamplerate() {
        return 0;
    }

    public int getMode() {
        return 0;
    }

    public int getExtMode() {
        return 0;
    }

    public int getAudioBitrate() {
        return 0;
    }

    public int getAudioBuf(short[] samples, int size) {
        return 0;
    }

    public int getTime() {
        return 0;
    }

    public void closeAudioFile() {
    }
}
