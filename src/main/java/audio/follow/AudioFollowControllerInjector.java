/*
 * Performs field injection for AudioFollowController, writing the given RoomListener straight into
 * its public audioRecorder field and replacing any earlier value.
 */
package audio.follow;

import app.listener.RoomListener;

public final class AudioFollowControllerInjector implements l.b<AudioFollowController> {
    public static void injectAudioRecorder(AudioFollowController audioFollowController, RoomListener audioRecorder) {
        audioFollowController.audioRecorder = audioRecorder;
    }
}
