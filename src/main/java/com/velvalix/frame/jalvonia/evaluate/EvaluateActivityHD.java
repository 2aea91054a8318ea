/*
 * Runs a scored read-aloud screen for the first sentence group passed in the launching intent,
 * shown as horizontally swiped cards plus a pointer strip, with one extra summary card appended
 * after the real sentences. onCreate restores saved per-sentence scores from LocalDataManager,
 * builds the views and asks the server whether sharing is allowed. Evaluation results then arrive
 * as EvaluateTestEvent posts and flow through testCallback, and sometimes the save-score dialog,
 * into refreshScores, which recomputes the summary card and redraws every view. The sentences list
 * is the shared state that the adapters, the popup and the persistence methods all read. onDestroy
 * saves scores locally and, when a platform name is set, posts the data for upload.
 */
package com.velvalix.frame.jalvonia.evaluate;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.belnodex.edu.ei.R;
import com.velvalix.frame.jalvonia.activity.BaseJalvoniaActivity;
import com.velvalix.frame.jalvonia.bean.DbSaveScore;
import com.velvalix.frame.jalvonia.bean.EvaluateGroup;
import com.velvalix.frame.jalvonia.bean.EvaluateScoreResult;
import com.velvalix.frame.jalvonia.bean.EvaluateSentence;
import com.velvalix.frame.jalvonia.bean.SharePermissionBean;
import com.velvalix.frame.jalvonia.evaluate.adapter.EvaluateHDAdapter;
import com.velvalix.frame.jalvonia.evaluate.adapter.EvlaPointerAdapter;
import com.velvalix.frame.jalvonia.event.EvaluateTestEvent;
import com.velvalix.frame.jalvonia.event.SdkEvent;
import com.velvalix.frame.jalvonia.event.SystemShareEvent;
import com.velvalix.frame.jalvonia.event.UploadEvaluateDataEvent;
import com.velvalix.frame.jalvonia.view.CardSpacesDecoration;
import com.velvalix.frame.jalvonia.view.discretescrollview.DiscreteScrollView;

import java.util.ArrayList;
import java.util.List;

import sdk.diandu.core.app.api.ApiService;
import app.settings4.AppSettings;
import app.evaluate.EvaluateManager;
import app.download.url.ApiUrls;
import app.jalvonia.sdk.core.data.LocalDataManager;
import app.jalvonia.util.EvaluateAudioPlayer;
import sdk.diandu.core.app.util.PermissionUtil;
import app.jalvonia.util.PrefUtil;
import app.jalvonia.util.SentenceScoreUtil;
import sdk.diandu.core.app.util.ShareImageUtil;
import app.jalvonia.util.StringUtils;
import app.read.popup.EvaluateResultPopup;
import app.read.popup.SaveScoreDialog;
import app.read.popup.ToastUtil;
import sdk.diandu.core.app.widget.scroll.Orientation;
import sdk.diandu.core.app.widget.scroll.transform.ItemTransformer;
import sdk.diandu.core.stats.tracking.EventTracker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Its fields are shared between the view callbacks, the EventBus handlers and the asynchronous
 * share check.
 */
public class EvaluateActivityHD extends BaseJalvoniaActivity {
    private EvaluateResultPopup playController;//评测展示弹框


    private ImageView titleIcon, shareIcon; //标题栏操作按钮
    private RelativeLayout backLayout; //返回按钮
    private RecyclerView pointerList; //导航
    private DiscreteScrollView mainScroll; //主展示区
    private TextView unitView, gradeView;//课名和年级封面信息
    private View line;//标题栏下分隔线
    private String tag = "Evaluate_TAG";
    private EvaluateHDAdapter adapter;
    private EvlaPointerAdapter pointerAdapter;
    private CardSpacesDecoration cardDecoration;
    private EvaluateGroup group;
    /**
     * Real sentences of the group followed, from onCreate on, by one summary card; every loop that
     * stops at size() - 1 relies on that last entry being the summary.
     */
    private List<EvaluateSentence> sentences;
    /**
     * Adapter position of the card last settled on; compared in onScrollEnd to tell a real page
     * change from a re-settle on the same card.
     */
    private int currentIndex = 0; //当前选中的卡片
    private boolean autoScroll = true; //点读播放时自动滚屏
    private ArrayList<EvaluateGroup> groups;
    /**
     * Page number shown in the grade line, shifted in onCreate by the app-wide page offsets.
     */
    private int page;
    /**
     * Book text from the intent, used as a prefix in the header, the share caption and the share
     * content.
     */
    private String bookInfo;

