/*
 * Entry activity for WeChat callbacks. onCreate handles the incoming intent with an API built from
 * the configured WeChat id and then finishes. onResp turns a send-message response into a
 * ShareLogger for the channel stored in AppHolder and hands it to the reporter.
 */
package com.bytedance.ug.sdk.share.channel.wechat.view;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import lib.social.share.sdk.core.api.callback.ShareReporter;
import lib.social.share.sdk.core.api.model.ShareLogger;
import app.share.sdk.lib.core.api.channel.ShareChannel;
import app.share.core.ShareManager;
import lib.social.share.sdk.kit.impl.runtime.AppHolder;

public class BaseWXEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String wechatId = ShareManager.getInstance().getWechatId();
        IWXAPI api = null;
        // With an empty id no API is created and the intent is ignored; the activity finishes
        // either way.
        if (!TextUtils.isEmpty(wechatId)) {
            api = WXAPIFactory.createWXAPI(this, wechatId, true);
        }
        if (api != null) {
            api.handleIntent(getIntent(), this);
        }
        finish();
    }

    @Override public void onReq(BaseReq baseReq) {

    }

    @Override public void onResp(BaseResp baseResp) {
        if (baseResp == null) {
            return;
        }
        // Responses of any other type are ignored.
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            ShareChannel channel = AppHolder.getInstance().getChannel();
            ShareLogger logger = new ShareLogger(10014, channel);
            // errCode 0 becomes code 10000, -2 becomes 10001, and anything else 10002.
            if (baseResp.errCode == 0) {
                logger.code = 10000;
            } else if (baseResp.errCode == -2) {
                logger.code = 10001;
            } else {
                logger.code = 10002;
            }
            int errcode = baseResp.errCode;
            String msg = baseResp.errStr;

            ShareReporter reporter = AppHolder.getInstance().getReporter();

            // AppHolder is cleared only after a reporter has received the result.
            if (reporter != null) {
                reporter.onShareResult(logger);
                AppHolder.getInstance().clear();
            }
        }
    }
}
