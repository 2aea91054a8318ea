// Stand-in for the player state callback of the video player kit (app.media.state.callback.StateCallback), which no
// registry serves: the prepare and ready events take its Listener.
package app.media.state.callback;

public interface StateCallback {
    /** Told when the player reaches the state the event stands for. */
    interface Listener {
        void onStateChanged(int state);
    }
}
