/*
 * Shared Logger2 built with the strings "classroom_wschannel" and "wschannel_log", for
 * channel-layer logging.
 */
package app.wschannel;

import app.logging2.Logger2;

public final class WsChannelLogger extends Logger2 {
    public static final WsChannelLogger INSTANCE = new WsChannelLogger();

    public WsChannelLogger() {
        super("classroom_wschannel", "wschannel_log");
    }
}
