package lib.app.core.context;

/**
 * What the app tells its log and update services about itself; the Application provides it.
 */
public interface AppLogContext {
    String getVersion();

    int getVersionCode();

    String getChannel();

    int getUpdateVersionCode();

    int getAid();

    String getAppName();
}
