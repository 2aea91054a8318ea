package lib.edu.account.sdk;

/**
 * Stand-in for the account SDK's inbox message parser (the SDK is not served by any registry): the
 * SDK turns the account messages of the persistent connection into its own events. This stand-in
 * knows no account message, so every payload type parses to null.
 */
public final class InboxPayloadParser {
    private InboxPayloadParser() {
    }

    public static Object parse(int type, int subType) {
        return null;
    }
}
