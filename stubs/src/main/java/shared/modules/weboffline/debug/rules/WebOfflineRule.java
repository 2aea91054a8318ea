// Stand-in for a rule of FalconX web offline SDK (no registry serves it): the offline package URIs a
// rule serves and the URL patterns it matches.
package shared.modules.weboffline.debug.rules;

import android.net.Uri;

import java.util.List;
import java.util.regex.Pattern;

public class WebOfflineRule {
    public final List<Uri> uris;
    public final List<Pattern> patterns;

    public WebOfflineRule(List<Uri> uris, List<Pattern> patterns) {
        this.uris = uris;
        this.patterns = patterns;
    }

    public List<Uri> getUris() {
        return uris;
    }

    public List<Pattern> getPatterns() {
        return patterns;
    }
}
