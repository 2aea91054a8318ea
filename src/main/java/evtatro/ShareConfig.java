/*
 * Singleton wrapper over the PrefsHelper store that holds the share panel list and the token regex
 * as strings. The panel list falls back to ShareManager's default when the panel_list key is
 * unset. The token regex has only a setter here.
 */
package evtatro;

import app.share.core.ShareManager;
import analytics.core.PrefsHelper;

/**
 * ShareConfig
 *
 * 分享面板配置与口令正则配置。
 *
 */
public class ShareConfig {
    public PrefsHelper store;

    public static class SingletonHolder {
        public static ShareConfig instance = new ShareConfig();
    }

    public static ShareConfig getInstance() {
        return SingletonHolder.instance;
    }

    public ShareConfig() {
        store = PrefsHelper.getInstance();
    }

    public String getPanelList() {
        return store.getString("panel_list", ShareManager.getInstance().getDefaultPanelList());
    }

    public void setPanelList(String panelList) {
        store.putString("panel_list", panelList);
    }

    public void setTokenRegex(String tokenRegex) {
        store.putString("token_regex", tokenRegex);
    }
}
