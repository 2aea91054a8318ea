package lib.edu.account.sdk.core.config;

/**
 * Stand-in for the account SDK's log sink (the SDK is not served by any registry): the app hands
 * it on to its Logger (app.init.service.LoggerAdapter).
 */
public interface ErrorHandler {

    void d(String tag, String msg);

    void i(String tag, String msg);

    void w(String tag, String msg);

    void e(String tag, String msg, Throwable e);
}
