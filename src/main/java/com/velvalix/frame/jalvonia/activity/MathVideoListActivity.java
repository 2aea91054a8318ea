/*
 * Lists math videos. launch packs a Knowledges list, a title and a mode into an Intent, and
 * onCreate unpacks them into a vertical RecyclerView through MathVideosAdapter. Tapping an item
 * opens PRPlayerActivity with that item's name and resource. The mode is passed on unchanged as
 * the player's type, where 0 loads the resource directly and 1 first resolves it through a URL
 * fetcher.
 */
package com.velvalix.frame.jalvonia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnodex.edu.ei.R;
import com.velvalix.frame.jalvonia.adapter.MathVideosAdapter;
import com.velvalix.frame.jalvonia.bean.Knowledges;

import java.util.ArrayList;
import java.util.List;

import app.jalvonia.util.StringUtils;

public class MathVideoListActivity extends BaseJalvoniaActivity{

    public List<Knowledges> knowledges;
    public int mode;
    public String title;

    public ImageView backButton;
    public TextView titleView;
    public RecyclerView recyclerView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        knowledges = getIntent().getParcelableArrayListExtra("knowledgesList");
        title = getIntent().getStringExtra("title");
        // A missing mode defaults to 0, the player's direct-load path.
        mode = getIntent().getIntExtra("mode", 0);

        setContentView(R.layout.activity_math_videos);
        backButton = findViewById(R.id.iv_back);
        titleView = findViewById(R.id.tv_videos_title);
        recyclerView = findViewById(R.id.rclv_math_videos);
        // An empty or missing title leaves the layout's default text.
        if (!StringUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        MathVideosAdapter adapter = new MathVideosAdapter(this, mode);
        adapter.setKnowledges(knowledges);
        recyclerView.setAdapter(adapter);

        adapter.setOnVideoClickListener(new MathVideosAdapter.VideoClickListener() {
            @Override
            public void onVideoClick(int position) {
                // The position indexes the same list given to the adapter, so the adapter's item
                // order must match knowledges.
                PRPlayerActivity.start2(MathVideoListActivity.this, knowledges.get(position).getName(), knowledges.get(position).getResource(), mode);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public static void launch(Context context, List<Knowledges> knowledges, String title, int mode) {
        Intent intent = new Intent(context, MathVideoListActivity.class);
        // The cast needs the caller's list to be an ArrayList, and the extra keys must match those
        // read in onCreate.
        intent.putParcelableArrayListExtra("knowledgesList", (ArrayList<? extends Parcelable>) knowledges);
        intent.putExtra("mode", mode);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
}
