package com.velvalix.frame.jalvonia.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.settings4.AppSettings;
import app.jalvonia.core.base.util.DurationUtil;

/**
 * Base activity that adds up the time between resume and pause for each instance and saves the
 * running total on every pause.
 */
public abstract class BaseJalvoniaActivity extends AppCompatActivity {
    public long resumeTime, activeDuration;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Measured from the latest onResume, and activeDuration is never reset, so each save holds the
        // cumulative total.
        activeDuration += (System.currentTimeMillis() - resumeTime);
        DurationUtil.save(this, activeDuration);
        Log.i("BaseAppCompatActivity", "onPause: ....");
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeTime = System.currentTimeMillis();
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.i("BaseAppCompatActivity", "onStart: ....");
    }

    /**
     * Not offline gives portrait. Offline non-VIP gives landscape. Offline VIP leaves the
     * orientation unchanged.
     */
    public void applyOrientation() {
        if (!AppSettings.offlineMode) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (AppSettings.offlineMode && !AppSettings.vipUser) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }
}
