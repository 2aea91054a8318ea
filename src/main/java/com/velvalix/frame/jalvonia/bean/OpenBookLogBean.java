/*
 * Carries one book-opening log record as strings: app key, user id, platform, book id, timestamp,
 * local info and server response. platform starts as "Android". Unlike every other field, it has
 * no getter or setter, so it can only be changed through the public field.
 */
package com.velvalix.frame.jalvonia.bean;

public class OpenBookLogBean {
    public String appkey;
    public String userID;
    public String platform = "Android";
    public String bookID;
    /**
     * A string, so its format is whatever the caller writes.
     */
    public String timestamp;
    public String localInfo;
    public String serverResponse;

    public String getAppkey() {
        return appkey;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getBookID() {
        return bookID;
    }

    public void setBookID(String bookID) {
        this.bookID = bookID;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getLocalInfo() {
        return localInfo;
    }

    public void setLocalInfo(String localInfo) {
        this.localInfo = localInfo;
    }

    public String getServerResponse() {
        return serverResponse;
    }

    public void setServerResponse(String serverResponse) {
        this.serverResponse = serverResponse;
    }
}
