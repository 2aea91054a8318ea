/*
 * Callbacks for three assistant visibility states: shown, idle and hidden.
 */
package app.voiceassist.ui;

public interface AssistantStateListener {
    void onShow();

    void onIdle();

    void onHide();
}