    /**
     * Written only by setShareEnabled from the asynchronous permission check; read when a scroll
     * ends on the summary card, so a late response shows up at the next scroll end.
     */
    private boolean shareEnabled;

    /**
     * 重新计算总得分
     */
    private void refreshScores() {
        // Sums the integer scores of the real sentences, skipping empty and negative ones, and
        // divides by the count of all real sentences, rounding half up. Example: size 4 (three
        // sentences plus summary) with scores 80, 91 and empty gives 171 / 3 = 57.0, plus 0.5 is
        // 57.5, cast to 57. Because the divisor counts unscored sentences too, the total grows as
        // more sentences are read.
        try {
            int scores = 0;
            // Stays true only while every real sentence so far is finished; once false it never
            // returns to true.
            boolean isFnFn = true;
            // 最后一项是总分卡片，不参与统计
            for (int i = 0; i < sentences.size() - 1; i++) {
                if (!StringUtils.isEmpty(sentences.get(i).getScore())) {
                    if (sentences.get(i).getIntScore() < 0) {
                        // A negative score skips the finished check below as well, so such a
                        // sentence does not clear the all-finished flag.
                        continue;
                    }
                    scores += sentences.get(i).getIntScore();
                }
                if (isFnFn && sentences.get(i).isHasFinish()) {
                    isFnFn = true;
                } else {
                    isFnFn = false;
                }
            }
            // The average and the all-finished flag are stored on the summary card, which the
            // views and the share gate read.
            sentences.get(sentences.size() - 1).setTotalScore((int) (scores * 1.0 / (sentences.size() - 1) + 0.5));
            sentences.get(sentences.size() - 1).setTotalFinished(isFnFn);
            // Both adapters and the popup are refreshed because each shows scores from the same
            // list; adapter and pointerAdapter must already exist, which is why onCreate calls
            // this method last.
            adapter.notifyDataSetChanged();
            pointerAdapter.notifyDataSetChanged();
            playController.setSentences(sentences);
        } catch (NumberFormatException e) {
            // A bad score string stops the refresh here, leaving the total and the views as they
            // were before.
            e.printStackTrace();
        }

    }


    private boolean tipSaved, saveMaxScore;
    private SaveScoreDialog saveScoreDialog;


