/*
 * Declares static native methods, implemented outside Java, for getting, sending and toggling
 * callbacks of room reliable messages, plus logging.
 */
package com.zego.zegoliveroom;

public final class ZegoLiveRoomReliableMessageJNI {
    public static native int getReliableMessage(String topic[]);

    public static native int sendReliableMessage(String topic, String content, long replay);

    public static native void enableRoomReliableMessageCallback(boolean bEnable);

    public static native void logPrint(String format);
}
