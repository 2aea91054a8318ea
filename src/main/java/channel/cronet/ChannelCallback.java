/*
 * Receives raw connection events and message bytes tagged with the id of the channel that produced
 * them.
 */
package channel.cronet;

import org.json.JSONObject;

public interface ChannelCallback {
    void onConnection(CronetChannel channel,int channelId, JSONObject arg);

    void onMessage(int channelId,byte[] msg);
}
