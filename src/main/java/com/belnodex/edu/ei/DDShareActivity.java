/*
 * A plain Activity with no behaviour of its own. Each overridden lifecycle callback forwards to
 * Activity, and ActivityAgent.onTrace calls around it name this class and the callback.
 */
package com.belnodex.edu.ei;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;

public class DDShareActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The true flag is sent before super runs and false after it, so the pair brackets the
        // framework's work. Keep the super call between them when editing.
        ActivityAgent.onTrace("com.belnodex.edu.ei.DDShareActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        ActivityAgent.onTrace("com.belnodex.edu.ei.DDShareActivity", "onCreate", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.belnodex.edu.ei.DDShareActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.belnodex.edu.ei.DDShareActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.belnodex.edu.ei.DDShareActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.belnodex.edu.ei.DDShareActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Unlike the other callbacks, this one sends only the true marker, before super.
        ActivityAgent.onTrace("com.belnodex.edu.ei.DDShareActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
