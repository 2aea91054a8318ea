// Stand-in for the native MP3 decoder (JNI library of the reading SDK; no registry serves it, and
// there is no native code on this host). It hands on to the served Java decoder JLayer: init opens
// the file at the byte position given (-1 when it can't be opened or holds no MP3 frame), the rate,
// bitrate and mode are the first frame's, getAudioBuf fills the buffer with the decoded 16-bit
// samples (channels interleaved) and answers how many, 0 at the end, and getTime is the ms of sound
// handed out since init. getMode/getExtMode answer in the numbering AudioPlayer.mapChannels reads
// (0 one channel, 1 two), as many channels as the samples hold.
package com.velvalix.frame.jalvonia.jni;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Arrays;

import javazoom.jl.decoder.Bitstream;
import javazoom.jl.decoder.Decoder;
import javazoom.jl.decoder.Header;
import javazoom.jl.decoder.SampleBuffer;

public class NativeLib {
    private Bitstream bitstream;
    private Decoder decoder;
    private Header first;
    private Header next;
    private short[] pending = new short[0];
    private int pendingPos;
    private long samplesOut;

    public int init(String path, long startPos) {
        closeAudioFile();
        try {
            InputStream in = new FileInputStream(path);
            in.skip(startPos);
            bitstream = new Bitstream(new BufferedInputStream(in));
            decoder = new Decoder();
            first = next = bitstream.readFrame();
        } catch (Exception e) {
            first = null;
        }
        if (first == null) {
            closeAudioFile();
            return -1;
        }
        return 0;
    }

    public int getAudioSamplerate() {
        return first == null ? 0 : first.frequency();
    }

    public int getMode() {
        return first == null || first.mode() == Header.SINGLE_CHANNEL ? 0 : 1;
    }

    public int getExtMode() {
        return 0;
    }

    public int getAudioBitrate() {
        return first == null ? 0 : first.bitrate();
    }

    public int getAudioBuf(short[] samples, int size) {
        int n = 0;
        while (n < size) {
            if (pendingPos == pending.length && !decodeFrame()) {
                break;
            }
            int count = Math.min(size - n, pending.length - pendingPos);
            System.arraycopy(pending, pendingPos, samples, n, count);
            pendingPos += count;
            n += count;
        }
        if (n > 0) {
            Arrays.fill(samples, n, size, (short) 0);
        }
        samplesOut += n;
        return n;
    }

    public int getTime() {
        int channels = getMode() + 1;
        return first == null ? 0 : (int) (samplesOut / channels * 1000 / first.frequency());
    }

    public void closeAudioFile() {
        try {
            if (bitstream != null) {
                bitstream.close();
            }
        } catch (Exception ignored) {
        }
        bitstream = null;
        decoder = null;
        first = next = null;
        pending = new short[0];
        pendingPos = 0;
        samplesOut = 0;
    }

    // Decodes the next frame into pending; false at the end of the file or on a frame it can't read.
    private boolean decodeFrame() {
        try {
            if (next == null) {
                next = bitstream == null ? null : bitstream.readFrame();
            }
            if (next == null) {
                return false;
            }
            SampleBuffer out = (SampleBuffer) decoder.decodeFrame(next, bitstream);
            bitstream.closeFrame();
            next = null;
            pending = Arrays.copyOf(out.getBuffer(), out.getBufferLength());
            pendingPos = 0;
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
