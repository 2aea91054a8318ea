/*
 * Pairs an HTML entry path with the resource file served for it.
 */
package app.offline;

public class HtmlFileEntry {

    public String path;
    public String file;  // html资源的名称

    public HtmlFileEntry(String p, String f) {
        path = p;
        file = f;
    }
}
