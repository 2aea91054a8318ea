/*
 * Produces short, mostly unique ids by writing the current millisecond time in base 64 over a
 * fixed 64-character alphabet. A counter is added when several ids are asked for within the same
 * millisecond, and prev and seed carry that state between calls.
 */
package com.ss.video.rtc.oner.socket.yeast;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * An ultra short id for the server and client for queries,
 */
public final class Yeast {
    public static String prev;
    public static int seed;
    public static char[] alphabet = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz-_".toCharArray();
    public static int length = alphabet.length;
    public static Map<Character, Integer> map = new HashMap<>(length);

    static {
        for(int i = 0; i < length; i++){
            map.put(alphabet[i], i);
        }
    }

    /**
     * Decode an encoded number.
     */
    public static long decode(String str) {
        long decoded = 0;
        for(char c: str.toCharArray()){
            // Reads the most significant digit first, so decode("10") gives 0*64+1 = 1, then
            // 1*64+0 = 64; a character outside the alphabet makes map.get return null, which fails
            // on unboxing.
            decoded = decoded * length + map.get(c);
        }
        return decoded;
    }

    /**
     * Encode a number
     */
    public static String encode(long num) {
        StringBuilder sb = new StringBuilder();
        do {
            // Prepends each remainder digit, so encode(64) yields "10". Zero still yields "0"
            // because the do loop runs once, and the input must be non-negative.
            sb.insert(0, alphabet[(int) (num % length)]);
        } while ((num /= length) > 0);
        return sb.toString();
    }

    /**
     * Return a unique identifier 
     */
    public static String yeast() {
        String now = encode(new Date().getTime());

        // A repeat of the previous timestamp gets the suffix ".0", ".1" and so on from seed; a new
        // timestamp resets seed and is returned bare.
        if (!now.equals(prev)) {
            seed = 0;
            prev = now;
            return now;
        }

        return now + '.' + encode(seed++);
    }
}
