/*
 * Shows a notes screen before an evaluation and, on confirm, starts the evaluation for every group
 * passed in. onCreate reads the page, book info and groups from the Intent. It finishes at once
 * with a toast when the group list is empty or its first group has no sentences. The two
 * background images are chosen from the AppSettings offline and VIP flags at creation, and
 * onConfigurationChanged picks them again from the orientation. Confirm hands the whole group list
 * to EvaluateLauncher and closes this screen, and back only closes it.
 */
package com.velvalix.frame.jalvonia.evaluate;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.belnodex.edu.ei.R;
import com.velvalix.frame.jalvonia.activity.BaseJalvoniaActivity;
import com.velvalix.frame.jalvonia.bean.EvaluateGroup;

import java.util.ArrayList;

import evaluate.nav.EvaluateLauncher;
import app.read.popup.ToastUtil;
import app.settings4.AppSettings;

public class EvaluateGuideActivity extends BaseJalvoniaActivity {

    public ArrayList<EvaluateGroup> groups;

    public int page;
    public String bookInfo;

    public ImageView backImageA;
    public ImageView backImageB;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Only ORIENTATION_UNDEFINED selects the _hd images; portrait and landscape both get the
        // plain ones. This relies on backImageA and backImageB having been found in onCreate.
        if (newConfig.orientation == Configuration.ORIENTATION_UNDEFINED) {
            backImageA.setBackgroundResource(R.drawable.evaluate_guide_a_hd);
            backImageB.setBackgroundResource(R.drawable.evaluate_guide_b_hd);
        } else {
            backImageA.setBackgroundResource(R.drawable.evaluate_guide_a);
            backImageB.setBackgroundResource(R.drawable.evaluate_guide_b);
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.velvalix.frame.jalvonia.evaluate.EvaluateGuideActivity", "onCreate", true);
        // Here applyOrientation runs before super.onCreate, while EvaluateGroupActivity calls it
        // after.
        applyOrientation();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_guide);

        page = getIntent().getIntExtra("page", 0);
        bookInfo = getIntent().getStringExtra("book_info");

        groups = getIntent().getParcelableArrayListExtra("groups");
        // The checks short-circuit in order: null, empty, then the first group's sentences. Only
        // the first group is inspected, so a list of a group with 3 sentences followed by a group
        // with none still passes.
        if (groups == null || groups.size() == 0 || groups.get(0).getSentences() == null || groups.get(0).getSentences().size() == 0) {
            ToastUtil.makeToast(this, "测评信息异常！").show();
            finish();
            // The closing trace is recorded before the early return so the opening trace still
            // gets its matching end.
            ActivityAgent.onTrace("com.velvalix.frame.jalvonia.evaluate.EvaluateGuideActivity", "onCreate", false);
            return;
        }

        final TextView titleView = (TextView) findViewById(R.id.tv_title);
        backImageA = (ImageView) findViewById(R.id.iv_back_a);
        backImageB = (ImageView) findViewById(R.id.iv_back_b);

        titleView.setVisibility(View.VISIBLE);
        titleView.setText("测评注意事项");

        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The full received list is passed, unlike EvaluateGroupActivity's single-group
                // selection, and finish() then removes this screen after the launch call.
                EvaluateLauncher.getInstance().launchEvaluate(EvaluateGuideActivity.this, groups, bookInfo, page);
                finish();
            }
        });

        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Three cases: not offline uses the plain images, offline without VIP uses the _hd images,
        // and offline with VIP matches neither branch and keeps whatever backgrounds the layout
        // set.
        if (!AppSettings.offlineMode) {
            backImageA.setBackgroundResource(R.drawable.evaluate_guide_a);
            backImageB.setBackgroundResource(R.drawable.evaluate_guide_b);
        } else if (AppSettings.offlineMode && !AppSettings.vipUser) {
            backImageA.setBackgroundResource(R.drawable.evaluate_guide_a_hd);
            backImageB.setBackgroundResource(R.drawable.evaluate_guide_b_hd);
        }
        ActivityAgent.onTrace("com.velvalix.frame.jalvonia.evaluate.EvaluateGuideActivity", "onCreate", false);
    }

    /**
     * Only delegates to the superclass; no state is released here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.velvalix.frame.jalvonia.evaluate.EvaluateGuideActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.velvalix.frame.jalvonia.evaluate.EvaluateGuideActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.velvalix.frame.jalvonia.evaluate.EvaluateGuideActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.velvalix.frame.jalvonia.evaluate.EvaluateGuideActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.velvalix.frame.jalvonia.evaluate.EvaluateGuideActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

}
