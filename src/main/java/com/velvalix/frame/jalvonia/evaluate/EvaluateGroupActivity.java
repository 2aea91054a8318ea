/*
 * Lists the evaluation groups passed in through the launching Intent and starts an evaluation for
 * the group the user taps. onCreate reads the "groups", "page" and "book_info" extras, sets up a
 * vertical RecyclerView backed by EvaluateGroupAdapter, and sizes the item panel from the screen
 * dimensions. Tapping a row replaces the selection with that one group and hands it, with the book
 * info and page, to EvaluateLauncher. The back area only finishes the activity, and the lifecycle
 * overrides add ActivityAgent trace calls around the superclass behaviour.
 */
package com.velvalix.frame.jalvonia.evaluate;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.belnodex.edu.ei.R;
import com.velvalix.frame.jalvonia.activity.BaseJalvoniaActivity;
import com.velvalix.frame.jalvonia.bean.EvaluateGroup;
import com.velvalix.frame.jalvonia.evaluate.adapter.EvaluateGroupAdapter;

import java.util.ArrayList;
import java.util.List;

import evaluate.nav.EvaluateLauncher;
import app.read.popup.ScreenUtil;

public class EvaluateGroupActivity extends BaseJalvoniaActivity {

    public RecyclerView groupsRecycler;
    public EvaluateGroupAdapter adapter;
    public ArrayList<EvaluateGroup> groups;
    /**
     * One list instance is reused for every tap and holds at most one group at a time.
     */
    public List<EvaluateGroup> selectedGroups;

    public RelativeLayout backLayout, itemLayout;

    public int page;
    public String bookInfo;

    /**
     * Only delegates to the superclass; adjustItemLayoutSize is not re-run here, so the panel
     * keeps the size computed in onCreate.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.velvalix.frame.jalvonia.evaluate.EvaluateGroupActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        applyOrientation();
        setContentView(R.layout.activity_evaluate_group);

        groupsRecycler = findViewById(R.id.rclv_groups);
        itemLayout = findViewById(R.id.rl_item);
        backLayout = findViewById(R.id.rl_back);

        selectedGroups = new ArrayList<>();

        Intent intent = getIntent();
        // The list is handed to the adapter as received and is also indexed by position in the
        // click listener, so adapter positions must index into this same list.
        groups = intent.getParcelableArrayListExtra("groups");
        // page falls back to 0 and bookInfo to null when the extra is absent.
        page = intent.getIntExtra("page", 0);
        bookInfo = intent.getStringExtra("book_info");

        LinearLayoutManager layout_manager = new LinearLayoutManager(this);
        groupsRecycler.setLayoutManager(layout_manager);
        // Must run after itemLayout has been looked up, because the method returns without changes
        // when it is null.
        adjustItemLayoutSize();
        adapter = new EvaluateGroupAdapter(groups, this.getApplicationContext());
        groupsRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new EvaluateGroupAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // Clearing first keeps the selection to exactly the tapped group, even after
                // earlier taps.
                selectedGroups.clear();
                selectedGroups.add(groups.get(pos));
                EvaluateLauncher.getInstance().launchEvaluate(EvaluateGroupActivity.this, selectedGroups, bookInfo, page);
            }
        });

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ActivityAgent.onTrace("com.velvalix.frame.jalvonia.evaluate.EvaluateGroupActivity", "onCreate", false);
    }

    // Sizes the item panel relative to the screen: square in landscape, 4:5 in portrait
    public final void adjustItemLayoutSize() {
        if (itemLayout == null) {
            return;
        }

        int screen_w = ScreenUtil.getScreenWidth(this);
        int screen_h = ScreenUtil.getScreenHeight(this);
        // The existing params object is changed in place and then set back, so the view picks up
        // the new size.
        ViewGroup.LayoutParams lp = itemLayout.getLayoutParams();
        // Example: a 1920x1080 landscape screen gives 1080*580/820 = 763 after integer truncation,
        // for a 763x763 panel. A 1080x1920 portrait screen gives 1080*400/620 = 696 and a height
        // of 696*5/4 = 870. Equal width and height take the portrait branch.
        if (screen_w > screen_h) {
            lp.width = screen_h * 580 / 820;
            lp.height = lp.width;
        } else {
            lp.width = screen_w * 400 / 620;
            lp.height = lp.width * 5 / 4;
        }
        itemLayout.setLayoutParams(lp);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.velvalix.frame.jalvonia.evaluate.EvaluateGroupActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.velvalix.frame.jalvonia.evaluate.EvaluateGroupActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.velvalix.frame.jalvonia.evaluate.EvaluateGroupActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.velvalix.frame.jalvonia.evaluate.EvaluateGroupActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.velvalix.frame.jalvonia.evaluate.EvaluateGroupActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
