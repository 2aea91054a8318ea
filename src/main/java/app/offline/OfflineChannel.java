/*
 * Holds one offline channel's download source, version and the host and path patterns used to
 * route requests to its cached files.
 */
package app.offline;

import java.util.ArrayList;

public class OfflineChannel {
    public String channel;  // 渠道名称
    public String url;  // 资源下载链接
    public String version;

    //其中之一设置
    public String assetPath;
    public ArrayList<String> ajaxPaths = new ArrayList<>();
    public String htmlPath;
    public ArrayList<HtmlFileEntry> htmlFiles = new ArrayList<>();  // 多个html入口文件
    public String htmlFile;  // html资源的名称

    public ArrayList<String> hosts = new ArrayList<>();
}
