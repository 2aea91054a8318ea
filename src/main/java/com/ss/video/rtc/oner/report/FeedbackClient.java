/*
 * Validates a user rating and sends it, together with device, network and engine session details,
 * as a JSON report to the configured feedback URL. feedback checks its inputs and builds a payload
 * that holds one record inside a "data" array plus a header. It then hands the payload to post,
 * which sends it asynchronously with OkHttp and only logs the outcome. The return code therefore
 * reflects only local validation and JSON building, never whether the server received the report.
 */
package com.ss.video.rtc.oner.report;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.ss.video.rtc.oner.data.OnerEngineData;
import com.ss.video.rtc.oner.engine.OnerEngineContext;
import com.ss.video.rtc.oner.onerengineimpl.OnerEngineImpl;
import com.ss.video.rtc.oner.utils.OnerLogUtil;
import com.ss.video.rtc.oner.utils.OnerNetworkUtils;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class FeedbackClient {

    public static final String TAG = "FeedbackClient";
    public static final String REPORT_VERSION = "5";
    public static final String PRODUCT_LINE = "rtc";
    public static final String FROM = "web";
    public static final String EVENT_KEY = "rtc_rate";
    public static final String PROJECT_KEY = "RtcEngine";
    public static final String OS = "Android";
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

    /**
     * Returns 0 when the report was queued, -1 for a null context, -2 for a grade outside 1..5, -3
     * when no feedback URL is set, and -4 if building the JSON throws. For example, grade 0 or 6
     * returns -2 before any report data is read.
     */
    public static int feedback(Context context, int grade, int type, String problemDesc) {

        OnerEngineContext context1 = OnerEngineContext.instance();
        OnerEngineImpl engine = context1.getEngine();

        if (context == null) {
            OnerLogUtil.e(TAG,"context is null", new NullPointerException(""));
            return -1;
        }

        // Only grades 1 to 5 pass this check.
        if (grade <= 0 || grade > 5) {
            return -2;
        }

        if (TextUtils.isEmpty(OnerEngineData.instance().mFeedbackReportUrl)) {
            OnerLogUtil.e(TAG, "feedback url is empty", new NullPointerException(""));
            return -3;
        }

        try {

            JSONObject all = new JSONObject();
            JSONObject data1 = new JSONObject();
            data1.put("grade", grade);
            data1.put("type", type);
            // A null description is sent as an empty string, so the "problem_desc" key is always
            // present in the record.
            data1.put("problem_desc", (problemDesc != null) ? problemDesc : "");
            data1.put("rtc_business_id", engine.getBusinessId());
            data1.put("device_id", OnerEngineData.instance().deviceId);
            data1.put("device_model", android.os.Build.MODEL);
            data1.put("event_key", EVENT_KEY);
            data1.put("manufacturer", android.os.Build.MANUFACTURER);
            data1.put("network_type", OnerNetworkUtils.getNetworkType(context));
            data1.put("os", OS);
            data1.put("os_version", android.os.Build.VERSION.RELEASE);
            data1.put("room_id", engine.getRoomId());
            data1.put("rtc_app_id", context1.getAppId());
            data1.put("rtc_provider", engine.getEngineName());
            data1.put("sdk_version", engine.getProviderSdkVersion());
            data1.put("oner_version", engine.getSdkVersion());
            data1.put("user_id", engine.getUserId());
            // Epoch milliseconds taken at the moment the report is built, not when it is
            // delivered.
            data1.put("time", System.currentTimeMillis());

            // The payload always carries exactly one record in the "data" array.
            JSONArray datas = new JSONArray();
            datas.put(data1);

            all.put("data", datas);
            all.put("from", FROM);
            all.put("version", 1);

            JSONObject header = new JSONObject();
            header.put("product_line", PRODUCT_LINE);
            header.put("project_key", PROJECT_KEY);
            header.put("report_version", REPORT_VERSION);
            all.put("header", header);

            // post returns before the network request completes, so a delivery failure never
            // changes the 0 returned below.
            post(OnerEngineData.instance().mFeedbackReportUrl, all);

        } catch (JSONException e) {
            OnerLogUtil.e(TAG, "feedback parse failed ", e);
            return -4;
        }

        return 0;
    }

    /**
     * Sends data as a UTF-8 JSON body in a POST request that runs on OkHttp's background threads.
     * The callbacks only log the result, and nothing is retried or reported back to the caller.
     */
    public static void post(String url, JSONObject data) {

        // A new client is built on every call.
        OkHttpClient client = new OkHttpClient.Builder().build();

        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.post(RequestBody.create(JSON_MEDIA_TYPE, data.toString()));

        Request request = builder.build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                OnerLogUtil.e(TAG, " post failed " +call.request().toString(), e);
            }
            @Override
            public void onResponse(Call call, Response response)throws IOException {
                try {
                    OnerLogUtil.d(TAG, " post result " + response.toString()
                            + ",req is " + call.request().toString());
                } finally {
                    // Closing the response in finally releases the connection even if logging
                    // throws.
                    response.close();
                }
            }
        });

    }
}
