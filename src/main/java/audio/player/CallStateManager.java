/*
 * Lazily creates one shared manager that owns an AudioPlayer, an AudioRecorder and an audio-focus
 * manager built on the application context. Losing audio focus and a ringing call both call
 * pauseCurrent on the player. Telephony call-state changes are moved onto the main thread before
 * inCall is updated.
 */
package audio.player;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import app.audio.AudioFocusListener;
import app.audio.AudioFocusManager;
import app.audio.MainThread2;

public class CallStateManager {

    public AudioFocusManager controller;

    public AudioPlayer callGuard;
    public AudioRecorder recorder;

    public boolean inCall;
    public Context appContext;
    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    public volatile static CallStateManager instance = null;


    public CallStateManager(Context context){
        appContext=context.getApplicationContext();
        controller=new AudioFocusManager(appContext, new AudioFocusListener() {
            public void onAudioFocusLoss(){
                pauseRecording();
            }

            public void onAudioFocusGain(){
            }
        });

        // The player and recorder get the context as passed, while the focus manager and telephony
        // lookup use the application context.
        callGuard=new AudioPlayer(context,controller);
        recorder=new AudioRecorder(context);
        listenCallState();
    }
    /**
     * The first call builds the instance from its context; later calls ignore the argument and
     * return the same object.
     */
    public static CallStateManager getInstance(Context context) {

        if (instance == null) {

            synchronized(CallStateManager.class) {

                if (instance == null) {

                    instance = new CallStateManager(context);

                }

            }

        }
        return instance;

    }

    public boolean isInCall() {
        return inCall;
    }

    public void pauseRecording() {
        callGuard.pauseCurrent();
    }

    public void stopRecording(int type){
        recorder.stopRecording(type);
    }

    /**
     * If the telephony service is missing or listen throws, no listener is registered and inCall
     * stays false.
     */
    public final void listenCallState(){
        try {
            PhoneStateListener callListener =new PhoneStateListener() {
                @Override
                public void onCallStateChanged(final int state, final String phone) {
                    MainThread2.runOnMainThread(new Runnable() {
                        public void run(){
                            // Ringing pauses playback and marks a call; off-hook also marks one,
                            // idle clears it.
                            if (state == TelephonyManager.CALL_STATE_RINGING) {
                                pauseRecording();
                                inCall = true;
                            } else if (state == TelephonyManager.CALL_STATE_IDLE) {
                                inCall = false;
                            } else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                                inCall = true;
                            }
                        }


                    });

                }
            };
            TelephonyManager mgr = (TelephonyManager) appContext.getSystemService(appContext.TELEPHONY_SERVICE);
            if(mgr != null) {
                mgr.listen(callListener, PhoneStateListener.LISTEN_CALL_STATE);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }

    }


}
