/*
 * One analytics record. Building it snapshots device, location, preference and app details,
 * callers then set the event fields, and toString joins 24 fields with "~" in a fixed order. The
 * constructor that takes a ReportParams copies its event fields. For network type, timestamp,
 * session ID and referrer it keeps the collected values when the params hold null or empty
 * strings.
 */
package analytics.core;

import android.content.Context;

public class ReportData {

    public String sdkVersion = "2";

    public String timestamp = "";
    public String sessionId = "";
    public String geoLocation = "";
    public String channel = "";
    public String deviceModel = "";
    public String systemInfo = "";
    public String subscriberId = "";
    public String userId = "";
    public String appKey = "";
    /**
     * The three reserved fields are never set in this class and stay "", but they keep their slots
     * in toString so that later fields stay in place.
     */
    public String reserved1 = "";
    public String pageName = "";
    public String reserved2 = "";
    public String appVersion = "";
    public String networkType = "";
    public String imsi = "";
    public String reportMode = "";
    public String referrer = "";
    public String activity = "";
    public String userAction = "";
    public String reserved3 = "";
    public String uniqueId = "";
    public String ext1 = "";
    public String ext2 = "";

    /**
     * Used by collectDeviceInfo for preferences and system services. Both constructors store it
     * before collecting.
     */
    public Context context;

    public ReportData(Context context) {
        this.context = context;
        collectDeviceInfo();
    }

    /**
     * Both constructors call this. The device model, OS info and app version come from
     * DeviceInfo2's caches and the device ID from DeviceIds' cache, while everything else is read
     * fresh for each record.
     */
    public final void collectDeviceInfo() {
        PrefsManager spref = PrefsManager.getInstance(context);

        // 时间戳，毫秒数
        this.timestamp = System.currentTimeMillis() + "";

        // 地理位置
        this.geoLocation = DeviceIds.getLongitude() + "," + DeviceIds.getLatitude() + "," + DeviceIds.getAddress();

        // AppKey
        this.sdkVersion = spref.getAppKey();

        // 渠道
        this.channel = spref.getChannel();

        // Cached after the first call, so a later change in screen size is not picked up in this
        // process.
        this.deviceModel = DeviceInfo2.getDeviceModel(context);

        this.systemInfo = DeviceInfo2.getOsInfo(context);

        // 运营商相关信息
        this.subscriberId = DeviceInfo2.getImsi(context);

        // 用户账号
        this.userId = spref.getUserId();

        // 应用版本
        this.appVersion = DeviceInfo2.getAppVersion(context);

        // Fills appKey with the stored referrer. The referrer field itself is set only through
        // setReferrer.
        this.appKey = spref.getReferrer();

        // 当前sim卡的Imsi号码
        this.imsi = spref.getImsi();

        // 网络类型
        this.networkType = DeviceUtils.getNetworkType(context);

        // 唯一识别码
        this.uniqueId = spref.getUniqueId();

        // Each record starts with no report mode until setReportMode is called.
        this.reportMode = "";
    }

    public void setReportMode(String reportMode) {
        this.reportMode = reportMode;
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setUserAction(String userAction) {
        this.userAction = userAction;
    }

    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        // StringBuilder prints a null field as "null". A value that contains "~" adds an extra
        // separator and shifts the position of every later field.
        StringBuilder builder = new StringBuilder();
        builder.append(sdkVersion).append("~")
                .append(timestamp).append("~")
                .append(sessionId).append("~")
                .append(geoLocation).append("~")
                .append(channel).append("~")
                .append(deviceModel).append("~")
                .append(systemInfo).append("~")
                .append(subscriberId).append("~")
                .append(userId).append("~")
                .append(appKey).append("~")
                .append(reserved1).append("~")
                .append(pageName).append("~")
                .append(reserved2).append("~")
                .append(appVersion).append("~")
                .append(networkType).append("~")
                .append(imsi).append("~")
                .append(reportMode).append("~")
                .append(referrer).append("~")
                .append(activity).append("~")
                .append(userAction).append("~")
                .append(reserved3).append("~")
                .append(uniqueId).append("~")
                .append(ext1).append("~")
                .append(ext2);
        return builder.toString();
    }

    public ReportData(Context context,ReportParams p) {
        this.context = context;

        // 收集基本信息
        collectDeviceInfo();

        // These six are copied even when null, unlike the four checked fields below. A null ext1,
        // for example, becomes "null" in toString.
        this.setReportMode(p.getReportMode());
        this.setActivity(p.getActivity());
        this.setPageName(p.getPageName());
        this.setUserAction(p.getUserAction());
        this.setExt1(p.getExt1());
        this.setExt2(p.getExt2());
        if (p.getNetworkType() != null && p.getNetworkType().length() != 0) {
            this.setNetworkType(p.getNetworkType());
        }
        // Only non-empty values replace the collected ones. An empty timestamp keeps the time
        // taken in collectDeviceInfo.
        if (p.getTimestamp() != null && p.getTimestamp().length() != 0) {
            this.setTimestamp(p.getTimestamp());
        }

        if (p.getSessionId() != null && p.getSessionId().length() != 0) {
            this.setSessionId(p.getSessionId());
        }
        if (p.getReferrer() != null && p.getReferrer().length() != 0) {
            this.setReferrer(p.getReferrer());
        }
    }
}
