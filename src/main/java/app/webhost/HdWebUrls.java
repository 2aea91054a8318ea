/*
 * Builds web page addresses on one of two hosts, chosen by the isBoe flag, and exposes fixed lists
 * of hosts and domains. Every page method goes through buildPageUrl, which prepends the plain-http
 * host when isBoe is true and the https host otherwise.
 */
package app.webhost;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class HdWebUrls {

    public static final String[] HOSTS = new String[]{"dm.portal-one.example", "dm.portal-two.example"};

    public static final List<String> DOMAINS = CollectionsKt.listOf(new String[]{"svc-one.example", "svc-two.example", "learnhub.example", "learnhub-cn.example"});

    public static final HdWebUrls INSTANCE = new HdWebUrls();

    public final String feedbackUrl(boolean isBoe) {
        return buildPageUrl(isBoe, "/fe_page/parent_hd_feedback?show_toolbar=false&loading_layer=true");
    }

    public final String buildPageUrl(boolean isBoe, String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        return (isBoe ? "http://h5-boe.learnhub.example" : "https://h5.learnhub.example") + path;
    }

    /**
     * The page path has no query, so source follows a question mark. The source is appended as
     * given, without encoding.
     */
    public final String mirrorHomeUrl(String source, boolean isBoe) {
        Intrinsics.checkNotNullParameter(source, "source");
        StringBuilder sb = new StringBuilder();
        sb.append(buildPageUrl(isBoe, "/fe_page/parent_hd_mirror_activation/home"));
        sb.append("?source=");
        sb.append(source);
        return sb.toString();
    }

    public final String mirrorSuccessUrl(String source, String sn, String snType, boolean isBoe, boolean showBindEntrance) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(sn, "sn");
        Intrinsics.checkNotNullParameter(snType, "snType");
        StringBuilder sb = new StringBuilder();
        // This path already has a query, so each further parameter starts with an ampersand, and
        // showBindEntrance appears as true or false. For source app, sn 123, snType a and false,
        // the tail is &source=app&sn=123&sn_type=a&show_bind_entrance=false.
        sb.append(buildPageUrl(isBoe, "/fe_page/parent_hd_mirror_activation/success?show_toolbar=false&loading_layer=true"));
        sb.append("&source=");
        sb.append(source);
        sb.append("&sn=");
        sb.append(sn);
        sb.append("&sn_type=");
        sb.append(snType);
        sb.append("&show_bind_entrance=");
        sb.append(showBindEntrance);
        return sb.toString();
    }

    public static final String[] getHosts() {
        return HOSTS;
    }

    public final List<String> getDomains() {
        return DOMAINS;
    }
}
