/*
 * Parses the configured server list, adds it to the shared SntpClient, then attaches the disk
 * cache and starts the query loop. A parse failure does not stop initialization. The client falls
 * back to its defaults only when its own list is empty.
 */
package app.ntp;

import android.text.TextUtils;

import com.bytedance.common.utility.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import classroom.config.ClassroomConfig;
import io.reactivex.functions.Action;

/**
 * Reads the NTP server list (a JSON array) from config and initializes the SNTP client.
 */

public final class ServerListLoader implements Action {

    public static final ServerListLoader INSTANCE = new ServerListLoader();

    @Override
    public final void run() {
        String serverList = ClassroomConfig.getInstance().getNtpConfig().getNtpServers().invoke();
        List<String> servers = new ArrayList<>();
        if (!TextUtils.isEmpty(serverList)) {
            try {
                JSONArray array = new JSONArray(serverList);
                int n = array.length();
                int n2 = 0;
                while (n2 < n) {
                    String address = array.getString(n2);
                    servers.add(address);
                    ++n2;
                }
            } catch (JSONException e) {
                // Entries added before the failure are kept, so a partly readable array still
                // contributes servers.
                Logger.e("NtpInitializer", "server address parse error", e);
            }
        }
        SntpClient client = SntpClient.getInstance();
        // addServers appends, so repeated runs add the same addresses again. An empty result
        // leaves the list unchanged so the defaults can apply.
        if (!servers.isEmpty()) {
            client.addServers(servers);
        }
        // The cache context must be set first, because a successful sync writes its result through
        // the disk cache, which skips writes while no cache is set.
        client.setCacheContext(ClassroomConfig.getInstance().getContext()).initializeFromDefaultServers();
    }
}
