/*
 * Applies the same lifecycle tracing to a subclass of the share SDK's BaseWXEntryActivity. All
 * entry handling is inherited from that base class, and each override here only wraps its super
 * call in ActivityAgent.onTrace markers.
 */
package com.belnodex.edu.ei.wxapi;

import android.os.Bundle;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.ug.sdk.share.channel.wechat.view.BaseWXEntryActivity;

public class WXEntryActivity extends BaseWXEntryActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The first argument is a hard-coded string, not derived from the class. Moving or
        // renaming the class leaves every such literal in this file naming the old path.
        ActivityAgent.onTrace("com.belnodex.edu.ei.wxapi.WXEntryActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        ActivityAgent.onTrace("com.belnodex.edu.ei.wxapi.WXEntryActivity", "onCreate", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.belnodex.edu.ei.wxapi.WXEntryActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.belnodex.edu.ei.wxapi.WXEntryActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.belnodex.edu.ei.wxapi.WXEntryActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.belnodex.edu.ei.wxapi.WXEntryActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // This callback sends only the true marker, before super, with no closing false call.
        ActivityAgent.onTrace("com.belnodex.edu.ei.wxapi.WXEntryActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
