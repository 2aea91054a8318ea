// Stand-in for the settings SDK's CtxInfoManager (no registry serves the SDK; app.settings3 is the app's
// own settings manager): getInstance(context).a() answers the ctx_infos string sent back with the next
// settings request, "" as long as none was kept.
package k.i.i0.a.b.h.k;

import android.content.Context;

public final class CtxInfoManager {

    private static volatile CtxInfoManager instance;

    private volatile String ctxInfos = "";

    private CtxInfoManager() {
    }

    public static CtxInfoManager getInstance(Context context) {
        if (instance == null) {
            synchronized (CtxInfoManager.class) {
                if (instance == null) {
                    instance = new CtxInfoManager();
                }
            }
        }
        return instance;
    }

    public String a() {
        return ctxInfos;
    }
}
