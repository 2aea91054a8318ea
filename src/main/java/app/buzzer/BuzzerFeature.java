/*
 * Buzzer contract over VoiceResultHandler; initializing the begin constant calls begin(), which
 * loads Holder's shared instance.
 */
package app.buzzer;

import app.room.manager.VoiceResultHandler;

public interface BuzzerFeature extends VoiceResultHandler {
    public static final class Holder {
        public static final BuzzerFeature.Holder instance = new Holder();
    }

    boolean begin = begin();

    static boolean begin() {
        Holder holder = Holder.instance;
        return true;
    }
}
