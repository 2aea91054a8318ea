/*
 * Holds the ev_extra block of a JSON poll response: a status code and a new URL, both read from
 * JSON keys by Gson.
 */
package app.channel.poll.model;

import com.google.gson.annotations.SerializedName;

public class EvPollInfo {
    @SerializedName(value = "ev_status_code")
    public int evStatusCode;
    @SerializedName(value = "new_url")
    public String newUrl;

    public int getEvStatusCode() {
        return evStatusCode;
    }

    public String getNewUrl() {
        return newUrl;
    }
}
