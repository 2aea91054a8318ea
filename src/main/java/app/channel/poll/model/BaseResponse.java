/*
 * Base for poll responses that carry a status_code; isSuccess treats 0 as success and every other
 * value as failure.
 */
package app.channel.poll.model;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {
    @SerializedName(value = "status_code")
    public int statusCode;

    public boolean isSuccess() {
        return statusCode == 0;
    }
}
