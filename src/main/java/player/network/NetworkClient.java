package player.network;

import com.ss.ttvideoengine.net.TTVNetClient;

/**
 * The network client the video engine fetches video info through (app.media.VideoEngineFactory sets
 * one on each engine). The engine here is a plain stand-in that fetches nothing, so no member is
 * called yet.
 */
public final class NetworkClient extends TTVNetClient {
}
