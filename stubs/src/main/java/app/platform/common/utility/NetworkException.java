package app.platform.common.utility;

/**
 * Stand-in for the network library's checked failure (app.platform.common.utility.NetworkException).
 */
public class NetworkException extends Exception {
    public NetworkException(String message, Throwable cause) {
        super(message, cause);
    }
}
