/*
 * Delivers one posted message on the handler's thread. It stamps the message with the current
 * reqId and asks SpeechMessageCenter whether to dispatch. A message that passes goes to onMessage
 * and back to the pool; a filtered one is only logged with a leading dash.
 */
package app.speech.query;

import com.q.speech.api.model.SpeechMessage;

import app.model.copy.SpeechFeature;

public final class MessagePoster implements Runnable {
    public final SpeechMessage message;

    @Override
    public final void run() {
        // The id is stamped before filtering, so an event whose filtering ends the dialog and
        // clears reqId still carries the old id.
        message.setMessageId(
                SpeechMessageCenter.getReqId(SpeechMessageCenter.instance)
        );

        if (SpeechMessageCenter.instance.shouldDispatch(message)) {
            SpeechFeature.instance.warn(message.toString());
            SpeechMessageCenter.instance.onMessage(message.getEvent(), message);
            SpeechMessageCenter.instance.offerMessage(message);
        } else {
            SpeechFeature.instance.warn(
                    "-" + message
            );
        }
    }

    public MessagePoster(SpeechMessage message) {
        this.message = message;
    }
}
