/*
 * Collects analytics event ids and three static helpers that pass events to UmsAgent. uploadData
 * turns a JSON string into an extended event. onRequestEvent and onXunfeiEvent build page events
 * under the system request id and the component id, each stamped with the current time in
 * milliseconds. uploadData catches JSON parse errors and the other two catch any Exception; in
 * both cases they print the stack trace instead of passing the exception to the caller.
 */
package com.velvalix.frame.jalvonia.webview.bean;

import android.util.Log;

import analytics.core.UmsAgent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计事件定义及上报
 */
public class SdkDataAction {

    public static final String ACTIONG_DCL_START = "dd010001";//单词练开始
    public static final String ACTIONG_DCL_STOP = "dd010002";//单词练结束

    public static final String ACTIONG_SZL_START = "dd010003";//生字练开始
    public static final String ACTIONG_SZL_STOP = "dd010004";//生字练结束


    public static final String ACTIONG_CATALOG = "dd100005";//目录
    public static final String ACTIONG_CATALOG_SELECT = "dd100006";//目录选择
    public static final String ACTIONG_PAGE_TURNING = "dd100007";//翻页

    public static final String ACTIONG_READING = "dd100008";//阅读

    public static final String ACTIONG_DOWNLOAD_START = "dd100009";//下载开始
    public static final String ACTIONG_DOWNLOAD_EDN = "dd100010";//下载结束

    public static final String ACTIONG_CLICK_PHOTO = "dd100011";//点击拍照

    /**
     * The request and component ids below are the ones the two page-event helpers send.
     */
    public static final String ACTIONG_SYS_ALL = "sys_400001";//汇总事件
    public static final String ACTIONG_SYS_REQUEST = "sys_400002";//请求事件
    public static final String ACTIONG_SYS_COMPONENT = "sys_400003";//相关组件事件

    public static final String ACTIONG_OPEN_BOOK = "dd100001";//打开书本
    public static final String ACTIONG_CLOSE_BOOK = "dd100002";//关闭书本
    public static final String ACTIONG_OPEN_RESOURCE = "dd100003";//打开资源
    public static final String ACTIONG_CLOSE_RESOURCE = "dd100004";//关闭资源

    public static final String ACTIONG_CLICK_READ = "dd010050";//点击读
    public static final String ACTIONG_CLICK_LX = "dd010051";//点击单词练
    public static final String ACTIONG_CLICK_SLT = "dd010052";//点击生字练
    public static final String ACTIONG_CLICK_YS = "dd010053";//教材听听
    public static final String ACTIONG_CLICK_DDK = "dd010055";//点击返回单词库
    public static final String ACTIONG_CLICK_FY = "dd010054";//单词翻译
    public static final String ACTIONG_CLICK_FEEDBACK = "dd010056";//意见反馈
    public static final String ACTIONG_CLICK_HELP = "dd010057";//帮助与客服

    public static final String ACTIONG_BOOK_CATALOG = "dd010030";//我的课本中的目录
    public static final String ACTIONG_BOOK_SETTING = "dd010031";//我的课本中的设置
    public static final String ACTIONG_MODEL_CONTUNE = "dd010032";//单词练，生字练继续
    public static final String ACTIONG_MODEL_REPEAT = "dd010033";//单词练，生字练重来
    public static final String ACTIONG_MODEL_TEST = "dd010034";//单词练，生字练测试
    public static final String ACTIONG_TEST_START = "dd010035";//测试开始
    public static final String ACTIONG_TEST_END = "dd010036";//测试结束


    public static final String ACTIONG_PC_AUDIO_ONLINE = "dd010037";//在线音频点击
    public static final String ACTIONG_PC_AUDIO_MINE = "dd010038";//我的音频点击
    public static final String ACTIONG_PC_RECORD = "dd010039";//录音点击
    public static final String ACTIONG_PC_WPC = "dd010040";//点击精点评改
    public static final String ACTIONG_PC_SHARE = "dd010041";//孩子作品分享点击
    public static final String ACTIONG_PC_PCBG_SHARE = "dd010014";//背景分享


    public static final String ACTIONG_BOOK_OPEN_LOG = "dd100012";//我的账户打开app定义


    /**
     * The same text as the toolbar titles that RJBaseWebViewActivity's back handler compares when
     * it chooses a stop event.
     */
    public static final String word_practice="单词练";
    public static final String character_practice="生字练";


    public static final String ACTIONG_TEST = "dd110110";//产品启动

    //产品id
    public static final String PRODUCT_ID = "1213";
    //log版本号
    public static final String LOG_VERSION = "2";

    /**
     * 解析传入的JSON数据并上报
     */
    public static void uploadData(String dataString) {
        // optString returns an empty string for a missing key, so an absent id, object or param is
        // sent as empty rather than failing; the second tag is always empty. Text that is not a
        // JSON object throws JSONException, and then nothing is sent.
        try {
            JSONObject jsonObject = new JSONObject(dataString);
            String actionId = jsonObject.optString("id");
            String tag = jsonObject.optString("object");
            String tag2 = "";
            String param = jsonObject.optString("param");
            UmsAgent.onEventExtended(actionId, tag, tag2, param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求事件
     */
    public static void onRequestEvent(String request_act, String act_code, String rsp_code, String err_code, String http_status_code, String retry, String errDesc) {
        try {
            // The error code and HTTP status are merged into one field: err_code 1 and status 404
            // give errcode:1,http_status_code:404. The timestamp is sent as a decimal string.
            UmsAgent.onPageEvent(SdkDataAction.ACTIONG_SYS_REQUEST, request_act, System.currentTimeMillis() + "", "type_request", act_code, rsp_code, "errcode:" + err_code + ",http_status_code:" + http_status_code, retry, errDesc);
            Log.i("SdkDataAction", "统计事件sys");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 讯飞事件
     */
    public static void onXunfeiEvent(String err_code, String xunfei_act, String sid) {
        try {
            // The request action, action code and response code are sent empty. A null err_code
            // becomes the text null through string concatenation.
            UmsAgent.onPageEvent(SdkDataAction.ACTIONG_SYS_COMPONENT, "", System.currentTimeMillis() + "", "type_xunfei", "", "", err_code + "", xunfei_act, sid);
            Log.i("SdkDataAction", "统计事件sys");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
