/*
 * Adds to PrivateChatController a Single that emits one PrivateChatResponse or an error.
 */
package app.privatechat2;

import edu.drariza.stage.PrivateChatResponse;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface PrivateChatService2 extends PrivateChatController {
    @NotNull
    Single<PrivateChatResponse> getPrivateChatResponses();
}
