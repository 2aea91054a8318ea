/*
 * Robolectric tests of the share SDK's response activity. answer puts the WX channel and a
 * recording ShareReporter into the AppHolder singleton, builds WXEntryActivity and calls onResp
 * with a SendMessageToWX.Resp carrying the given errCode. The reporter collects each report into
 * results. forget clears AppHolder after each test so that no channel or reporter carries over
 * into the next test.
 */
package com.belnodex.edu.ei.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.share.sdk.lib.core.api.channel.ShareChannel;
import lib.social.share.sdk.core.api.callback.ShareReporter;
import lib.social.share.sdk.core.api.model.ShareLogger;
import lib.social.share.sdk.kit.impl.runtime.AppHolder;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    private final List<ShareLogger> results = new ArrayList<>();

    private final ShareReporter reporter = new ShareReporter() {
        @Override
        public void onShareResult(ShareLogger result) {
            results.add(result);
        }
    };

    @After
    public void forget() {
        AppHolder.getInstance().clear();
    }

    /**
     * The channel and reporter are set on every call, because a report clears the reporter. The
     * second test depends on this to send two answers in a row.
     */
    private WXEntryActivity answer(int errCode) {
        AppHolder.getInstance().setCurrentChannel(ShareChannel.WX);
        AppHolder.getInstance().setReporter(reporter);
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        activity.onResp(resp);
        return activity;
    }

    @Test
    public void weChatsAnswerReachesTheShareInProgressOnce() {
        WXEntryActivity activity = answer(0);
        // the entry screen only hands the answer on and closes
        assertTrue(activity.isFinishing());
        assertEquals(1, results.size());
        // errCode 0 is reported as code 10000 on the WX channel.
        assertEquals(10000, results.get(0).getCode());
        assertEquals(ShareChannel.WX, results.get(0).getChannelType());
        // reported once: the share in progress is forgotten
        assertNull(AppHolder.getInstance().getReporter());
    }

    @Test
    public void cancelAndFailureHaveTheirOwnCodes() {
        answer(SendMessageToWX.Resp.ErrCode.ERR_USER_CANCEL);
        answer(SendMessageToWX.Resp.ErrCode.ERR_SENT_FAILED);
        // Results arrive in call order: cancel gives 10001 and send failure gives 10002.
        assertEquals(10001, results.get(0).getCode());
        assertEquals(10002, results.get(1).getCode());
    }
}
