/*
 * Decides whether a URL built by canServe may be read.
 */
package gecko.intercept;

public interface UrlFilter {

	boolean allows(String url);

}
