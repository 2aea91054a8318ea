/*
 * Empty interface with no methods; TextCache takes it on through TextCacheBase.
 */
package app.textcache;

public interface TextCacheContract {

}
