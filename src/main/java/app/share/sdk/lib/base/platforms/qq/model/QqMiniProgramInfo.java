/*
 * Holds two public strings, a user name and a path, each readable directly or through a plain
 * getter.
 */
package app.share.sdk.lib.base.platforms.qq.model;

public class QqMiniProgramInfo {

    public String userName;
    public String path;

    public String getUserName() {
        return userName;
    }

    public String getPath() {
        return path;
    }
}
