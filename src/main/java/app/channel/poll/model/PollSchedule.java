/*
 * Carries the polling state returned with each response: the cursor, the fetch interval and the
 * server time. Gson maps them from the extra block's keys, or the protobuf codec sets them.
 */
package app.channel.poll.model;

import com.google.gson.annotations.SerializedName;

public class PollSchedule {
    @SerializedName(value = "cursor")
    public String cursor = "1";
    @SerializedName(value = "fetch_interval")
    public int fetchInterval = 1000;
    @SerializedName(value = "now")
    public long serverTime;

    @Override
    public String toString() {
        return "PollSchedule{" +
                "cursor='" + cursor + '\'' +
                ", fetchInterval=" + fetchInterval +
                ", serverTime=" + serverTime +
                '}';
    }

    public void setCursor(String cursor) {
        this.cursor = cursor;
    }

    public void setFetchInterval(int fetchInterval) {
        this.fetchInterval = fetchInterval;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public String getCursor(){
        return cursor;
    }

    public int getFetchInterval() {
        return fetchInterval;
    }
}
