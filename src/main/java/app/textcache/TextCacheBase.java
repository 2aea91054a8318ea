/*
 * Empty base class through which TextCache takes on the TextCacheContract type.
 */
package app.textcache;

public class TextCacheBase implements TextCacheContract {
}
