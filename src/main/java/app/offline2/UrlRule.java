/*
 * Base url for the offline handler and its request patterns.
 */
package app.offline2;

import java.util.List;
import java.util.regex.Pattern;

public class UrlRule {
    public String url;
    public List<Pattern> patterns;
}
