/*
 * Adds nothing to ChatController; it only re-declares that contract in the lifecycle package.
 */
package app.chat.lifecycle;

import app.chat.core.ChatController;

public interface ChatControl extends ChatController {
}
