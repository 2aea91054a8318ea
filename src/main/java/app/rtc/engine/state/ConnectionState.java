package app.rtc.engine.state;

/**
 * The RTC engine's state that RtcController publishes with a reason code: Init once the engine is
 * set up, StartSuccess once it has started (joined) and media can flow; the courseware camera waits
 * on these two.
 */
public enum ConnectionState {
    Init,
    StartSuccess
}
