/*
 * Debug entry screen with two buttons: one opens WebOfflineRuleActivity and the other
 * WebOfflineMatchActivity. Each lifecycle override calls ActivityAgent.onTrace with true before
 * the framework call and false after it, keyed by class and method name.
 */
package com.bytedance.falconx.debugtool.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.belnodex.edu.ei.R;

public class WebOfflineDebugActivity extends AppCompatActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		ActivityAgent.onTrace("com.bytedance.falconx.debugtool.ui.WebOfflineDebugActivity", "onCreate", true);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weboffline_debug);
		setTitle("Web Offline Debug");
		// Each button launches its screen with an explicit intent and no extras; the target
		// screens read their data from WebOfflineStore themselves.
		findViewById(R.id.rule).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(WebOfflineDebugActivity.this, WebOfflineRuleActivity.class));
			}
		});
		findViewById(R.id.match).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(WebOfflineDebugActivity.this, WebOfflineMatchActivity.class));
			}
		});
		// The closing trace stays the last statement so the traced span covers layout inflation
		// and listener setup.
		ActivityAgent.onTrace("com.bytedance.falconx.debugtool.ui.WebOfflineDebugActivity", "onCreate", false);
	}

	@Override
	public void onResume() {
		ActivityAgent.onTrace("com.bytedance.falconx.debugtool.ui.WebOfflineDebugActivity", "onResume", true);
		super.onResume();
		ActivityAgent.onTrace("com.bytedance.falconx.debugtool.ui.WebOfflineDebugActivity", "onResume", false);
	}

	@Override
	public void onStart() {
		ActivityAgent.onTrace("com.bytedance.falconx.debugtool.ui.WebOfflineDebugActivity", "onStart", true);
		super.onStart();
		ActivityAgent.onTrace("com.bytedance.falconx.debugtool.ui.WebOfflineDebugActivity", "onStart", false);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		ActivityAgent.onTrace("com.bytedance.falconx.debugtool.ui.WebOfflineDebugActivity", "onWindowFocusChanged", true);
		super.onWindowFocusChanged(hasFocus);
	}
}
