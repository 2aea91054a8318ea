/*
 * Holds the parsed offline switch, channel list and blocked SDK versions.
 */
package app.offline;

import java.util.ArrayList;

public class OfflineConfig {

    public int status;
    public ArrayList<OfflineChannel> channels = new ArrayList<>();
    public ArrayList<String> sdkVersions = new ArrayList<>();
}
