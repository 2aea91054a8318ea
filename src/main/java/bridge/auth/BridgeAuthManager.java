/*
 * Fetches bridge authorization rules from a remote host and stores them in the shared
 * AuthRuleManager rule map, keyed by access key. A singleton guards the work with two volatile
 * flags: requesting turns away overlapping calls while a request is in flight, and authSuccess
 * makes every later requestAuth return at once after a response has been parsed to the end.
 * requestAuth reads the host, keys and device data from the bridge lazy config, builds a Gson body
 * that asks for the "_jsb_auth" channel under the deployment key, and enqueues it asynchronously.
 * The callback walks data.packages[deploymentKey][0].content and turns each access key's rule
 * array into AuthRule objects. Failures at any stage are only logged, and synchronous exceptions
 * are also reported to the monitor.
 */
package bridge.auth;

import android.text.TextUtils;

import com.bytedance.sdk.bridge.api.BridgeService;
import com.bytedance.sdk.bridge.js.auth.NewAuthRequestApi;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.sdk.network.ApiCall;
import app.sdk.network.Callback;
import app.sdk.network.Response2;
import app.sdk.bridge.core.BridgeLogger;
import app.sdk.bridge.core.BridgeLazyConfig;
import app.sdk.bridge.core.permission.model.AuthRule;
import app.sdk.bridge.core.permission.manager.AuthRuleManager;
import app.sdk.bridge.core.impl.util.StringUtils;
import app.sdk.bridge.core.monitor.report.MonitorReporter;
import app.sdk.common.util.MonitorUtils2;
import app.sdk.http.api.ApiFactory;
import k.i.servicelocator.ServiceManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BridgeAuthManager {

    /**
     * Log tag passed to every BridgeLogger.log call in this class.
     */
    public static final String TAG = "j";
    /**
     * Set before any work starts and cleared on every early return, in both callbacks and in the
     * catch, so a failed attempt does not block the next call; volatile so a write from the
     * callback is seen by callers on other threads.
     */
    public volatile boolean requesting;

    /**
     * The JVM initializes this holder class, and so creates the one instance, on the first
     * getInstance call.
     */
    public static class SingletonHolder {
        public static final BridgeAuthManager INSTANCE = new BridgeAuthManager();
    }

    public static BridgeAuthManager getInstance() {
        return BridgeAuthManager.SingletonHolder.INSTANCE;
    }

    /**
     * Becomes true only after a response has been parsed without a JSONException, even if it held
     * no access keys; from then on requestAuth does nothing.
     */
    public volatile boolean authSuccess;

    public BridgeAuthManager() {}

    /**
     * Returns before the response arrives, so the rule map may still be empty when this method
     * returns; callers may invoke it repeatedly to retry.
     */
    public void requestAuth() {
        if (authSuccess) {
            return;
        }
        if (requesting) {
            return;
        }
        // Set before the try, so each exit path below must clear it or later calls stay blocked.
        requesting = true;
        // Used only to compute the time cost reported from the catch block.
        long start = System.currentTimeMillis();
        try {
            BridgeService bridgeService = ServiceManager.get(BridgeService.class);
            if (bridgeService == null) {
                requesting = false;
                BridgeLogger.INSTANCE.log(TAG, "bridgeService == null");
                return;
            }
            BridgeLazyConfig bridgeLazyConfig = bridgeService.initBridgeLazyConfig();
            if (bridgeLazyConfig == null) {
                requesting = false;
                BridgeLogger.INSTANCE.log(TAG, "bridgeLazyConfig == null");
                return;
            }
            if (!AuthRuleManager.getInstance().isEnabled()) {
                // 开关关闭时不请求
                requesting = false;
                return;
            }
            String newAuthHost = bridgeLazyConfig.getNewAuthHost();
            // 如果没有配置 host，也不请求
            if (TextUtils.isEmpty(newAuthHost)) {
                requesting = false;
                return;
            }
            // A new API proxy is built on each attempt, for the host configured at that moment.
            final NewAuthRequestApi api = ApiFactory.create(newAuthHost, NewAuthRequestApi.class);

            // The same key names the request's deployment entry and is looked up again in the
            // response packages, so both sides must agree on it.
            final String deploymentKey = bridgeLazyConfig.getAccessKey();

            JsonObject requestBody = new JsonObject();

            // The body built here has the shape
            // {"common":{"aid":…,"app_version":…,"device_id":…,"os":0},"deployment":{<deploymentKey>:[{"local_version":0,"channel":"_jsb_auth"}]}}.
            JsonObject common = new JsonObject();
            common.addProperty("aid", bridgeLazyConfig.getAid());
            common.addProperty("app_version", bridgeLazyConfig.getAppVersion());
            common.addProperty("device_id", bridgeLazyConfig.getDeviceId());
            common.addProperty("os", 0);

            requestBody.add("common", common);

            JsonObject deployment = new JsonObject();
            JsonArray deploymentList = new JsonArray();
            JsonObject deploymentItem = new JsonObject();
            deploymentItem.addProperty("local_version", 0);
            deploymentItem.addProperty("channel", "_jsb_auth");

            deploymentList.add(deploymentItem);
            deployment.add(deploymentKey, deploymentList);
            requestBody.add("deployment", deployment);

            // enqueue returns at once; requesting stays true until one of the callbacks clears it.
            api.requesAuthInfo(requestBody).enqueue(new Callback<String>() {
                @Override
                public void onResponse(ApiCall<String> call, Response2<String> response) {
                    BridgeLogger.INSTANCE.log(TAG, "auth 请求成功: ");
                    // Cleared before parsing, so every early return and any JSONException still
                    // let a later call retry, while authSuccess stays false.
                    requesting = false;
                    String body = response.body();
                    if (StringUtils.isEmpty(body)) {
                        BridgeLogger.INSTANCE.log(TAG, "auth 请求成功，但是内容为空");
                        return;
                    }
                    try {
                        JSONObject content = new JSONObject(body);
                        // message and status are read only for the log line on failure.
                        boolean success = isSuccess(content);
                        String message = content.optString("message");
                        int status = content.optInt("status");
                        if (!success) {
                            BridgeLogger.INSTANCE.log(TAG, "auth 请求成功，但是返回结果不 success，message = " + message +" status = " + status);
                            return;
                        }
                        JSONObject data = content.optJSONObject("data");
                        if (data == null) {
                            BridgeLogger.INSTANCE.log(TAG, "auth 请求成功，但是 data 为空");
                            return;
                        }
                        JSONObject packages = data.optJSONObject("packages");
                        if (packages == null) {
                            BridgeLogger.INSTANCE.log(TAG, "auth 请求成功，但是 packages 为空");
                            return;
                        }
                        // Expected path is data.packages.<deploymentKey>, an array of which only
                        // the first element is used.
                        JSONArray accessKeys = packages.optJSONArray(deploymentKey);
                        if (accessKeys == null || accessKeys.length() <= 0) {
                            BridgeLogger.INSTANCE.log(TAG, "auth 请求成功，但是 accessKeys 为空");
                            return;
                        }
                        JSONObject responseContent = accessKeys.optJSONObject(0);
                        if (responseContent == null) {
                            BridgeLogger.INSTANCE.log(TAG, "auth 请求成功，但是 responseContent 为空");
                            return;
                        }
                        String channel = responseContent.optString("channel");
                        int packageType = responseContent.optInt("package_type");
                        // 如果不是 auth 的包
                        if (packageType != 3 || !TextUtils.equals(channel, "_jsb_auth")) {
                            BridgeLogger.INSTANCE.log(TAG, "auth 请求成功，但不属于鉴权用的域名列表");
                            return;
                        }
                        JSONObject contentObj = responseContent.optJSONObject("content");
                        if (contentObj == null) {
                            BridgeLogger.INSTANCE.log(TAG,"请求成功，但 content 为空");
                            return;
                        }
                        // Each key of content is an access key mapped to a rule array; for
                        // example, {"k1":[{"pattern":"p","group":"g","included_methods":["a"]}]}
                        // stores a one-rule list under "k1". Keys whose value is not an array are
                        // skipped.
                        Iterator<String> iterator = contentObj.keys();
                        while (iterator.hasNext()) {
                            String accessKey = iterator.next();
                            JSONArray authRules = contentObj.optJSONArray(accessKey);
                            if (authRules == null) {
                                BridgeLogger.INSTANCE.log(TAG, "auth 请求成功，但是 authRules 为空");
                                continue;
                            }
                            // A fresh list per key; the put below replaces any earlier list for
                            // the same key and leaves keys absent from this response untouched.
                            List<AuthRule> authRuleList = new ArrayList<>();
                            for (int i = 0; i < authRules.length(); i++) {
                                AuthRule authRule = new AuthRule();
                                JSONObject ruleObject = (JSONObject) authRules.get(i);
                                if (ruleObject == null) {
                                    continue;
                                }
                                // optString gives "" for a missing field, so a rule without a
                                // pattern or group is still added.
                                String pattern = ruleObject.optString("pattern");
                                String group = ruleObject.optString("group");
                                authRule.setPattern(pattern);
                                authRule.setGroup(group);
                                JSONArray includedMethodArray = ruleObject.optJSONArray("included_methods");
                                // When an array is missing, its setter is simply not called and
                                // the AuthRule keeps its own default.
                                if (includedMethodArray != null) {
                                    List<String> methods = new ArrayList<>();
                                    for (int j = 0; j < includedMethodArray.length(); j++) {
                                        methods.add(includedMethodArray.optString(j));
                                    }
                                    authRule.setIncludedMethods(methods);
                                } else {
                                    BridgeLogger.INSTANCE.log(TAG, "auth 请求成功，但是 includedMethodArray 为空");
                                }
                                JSONArray excludedMethodArray = ruleObject.optJSONArray("excluded_methods");
                                if (excludedMethodArray != null) {
                                    List<String> methods = new ArrayList<>();
                                    for (int j = 0; j < excludedMethodArray.length(); j++) {
                                        methods.add(excludedMethodArray.optString(j));
                                    }
                                    authRule.setExcludedMethods(methods);
                                } else {
                                    BridgeLogger.INSTANCE.log(TAG, "auth 请求成功，但是 excludedMethodArray 为空");
                                }
                                authRuleList.add(authRule);
                            }
                            // Writes straight into the map owned by AuthRuleManager, so the rules
                            // apply as soon as each key is put.
                            AuthRuleManager.getInstance().getAuthRules().put(accessKey, authRuleList);
                        }
                        authSuccess = true;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(ApiCall<String> call, Throwable throwable) {
                    // authSuccess stays false, so the next requestAuth call sends a new request.
                    requesting = false;
                    BridgeLogger.INSTANCE.log(TAG, "auth 请求异常: " + throwable.getMessage());
                }
            });
        } catch (Throwable throwable) {
            // Catches only errors raised while building and enqueuing the request; callback errors
            // happen later, outside this block.
            requesting = false;
            BridgeLogger.INSTANCE.log(TAG, "auth 请求异常: " + throwable.getMessage());
            JSONObject categories = new JSONObject();
            // The elapsed time from start to this failure goes under the categories object, and
            // the message goes under metrics.
            MonitorUtils2.put(categories, "auth_error_time_cost", System.currentTimeMillis() - start);
            JSONObject metrics = new JSONObject();
            MonitorUtils2.put(metrics, "error_msg", "auth 请求异常: " + throwable.getMessage());
            MonitorReporter.report(1, "requestAuth", categories, metrics);
        }
    }

    /**
     * A missing status defaults to -1 and counts as failure; for example, {"status":0} gives true,
     * while {} or a null root gives false.
     */
    public static boolean isSuccess(JSONObject root) {
        return root != null && root.optInt("status", -1) == 0;
    }
}
