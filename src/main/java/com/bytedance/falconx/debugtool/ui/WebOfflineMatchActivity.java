/*
 * Lists web offline match results from WebOfflineStore, one row per result, each with a success or
 * failure icon, the URL and its message. The list is fetched once in onCreate and held by the
 * adapter, which reads rows by position from it.
 */
package com.bytedance.falconx.debugtool.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.belnodex.edu.ei.R;

import java.util.List;

import shared.modules.weboffline.debug.WebOfflineStore;

public class WebOfflineMatchActivity extends AppCompatActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		ActivityAgent.onTrace("com.bytedance.falconx.debugtool.ui.WebOfflineMatchActivity", "onCreate", true);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_offline_match_result);
		ListView listView = findViewById(R.id.listView);
		final List<WebOfflineStore.MatchResult> matches = WebOfflineStore.getMatches();
		// With no results the screen stays an empty list; the end trace is written here because
		// the method returns before the normal one.
		if (matches == null) {
			ActivityAgent.onTrace("com.bytedance.falconx.debugtool.ui.WebOfflineMatchActivity", "onCreate", false);
			return;
		}
		listView.setAdapter(new BaseAdapter() {
			@Override
			public int getCount() {
				return matches.size();
			}

			@Override
			public Object getItem(int position) {
				return null;
			}

			@Override
			public long getItemId(int position) {
				return 0;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// Rows are recycled: a view is inflated only when the ListView has none to reuse,
				// and then every field is overwritten so no data from a previous row remains.
				if (convertView == null) {
					convertView = LayoutInflater.from(WebOfflineMatchActivity.this).inflate(R.layout.weboffline_match_item, parent, false);
				}
				// position runs from 0 to getCount() - 1, which is matches.size() - 1.
				WebOfflineStore.MatchResult result = matches.get(position);
				ImageView state = convertView.findViewById(R.id.state);
				state.setImageResource(result.success ? R.drawable.weboffline_icon_success : R.drawable.weboffline_icon_failed);
				TextView url = convertView.findViewById(R.id.url);
				url.setText(result.url);
				TextView msg = convertView.findViewById(R.id.msg);
				msg.setText(result.message);
				return convertView;
			}
		});
		ActivityAgent.onTrace("com.bytedance.falconx.debugtool.ui.WebOfflineMatchActivity", "onCreate", false);
	}

	@Override
	public void onResume() {
		ActivityAgent.onTrace("com.bytedance.falconx.debugtool.ui.WebOfflineMatchActivity", "onResume", true);
		super.onResume();
		ActivityAgent.onTrace("com.bytedance.falconx.debugtool.ui.WebOfflineMatchActivity", "onResume", false);
	}

	@Override
	public void onStart() {
		ActivityAgent.onTrace("com.bytedance.falconx.debugtool.ui.WebOfflineMatchActivity", "onStart", true);
		super.onStart();
		ActivityAgent.onTrace("com.bytedance.falconx.debugtool.ui.WebOfflineMatchActivity", "onStart", false);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		ActivityAgent.onTrace("com.bytedance.falconx.debugtool.ui.WebOfflineMatchActivity", "onWindowFocusChanged", true);
		super.onWindowFocusChanged(hasFocus);
	}
}
