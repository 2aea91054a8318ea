// Stand-in for the debug store of FalconX web offline SDK (no registry serves it): the SDK keeps the
// offline rules it loaded and the result of each URL it tried to match, for the debug screens of
// com.bytedance.falconx.debugtool to show. Without the SDK both lists stay empty.
package shared.modules.weboffline.debug;

import java.util.ArrayList;
import java.util.List;

import shared.modules.weboffline.debug.rules.WebOfflineRule;

public class WebOfflineStore {
    public static final List<WebOfflineRule> rules = new ArrayList<>();
    public static final List<MatchResult> matches = new ArrayList<>();

    public static List<WebOfflineRule> getRules() {
        return rules;
    }

    public static List<MatchResult> getMatches() {
        return matches;
    }

    /** One URL the SDK tried to serve offline: whether it matched, and why not. */
    public static class MatchResult {
        public boolean success;
        public String url;
        public String message;

        public MatchResult(boolean success, String url, String message) {
            this.success = success;
            this.url = url;
            this.message = message;
        }
    }
}
