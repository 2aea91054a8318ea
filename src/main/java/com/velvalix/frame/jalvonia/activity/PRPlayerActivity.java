/*
 * Plays one video. start2 passes a title, a URL and a type. onCreate prepares the player and
 * registers for EventBus and network broadcasts. It then starts playback at once unless the device
 * is on a non-wifi connection with the wifi tip preference on. playVideo sends type 0 straight to
 * loadVideo and type 1 through parseVideoUrl, whose callback feeds loadVideo. A successful load
 * starts the player and sets videoLoaded; any failure shows the retry view, which reruns
 * playVideo. wifiChanged then starts, resumes, finishes or pauses playback as the network state
 * changes.
 */
package com.velvalix.frame.jalvonia.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.belnodex.edu.ei.R;
import com.velvalix.frame.jalvonia.event.WifiStateChangeEvent;
import com.velvalix.frame.jalvonia.utils.NetworkChangedReceiver;
import com.velvalix.frame.jalvonia.view.PRVideoPlayer;

import app.settings4.AppSettings;
import app.download.url.BaseUrlFetcher;
import app.jalvonia.util.FileUtil;
import app.jalvonia.util.PrefUtil;
import app.read.popup.ToastUtil;
import app.jalvonia.core.base.widget.WifiTipDialog;
import app.jalvonia.core.media.callback.HttpErrorListener;
import app.jalvonia.core.media.loader.VideoUrlLoader;

import k.p0.a.i.i_2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PRPlayerActivity extends BaseJalvoniaActivity {

    public PRVideoPlayer videoPlayer;
    public i_2 orientationUtils;
    public Context context;
    public String title, url;
    public int type;
    public NetworkChangedReceiver networkReceiver;
    public VideoUrlLoader videoUrlLoader;
    public TextView retryView;
    /**
     * Set while on wifi and cleared after any non-wifi event, so the tip is shown once per
     * disconnection.
     */
    public boolean wifiTipEnabled = true;
    /**
     * Set only by a successful load; decides whether wifi events resume the existing stream or
     * load from scratch.
     */
    public boolean videoLoaded = false;

    public final void initPlayer() {
        videoUrlLoader = new VideoUrlLoader();
        videoPlayer.setOverrideExtension("mp4");
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        videoPlayer.getFullscreenButton().setVisibility(View.GONE);


        orientationUtils = new i_2(this, videoPlayer);
        orientationUtils.a(false);
        // The player's own wifi prompt is turned off; this activity shows WifiTipDialog itself
        // from wifiChanged.
        videoPlayer.setNeedShowWifiTip(false);

        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoPlayer
                    .switchOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
                        ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
            }
        });

        videoPlayer.setIsTouchWiget(true);
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PRPlayerActivity.this.finish();
            }
        });
    }

    /**
     * The receiver is unregistered in onDestroy, so this must run once per instance.
     */
    public final void registerWifiReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION);
        intentFilter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
//实例化一个广播接收者对象
        networkReceiver = new NetworkChangedReceiver();
//将BroadcastReceiver的实例注册到系统中
        registerReceiver(networkReceiver, intentFilter);
    }

    public final void showWifiTip() {
        WifiTipDialog wifiTipDialog = new WifiTipDialog();
        wifiTipDialog.show(getFragmentManager(), "wifiTipDialog");
    }

    /**
     * Any type other than 0 or 1 does nothing.
     */
    public final void playVideo() {
        switch (type) {
            case 0:
                loadVideo(url);
                break;
            case 1:
                parseVideoUrl();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Drops the player's callbacks before the activity finishes.
        videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_simple_player);
        videoPlayer = findViewById(R.id.video_player);
        retryView = findViewById(R.id.tv_retry);
        initPlayer();
        // Must be set before playVideo, since the load and parse callbacks show toasts through
        // context.
        context = this;
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        type = getIntent().getIntExtra("type", 0);
        registerWifiReceiver();
        // on a non-wifi connection, only start right away when the wifi tip is turned off
        if (FileUtil.isNetworkConnected(this) && !FileUtil.isWifiConnected(this)) {
            // With the tip on, which is the default, nothing plays here. Playback waits for a
            // state-1 WifiStateChangeEvent or a retry tap.
            if (!PrefUtil.getBoolean(this, "pref_show_wifi_tip", true)) {
                playVideo();
            }
        } else {
            // Reached on wifi and also when no network is connected at all.
            playVideo();
        }
        retryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playVideo();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the receiver and EventBus registrations from onCreate before the player is
        // released.
        unregisterReceiver(networkReceiver);
        EventBus.getDefault().unregister(this);
        videoPlayer.release();
        if (orientationUtils != null)
            orientationUtils.d();
    }

    @Override
    public void onPause() {
        super.onPause();
        videoPlayer.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wifiChanged(WifiStateChangeEvent event) {
        // State 1 continues playback, state 2 closes the screen, and any other value rechecks the
        // wifi connection.
        if (event.getState() == 1) {
            if (videoLoaded) {
                videoPlayer.getGSYVideoManager().start();
            } else {
                playVideo();
            }
        } else if (event.getState() == 2) {
            PRPlayerActivity.this.finish();
        } else {
            if (FileUtil.isWifiConnected(this)) {
                wifiTipEnabled = true;
                Log.i("NetworkChangedReceiver", "__连接了");
            } else {
                Log.i("NetworkChangedReceiver", "__断开了");
                // Example: wifi drops, the tip shows, a loaded video pauses and the flag goes
                // false. A second non-wifi event shows nothing, and reconnecting to wifi sets the
                // flag again.
                if (PrefUtil.getBoolean(this, "pref_show_wifi_tip", true) && wifiTipEnabled) {
                    showWifiTip();
                    if (videoLoaded) {
                        videoPlayer.getGSYVideoManager().pause();
                    }
                }
                wifiTipEnabled = false;
            }
        }
    }

    public final void parseVideoUrl() {
        // onUrlError is the callback that hands the resolved play URL to loadVideo. onError shows
        // a toast and the retry view.
        new BaseUrlFetcher(context, AppSettings.getPlatform(), url) {
            @Override
            public void onUrlError(String play_url) {
                loadVideo(play_url);
            }

            @Override
            public void onError(String s, String s1) {
                ToastUtil.makeText(PRPlayerActivity.this, "视频地址解析失败！", Toast.LENGTH_SHORT).show();
                retryView.setVisibility(View.VISIBLE);
            }
        };
    }

    public final void loadVideo(String playUrl) {
        // On success, the returned string is set up and started as the stream, the retry view is
        // hidden and videoLoaded is set. Both failure callbacks show a toast and the retry view.
        videoUrlLoader.load(null, playUrl, new HttpErrorListener() {
            @Override
            public void onSuccess(String s) {
                Log.i("PRPPRPlayerActivity", s);
                retryView.setVisibility(View.GONE);
                videoPlayer.setUp(s, false, title);
                videoPlayer.startPlayLogic();
                videoLoaded = true;
            }

            @Override
            public void onFailure() {
                ToastUtil.makeText(context, "视频加载失败", Toast.LENGTH_SHORT).show();
                retryView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(String s, String k) {
                ToastUtil.makeText(context, "视频解析失败", Toast.LENGTH_SHORT).show();
                retryView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Keys match those read in onCreate; a missing type reads as 0.
     */
    public static void start2(Context context, String title, String data, int type) {
        Intent intent = new Intent(context, PRPlayerActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", data);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
