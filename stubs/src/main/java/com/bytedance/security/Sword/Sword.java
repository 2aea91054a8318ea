package com.bytedance.security.Sword;

/**
 * Stand-in for the security SDK's payload unpacker (a native library, served by no registry). The
 * real one decrypts the protected user-profile payload; with no library nothing can be unpacked,
 * so it answers null and the caller drops the payload.
 */
public final class Sword {
    private Sword() {
    }

    public static byte[] clientUnpacked(byte[] data, int length) {
        return null;
    }
}
