package com.ss.ttvideoengine.net;

/**
 * Stand-in for TTVNetClient of the video engine SDK (served by no registry): the network client the
 * engine fetches video info through. The stand-in engine fetches nothing.
 */
public abstract class TTVNetClient {
}
