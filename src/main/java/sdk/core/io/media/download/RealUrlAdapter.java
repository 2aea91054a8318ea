/*
 * Adapts a UrlResolver to the download framework's RealUrlGeter. Each source string is forwarded
 * to resolveUrl and the result is returned unchanged.
 */
package sdk.core.io.media.download;

import com.velvalix.frame.download.callback.RealUrlGeter;

public class RealUrlAdapter implements RealUrlGeter {

    public UrlResolver resolver;

    public RealUrlAdapter(UrlResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public String getRealUrl(String src) {
        return resolver.resolveUrl(src);
    }

}
