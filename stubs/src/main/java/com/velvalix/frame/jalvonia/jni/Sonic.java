// Stand-in for the native Sonic speed changer of the reading SDK (no registry serves it): the
// samples written in come out again unchanged, as 16-bit little-endian bytes, whatever speed,
// pitch, rate or volume is set. Names as AudioPlayer calls them: c(float) speed, a(float) pitch,
// b(float) rate, d(float) volume, a(short[], int) write, c() flush, a() bytes ready,
// a(byte[], int) read.
package com.velvalix.frame.jalvonia.jni;

import java.io.ByteArrayOutputStream;

public class Sonic {
    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();

    public Sonic(int sampleRate, int channels) {
    }

    public void c(float speed) {
    }

    public void a(float pitch) {
    }

    public void b(float rate) {
    }

    public void d(float volume) {
    }

    public void a(short[] samples, int count) {
        for (int i = 0; i < count; i++) {
            pending.write(samples[i] & 0xff);
            pending.write((samples[i] >> 8) & 0xff);
        }
    }

    public void c() {
    }

    public int a() {
        return pending.size();
    }

    public int a(byte[] out, int length) {
        byte[] all = pending.toByteArray();
        int n = Math.min(length, all.length);
        System.arraycopy(all, 0, out, 0, n);
        pending.reset();
        pending.write(all, n, all.length - n);
        return n;
    }
}
