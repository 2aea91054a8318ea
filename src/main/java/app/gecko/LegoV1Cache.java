/*
 * Describes the lego v1 offline package: its host, the HTML entry file inside the package, and the
 * URL patterns the handler should watch. Entry path and patterns are read on each call from the
 * "lego_v1" item of the settings' intercept rule, so settings changes show up without rebuilding
 * the object.
 */
package app.gecko;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import classroom.config.ClassroomConfig;
import app.classroom.settings.ClassroomSettingsManager;
import app.classroom.settings.KeynoteGeckoConfig;
import app.classroom.settings.KeynoteGeckoItem;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;

public final class LegoV1Cache extends WebResourceCache {

    public final List<String> defaultPatterns = CollectionsKt.emptyList();

    @Override
    @NotNull
    public String getHostUrl() {
        ClassroomConfig config = ClassroomConfig.Companion.getInstance();
        // The host is chosen by isBoe on every call. WebResourceCache's interceptor matches it as
        // a substring of request URLs.
        return config.getNetworkConfig().isBoe() ? "boe-lego.corp-test.example/lego/preview/interaction/" : "lego-interaction.corp.example/lego/preview/interaction/";
    }

    @Override
    @NotNull
    public String getEntryPath() {
        KeynoteGeckoItem item = this.getLegoConfig();
        if (item != null) {
            String htmlPath = item.getHtmlPath();
            if (htmlPath != null) {
                return htmlPath;
            }
        }

        return "lego-interactive/index.html";
    }

    @Override
    @NotNull
    public List<Pattern> getUrlPatterns() {
        KeynoteGeckoItem item = this.getLegoConfig();
        List<String> patterns = defaultPatterns;
        if (item != null) {
            List<String> prefix = item.getUrlPrefixList();
            // Read as (non-null and non-empty) ? false : true. A null or empty prefix list
            // therefore keeps the empty defaults and yields no patterns.
            if (prefix != null && !prefix.isEmpty() ? false : true) {
                prefix = null;
            }

            if (prefix != null) {
                patterns = prefix;
            }
        }

        List<Pattern> result = new ArrayList<>();
        Iterator urls = patterns.iterator();

        while (urls.hasNext()) {
            String it = (String) urls.next();
            // Each entry is compiled as a regular expression, not a literal prefix, so a malformed
            // one throws PatternSyntaxException.
            Pattern pattern = Pattern.compile(it);
            result.add(pattern);
        }
        return result;
    }

    /**
     * Returns null when the intercept rule, its map or the "lego_v1" key is missing; callers then
     * use their built-in fallbacks.
     */
    public final KeynoteGeckoItem getLegoConfig() {
        KeynoteGeckoConfig config = ClassroomSettingsManager.instance.getClassroomCoreSettings().coursewareSettings().getInterceptRule();
        KeynoteGeckoItem item = null;
        if (config != null) {
            HashMap<String, KeynoteGeckoItem> itemMap = config.getConfig();
            if (itemMap != null) {
                item = itemMap.get("lego_v1");
            }
        }
        return item;
    }
}
