/*
 * Decides whether a page URL may call a bridge method of a given privilege. Public methods are
 * open to any URL that passes the basic check; other privileges are open only to hosts from the
 * classroom web-view settings. The host list is copied into a set once, at construction, so later
 * settings changes need a new instance.
 */
package app.bridge2;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.classroom.settings.ClassroomSettingsManager;

import k.i.x0.b.f_2;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class HostWhitelist extends k.i.x0.b.p.a<String> {

    public final Set<String> allowedHosts;

    public HostWhitelist() {
        List<String> hosts = ClassroomSettingsManager.instance.getClassroomCoreSettings()
                .webViewSettings()
                .getHosts();
        Set<String> set = new HashSet<>();
        set.addAll(hosts);
        allowedHosts = set;
    }

    @Override
    public boolean a(@Nullable String url, @Nullable f_2 privilege) {
        if (url == null || url.length() == 0) {
            return false;
        }
        // A null or empty URL, a URL failing this check, or a missing privilege or privilege name
        // all deny.
        if (!k.i.x0.b.q.g.a.b(url)) return false;
        if (privilege == null) return false;
        @Nullable String bridgePrivilege = privilege.c();
        if (bridgePrivilege == null) return false;
        if (Intrinsics.areEqual(bridgePrivilege, "public")) {
            return true;
        }
        // 非 public 权限时，仅允许白名单中的域名及其子域名
        try {
            Uri uri = Uri.parse(url);
            Intrinsics.checkNotNullExpressionValue(uri, "uri");
            String host = uri.getHost();
            if (host == null) return false;
            for (String allowedHost : allowedHosts) {
                boolean isEqual = TextUtils.equals(host, allowedHost);
                // The leading dot makes "a.example.com" match "example.com" while "badexample.com"
                // does not; both tests are case-sensitive.
                boolean isSuffix = StringsKt.endsWith(host, "." + allowedHost, false);
                if (isEqual || isSuffix) {
                    return true;
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

        return false;
    }
}
