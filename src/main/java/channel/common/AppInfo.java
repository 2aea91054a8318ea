/*
 * Describes the application and device identity values the channel reads when it connects.
 */
package channel.common;

import java.util.HashMap;
import java.util.List;

public interface AppInfo {
    String getAccessKey();

    int getAppId();

    int getAppVersion();

    List<String> getLogTags();

    HashMap<String,String> getCommonParams();

    String getDeviceId();

    String getExtra();

    int getPlatformId();

    String getSessionId();

    int getChannelId();
}
