/*
 * Single-method callback for something that can be dismissed, as used by AssistantHolder.
 */
package app.voiceassist.container;

public interface Dismissible {
    void dismiss();
}
