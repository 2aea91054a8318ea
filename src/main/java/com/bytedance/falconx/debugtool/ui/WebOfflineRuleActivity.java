/*
 * Shows the URL patterns of one web offline rule, chosen by URI. onCreate loads the rules from
 * WebOfflineStore and wires the select button to showChooser, which lists every URI of every rule
 * in a single-choice dialog. Picking one writes it into offlineText and calls showRules for the
 * first rule owning that URI, which fills the list with that rule's patterns.
 */
package com.bytedance.falconx.debugtool.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.belnodex.edu.ei.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import shared.modules.weboffline.debug.WebOfflineStore;
import shared.modules.weboffline.debug.rules.WebOfflineRule;

public class WebOfflineRuleActivity extends AppCompatActivity {
	public TextView offlineText;
	public ListView listView;
	public List<WebOfflineRule> rules;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		ActivityAgent.onTrace("com.bytedance.falconx.debugtool.ui.WebOfflineRuleActivity", "onCreate", true);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_offline_rule);
		rules = WebOfflineStore.getRules();
		// When the store has no rules, the views stay unassigned and the select button gets no
		// listener, so showChooser, which needs rules, listView and offlineText, can never run.
		if (rules == null) {
			ActivityAgent.onTrace("com.bytedance.falconx.debugtool.ui.WebOfflineRuleActivity", "onCreate", false);
			return;
		}
		listView = findViewById(R.id.listView);
		offlineText = findViewById(R.id.offline);
		findViewById(R.id.select).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showChooser();
			}
		});
		ActivityAgent.onTrace("com.bytedance.falconx.debugtool.ui.WebOfflineRuleActivity", "onCreate", false);
	}

	public void showChooser() {
		// URIs are flattened in rule order, skipping rules whose list is null: rules A [u1, u2]
		// and B [u3] give the items u1, u2, u3.
		final List<Uri> uris = new ArrayList<Uri>();
		for (WebOfflineRule rule : rules) {
			List<Uri> u = rule.getUris();
			if (u != null) {
				uris.addAll(u);
			}
		}
		final CharSequence[] items = new CharSequence[uris.size()];
		for (int i = 0; i < uris.size(); i ++) {
			items[i] = uris.get(i).toString();
		}
		AlertDialog alertDialog = new AlertDialog.Builder(this)
				.setTitle("choose web offline")
				.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						offlineText.setText(items[which]);
						dialog.dismiss();
						// The choice is looked up again by string equality; if two rules share a
						// URI, the first rule in the list wins and the loop stops there. Picking
						// u3 in the example above shows B's patterns.
						for (WebOfflineRule rule : rules) {
							List<Uri> u = rule.getUris();
							if (u == null) {
								continue;
							}
							boolean hit = false;
							for (Uri uri : u) {
								if (TextUtils.equals(uri.toString(), items[which])) {
									hit = true;
									break;
								}
							}
							if (hit) {
								showRules(rule);
								break;
							}
						}
					}
				}).setCancelable(true)
				.create();
		alertDialog.show();
	}

	public void showRules(WebOfflineRule rule) {
		List<Pattern> patternList = rule.getPatterns();
		if (patternList == null) {
			// A rule without patterns shows an empty list instead of failing in getCount.
			patternList = new ArrayList<Pattern>();
		}
		final List<Pattern> patterns = patternList;
		listView.setAdapter(new BaseAdapter() {
			@Override
			public int getCount() {
				return patterns.size();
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
				if (convertView == null) {
					// The inflated row itself is cast to TextView, so weboffline_item's root must
					// be a TextView; each row shows the pattern's source string.
					convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.weboffline_item, parent, false);
				}
				((TextView)convertView).setText(patterns.get(position).pattern());
				return convertView;
			}
		});
	}

	@Override
	public void onResume() {
		ActivityAgent.onTrace("com.bytedance.falconx.debugtool.ui.WebOfflineRuleActivity", "onResume", true);
		super.onResume();
		ActivityAgent.onTrace("com.bytedance.falconx.debugtool.ui.WebOfflineRuleActivity", "onResume", false);
	}

	@Override
	public void onStart() {
		ActivityAgent.onTrace("com.bytedance.falconx.debugtool.ui.WebOfflineRuleActivity", "onStart", true);
		super.onStart();
		ActivityAgent.onTrace("com.bytedance.falconx.debugtool.ui.WebOfflineRuleActivity", "onStart", false);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		ActivityAgent.onTrace("com.bytedance.falconx.debugtool.ui.WebOfflineRuleActivity", "onWindowFocusChanged", true);
		super.onWindowFocusChanged(hasFocus);
	}
}
