/*
 * Maps an input string to a resolved URL string. RealUrlAdapter forwards its lookups here.
 */
package sdk.core.io.media.download;

public interface UrlResolver {

    String resolveUrl(String level);

}
