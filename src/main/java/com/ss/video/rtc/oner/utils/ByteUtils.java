package com.ss.video.rtc.oner.utils;

/**
 * 16-bit PCM sample conversions, little-endian (low byte first) as the audio frames carry them.
 */
public class ByteUtils {
    public static short byteToShort(byte low, byte high) {
        return (short) ((high << 8) | (low & 0xff));
    }

    public static byte[] shortToByte(short sample) {
        return new byte[]{(byte) (sample & 0xff), (byte) ((sample >> 8) & 0xff)};
    }
}
