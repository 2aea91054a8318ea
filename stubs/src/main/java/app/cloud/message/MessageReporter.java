// Stands in for the reporter of the cloud message (remote command) SDK, which no registry serves:
// there is no command server here, so a network that comes back has nothing to send.
package app.cloud.message;

public final class MessageReporter {
    private static final MessageReporter INSTANCE = new MessageReporter();

    private MessageReporter() {
    }

    public static MessageReporter getInstance() {
        return INSTANCE;
    }

    public void onNetworkAvailable() {
    }
}
