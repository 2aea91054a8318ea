/*
 * A mutable holder for the event fields of one report, passed to ReportTask and copied into
 * ReportData by its two-argument constructor. All fields start null. ReportData copies report
 * mode, page name, activity, user action and both extras as they are. It uses network type,
 * timestamp, session ID and referrer only when they are non-empty and otherwise keeps its own
 * collected values.
 */
package analytics.core;

public class ReportParams {

    public String reportMode;
    public String pageName;
    public String activity;
    public String userAction;
    public String ext1;
    public String ext2;
    public String networkType;
    /**
     * A string value. When it is null or empty, ReportData keeps the millisecond time it recorded
     * itself.
     */
    public String timestamp;
    public String sessionId;
    public String referrer;

    public String getReportMode() {
        return reportMode;
    }

    public String getReferrer() {
        return referrer;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setUserAction(String userAction) {
        this.userAction = userAction;
    }

    public String getPageName() {
        return pageName;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getExt2() {
        return ext2;
    }

    public String getActivity() {
        return activity;
    }

    public String getUserAction() {
        return userAction;
    }

    public String getExt1() {
        return ext1;
    }

    public String getTimestamp() {
        return timestamp;
    }


    public void setReportMode(String reportMode) {
        this.reportMode = reportMode;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getNetworkType() {
        return networkType;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
