/*
 * Shows one evaluation sentence as a card and lets the user play its source audio, play back their
 * own recording, or run a timed recording test, keeping a separate total-score layout for summary
 * sentences. Clicks go through onClick, which reads and flips the shared testing and playing flags
 * that EventBus callbacks and the countdown handler also change. startTesting checks the record
 * permission, starts EvaluateManager.evaluate, sets remainingTime from estimateDuration and begins
 * handler ticks; testCallback ends the test and reports to the listener. A missing source audio
 * file is downloaded first, then playback is triggered again by a synthetic click.
 */
package com.velvalix.frame.jalvonia.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import com.belnodex.edu.ei.R;
import com.velvalix.frame.jalvonia.PRSDKManager;
import com.velvalix.frame.jalvonia.bean.EvaluateScoreResult;
import com.velvalix.frame.jalvonia.bean.EvaluateSentence;
import com.velvalix.frame.jalvonia.event.EvaluatePlayEvent;
import com.velvalix.frame.jalvonia.event.EvaluateTestEvent;
import com.velvalix.frame.jalvonia.utils.PRFileUtil;
import me.grantland.widget.AutofitTextView;
import com.velvalix.frame.jalvonia.webview.bean.SdkDataAction;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import analytics.core.UmsAgent;
import app.settings4.AppSettings;
import app.download.url.ApiUrls;
import app.evaluate.EvaluateManager;
import app.jalvonia.util.ActionThrottle;
import app.jalvonia.util.BookResourceUtils;
import app.jalvonia.util.EvaluateAudioPlayer;
import app.jalvonia.util.PrefUtil;
import app.jalvonia.util.StringUtils;
import app.read.popup.ToastUtil;
import reader.sdk.core.module.record.EvaluateFileUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class EvaluateCardView extends FrameLayout implements View.OnClickListener {

    /**
     * Sentence text; refreshView colours each word whose result scored below 2.5.
     */
    public AutofitTextView contentText;

    public TextView totalScoreText,progressText;
    public TextView scoreText;
    public RelativeLayout totalLayout;
    public LinearLayout contentLayout;
    public LinearLayout originalVoiceLayout;
    public LinearLayout mineVoiceLayout;
    public LinearLayout testVoiceLayout;
    public ImageView originalIcon;
    public ImageView mineIcon;
    public ImageView testingIcon;
    public RelativeLayout testingLayout;
    public EvaluateCardListener listener;
    public Context hostContext;
    public AudioWaveView waveView;
    public EvaluateSentence sentence;
    /**
     * True from startTesting until testCallback receives a result or failure; it blocks playback
     * and turns the test button into an end-test button.
     */
    public boolean testing;
    /**
     * Set only from EvaluatePlayEvent callbacks; while true, a tap on either play button stops
     * playback instead of starting it.
     */
    public boolean playing;
    /**
     * Milliseconds left in the current test, seeded by estimateDuration and lowered by
     * tickInterval on each handler tick.
     */
    public long remainingTime;
    public long tickInterval = 100;
    /**
     * Drives the countdown: message 0 is a tick and message 1 is the timeout. The no-argument
     * Handler binds to the looper of the thread that builds the view.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Ticks only reschedule while testing; testCallback clears the flag and
                    // removes all messages, so the chain stops there.
                    if (testing) {
                        remainingTime -= tickInterval;
                        int position = msg.arg1;
                        Message msg1 = new Message();
                        // Example: remainingTime 5000 gives 50 ticks; when it reaches 0 the next
                        // message posted is the timeout, one tick later.
                        if (remainingTime > 0) {
                            msg1.what = 0;
                        } else {
                            msg1.what = 1;
                        }
                        msg1.arg1 = position;
                        //刷新剩余时间
                        showRemainingTime(remainingTime);
                        handler.sendMessageDelayed(msg1, tickInterval);
                    }
                    break;
                case 1:
                    //计时结束，停止测评
                    Log.i("Evaluate_TAG", "计时完成");
                    showRemainingTime(-1);
                    // Same call the test button makes when tapped while testing, so the timeout
                    // ends a test exactly as a manual tap does.
                    EvaluateManager.getInstance().start();
                    break;
            }
        }
    };

    public interface EvaluateCardListener {
        /**
         * Called with true from startTesting, and with false when a result or failure arrives.
         */
        void onTestingChanged(boolean isTesting);

        /**
         * Called before onTestingChanged(false) with the overall word score and per-word results
         * for the sentence id.
         */
        void onTestResult(String sId, int score, List<EvaluateScoreResult> scoreResults);
    }

    public EvaluateCardView(Context context) {
        super(context);
        initView(context);
    }

    public EvaluateCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EvaluateCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any state is read.
        if (!ActionThrottle.isIntervalElapsed()) {
            Log.i("Evaluate_TAG", "连续点击");
            return;
        }
        // Clicks do nothing for a missing sentence, a total card or empty text.
        if (sentence != null && !sentence.isTotal() && !StringUtils.isEmpty(sentence.getText())) {
            switch (v.getId()) {
                case R.id.rl_voice_original://播放原声
                    // Original audio cannot start during a test; a second tap while playing acts
                    // as stop.
                    if(testing){
                        Log.i("Evaluate_TAG", "测评中 无法播放");
                        return;
                    }
                    if(playing){
                        Log.i("Evaluate_TAG", "播放中个 无法播放");
                        EvaluateAudioPlayer.getInstance(hostContext).stop();
                        return;
                    }
                    UmsAgent.onEventExtended("dd010037", sentence.getS_id(), "",
                            "res_id:" + sentence.getRes_id());
                    playLocalAudio();
                    break;
                case R.id.rl_voice_mine://播放自己的录音
                    if(testing){
                        Log.i("Evaluate_TAG", "测评中 无法播放");
                        return;
                    }
                    if(playing){
                        EvaluateAudioPlayer.getInstance(hostContext).stop();
                        return;
                    }
                    // Same path startTesting passes as the save path, so this plays the latest
                    // recording of this sentence.
                    File file = new File(EvaluateFileUtils.getRecordPath(hostContext,
                            AppSettings.getPlatform(), sentence.getS_id()));
                    Log.i("Evaluate_TAG", "播放文件:" + EvaluateFileUtils.getRecordPath(hostContext,
                            AppSettings.getPlatform(), sentence.getS_id()));
                    UmsAgent.onEventExtended("dd010038", sentence.getS_id(), "",
                            "res_id:" + sentence.getRes_id());
                    // With no recording on disk the tap only logs and sends the analytics event.
                    if (file.exists()) {
                        EvaluateAudioPlayer.getInstance(hostContext).playRecording(sentence.getS_id(), file);
                    }
                    break;
                case R.id.rl_voice_test://点击开始或结束测评
                    // Any playback is stopped so recording never overlaps it.
                    if(playing){
                        //终止播放
                        EvaluateAudioPlayer.getInstance(hostContext).stop();
                    }
                    // The button toggles on the testing flag: the first tap starts a test, a tap
                    // during the test ends it.
                    if (testing) {
                        EvaluateManager.getInstance().start();
                        Log.i("Evaluate_TAG", "点击结束测评");
                    } else {
                        startTesting();
                        UmsAgent.onEventExtended("dd010039", sentence.getS_id(), "",
                                "res_id:" + sentence.getRes_id());
                    }
                    break;
                case R.id.iv_testing://测评中点击，停止测评
                    EvaluateManager.getInstance().start();
                    break;
            }
            Log.i("Evaluate_TAG", "当前条目:" + sentence.getS_id());
        }
    }

    /**
     * Uses EventBus's default thread mode, so it runs on whichever thread posts the event.
     */
    @Subscribe
    public void playCallback(EvaluatePlayEvent event) {
        try {
            // Cleared before the id check, so an event for another sentence also resets this card.
            this.playing = false;
            // Events for another sentence put both icons back to idle; the mine icon depends on
            // whether a recording file exists.
            if (sentence == null || !event.getWordId().equals(sentence.getS_id())) {
                originalIcon.setBackgroundResource(R.drawable.evaluate_ys_1);
                File recordFile = sentence == null ? null : new File(EvaluateFileUtils.getRecordPath(hostContext,
                        AppSettings.getPlatform(), sentence.getS_id()));
                if(recordFile != null && recordFile.exists()){
                    mineIcon.setBackgroundResource(R.drawable.evaluate_my_1);
                }else{
                    mineIcon.setBackgroundResource(R.drawable.evaluate_my_0);
                }
                return;
            }
            Log.i("Evaluate_TAG", "播放回调：" + event.getWordId());
            // Types 2 and 3 restore the idle icon. For type 1, play state 2 shows the playing icon
            // and sets playing; any other state restores idle.
            switch (event.getType()) {
                case 2:
                case 3:
                    if(event.isMine()){
                        mineIcon.setBackgroundResource(R.drawable.evaluate_my_1);
                    }else{
                        originalIcon.setBackgroundResource(R.drawable.evaluate_ys_1);
                    }
                    playing = false;
                    break;
                case 1:
                    if(event.isMine()&&event.getPlayState()==2){
                        Log.i("Evaluate_TAG", "播放回调：录音播放中");
                        mineIcon.setBackgroundResource(R.drawable.evaluate_my_2);
                        playing = true;
                    }else if(event.isMine()){
                        Log.i("Evaluate_TAG", "播放回调：录音播放结束");
                        playing = false;
                        mineIcon.setBackgroundResource(R.drawable.evaluate_my_1);
                    }else if(event.getPlayState()==2){
                        Log.i("Evaluate_TAG", "播放回调：资源播放中");
                        originalIcon.setBackgroundResource(R.drawable.evaluate_ys_2);
                        playing = true;
                    }else{
                        playing = false;
                        Log.i("Evaluate_TAG", "播放回调：资源播放结束");
                        originalIcon.setBackgroundResource(R.drawable.evaluate_ys_1);
                    }
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The sentence must be non-null, because its id is read for the log before refreshView runs.
     */
    public void setSentence(EvaluateSentence sentence) {
        this.sentence = sentence;
        Log.i("Evaluate_TAG", "设置:" + sentence.getS_id());
        refreshView();
    }

    public void setmListerner(EvaluateCardListener mListerner) {
        this.listener = mListerner;
    }

    /**
     * Delivered on the main thread because every branch touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void testCallback(EvaluateTestEvent event) {
        try {
            // Each card on screen gets every event, so only events carrying this sentence's id are
            // handled.
            if (sentence == null || !event.getWordId().equals(sentence.getS_id())) {
                return;
            }

            // Type 1 is a result: the listener is told first, then the countdown is stopped and
            // the testing UI hidden.
            switch (event.getType()) {
                case 1:
                    if(listener!=null){
                        listener.onTestResult(sentence.getS_id(), event.getWordScore(), event.getScoreResults());
                        listener.onTestingChanged(false);
                    }
                    handler.removeCallbacksAndMessages(null);
                    testing = false;
                    testingLayout.setVisibility(GONE);
                    waveView.stop();
                    progressText.setVisibility(GONE);
                    break;
                case 3:
                    // Maps volume to wave height with integer division, e.g. volume 10 gives
                    // (10+8)/3 = 6 and volume 0 gives 2.
                    int size = event.getVolume();
                    waveView.setStandardSize((size + 8) / 3);
                    break;
                // Type 2 is a failure: the same teardown runs, then a toast shows the message and
                // the error code and message are reported with the resource id.
                case 2:
                    if(listener!=null){
                        listener.onTestingChanged(false);
                    }
                    Log.i("Evaluate_TAG", "测评失败：" + event.getWordId());
                    testing = false;
                    handler.removeCallbacksAndMessages(null);
                    testingLayout.setVisibility(GONE);
                    waveView.stop();
                    progressText.setVisibility(GONE);
                    showErrorDialog(event.getErrotStr());
                    SdkDataAction.onXunfeiEvent(event.getErrodCode() + "", event.getErrotStr(), sentence.getRes_id());
                    break;
            }
        } catch (Exception e) {
            Log.i("Evaluate_TAG", "测评失败：" +"2"+ e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Picks one of three states: no sentence hides both layouts, a total sentence shows the
     * summary layout, any other shows the content layout.
     */
    public final void refreshView() {
        if (sentence == null) {
            contentLayout.setVisibility(View.GONE);
            totalLayout.setVisibility(View.GONE);
        } else if (sentence.isTotal()) {
            contentLayout.setVisibility(View.GONE);
            totalLayout.setVisibility(View.VISIBLE);
            // An unfinished total shows only a background; a finished one also shows the total
            // score.
            if (!sentence.isTotalFinished()) {
                //总分，不显示分数
                totalLayout.setBackgroundResource(R.drawable.card_3);
            } else {
                totalLayout.setBackgroundResource(R.drawable.card_2);
                totalScoreText.setText("" + sentence.getTotalScore());
            }
        } else {
            contentLayout.setVisibility(View.VISIBLE);
            scoreText.setVisibility(View.VISIBLE);
            totalLayout.setVisibility(View.GONE);
            File recordFile = new File(EvaluateFileUtils.getRecordPath(hostContext,
                    AppSettings.getPlatform(), sentence.getS_id()));
            if(recordFile.exists()){
                mineIcon.setBackgroundResource(R.drawable.evaluate_my_1);
            }else{
                mineIcon.setBackgroundResource(R.drawable.evaluate_my_0);
            }
            // A null score or a negative int score leaves the score blank instead of showing it
            // with the 分 suffix.
            if (sentence.getScore() == null || sentence.getIntScore() < 0) {
                scoreText.setText("");
            } else {
                scoreText.setText(sentence.getScore() + "分");
            }
            try {
                // Each low-scored word is coloured from its start index for its word length; e.g.
                // start 4 and "apple" spans 4 to 9. Out-of-range indices make setSpan throw, and
                // the catch falls back to plain text.
                List<EvaluateScoreResult> results = sentence.getScoreResults();
                if (results == null || results.size() == 0) {
                    contentText.setText(sentence.getText());
                }else{
                    SpannableString ss = new SpannableString(sentence.getText());
                    for (int i = 0; i < results.size(); i++) {
                        if (results.get(i).getScore() < 2.5) {
                            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FF9B29")),
                                    results.get(i).getStartIndex(),
                                    results.get(i).getStartIndex() + results.get(i).getWord().length(),
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    }
                    contentText.setText(ss);
                }
            } catch (Exception e) {
                contentText.setText(sentence.getText());
            }
        }
    }

    public final void startTesting(){
        try {
            // Without RECORD_AUDIO no test starts: accepting requests the permission with code
            // 10001 and refusing finishes the host. Both casts need hostContext to be an Activity,
            // and the user must tap again after granting.
            if (PermissionChecker.checkSelfPermission(hostContext, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                Log.i("Evaluate_TAG", "获取录音权限");
                //申请权限
                new AlertDialog.Builder(getContext()).setTitle("提示").setMessage("课本点读将访问录音权限，仅用于评测录音功能使用").setCancelable(false).setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick( DialogInterface dialogInterface, int i) {
                        ActivityCompat.requestPermissions((Activity) hostContext, new String[]{Manifest.permission.RECORD_AUDIO}, 10001);
                    }
                }).setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick( DialogInterface dialogInterface, int i) {
                       ((Activity)hostContext).finish();
                    }
                }).create().show();
            } else {
                // The flag and listener change come first, so a result event arriving during setup
                // is handled as a running test.
                testing = true;
                if(listener!=null){
                    listener.onTestingChanged(true);
                }
                scoreText.setVisibility(View.GONE);
                waveView.start();
                testingLayout.setVisibility(VISIBLE);
                String text;
                // A non-empty evaluate_text is what gets toasted and scored; the display text is
                // still passed as the first argument.
                if (StringUtils.isEmpty(sentence.getEvaluate_text())) {
                    text = sentence.getText();
                } else {
                    text = sentence.getEvaluate_text();
                }
                // Same record path that onClick and refreshView check for the user's recording.
                String savePath = EvaluateFileUtils.getRecordPath(hostContext,
                        AppSettings.getPlatform(), sentence.getS_id());
                Log.i("Evaluate_TAG", "开始测评:" + remainingTime + "s 录音文件地址：" + savePath);
                if(AppSettings.soundEnabled){
                    ToastUtil.makeText(hostContext,text).show();
                }
                EvaluateManager.getInstance().evaluate(sentence.getText(), text, savePath,
                        sentence.getS_id());
                // Set after evaluate is called; the sentence keeps this value as its total
                // progress.
                remainingTime = estimateDuration(text);
                sentence.setTotalProgress(remainingTime);
                // The first tick fires one interval after the start.
                Message msg = new Message();
                msg.what = 0;
                handler.sendMessageDelayed(msg, tickInterval);
            }
        }catch (Exception e){
           e.printStackTrace();
        }
    }
    public final void initView(Context context) {
        Log.i("Evaluate_TAG", "初始化cardview");
        // Registered before inflation, so events can reach the card while its fields are still
        // being found.
        EventBus.getDefault().register(this);

        hostContext = context;
        // Inflates the card layout directly into this FrameLayout.
        View.inflate(hostContext, R.layout.view_card_evaluate, this);
        try {
            waveView = findViewById(R.id.awv);
            contentText = findViewById(R.id.tv_content);
            contentLayout = findViewById(R.id.ll_content);
            originalVoiceLayout = findViewById(R.id.rl_voice_original);
            mineVoiceLayout = findViewById(R.id.rl_voice_mine);
            testVoiceLayout = findViewById(R.id.rl_voice_test);
            testingIcon = findViewById(R.id.iv_testing);
            scoreText = findViewById(R.id.tv_score);
            progressText = findViewById(R.id.tv_progress);
            totalScoreText = findViewById(R.id.tv_score_ver);
            totalLayout = findViewById(R.id.rl_total);
            originalIcon = findViewById(R.id.iv_original);
            mineIcon = findViewById(R.id.iv_mine);
            ImageView testIcon = findViewById(R.id.iv_test);
            LinearLayout normalLayout = findViewById(R.id.ll_state_normal);
            testingLayout = findViewById(R.id.rl_state_testing);

            mineVoiceLayout.setOnClickListener(this);
            originalVoiceLayout.setOnClickListener(this);
            testVoiceLayout.setOnClickListener(this);
            testingIcon.setOnClickListener(this);
            contentLayout.setVisibility(View.VISIBLE);
            totalLayout.setVisibility(View.GONE);
            testingLayout.setVisibility(GONE);

            // A long press on the test button only shows a hint toast; returning true keeps it
            // from also firing the click.
            testVoiceLayout.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    showErrorDialog("不需要长按，轻轻点击，即可录音！");
                    return true;
                }
            });
            // The sentence is still null here, so this hides both layouts and overrides the
            // visibility set just above until setSentence is called.
            refreshView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The isRegistered check is needed because EventBus throws on a second registration, and
        // initView already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Paired with onAttachedToWindow, so a detached card stops receiving play and test events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Plays only the sentence's slice of the book audio; start and end are parsed as doubles,
     * multiplied by 1000 and truncated, e.g. "1.25" gives 1250. A string that is not a number
     * throws NumberFormatException here.
     */
    public final void playLocalAudio() {
        File file = new File(BookResourceUtils.getBasePath() + sentence.getFile_path());
        if (file.exists()) {
            int start = (int) (Double.parseDouble(sentence.getStr_date()) * 1000);
            int end = (int) (Double.parseDouble(sentence.getEnd_date()) * 1000);
            Log.i("Evaluate_TAG", "播放文件" + file.getPath());
            EvaluateAudioPlayer.getInstance(hostContext).playFile(sentence.getS_id(), file, start, end);
        } else {
            // The download callback clicks the original-voice button again, so playback resumes
            // once the file is saved.
            downloadAudio(sentence.getFile_path());
        }
    }

    /**
     * Total cards only stop audio. Otherwise playing is cleared before the call, because the play
     * path reached through onClick would stop a playing clip instead of starting one.
     */
    public void playOrStopSentence() {
        if(sentence.isTotal()){
            EvaluateAudioPlayer.getInstance(hostContext).stop();
        }else{
            playing = false;
            playLocalAudio();
        }
    }

    /**
     * Despite the name, shows a toast; failures are swallowed so a bad message cannot break the
     * caller.
     */
    public final void showErrorDialog(String msg) {
        try {
            ToastUtil.makeText(hostContext,msg).show();
        } catch (Exception e) {
           e.printStackTrace();
        }
    }

    /**
     * Saves to BookResourceUtils.getBasePath() plus the relative path and fetches from the
     * resource host with searchKeyword appended. The URL is signed and encoded, and FORCE_NETWORK
     * skips the HTTP cache.
     */
    public final void downloadAudio(String resurl) {
        Log.d("Evaluate_TAG", "下载_" + resurl);
        String url = BookResourceUtils.getBasePath() + resurl;
        final File file = new File(url);
        final String searchUrl = ApiUrls.getResourceUrl() + resurl + "?" + AppSettings.searchKeyword;
        // The body is written to a "_tmp" sibling and renamed at the end, so the final path never
        // holds a partial file.
        final File tempfile = new File(file.getAbsolutePath() + "_tmp");
        if (!file.exists()) {
            try {
                file.getParentFile().mkdirs();
            } catch (Exception e) {
            }
        }
        Request.Builder builder = new Request.Builder();
        builder.cacheControl(CacheControl.FORCE_NETWORK);
        builder.url(PRFileUtil.encodeString(ApiUrls.getUrlSignatureUrl(AppSettings.getPlatform(), PrefUtil.getString(hostContext, AppSettings.platformName), searchUrl, "0")));
        Request request = builder.build();
        Call call = PRSDKManager.getInstance().getOkHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtil.makeText(hostContext,"下载失败，请稍后重试").show();
                Log.i("Evaluate_TAG", "下载失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                FileOutputStream fos = null;
                try {
                    Log.i("Evaluate_TAG", "连接成功");
                    if (response.isSuccessful()) {
                        InputStream is = response.body().byteStream();
                        fos = new FileOutputStream(tempfile);

                        byte[] buffer = new byte[10 * 1024];
                        int read;
                        long total = 0;
                        long totalLen = response.body().contentLength();
                        int pro = -1;
                        // Copies the body in 10 KB chunks until read reports no more bytes.
                        while ((read = is.read(buffer)) > 0) {
                            fos.write(buffer, 0, read);
                            total += read;
                            int pos = (int) (total * 100 / totalLen);
                            if (pro != pos) {
                                pro = pos;
                            }
                        }
                        fos.close();
                        // The old file is deleted first so the rename can take its path.
                        if (file.exists()) {
                            file.delete();
                        }
                        tempfile.renameTo(file);
                        is.close();
                        Log.d("Evaluate_TAG", toString() + "--下载完成");
                        ((Activity) hostContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //下载完成后重新点击原声播放
                                originalVoiceLayout.performClick();
                            }
                        });
                    } else {
                        Log.d("Evaluate_TAG", toString() + "--下载失败");
                    }
                } catch (Exception e) {
                    Log.i("Evaluate_TAG", "下载失败");
                    e.printStackTrace();
                } finally {
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException ignored) {
                        }
                    }
                    // Closes the response in every case, releasing the connection.
                    response.close();
                }
            }
        });
    }

    /**
     * 展示剩余时间
     *
     * @param time 剩余毫秒数
     */
    public final void showRemainingTime(long time) {
        // Turns milliseconds into whole seconds plus one: 4900 shows "6s", 0 shows "1s", and the
        // -1 sent at timeout rounds to 0 and also shows "1s".
        progressText.setVisibility(VISIBLE);
        time = Math.round((float)time/1000f)+1;
        progressText.setText(time + "s");
    }


    public final long estimateDuration(String text) {
        int length;
        if ("12".equals(AppSettings.bookId)) {
            length = text.trim().split("\\s+").length * 600;
        } else {
            length = text.length() * 500;
        }
        return length + 2000l;
    }
}
