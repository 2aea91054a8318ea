package account.sdk.api.log;

/**
 * Where the account SDK's log lines go: the app hands one in through its account config
 * (getLogProxy), and AccountLogger forwards to it with the SDK's tag.
 */
public interface AccountLogProxy {

    void i(String tag, String message);

    void w(String tag, String message);

    void d(String tag, String message);

    void e(String tag, String message, Throwable throwable);
}
