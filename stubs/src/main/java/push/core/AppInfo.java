// Stands in for push.core.AppInfo of the push SDK (served by no registry): the app facts the push client
// registers with, as push.PushSdkInitHelper fills them. A plain holder.
package push.core;

public class AppInfo {
    private int aid;
    private String appName;
    private String channel;
    private int updateVersionCode;
    private int versionCode;
    private String version;

    public void setAid(int aid) {
        this.aid = aid;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setUpdateVersionCode(int updateVersionCode) {
        this.updateVersionCode = updateVersionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getAid() {
        return aid;
    }

    public String getChannel() {
        return channel;
    }
}