    /**
     * Restores saved scores for this group, stored as a JSON list keyed by platform name and group
     * id. It runs in onCreate before the summary card is appended, so only real sentences can
     * match. Any failure, such as unparsable JSON, is only logged and leaves the sentences as they
     * came.
     */
    private void loadSavedScores() {
        try {
            String saveString = LocalDataManager.getInstance().query(AppSettings.platformName, group.getG_id());
            List<DbSaveScore> data = new Gson().fromJson(saveString, new TypeToken<List<DbSaveScore>>() {
            }.getType());
            // Nothing stored yet for this group: sentences keep whatever scores the intent
            // carried.
            if (data == null || data.size() == 0) {
                return;
            }
            for (int i = 0; i < data.size(); i++) {
                for (int j = 0; j < sentences.size(); j++) {
                    // Matches a stored record to a sentence by id; the break after the first match
                    // means one stored record updates at most one sentence.
                    if (sentences.get(j).getS_id().equals(data.get(i).getID())) {
                        DbSaveScore dbSaveScore = data.get(i);
                        List<DbSaveScore.LowWord> lowWords = dbSaveScore.getLowWords();

                        if (lowWords != null && lowWords.size() != 0) {
                            List<EvaluateScoreResult> mDatas = new ArrayList<>();
                            for (int k = 0; k < lowWords.size(); k++) {
                                EvaluateScoreResult w = new EvaluateScoreResult();
                                w.setStartIndex(lowWords.get(k).getStartIndex());
                                w.setWord(lowWords.get(k).getText());
                                // Only the word text and position are stored, so restored
                                // low-scoring words all come back with a score of 0.
                                w.setScore(0.0);
                                mDatas.add(w);
                            }
                            sentences.get(j).setScoreResults(mDatas);
                        }

                        sentences.get(j).setScore(dbSaveScore.getScore());
                        // A sentence with a stored score counts as finished, which feeds the
                        // all-finished check in refreshScores and the share gate.
                        sentences.get(j).setHasFinish(true);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.i(tag, "分数获取失败");
        }

    }

    /**
     * Writes each sentence with a non-empty score, the summary card included if its score is set,
     * as a DbSaveScore record with its low-scoring words, then stores the list as JSON under the
     * same platform name and group id that loadSavedScores reads.
     */
    private void saveScores() {
        try {
            List<DbSaveScore> saveData = new ArrayList<>();
            for (int i = 0; i < sentences.size(); i++) {
                EvaluateSentence sentence = sentences.get(i);
                if (!StringUtils.isEmpty(sentence.getScore())) {
                    DbSaveScore score = new DbSaveScore();
                    score.setID(sentence.getS_id());
                    score.setScore(sentence.getScore());
                    List<EvaluateScoreResult> list = sentence.getScoreResults();

                    if (list != null && list.size() != 0) {
                        List<DbSaveScore.LowWord> lowWords = new ArrayList<>();
                        for (int k = 0; k < list.size(); k++) {
                            DbSaveScore.LowWord w = new DbSaveScore.LowWord();
                            w.setStartIndex(list.get(k).getStartIndex());
                            w.setText(list.get(k).getWord());
                            lowWords.add(w);
                        }
                        score.setLowWords(lowWords);
                    }
                    saveData.add(score);
                }
            }
            // With no scored sentence nothing is written, so an older stored list for the group
            // stays in place.
            if (saveData.size() == 0) {
                return;
            }
            String json = new Gson().toJson(saveData);
            LocalDataManager.getInstance().save(AppSettings.platformName, group.getG_id(), json);
        } catch (Exception e) {
            e.printStackTrace();
            Log.i(tag, "分数保存失败");
        }

    }

    /**
     * Opens ShareActivity with the group serialized as JSON, its evaluation data and a caption of
     * book, group name and total score. Three gates come first: a non-empty platform name,
     * PermissionUtil.checkPermissions, and every sentence finished per
     * SentenceScoreUtil.isAllFinished; when only the last one fails, a toast is shown and a
     * tracking event logged instead.
     */
    private void startShare() {
        if (TextUtils.isEmpty(AppSettings.platformName)) {
            ToastUtil.makeText(this, "登入后才能分享", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!PermissionUtil.checkPermissions(this)) {
            return;
        }
        if (SentenceScoreUtil.isAllFinished(sentences)) {
            try {
                EventTracker.onEvent("dd010041", "", "", group.getG_id());

                // Puts the current list, summary card included, back on the group before it is
                // serialized.
                group.setSentences(sentences);
                // The caption uses the total that refreshScores stored on the summary card.
                int totalScore = sentences.get(sentences.size() - 1).getTotalScore();
                String sentenceInfo = bookInfo + group.getName() + " 得分" + totalScore + "分";

                String sent = new Gson().toJson(group);
                String playInfo = SentenceScoreUtil.toEvaluateData(group);
                Intent shareIntent = new Intent(this, ShareActivity.class);

                shareIntent.putExtra("sentence", sent);
                shareIntent.putExtra("playInfo", playInfo);
                shareIntent.putExtra("str", sentenceInfo);

                this.startActivity(shareIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastUtil.makeText(this, "请评测完再分享").show();
            EventTracker.onEvent("dd010040", "", "", "g_id:" + group.getG_id());
        }


    }

    /**
     * Builds the card adapter and scroll view: horizontal cards at 0.9 minimum scale, 100 ms
     * transitions, fling-to-slide off, and change animations off so rebinding after a score update
     * does not flash. Of the adapter callbacks only onCanScroll acts; onEvaluated does nothing
     * because scores arrive through testCallback.
     */
    private void initCardView() {
        try {
            adapter = new EvaluateHDAdapter(sentences, this);
            mainScroll.setOrientation(Orientation.HORIZONTAL);
            mainScroll.setAdapter(adapter);
            cardDecoration = new CardSpacesDecoration(PermissionUtil.getCardSpacing((Context) this));
            mainScroll.addItemDecoration(cardDecoration);
            mainScroll.setSlideOnFling(false);
            mainScroll.setNestedScrollingEnabled(false);
            mainScroll.setItemTransformer(new ItemTransformer.Builder().setMinScale(0.9f).build());
            mainScroll.setSlideOnFlingThreshold(100);
            mainScroll.setItemTransitionTimeMillis(100);
            ((SimpleItemAnimator) mainScroll.getItemAnimator()).setSupportsChangeAnimations(false);
            adapter.setOnItemActionListener(new EvaluateHDAdapter.OnItemActionListener() {
                @Override
                public void onEvaluated(String s, int score, List<EvaluateScoreResult> words) {

                }

                @Override
                public void onCanScroll(boolean canScroll) {
                    // A card can turn swiping off and on through this flag, which is forwarded to
                    // the scroll view.
                    mainScroll.setCanScroll(canScroll);
                }
            });
            mainScroll.addScrollStateChangeListener(new DiscreteScrollView.ScrollStateChangeListener() {
                @Override
                public void onScrollEnd(@NonNull RecyclerView.ViewHolder currentItemHolder, int adapterPosition) {
                    try {
                        // The newly settled card is refreshed only when the position changed; this
                        // check must come before currentIndex is updated below.
                        if (currentIndex != adapterPosition)
                            ((EvaluateHDAdapter.ViewHolder) currentItemHolder).evaluateView.refreshView();
                        if (sentences != null && sentences.size() != 0) {
                            // The share icon can appear only on the last, summary card and only
                            // when the permission check enabled sharing; on any other card it is
                            // hidden.
                            if (adapterPosition == sentences.size() - 1) {
                                //判断是否有分享权限的接口
                                Log.i(tag, "share");
                                shareIcon.setVisibility(shareEnabled ? View.VISIBLE : View.GONE);
                                shareIcon.setImageResource(R.drawable.share_white);
                            } else {
                                Log.i(tag, "share_black");
                                shareIcon.setVisibility(View.GONE);
                            }
                        }


                        // The pointer strip is given the new index so it can mark the current
                        // card.
                        if (currentIndex != adapterPosition) {
                            currentIndex = adapterPosition;
                            pointerAdapter.update(sentences, currentIndex);
                            pointerAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }

                @Override
                public void onScrollStart(@NonNull RecyclerView.ViewHolder currentItemHolder, int adapterPosition) {

                }

                @Override
                public void onScroll(float v, int currentItemPosition, int newCurrentItemPosition, @Nullable RecyclerView.ViewHolder
                        currentHolder, @Nullable RecyclerView.ViewHolder newCurrentHolder) {
                }
            });


            // The first card gets no onScrollEnd at start, so it is refreshed once after 100 ms,
            // giving the scroll view time to lay it out; any failure here is caught and printed.
            mainScroll.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        ((EvaluateHDAdapter.ViewHolder) mainScroll.getViewHolder(0)).evaluateView.refreshView();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }, 100L);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Horizontal strip over the same sentences list; it must exist before the first scroll end,
     * which calls pointerAdapter.update.
     */
    private void initPointerList() {
        pointerAdapter = new EvlaPointerAdapter(this, sentences);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        pointerList.setLayoutManager(linearLayoutManager);
        pointerList.setAdapter(pointerAdapter);
    }

    /**
     * While the result popup is showing, the title button that opens it is disabled, so it cannot
     * be opened twice. When an item starts playing and autoScroll is set, the popup closes and the
     * cards scroll to that item.
     */
    private void initPlayerCallbacks() {
        playController.setOnPopupActionListener(new EvaluateResultPopup.OnPopupActionListener() {
            @Override
            public void onDismiss() {
                titleIcon.setEnabled(true);
            }

            @Override
            public void onShow() {
                titleIcon.setEnabled(false);
            }

            @Override
            public void onItemPlaying(int currentItem) {
                if (autoScroll) {
                    playController.dismiss();
                    mainScroll.smoothScrollToPosition(currentItem);
                }
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // On a configuration change the popup is closed and the cards are rebound so they redraw
        // for the new configuration.
        super.onConfigurationChanged(newConfig);
        playController.dismiss();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Setup order matters: saved scores load before the summary card is appended, the popup,
        // pointer strip and cards are created before refreshScores touches them, and refreshScores
        // runs last so the summary card shows the restored total at once. Any exception is only
        // printed.
        try {
            applyOrientation();
            super.onCreate(savedInstanceState);
            // Registration comes before the input check; if that check finishes the activity,
            // onDestroy still unregisters.
            EventBus.getDefault().register(this);
            setContentView(R.layout.activity_evaluate_hd);
            page = getIntent().getIntExtra("page", 0);
            // The intent page is shifted by AppSettings.currentPage minus AppSettings.retryCount;
            // for example page 5, currentPage 2 and retryCount 1 show page 6.
            page = page + AppSettings.currentPage - AppSettings.retryCount;
            bookInfo = getIntent().getStringExtra("book_info");
            groups = getIntent().getParcelableArrayListExtra("groups");
            // Only the first group is used; it must hold at least one sentence, otherwise a toast
            // is shown and the screen closes.
            if (groups == null || groups.size() == 0 || groups.get(0).getSentences() == null ||
                    groups.get(0).getSentences().size() == 0) {
                ToastUtil.makeText(this, "测评信息异常！").show();
                finish();
                return;
            }
            EvaluateManager.getInstance().init(this);
            EventTracker.onEvent("dd010035", groups.get(0).getG_id());
            // Two flags from preferences: whether to stop asking about a lower score (default
            // false) and whether to keep the best score (default true).
            tipSaved = PrefUtil.getBoolean(this, "tipSaveMaxScore", false);
            saveMaxScore = PrefUtil.getBoolean(this, "isSaveMaxScore", true);
            group = groups.get(0);
            sentences = group.getSentences();
            loadSavedScores();
            playController = new EvaluateResultPopup(this, sentences);
            titleIcon = (ImageView) findViewById(R.id.iv_title_icon);
            backLayout = (RelativeLayout) findViewById(R.id.rl_back);
            pointerList = (RecyclerView) findViewById(R.id.rclv_pointer);
            mainScroll = (DiscreteScrollView) findViewById(R.id.dcv_main_item);
            shareIcon = (ImageView) findViewById(R.id.iv_share);
            line = findViewById(R.id.v_line);
            unitView = (TextView) findViewById(R.id.tv_unit);
            gradeView = (TextView) findViewById(R.id.tv_grade);
            titleIcon.setVisibility(View.VISIBLE);
            backLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                     finish();
                }
            });
            titleIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playController.show(line);
                }
            });
            shareIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startShare();
                }
            });
            // The header shows group name and book with page only when both texts are present;
            // otherwise both lines are cleared.
            if (!StringUtils.isEmpty(group.getName()) && !StringUtils.isEmpty(bookInfo)) {
                unitView.setText(group.getName());
                gradeView.setText(bookInfo + "·第" + page + "页");
            } else {
                unitView.setText("");
                gradeView.setText("");
            }
            // Appends the summary card; from here every real-sentence loop stops one short of the
            // end.
            sentences.add(new EvaluateSentence(true));
            saveScoreDialog = new SaveScoreDialog();
            // The dialog appears when a new score is lower than a finished sentence's score.
            // Saving takes the new lower score and recomputes totals; keeping leaves the old
            // score. Either way the remember and keep-best choices replace the in-memory flags for
            // later results.
            saveScoreDialog.setOnSaveScoreListener(new SaveScoreDialog.OnSaveScoreListener() {
                @Override
                public void onSaveNewScore(int pos, int score, List<EvaluateScoreResult> words, boolean saveMax, boolean rememberTip) {
                    tipSaved = rememberTip;
                    saveMaxScore = saveMax;
                    sentences.get(pos).setHasFinish(true);
                    sentences.get(pos).setScore(score + "");
                    sentences.get(pos).setScoreResults(words);
                    refreshScores();
                }

                @Override
                public void onKeepOldScore(int i, int j, List<EvaluateScoreResult> words, boolean saveMax, boolean rememberTip) {
                    tipSaved = rememberTip;
                    saveMaxScore = saveMax;
                }
            });
            initPlayerCallbacks();
            initPointerList();
            initCardView();
            // Runs asynchronously; the share flag stays false until the response arrives.
            checkSharePermission();
            refreshScores();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onDestroy() {
        // Unregistered first so no event reaches this activity during teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // Scores are saved locally, audio stopped and the evaluator released; then, only with a
        // non-empty platform name, the evaluation data is posted on the default bus as an
        // UploadEvaluateDataEvent.
        try {
            EventTracker.onEvent("dd010036", group.getG_id());
            saveScores();
            EvaluateAudioPlayer.getInstance(EvaluateActivityHD.this).stop();
            EvaluateManager.getInstance().release();
            if (!TextUtils.isEmpty(AppSettings.platformName)) {
                group.setSentences(sentences);
                String sentenceInfo = SentenceScoreUtil.toEvaluateData(group);
                UploadEvaluateDataEvent uploadEvaluateDataEvent = new UploadEvaluateDataEvent();
                uploadEvaluateDataEvent.setEvaluateData(sentenceInfo);
                EventBus.getDefault().post(uploadEvaluateDataEvent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 10001 is handled here; other codes go straight to the superclass.
        if (requestCode == 10001) {
            try {
                // An empty result array, as when the request is interrupted, counts as a denial.
                if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.i(tag, "获取录音权限成功");
                } else {

                    Log.i(tag, "获取录音权限失败");
                    // When the system would show no rationale, a dialog offers the app's system
                    // settings page; its cancel button and dismissing it both close this screen.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)) {
                        AlertDialog.Builder mAlertDialog = new AlertDialog.Builder(this);
                        mAlertDialog.setMessage("获取录音权限失败,将导致部分功能无法正常使用，需要到设置页面手动授权");
                        mAlertDialog.setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(
                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                finish();
                            }
                        }).show();
                    }
                    // The toast shows on every denial, with or without the dialog.
                    ToastUtil.makeText(getApplicationContext(), "请打开录音权限", Toast.LENGTH_SHORT).show();
                }
                // Handled codes return without calling the superclass unless an exception was
                // thrown above.
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Default thread mode, so this runs on whatever thread posts the SystemShareEvent. In test
     * mode it posts an SdkEvent carrying the share link, a fixed title and a text with the total
     * score; otherwise it shares an image through the system chooser.
     */
    @Subscribe
    public void share(SystemShareEvent event) {
        String url = ApiUrls.getShareUrl(group.getG_id());
        if (AppSettings.testMode) {
            SdkEvent sdkEvent = new SdkEvent<>(9);
            sdkEvent.share_url = url;
            String str = "我在乐学伴读做朗读测评，你来挑战吗？";
            sdkEvent.share_title = str;
            String str2 = "我朗读了" + bookInfo + "“" + group.getName() + "”得分" + sentences.get(sentences.size() - 1).getTotalScore() + "分！";
            sdkEvent.share_content = str2;
            EventBus.getDefault().post(sdkEvent);
        } else {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.share_back);
            // The QR size is computed in integer arithmetic with the division first: a width of
            // 846 gives 846 / 423 = 2, times 98 = 196; a width of 1000 also gives 2, so 196.
            bitmap = ShareImageUtil.composeImage(bitmap, ShareImageUtil.createQrCode(url, bitmap.getWidth() / 423 * 98));
            // The composed bitmap is inserted into the media store so that its content URI can be
            // handed to other apps.
            Uri imageUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null));
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            shareIntent.addCategory("android.intent.category.DEFAULT");
            shareIntent.setType("image/*");

            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            startActivity(Intent.createChooser(shareIntent, "分享"));
        }

    }

    /**
     * Handles only type 1 results, matched to real sentences by id. With keep-best on, a lower
     * score for a finished sentence goes to the save-score dialog, or is dropped when the user
     * asked not to be asked; a higher or equal score, or any score for an unfinished sentence, is
     * stored directly. With keep-best off every score is stored. Example: stored 85 and new 70
     * with keep-best on opens the dialog, while new 90 replaces it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void testCallback(EvaluateTestEvent evaluateTestEvent) {
        try {
            if (evaluateTestEvent.getType() == 1) {
                String info = evaluateTestEvent.getWordId();
                int score = evaluateTestEvent.getWordScore();
                List<EvaluateScoreResult> mWords = evaluateTestEvent.getScoreResults();
                Log.i(tag, "显示测评结果：" + this.toString() + "--" + evaluateTestEvent.toString());
                Log.i(tag, "显示测评结果：" + info + "-" + score + "分");
                // The loop does not stop at a match, so every real sentence with that id is
                // updated.
                for (int i = 0; i < sentences.size() - 1; i++) {
                    EvaluateSentence sentence = sentences.get(i);
                    if (info.equals(sentence.getS_id())) {
                        if (saveMaxScore) {
                            if (sentence.isHasFinish() && score < sentence.getIntScore()) {
                                if (!tipSaved) {
                                    saveScoreDialog.setScoreData(i, score, mWords);
                                    saveScoreDialog.show(getFragmentManager(), "saveScore");
                                }

                            } else {
                                sentences.get(i).setHasFinish(true);
                                sentences.get(i).setScore(score + "");
                                sentences.get(i).setScoreResults(mWords);
                                Log.i(tag, "显示最高分数本次就是最高分数 直接更新数据");
                            }
                        } else {
                            sentences.get(i).setHasFinish(true);
                            sentences.get(i).setScore(score + "");
                            sentences.get(i).setScoreResults(mWords);
                            Log.i(tag, "显示最新分数直接更新数据");
                        }

                    }
                }
                // Called even when no sentence matched, so the views are redrawn after each type 1
                // result.
                refreshScores();
            }
        } catch (Exception e) {
            Log.i(tag, "测评结果解析失败" + e.toString());
            e.printStackTrace();
        }

    }


    /**
     * Builds a Retrofit client against ApiUrls.getBaseUrl and asks, by session id, for share
     * permission; AppSettings.soundEnabled picks which of two endpoints is called. The call runs
     * asynchronously and each callback ends in exactly one setShareEnabled call.
     */
    public void checkSharePermission() {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(ApiUrls.getBaseUrl());
        builder.addConverterFactory(GsonConverterFactory.create());
        Retrofit retrofit = builder.build();
        ApiService apiService = retrofit.create(ApiService.class);
        Call<JsonObject> call;
        if (AppSettings.soundEnabled)
            call = apiService.getSharePermission(AppSettings.sessionId);
        else
            call = apiService.getShareStatus(AppSettings.sessionId);

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The do-while(false) block gives early exits with break; every path that does not
                // return ends in setShareEnabled(false).
                do
                {
                    if (response == null) {
                        break;
                    }
                    if (response.body() == null) {
                        break;
                    }

                    try {
                        String jsonString = response.body().toString();
                        Gson gson = new Gson();
                        SharePermissionBean bean = gson.fromJson(jsonString, SharePermissionBean.class);
                        // Sharing is enabled only when errcode is the string "110" and isInvalid
                        // is true; any other body, or a parse error, disables it.
                        if ("110".equals(bean.getErrcode())) {
                            boolean invalid = bean.isInvalid();
                            if (invalid) {
                                setShareEnabled(true);
                                return;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }while (false);
                setShareEnabled(false);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A network failure disables sharing.
                setShareEnabled(false);
            }
        });
    }

    public void setShareEnabled(boolean shareEnabled) {
        // Stores the flag only; the share icon picks it up at the next scroll end on the summary
        // card.
        this.shareEnabled = shareEnabled;
    }
}
