package com.velvalix.frame.jalvonia.evaluate;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.belnodex.edu.ei.R;
import com.velvalix.frame.jalvonia.activity.BaseJalvoniaActivity;
import com.velvalix.frame.jalvonia.event.SystemShareEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The evaluation result's share page, opened from the evaluation page with the result line
 * ("str"), the group as JSON ("sentence") and its scores ("playInfo"). Its share button asks the
 * evaluation page to share (SystemShareEvent) and closes; back closes.
 */
public class ShareActivity extends BaseJalvoniaActivity {
    public String sentence;
    public String playInfo;
    public String resultLine;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_share);
        sentence = getIntent().getStringExtra("sentence");
        playInfo = getIntent().getStringExtra("playInfo");
        resultLine = getIntent().getStringExtra("str");
        ((TextView) findViewById(R.id.tv_share_result)).setText(resultLine == null ? "" : resultLine);
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new SystemShareEvent());
                finish();
            }
        });
    }
}
