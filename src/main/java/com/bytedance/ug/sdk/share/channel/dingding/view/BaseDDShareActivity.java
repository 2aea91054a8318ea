/*
 * Activity that receives the DingTalk share result. onCreate builds the share API from the
 * configured DingDing id and lets it dispatch the incoming intent to this handler. onResp maps the
 * result code to a ShareLogger and reports it through the AppHolder reporter. relaunchHost starts
 * this app's launch screen when the intent carries a package-name extra.
 */
package com.bytedance.ug.sdk.share.channel.dingding.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.dingtalk.share.ddsharemodule.DDShareApiFactory;
import com.android.dingtalk.share.ddsharemodule.IDDAPIEventHandler;
import com.android.dingtalk.share.ddsharemodule.IDDShareApi;
import com.android.dingtalk.share.ddsharemodule.message.BaseReq;
import com.android.dingtalk.share.ddsharemodule.message.BaseResp;

import lib.social.share.sdk.core.api.callback.ShareReporter;
import lib.ug.sdk.core.share.api.entity.ShareLogger;
import app.share.sdk.lib.core.api.channel.ShareChannel;
import app.share.core.ShareManager;
import lib.ug.sdk.core.share.impl.session.AppHolder;
import lib.ug.sdk.core.share.impl.utils.UriMatcher;

public class BaseDDShareActivity extends Activity implements IDDAPIEventHandler {
    public IDDShareApi api;

    /**
     * The extra is only checked for being non-empty; the launch intent is built for this app's own
     * package name. A launch failure is ignored and the activity still finishes.
     */
    public final void relaunchHost(Intent intent) {
        if (intent != null) {
            String ext = intent.getStringExtra("android.intent.ding.EXTRA_MESSAGE_APP_PACKAGE_NAME");
            if (!TextUtils.isEmpty(ext)) {
                Intent launchIntent = UriMatcher.createLaunchIntent(this, getPackageName());
                try {
                    this.startActivity(launchIntent);
                } catch (Throwable e) {
                    // ignored
                }
                finish();
            }
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            api = DDShareApiFactory.createDDShareApi(this, ShareManager.getInstance().getDingdingId(), false);
            // finish() does not stop this method, so relaunchHost still runs below, even after a
            // failed or rejected intent.
            if (!api.handleIntent(getIntent(), this)) {
                finish();
            }
        } catch (Exception e) {
            finish();
        }
        relaunchHost(getIntent());
    }

    @Override public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        relaunchHost(intent);
    }

    @Override public void onReq(BaseReq baseReq) {
    }

    @Override public void onResp(BaseResp baseResp) {
        ShareLogger logger = new ShareLogger(10014, ShareChannel.DINGDING);
        // errCode 0 maps to 10000, -2 to 10001, and any other value to 10002.
        if (baseResp.mErrCode == 0) {
            logger.code = 10000;
        } else if (baseResp.mErrCode == -2) {
            logger.code = 10001;
        } else {
            logger.code = 10002;
        }
        String msg = baseResp.mErrStr;
        String transaction = baseResp.mTransaction;
        int errcode = baseResp.mErrCode;

        ShareReporter reporter = AppHolder.getInstance().getReporter();
        // AppHolder is cleared only when a reporter exists; with no reporter the result is dropped
        // and the holder state is kept.
        if (reporter != null) {
            reporter.report(logger);
            AppHolder.getInstance().clear();
        }

        finish();
    }
}
