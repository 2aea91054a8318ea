/*
 * Base activity for playback screens. onCreate creates an AudioPlayer on the SDK cache directory
 * with itself as callback, registers a receiver for a payment-success broadcast and builds a
 * Handler for progress messages; onDestroy unregisters the receiver and releases the player.
 * Subclasses react by overriding onPaySuccess and the player callbacks, most of which do nothing
 * here. They can also set progressListener to receive the progress values posted to the handler.
 */
package com.velvalix.frame.jalvonia.webview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.velvalix.frame.jalvonia.PRSDKManager;
import com.velvalix.frame.jalvonia.activity.BaseJalvoniaActivity;

import evaluate.nav.EvaluateLauncher;
import app.read.popup.ToastUtil;
import app.jalvonia.util.AudioPlayer;
import app.jalvonia.sdk.core.util.PlayerUtils;

public class RJAbsActivity extends BaseJalvoniaActivity implements AudioPlayer.PlayerCallback {

    /**
     * Receives arg1 of each message with what 0 sent to handler; it may stay null, and those
     * messages are then dropped.
     */
    public ProgressListener progressListener;

    public Handler handler;

    public void requestPay(String bookID) {
        EvaluateLauncher.getInstance().launchWithDefault(this, bookID);
    }

    public void showToast(String msg) {
        ToastUtil.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT)
                .show();
    }

    public BroadcastReceiver payReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only this action reaches onPaySuccess, which passes the whole intent on to
            // subclasses.
            if (intent.getAction().equals("namibox.booksdk.action.PAY_SUCCESS")) {
                onPaySuccess(intent);
            }
        }
    };

    public void onPaySuccess(Intent intent) {
    }

    public Handler.Callback messageCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Returning true marks a message as handled, so the Handler's own handleMessage is
            // skipped; what values 1 and 2 are consumed with no action, and only other values
            // return false.
            switch (msg.what) {
                case 0:
                    int pro = msg.arg1;
                    if (progressListener != null)
                        progressListener.onProgress(pro);
                    return true;
                case 1:

                    return true;
                case 2:

                    return true;
            }
            return false;
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The field is still null on a fresh instance, so a new player is created and wired to
        // this activity's callbacks.
        if (player == null) {
            player = new AudioPlayer(this, PRSDKManager.getInstance().getCacheDir());
            player.setCallback(this);
        }

        //注册支付成功广播接收器
        IntentFilter payFilter = new IntentFilter();
        payFilter.addAction("namibox.booksdk.action.PAY_SUCCESS");
        // Registered as not exported, so broadcasts from other apps are not delivered to
        // payReceiver; it must be unregistered in onDestroy.
        ContextCompat.registerReceiver(this, payReceiver, payFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        // The Handler uses the looper of the thread running onCreate, the main thread, so
        // progressListener is called on the UI thread.
        handler = new Handler(messageCallback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; unregistering a receiver that was never
        // registered throws, so the two must stay together.
        unregisterReceiver(payReceiver);

        if (player != null) {
            // Playback is stopped before release3, and the field is cleared so later null checks
            // see no player.
            player.stopPlayback();
            player.release3();
            player = null;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    public interface ProgressListener {
        void onProgress(int progress);
    }

    public AudioPlayer player;

    public String getPlayUrl() {
        return PlayerUtils.getPlayUrl(this);
    }

    @Override
    public void onStateChanged(int state) {
    }

    @Override
    public void onFocusChanged(boolean focus) {

    }

    public int state;

    @Override
    public void onError(String err) {
        // Errors are logged and shown to the user as a short toast with the error text.
        Log.i("RJAbsActivity", "playError: " + err);
        showToast(err);
    }

    @Override
    public void onPositionChanged(int current) {

    }

    @Override
    public void onProgress(int current, int total) {

    }

    @Override
    public void onComplete() {
        Log.i("RJAbsActivity", "playComplete");

    }

}
