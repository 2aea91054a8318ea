package app.classroom.featureconfig;

/**
 * The classroom's RTC switches. validStreamEnable: the stream manager (app.classroom.StreamManager) decides which
 * users' audio and video are pulled (the teacher's and the tracked users'); off, every stream that comes is pulled.
 */
public final class RtcSettings {
    public final boolean validStreamEnable = true;

    public final boolean getValidStreamEnable() {
        return this.validStreamEnable;
    }
}
