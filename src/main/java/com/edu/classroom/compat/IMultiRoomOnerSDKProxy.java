package com.edu.classroom.compat;

/**
 * The RTC proxy of a multi-room classroom: ProxyLoader.loadMultiRoomProxy looks its implementation
 * up through ServiceLoader and then drives it as any IOnerSDKProxy.
 */
public interface IMultiRoomOnerSDKProxy extends IOnerSDKProxy {
}
