/*
 * Runs a textbook reading screen. onCreate reads the book from the intent, copies its id, page
 * offsets and purchase state into static AppSettings fields, opens it, wires the menus in
 * initViews and starts asynchronous loads of the catalog and the evaluation sentences; for math
 * books it also loads toolbar ranges, videos and practices. The callbacks store results in fields
 * or AppSettings lists. The click handlers later read these to act at once, fetch first, or show a
 * toast. Taps, back presses and rotations first close open panels, menus fade out five seconds
 * after a touch, and outward actions are posted as EventBus events.
 */
package com.velvalix.frame.jalvonia.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.zaltero.sdk.pdf.annots.Annot;
import com.google.gson.Gson;
import com.belnodex.edu.ei.R;
import com.velvalix.frame.jalvonia.PRDownloaderManager;
import com.velvalix.frame.jalvonia.PRSDKManager;
import com.velvalix.frame.jalvonia.PRViewManager;
import com.velvalix.frame.jalvonia.adapter.MathCadalogAdapter;
import com.velvalix.frame.jalvonia.adapter.ThumbnailAdapter;
import com.velvalix.frame.jalvonia.bean.BookList;
import com.velvalix.frame.jalvonia.bean.CataLogBean;
import com.velvalix.frame.jalvonia.bean.Catalog;
import com.velvalix.frame.jalvonia.bean.CloseInfo;
import com.velvalix.frame.jalvonia.bean.EvaluateBean;
import com.velvalix.frame.jalvonia.bean.EvaluateGroup;
import com.velvalix.frame.jalvonia.bean.Knowledges;
import com.velvalix.frame.jalvonia.bean.MathPractice;
import com.velvalix.frame.jalvonia.bean.MathVideoBean;
import com.velvalix.frame.jalvonia.bean.PlayMode;
import com.velvalix.frame.jalvonia.bean.PracticeInfo;
import com.velvalix.frame.jalvonia.bean.ThumbnailBean;
import com.velvalix.frame.jalvonia.callback.ReqCallBack;
import com.velvalix.frame.jalvonia.evaluate.adapter.CatalogAdapter;
import com.velvalix.frame.jalvonia.event.AnnotEvent;
import com.velvalix.frame.jalvonia.event.FeedBackEvent;
import com.velvalix.frame.jalvonia.event.SdkEvent;
import com.velvalix.frame.jalvonia.event.UmengEvent;
import com.velvalix.frame.jalvonia.http.dto.entity.KnowledgeExplain;
import com.velvalix.frame.jalvonia.http.dto.entity.MathCatalog;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import k.j0.a.pepbook.PepBookManager;
import evaluate.nav.EvaluateLauncher;
import lib.clickread.sdk.reader.bridge.math.event.data.ExerciseData;
import lib.clickread.sdk.reader.bridge.math.event.data.KnowledgeExplainData;
import lib.clickread.sdk.reader.bridge.math.event.data.LearningTargetData;
import app.settings4.AppSettings;
import app.download.url.ApiUrls;
import app.download.url.CatalogParser;
import app.download.url.MathPracticeRequest;
import app.download.url.MathVideosRequest;
import lib.clickread.sdk.reader.guide.GuideBase;
import lib.clickread.sdk.reader.guide.GuideBuilder;
import lib.clickread.sdk.reader.guide.GuideController;
import lib.clickread.sdk.reader.guide.GuideMask;
import lib.clickread.sdk.reader.guide.GuideStep;
import lib.clickread.sdk.reader.listener.CatalogSelectListener;
import lib.clickread.sdk.reader.listener.OnSpeedChangeListener;
import lib.clickread.sdk.reader.math.MathRepository;
import lib.clickread.sdk.reader.math.model.response.MathCatalogResponse;
import lib.clickread.sdk.reader.math.model.response.MathToolbarInfo;
import lib.clickread.sdk.reader.math.model.toolbar.ChapterInfo;
import lib.clickread.sdk.reader.math.model.toolbar.KnowledgeExplainInfo;
import lib.clickread.sdk.reader.math.model.toolbar.LearningTarget;
import app.evaluate.PlayThread;
import lib.clickread.sdk.reader.render.view.ReadDisplayConfig;
import app.jalvonia.util.ActionThrottle;
import app.jalvonia.util.BookLookup;
import app.jalvonia.util.FileUtil;
import lib.clickread.sdk.reader.util.ImmersiveHelper;
import app.jalvonia.util.PrefUtil;
import app.jalvonia.util.StringUtils;
import lib.clickread.sdk.reader.util.UmengReporter;
import app.jalvonia.util.ViewFadeHelper;
import app.read.popup.MoreSettingPopup;
import app.read.popup.ToastUtil;
import analytics.core.UmsAgent;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PRViewActivity extends PRViewBaseActivity implements View.OnClickListener
{
    /**
     * Intent extra keys. launch sets the first two and onCreate reads all three; when
     * EXTRA_ALWAYS_BUY is absent it reads as false, so the purchase flag and hasBuy decide the
     * mode.
     */
    public static String EXTRA_IS_BUY = "boolean isBuy,";
    public static String EXTRA_START_PAGE = "start_page";
    public static String EXTRA_ALWAYS_BUY = "allwaysBuy";

    /**
     * Built at the end of showHelpGuide around guideController. The mask click listeners call
     * next() on it, and resetHelpOverlay dismisses it when it has a current step.
     */
    public GuideBuilder helpOverlay;
    public GuideController guideController;

    /**
     * Set true by showHelpGuide and cleared by the final tap step's mask or by resetHelpOverlay.
     * In offline mode, while it is true, hideMenus restarts the hide timer instead of hiding
     * titleMenu.
     */
    public boolean helpShowing;
    /**
     * Sentence groups for the evaluation test. The list is empty at creation and replaced by each
     * parsed requestSentences reply; startTest filters it by page range.
     */
    public List<EvaluateGroup> evaluateGroups;

    /**
     * Math toolbar page ranges from getToolbarInfo. It stays null until that reply arrives, and
     * updateMathToolbar returns without changes while it is null.
     */
    public MathToolbarInfo toolbarInfo;
    public ImageButton learningTargetButton;
    public ImageButton exerciseAnswerButton;
    public ImageButton knowledgeExplainButton;
    /**
     * Set by updateMathToolbar to the first target whose range holds the page. A page with no
     * match leaves the previous value in place. The learning target button reads it through
     * getCurrentUnit.
     */
    public LearningTarget currentLearningTarget;
    public ChapterInfo currentChapter;
    /**
     * A copy of the explain list for the exact page, made in updateMathToolbar. While it is null,
     * taps on the knowledge explain button post nothing.
     */
    public ArrayList<KnowledgeExplain> knowledgeExplains;
    /**
     * Set from book.book_id in initMathToolbar. The three toolbar button events carry it as their
     * book id.
     */
    public String mathBookId;

    public ImageButton wrongBookButton;
    public SwipeRecyclerView mathCatalogList;
    public TextView mathTextbookNameText;

    /**
     * Posted with a 5000 ms delay on titleMenu or bottomBar by updateSelectableState.
     * removeCallbacks runs before each post, so only the latest post on that view is pending. The
     * isFinishing check skips the hide once the activity is closing.
     */
    public Runnable hideMenusRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            if (isFinishing() == false)
                runHideMenus(PRViewActivity.this);
        }
    };

    public RelativeLayout learningTargetLayout;
    public RelativeLayout exerciseAnswerLayout;
    public RelativeLayout knowledgeExplainLayout;


    /**
     * Static helpers that let the anonymous listeners and callbacks below read and write this
     * instance's fields and call its methods. Each setter returns the value it stored.
     */
    public static boolean setHelpShowing(PRViewActivity inst, boolean value)
    {
        inst.helpShowing = value;
        return value;
    }

    public static GuideController setGuideController(PRViewActivity inst, GuideController value)
    {
        inst.guideController = value;
        return value;
    }

    public static void runHideMenus(PRViewActivity inst)
    {
        inst.hideMenus();
    }

    public static String getBookId(PRViewActivity inst)
    {
        return inst.mathBookId;
    }

    public static void invokeStartPractice(PRViewActivity inst, boolean enterClick)
    {
        inst.startPractice(enterClick);
    }
    public static void invokeShowKnowledgeExplain(PRViewActivity inst)
    {
        inst.showKnowledgeExplain();
    }
    public static void invokeStartTest(PRViewActivity inst, boolean enterClick)
    {
        inst.startTest(enterClick);
    }
    public static void invokeLoadVideos(PRViewActivity inst, boolean fromClick)
    {
        inst.loadMathVideos(fromClick);
    }
    public static void invokeLoadPractices(PRViewActivity inst, boolean fromClick)
    {
        inst.loadMathPractices(fromClick);
    }

    public static void invokeUpdateVideoButton(PRViewActivity inst)
    {
        inst.updateVideoButton();
    }
    public static void invokeShowHelpGuide(PRViewActivity inst, boolean v)
    {
        inst.showHelpGuide(v);
    }
    public static void invokeLoadCatalog(PRViewActivity inst)
    {
        inst.loadCatalog();
    }
    /**
     * Exposes the private dismissPanels. A true result means a catalog panel was open and has just
     * been closed.
     */
    public static boolean invokeDismissPanels(PRViewActivity inst)
    {
        return inst.dismissPanels();
    }

    public static ImageView getSettingButton(PRViewActivity inst)
    {
        return inst.settingIcon;
    }
    public static ImageView getMathSettingButton(PRViewActivity inst)
    {
        return inst.mathSettingIcon;
    }
    public static MoreSettingPopup getPopupController(PRViewActivity inst)
    {
        return inst.settingPopup;
    }
    public static LearningTarget getCurrentUnit(PRViewActivity inst)
    {
        return inst.currentLearningTarget;
    }
    public static RelativeLayout getMathCatalogMenu(PRViewActivity inst)
    {
        return inst.mathCatalogMenu;
    }
    public static ChapterInfo getChapterInfo(PRViewActivity inst)
    {
        return inst.currentChapter;
    }
    public static ArrayList getKnowledgeExplains(PRViewActivity inst)
    {
        return inst.knowledgeExplains;
    }
    public static GuideBuilder getHelpOverlay(PRViewActivity inst)
    {
        return inst.helpOverlay;
    }
    public static List setEvaluateGroups(PRViewActivity inst, List value)
    {
        inst.evaluateGroups = value;
        return value;
    }
    /**
     * Failure paths pass null here, so setCatalogs shows the error text; tapping that text calls
     * loadCatalog again.
     */
    public static void loadCatalogList(PRViewActivity inst, List catalogs)
    {
        inst.setCatalogs(catalogs);
    }
    public static void invokeMath(PRViewActivity inst, List catalogs)
    {
        inst.showMathCatalog(catalogs);
    }
    public static MathToolbarInfo setToolbarInfo(PRViewActivity inst, MathToolbarInfo info)
    {
        inst.toolbarInfo = info;
        return info;
    }

    /**
     * Only recomputes toolbar visibility for the given absolute page; the reader itself does not
     * move.
     */
    public static void goToPageFromToolbar(PRViewActivity inst, int currentPage)
    {
        inst.updateMathToolbar(currentPage);
    }

    /**
     * Shared by both math catalog click paths in showMathCatalog. onCatalogSelected does the
     * purchase check and the page jump.
     */
    public static void selectMathCatalog(PRViewActivity inst, MathCatalog selectedCat)
    {
        inst.onCatalogSelected(selectedCat);
    }


    public RelativeLayout readViewContainer;
    public RelativeLayout rootLayout;
    public RecyclerView previewList;
    public LinearLayout titleMenu;
    public MoreSettingPopup settingPopup;
    public ThumbnailAdapter thumbnailAdapter;

    public CatalogAdapter catalogAdapter;

    /**
     * Anchor view for the setting popup in showSettingPanel.
     */
    public View menuLine;
    /**
     * Target of the final tap-anywhere help step.
     */
    public View stepView;
    public ImageView catalogIcon;
    public ImageView mathCatalogIcon;
    /**
     * The enabled state of the repeat, play and test icons marks the active mode. onClick reads a
     * disabled repeat or play icon as that mode running.
     */
    public ImageView repeatIcon;
    public ImageView playIcon;
    public ImageView testIcon;
    public ImageView settingIcon;
    public ImageView mathSettingIcon;
    public ImageView videoIcon;
    public LinearLayout menuBar;
    public LinearLayout mathMenuBar;
    public RelativeLayout catalogMenu;
    public RelativeLayout mathCatalogMenu;
    public RelativeLayout repeatMenu;
    public RelativeLayout playMenu;
    public RelativeLayout testMenu;
    public RelativeLayout settingMenu;
    public RelativeLayout mathSettingMenu;
    public RelativeLayout videoMenu;

    public RelativeLayout backMenu;
    public RelativeLayout mathBackMenu;
    public RelativeLayout repeatStartOne;
    public RelativeLayout repeatStartTwo;
    public LinearLayout readStateLayout;
    public LinearLayout repeatOut;
    public LinearLayout repeatOutAlt;
    public TextView portraitTipOne;
    public TextView landTipOne;
    public TextView portraitTipTwo;
    public TextView landTipTwo;

    public RelativeLayout bottomBar;
    public TextView catalogTitleText;
    public ImageView practiceButton;
    public ImageView playerStateButton;
    public ImageView readEndButton;

    /**
     * Page thumbnails from PRViewManager.getBookCatalog. updateSelectableState rebuilds them if
     * the list is still null or empty.
     */
    public List<ThumbnailBean> thumbnails;
    /**
     * Set in onCreate from the book and debug flags, then cleared in initViews for subjects other
     * than "12" and "11". exitPlayMode uses it to decide whether the practice button returns.
     */
    public boolean showPractice;

    /**
     * Name, grade and term joined without spaces. It is shown in the math catalog header and sent
     * with CloseInfo and the evaluation launch; catalogTitleText builds its own spaced form.
     */
    public String bookTitle;
    public LinearLayout catalogLayout;
    public LinearLayout mathCatalogLayout;

    public TextView catalogErrorText;
    public RecyclerView catalogList;

    /**
     * Leaves repeat or continuous-play mode. It re-enables the mode icons, stops playback, then
     * calls setPlaybackState(false), which resumes a still-present player and shows the pause
     * drawable. Last, it hides both repeat prompts and the play-state bar and restores the
     * practice button only if showPractice is set.
     */
    @Override
    public void exitPlayMode()
    {
        enableRepeatButtons();
        stopPlayback();
        setPlaybackState(false);

        repeatStartOne.setVisibility(View.GONE);
        repeatStartTwo.setVisibility(View.GONE);
        readStateLayout.setVisibility(View.GONE);
        practiceButton.setVisibility(showPractice ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows only the first repeat prompt. The practice button and play-state bar are hidden while
     * it is up.
     */
    @Override
    public void showRepeatStartOne()
    {
        readStateLayout.setVisibility(View.GONE);
        practiceButton.setVisibility(View.GONE);
        repeatStartOne.setVisibility(View.VISIBLE);
        repeatStartTwo.setVisibility(View.GONE);
    }

    /**
     * Continuous play starts running, so the play-state button gets the pause drawable and the
     * repeat prompts are hidden.
     */
    @Override
    public void showContinuousPlay()
    {
        repeatStartOne.setVisibility(View.GONE);
        repeatStartTwo.setVisibility(View.GONE);
        readStateLayout.setVisibility(View.VISIBLE);
        practiceButton.setVisibility(View.GONE);
        playerStateButton.setBackgroundResource(R.drawable.read_play_pause);
    }

    /**
     * Second repeat prompt. It has the same visibility pattern as showRepeatStartOne with the two
     * prompts swapped.
     */
    @Override
    public void showRepeatStartTwo()
    {
        readStateLayout.setVisibility(View.GONE);
        practiceButton.setVisibility(View.GONE);
        repeatStartOne.setVisibility(View.GONE);
        repeatStartTwo.setVisibility(View.VISIBLE);
    }

    /**
     * The popup is created on first use with the book's subject id and reused afterwards.
     */
    public final void showSettingPanel()
    {
        if (settingPopup == null)
        {
            settingPopup = new MoreSettingPopup(this, textbook.subject_id);
            settingPopup.setSettingListener(new OnSpeedChangeListener()
            {
                @Override
                public void onDismiss()
                {
                    // onClick disables both setting icons before opening the popup; this listener
                    // enables them again when the popup is dismissed.
                    getSettingButton(PRViewActivity.this).setEnabled(true);
                    getMathSettingButton(PRViewActivity.this).setEnabled(true);
                }

                @Override
                public void onShowHelp()
                {
                    // Play mode is left and the popup closed before the guide is built. The true
                    // flag forces the guide even when this app version already showed it.
                    exitPlayMode();
                    if(getPopupController(PRViewActivity.this).isShowing()){
                        getPopupController(PRViewActivity.this).dismiss();
                    }
                    invokeShowHelpGuide(PRViewActivity.this, true);
                }

                @Override
                public void onFeedback()
                {
                    exitPlayMode();
                    EventBus.getDefault().post(new FeedBackEvent("教材" + AppSettings.channelName));
                }
            });
        }

        // The popup is anchored to menuLine on every call, including the first.
        settingPopup.show(menuLine, true);
    }

    /**
     * The bottom thumbnail bar is hidden in offline mode, where updateSelectableState and
     * hideMenus drive titleMenu instead.
     */
    public final void setupThumbnails()
    {
        if (AppSettings.offlineMode)
            bottomBar.setVisibility(View.GONE);
        else
            bottomBar.setVisibility(View.VISIBLE);

        // The layout manager, adapter and listeners are attached only once. Later calls only
        // rebuild and reload the thumbnail list.
        if (thumbnailAdapter == null)
        {
            thumbnailAdapter = new ThumbnailAdapter(this);
            LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            previewList.setLayoutManager(manager);
            previewList.setAdapter(thumbnailAdapter);
            thumbnailAdapter.setListener(new ThumbnailAdapter.ThumbnailSelectListener()
            {
                @Override
                public boolean onItemSelect(int pageNum)
                {
                    UmsAgent.onEventExtended("dd010052", AppSettings.channelName, "" , "page_index:"+pageNum);
                    // Without purchase (firstLaunch false), only thumbnails 0 to 4 open. For
                    // example, pageNum 5 shows the purchase tip and returns false, while pageNum 4
                    // jumps and returns true.
                    if ((AppSettings.firstLaunch == false) && (pageNum > 4))
                    {
                        showPurchaseTip("clickread");
                        return false;
                    }
                    jumpToPage(pageNum);
                    return true;
                }
            });
            previewList.addOnScrollListener(new RecyclerView.OnScrollListener()
            {

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy)
                {
                    // Scrolling the strip keeps the bar shown and restarts its 5 s hide timer.
                    updateSelectableState(true);
                }
            });
        }
        // Built from totalPages and the three pending title-page values that onCreate copied from
        // the book.
        thumbnails = PRViewManager.getBookCatalog(totalPages, pendingPage, pendingText, pendingCount);
        thumbnailAdapter.setThumbnails(thumbnails);
        thumbnailAdapter.notifyDataSetChanged();
    }

    /**
     * Needs setContentView to have run, and textbook, isMathBook and showPractice to be set first.
     * It reads textbook.subject_id, chooses the menu bar by isMathBook, and ends by building the
     * thumbnail strip in an idle play state.
     */
    public final void initViews()
    {
        stepView = findViewById(R.id.v_step);

        titleMenu = (LinearLayout) findViewById(R.id.ll_title_menu);
        menuLine = findViewById(R.id.v_menu_line);
        readViewContainer = (RelativeLayout) findViewById(R.id.rl_read_view);
        previewList = (RecyclerView) findViewById(R.id.rclv_preview);

        ImageView menuBackIcon = (ImageView) findViewById(R.id.iv_menu_back);
        backMenu = (RelativeLayout) findViewById(R.id.rl_menu_back);
        mathBackMenu = (RelativeLayout) findViewById(R.id.rl_menu_back_math);
        menuBar = (LinearLayout) findViewById(R.id.ll_menu);
        mathMenuBar = (LinearLayout) findViewById(R.id.ll_menu_math);
        catalogMenu = (RelativeLayout) findViewById(R.id.rl_menu_catalog);
        mathCatalogMenu = (RelativeLayout) findViewById(R.id.rl_menu_catalog_math);
        catalogIcon = (ImageView) findViewById(R.id.iv_menu_catalog);
        mathCatalogIcon = (ImageView) findViewById(R.id.iv_menu_catalog_math);
        repeatMenu = (RelativeLayout) findViewById(R.id.rl_menu_repeat);
        repeatIcon = (ImageView) findViewById(R.id.iv_menu_repeat);
        playMenu = (RelativeLayout) findViewById(R.id.rl_menu_play);
        playIcon = (ImageView) findViewById(R.id.iv_menu_play);
        testMenu = (RelativeLayout) findViewById(R.id.rl_menu_test);
        testIcon = (ImageView) findViewById(R.id.iv_menu_test);
        settingMenu = (RelativeLayout) findViewById(R.id.rl_menu_setting);
        mathSettingMenu = (RelativeLayout) findViewById(R.id.rl_menu_setting_math);
        settingIcon = (ImageView) findViewById(R.id.iv_menu_setting);
        mathSettingIcon = (ImageView) findViewById(R.id.iv_menu_setting_math);

        repeatStartOne = (RelativeLayout) findViewById(R.id.rl_repeat_start_one);
        repeatStartTwo = (RelativeLayout) findViewById(R.id.rl_repeat_start_two);
        repeatOut = (LinearLayout) findViewById(R.id.ll_repeat_out);
        repeatOutAlt = (LinearLayout) findViewById(R.id.ll_repeat_out_);

        practiceButton = (ImageView) findViewById(R.id.iv_read_practice);
        videoIcon = (ImageView) findViewById(R.id.iv_menu_video);
        readEndButton = (ImageView) findViewById(R.id.iv_read_end);
        playerStateButton = (ImageView) findViewById(R.id.iv_player_state);

        readStateLayout = (LinearLayout) findViewById(R.id.ll_read_state);
        bottomBar = (RelativeLayout) findViewById(R.id.rl_bottom);
        videoMenu = (RelativeLayout) findViewById(R.id.rl_menu_video);

        catalogLayout = (LinearLayout) findViewById(R.id.catalog_layout);
        mathCatalogLayout = (LinearLayout) findViewById(R.id.layout_math_catalog);
        mathTextbookNameText = (TextView) findViewById(R.id.txt_math_textbook_name);
        mathCatalogList = (SwipeRecyclerView) findViewById(R.id.recview_math_catalog);
        mathCatalogList.setLayoutManager(new LinearLayoutManager(this));
        catalogErrorText = (TextView) findViewById(R.id.tv_error);
        catalogList = (RecyclerView) findViewById(R.id.rclv_catalog);
        catalogTitleText = (TextView) findViewById(R.id.tv_catalog_title);
        portraitTipOne = (TextView) findViewById(R.id.tv_portrait_one);
        portraitTipTwo = (TextView) findViewById(R.id.tv_portrait_two);
        landTipOne = (TextView) findViewById(R.id.tv_land_one);
        landTipTwo = (TextView) findViewById(R.id.tv_land_two);

        wrongBookButton = (ImageButton) findViewById(R.id.btn_math_wrong_book);
        learningTargetButton = (ImageButton) findViewById(R.id.btn_math_learning_target);
        exerciseAnswerButton = (ImageButton) findViewById(R.id.btn_math_exercise_answer);
        knowledgeExplainButton = (ImageButton) findViewById(R.id.btn_math_knowledge_explain);
        learningTargetLayout = (RelativeLayout) findViewById(R.id.layout_math_learning_target);
        exerciseAnswerLayout = (RelativeLayout) findViewById(R.id.layout_math_exercise_answer);
        knowledgeExplainLayout = (RelativeLayout) findViewById(R.id.layout_math_knowledge_explain);

        backMenu.setOnClickListener(this);
        mathBackMenu.setOnClickListener(this);
        catalogMenu.setOnClickListener(this);
        mathCatalogMenu.setOnClickListener(this);
        repeatMenu.setOnClickListener(this);
        playMenu.setOnClickListener(this);
        testMenu.setOnClickListener(this);
        settingMenu.setOnClickListener(this);
        mathSettingMenu.setOnClickListener(this);
        repeatOut.setOnClickListener(this);
        repeatOutAlt.setOnClickListener(this);
        practiceButton.setOnClickListener(this);
        playerStateButton.setOnClickListener(this);
        readEndButton.setOnClickListener(this);
        videoMenu.setOnClickListener(this);
        catalogErrorText.setOnClickListener(this);

        // The base class's reader view goes inside readViewContainer, beneath the menu overlays in
        // this layout.
        readViewContainer.addView(getRootView());

        if (isMathBook)
        {
            mathMenuBar.setVisibility(View.VISIBLE);
            menuBar.setVisibility(View.GONE);
        }
        else
        {
            menuBar.setVisibility(View.VISIBLE);
            mathMenuBar.setVisibility(View.GONE);
        }

        updateOrientationLayout();

        // Stored preferences with defaults. Both toggles default to true, and speed is stored as a
        // percentage: the default 100 becomes 1.0f and a stored 150 becomes 1.5f.
        PRViewBaseActivity.autoPlayEnabled = PrefUtil.getBoolean(this, "click_read_area_show", true);
        PRViewBaseActivity.showTranslate = PrefUtil.getBoolean(this, "click_read_translate", true);
        AppSettings.playbackSpeed = (PrefUtil.getInt(this, "click_read_speed", 100) / 100.0f);
        ReadDisplayConfig.showClickArea = PRViewBaseActivity.autoPlayEnabled;

        practiceButton.setVisibility(showPractice ? View.VISIBLE : View.GONE);
        // Practice stays available only for subject ids "12" and "11", each with its own drawable.
        // Any other subject clears showPractice, so exitPlayMode does not show the button later
        // either.
        if ("12".equals(textbook.subject_id))
        {
            practiceButton.setBackgroundResource(R.drawable.read_practice_dc);
        }
        else if ("11".equals(textbook.subject_id))
        {
            practiceButton.setBackgroundResource(R.drawable.read_practice_sz);
        }
        else
        {
            showPractice = false;
            practiceButton.setVisibility(View.GONE);
        }
        // The catalog panel title uses spaces between name, grade and term, unlike bookTitle.
        catalogTitleText.setText(textbook.getBook_name() + " " + textbook.getGrade() + textbook.getTerm());
        setupThumbnails();
        // Starts idle: all mode icons enabled and playback stopped.
        enableRepeatButtons();
        stopPlayback();
    }

    /**
     * Opens the video list for the current page. If the shared video list is empty, it fetches
     * first; loadMathVideos(true) calls back here only after a non-empty reply, so an empty reply
     * ends the attempt with just the icon refresh.
     */
    public final void showKnowledgeExplain()
    {
        if(AppSettings.debugMode){
            UmengEvent event = new UmengEvent("ym_sxjc_zsjj");
            Map<String, String> m = new HashMap<>();
            m.put("ym_sxjc_zsjj", "" + AppSettings.channelName);
            event.setMap(m);
            UmengReporter.report(event);
        }
        List<MathVideoBean> videos = AppSettings.videoList;
        if (videos == null || videos.size() == 0)
        {
            loadMathVideos(true);
            return;
        }
        // The lookup uses the absolute book page: view index currentPage plus
        // AppSettings.currentPage, which onCreate sets from book.ex_pages. For example, index 3
        // with ex_pages 2 looks up page 5.
        List<Knowledges> dataList = BookLookup.getVideoKnowledges(currentPage + AppSettings.currentPage);
        if (dataList == null || dataList.size() == 0)
        {
            ToastUtil.makeTextWithDuration(this,"暂无知识讲解", Toast.LENGTH_SHORT).show();
            return;
        }
        MathVideoListActivity.launch(this, dataList, "知识讲解" , 1);
    }

    public final void enableRepeatButtons()
    {
        repeatIcon.setEnabled(true);
        testIcon.setEnabled(true);
        playIcon.setEnabled(true);
    }

    /**
     * Catalog sources in order: the parsed local file when the book is downloaded, then whatever
     * catalogs already holds, then a network request. Each failure, empty reply or exception
     * passes null to setCatalogs, so the retry text appears.
     */
    public final void loadCatalog()
    {
        if(PRDownloaderManager.getInstance().isDownloaded(textbook))
        {
            // A downloaded book re-parses on every call and overwrites catalogs.
            catalogs = CatalogParser.parseCatalog(AppSettings.channelName).getCatalogList();
        }
        List<Catalog> loadedCatalogs = catalogs;
        if (loadedCatalogs != null && loadedCatalogs.size() != 0) //判断数据是否为空
        {
            setCatalogs(catalogs);
        }
        else
        {
            PRSDKManager.getInstance().getBookCatalogById(AppSettings.channelName, new ReqCallBack()
            {
                @Override
                public void onReqFailed(int code, String err)
                {
                    loadCatalogList(PRViewActivity.this, null);
                }

                @Override
                public void onReqSuccess(Object obj)
                {
                    try
                    {
                        // A reply of another type throws ClassCastException. It is caught below
                        // and handled as a failure.
                        CataLogBean catalogResult = (CataLogBean) obj;
                        catalogs = catalogResult.getCatalogList();
                        if (catalogs == null || catalogs.size() == 0)
                        {
                            loadCatalogList(PRViewActivity.this, null);
                            return;
                        }
                        loadCatalogList(PRViewActivity.this, catalogs);
                    }
                    catch (Exception e)
                    {
                        loadCatalogList(PRViewActivity.this, null);
                    }
                }
            });
        }
    }

    /**
     * Math books with catalog_version use the math catalog: a locally parsed list is shown at
     * once, otherwise it comes from the math service. Other books hide the three toolbar panels
     * and load the plain catalog, videos and practices.
     */
    public final void loadMathCatalog()
    {
        if ((textbook != null) && (textbook.catalog_version))
        {
            List<MathCatalog> list = null;
            if (textbook.catalog_version)
            {
                list = CatalogParser.parseMathCatalogs(AppSettings.channelName);
                // A non-null local list is passed on even when empty. showMathCatalog then falls
                // back to the plain catalog itself.
                if (list != null)
                {
                    showMathCatalog(list);
                    return;
                }
            }
            // Disabled while the request is in flight, so the catalog menu takes no clicks.
            // showMathCatalog or onError enables it again.
            mathCatalogMenu.setEnabled(false);
            MathRepository.getInstance().getService().getCatalog(AppSettings.channelName).subscribe(new Observer<MathCatalogResponse>()
            {
                @Override
                public void onError(@NotNull Throwable e)
                {
                    // A failed request falls back to the same plain catalog, video and practice
                    // loads as a book without catalog_version.
                    getMathCatalogMenu(PRViewActivity.this).setEnabled(true);
                    invokeLoadCatalog(PRViewActivity.this);
                    invokeLoadVideos(PRViewActivity.this, false);
                    invokeLoadPractices(PRViewActivity.this, false);
                }

                @Override
                public void onComplete()
                {
                }

                @Override
                public void onNext(@NotNull MathCatalogResponse mathCatalogResponse)
                {
                    List<MathCatalog> list = mathCatalogResponse.getCatalogs();
                    // Hands the list to showMathCatalog, which also covers a null or empty reply.
                    invokeMath(PRViewActivity.this, list);
                }

                @Override
                public void onSubscribe(@NotNull Disposable d)
                {
                }
            });
        }
        else
        {
            learningTargetLayout.setVisibility(View.GONE);
            knowledgeExplainLayout.setVisibility(View.GONE);
            exerciseAnswerLayout.setVisibility(View.GONE);
            loadCatalog();
            loadMathVideos(false);
            loadMathPractices(false);
        }

    }

    /**
     * Both catalog icons stay disabled while a panel is open, and dismissPanels re-enables them.
     * The math panel is chosen only after showMathCatalog received a non-empty list; otherwise the
     * plain panel opens.
     */
    public final void showMathCatalogPanel(){
        catalogIcon.setEnabled(false);
        mathCatalogIcon.setEnabled(false);
        if(isMathBook && mathCatalogLoaded)
            mathCatalogLayout.setVisibility(View.VISIBLE);
        else
            catalogLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Only math books change the icon, using the same absolute-page lookup as
     * showKnowledgeExplain. In showHelpGuide, the icon's visibility decides whether the video step
     * is included.
     */
    public final void updateVideoButton()
    {
        if (isMathBook)
        {
            List<Knowledges> dataList = BookLookup.getVideoKnowledges(currentPage + AppSettings.currentPage);
            if (dataList == null || dataList.size() == 0){

                videoIcon.setVisibility(View.GONE);
            } else{
                videoIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows the portrait or the landscape pair of repeat tips, based on orientationMode.
     */
    public final void updateOrientationLayout()
    {
        if (orientationMode == portraitMode)
        {
            portraitTipOne.setVisibility(View.VISIBLE);
            portraitTipTwo.setVisibility(View.VISIBLE);
            landTipOne.setVisibility(View.GONE);
            landTipTwo.setVisibility(View.GONE);
        }
        else
        {
            landTipOne.setVisibility(View.VISIBLE);
            landTipTwo.setVisibility(View.VISIBLE);
            portraitTipOne.setVisibility(View.GONE);
            portraitTipTwo.setVisibility(View.GONE);
        }
    }

    /**
     * Each tap first hides the translation view. If the tap only closed the setting popup or a
     * catalog panel, it is consumed there. Taps that come before ActionThrottle's interval are
     * dropped. Only then is the view id dispatched.
     */
    @Override
    public void onClick(View view)
    {
        if (translateView.getVisibility() == View.VISIBLE)
        {
            translateView.setVisibility(View.GONE);
        }

        if ((settingPopup != null) && (settingPopup.isShowing()))
        {
            settingPopup.hide();
            return;
        }

        if (dismissPanels() == true)
            return;

        if (ActionThrottle.isIntervalElapsed() == false)
            return;
        int id = view.getId();

        if ((id == R.id.rl_menu_back) || (id == R.id.rl_menu_back_math))
        {
            if (dismissPanels() == true)
                return;

            // Back finishes the activity. onPause then sees isFinishing and calls release.
            finish();
        }
        else if ((id == R.id.rl_menu_catalog)||(id == R.id.rl_menu_catalog_math))
        {
            updateSelectableState(true);
            UmsAgent.onEventExtended("dd010030", AppSettings.channelName, "" , "page_index:" + currentPage );
            showMathCatalogPanel();
        }
        else if (id == R.id.rl_menu_repeat)
        {
            updateSelectableState(true);
            UmsAgent.onEventExtended("dd010033", AppSettings.channelName, "" , "page_index:" + currentPage );
            // A disabled repeatIcon means repeat selection is active, so this tap leaves the mode.
            if (repeatIcon.isEnabled() == false)
            {
                exitPlayMode();
                stopPlayback();
            }
            else
            {
                // All icons are re-enabled first, so only repeatIcon ends up disabled to mark the
                // new mode.
                enableRepeatButtons();
                disableView(repeatIcon);
                startRepeatSelect();
            }
        }
        else if (id == R.id.rl_menu_play)
        {
            updateSelectableState(true);
            UmsAgent.onEventExtended("dd010032", AppSettings.channelName, "" , "page_index:" + currentPage );
            if (playIcon.isEnabled())
            {
                // Continuous play starts from the reader's current annotation. With none, only a
                // toast appears and the mode is not entered.
                Annot annot = PepBookManager.getInstance().getViewControl().getCurrentAnnot();
                if(annot != null){
                    enableRepeatButtons();
                    disableView(playIcon);
                    playFromAnnot(annot);
                    showContinuousPlay();
                }else{
                    ToastUtil.makeTextWithDuration(PRViewActivity.this, "无连读内容", Toast.LENGTH_SHORT).show();
                }
            }
            else
            {
                exitPlayMode();
                stopPlayback();
            }
        }
        else if (id == R.id.rl_menu_test)
        {
            updateSelectableState(true);
            UmsAgent.onEventExtended("dd010034", AppSettings.channelName, "" , "page_index:" + currentPage );
            // Passes true, so startTest fetches the sentences when none are loaded yet.
            invokeStartTest(this, true);
        }
        else if ((id == R.id.rl_menu_setting)||(id == R.id.rl_menu_setting_math))
        {
            updateSelectableState(true);
            UmsAgent.onEventExtended("dd010031", AppSettings.channelName, "" , "page_index:" + currentPage );
            // Both setting icons are disabled until the popup's onDismiss enables them again.
            if (settingIcon.isEnabled())
                settingIcon.setEnabled(false);
            if (mathSettingIcon.isEnabled())
                mathSettingIcon.setEnabled(false);
            showSettingPanel();
        }
        else if ((id == R.id.ll_repeat_out) || (id == R.id.iv_read_end) || (id == R.id.ll_repeat_out_))
        {
            updateSelectableState(true);
            stopPlayback();
            exitPlayMode();
        }
        else if (id == R.id.iv_read_practice){
            UmsAgent.onEvent("dd010051", AppSettings.channelName);
            // Passes false, so a math book with no practice list fetches it first.
            // loadMathPractices then calls startPractice again with true.
            invokeStartPractice(this,false);
        }
        else if (id == R.id.iv_player_state)
        {
            PlayThread player = this.player;
            // A playing player is paused and any other player resumed. With a null player the
            // argument is false and setPlaybackState returns without changes.
            setPlaybackState((player != null) && player.isPlaying());
        }
        else if (id == R.id.rl_menu_video)
        {
            updateSelectableState(true);
            showKnowledgeExplain();
        }
        else if (id == R.id.tv_error)
        {
            // The error text is tappable and retries the plain catalog load.
            loadCatalog();
        }

    }

    /**
     * Rotation is handled in place. The reader control gets the new orientation and
     * orientationMode switches, which startTest later uses to pick one page or two.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);

        Log.i("PRViewActivity", "onConfigurationChanged");

        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
        {
            PepBookManager.getInstance().getViewControl().setOrientation(Configuration.ORIENTATION_PORTRAIT);
            orientationMode = portraitMode;
            // In portrait, when annotPage is the page right after currentPage, the reader jumps to
            // it. For example, currentPage 6 with annotPage 7 jumps to 7.
            if (annotPage == currentPage + 1)
            {
                jumpToPage(annotPage);
            }
        }
        else
        {
            PepBookManager.getInstance().getViewControl().setOrientation(3);
            orientationMode = landscapeMode;
        }
        updateOrientationLayout();

        // After rotation, open catalog panels, the help overlay and the setting popup are closed.
        // resetHelpOverlay also clears helpShowing.
        dismissPanels();
        resetHelpOverlay();
        if (settingPopup == null)
            return;

        settingPopup.dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        ActivityAgent.onTrace("com.velvalix.frame.jalvonia.activity.PRViewActivity", "onCreate", true);
        try
        {
            // The window flag and the requested orientation are applied before super.onCreate and
            // setContentView.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            applyOrientation();
            super.onCreate(savedInstanceState);
            Log.i("PRViewActivity", "onCreate");

            setContentView(R.layout.activity_click_read_land);

            rootLayout = (RelativeLayout) findViewById(R.id.rd_main_id);
            ImmersiveHelper.apply(this, rootLayout);

            final Intent intent = getIntent();
            BookList.TextbooksBean book = intent.getParcelableExtra("book");
            // A missing book or empty book_id ends the activity with a toast before any
            // AppSettings field is written.
            if ((book == null) || (StringUtils.isEmpty(book.book_id)))
            {
                ToastUtil.makeTextWithDuration(this, "打开书籍失败", Toast.LENGTH_SHORT).show();
                finish();
                ActivityAgent.onTrace("com.velvalix.frame.jalvonia.activity.PRViewActivity", "onCreate", false);
                return;
            }
            textbook = book;
            // From here on, channelName holds the book id. The catalog, sentence, video, practice
            // and event code in this class reads it.
            AppSettings.channelName = book.book_id;

            // Purchase state lands in AppSettings.firstLaunch. EXTRA_ALWAYS_BUY forces true;
            // otherwise the intent flag is used, and outside debug mode a true flag is checked
            // again with hasBuy. For example, isBuy true with hasBuy false gives false, which
            // limits thumbnails and catalogs to the first pages.
            boolean allBuy = intent.getBooleanExtra(EXTRA_ALWAYS_BUY, false);
            if (allBuy == false)
            {
                boolean buyed = intent.getBooleanExtra(EXTRA_IS_BUY, false);
                if (AppSettings.debugMode == false)
                {
                    if (buyed)
                        buyed = PRSDKManager.getInstance().hasBuy(book.book_id);
                }
                AppSettings.firstLaunch = buyed;
            }
            else
            {
                AppSettings.firstLaunch = true;
            }
            // ex_pages becomes the offset between the reader's view index and the absolute book
            // page, used by the math lookups and onCatalogSelected.
            AppSettings.currentPage = book.ex_pages;
            AppSettings.retryCount = book.titlePages;
            AppSettings.searchKeyword = book.modify_time;
            AppSettings.bookId = book.subject_id;

            // Start page as a view index; it defaults to 0.
            currentPage = intent.getIntExtra(EXTRA_START_PAGE, 0);
            bookTitle = book.getBook_name() + book.getGrade() + book.getTerm();
            // Title-page values consumed by getBookCatalog when thumbnails are built.
            pendingPage = book.titlePages;
            pendingText = book.titlePrefix;
            pendingCount = book.titleOffset;
            // True only when the book allows practice and debugMode or paused is set. initViews
            // may still clear it based on the subject.
            showPractice = (book.is_practise) && ((!AppSettings.debugMode) && (!AppSettings.paused) ? false : true);

            isMathBook = BookLookup.isMathSubject(book);
            evaluateGroups = new ArrayList();

            // playData is built from the current static playMode before the book is opened, and
            // the book is opened before initViews adds the reader's view.
            playData = new com.velvalix.frame.jalvonia.bean.PlayData(playMode);
            openBook();

            initViews();

            // Both tree observers only write log lines and change no state.
            rootLayout.getViewTreeObserver().addOnDrawListener(new ViewTreeObserver.OnDrawListener()
            {
                @Override
                public void onDraw()
                {
                    Log.i("PRV-TAG", "SUCESS");
                }
            });

            rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
            {
                @Override
                public void onGlobalLayout()
                {
                    Log.i("PRV-TAG", "onGlobalLayout");
                }
            });

            // Math books go through loadMathCatalog, which can fall back to loadCatalog itself.
            if (isMathBook)
            {
                loadMathCatalog();
            }
            else
            {
                loadCatalog();
            }
            requestSentences(false);
            // Cleared so that showKnowledgeExplain treats videos as not loaded until
            // loadMathVideos stores a new list.
            AppSettings.videoList.clear();
            initMathToolbar(book);

            // For math books, the guide is shown from the toolbar reply in initMathToolbar, once
            // the toolbar buttons have their visibility.
            if (isMathBook == false)
            {
                showHelpGuide(false);
            }
        }
        catch (Exception e)
        {
            // Any exception here is only printed, so a failure partway leaves the activity open
            // with whatever was already set up.
            e.printStackTrace();
        }
        ActivityAgent.onTrace("com.velvalix.frame.jalvonia.activity.PRViewActivity", "onCreate", false);
    }

    @Override
    public void onDestroy()
    {
        Log.i("PRViewActivity", "onDestroy()");
        // release guards itself with released, so a call already made from onPause turns this into
        // a no-op.
        release();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back closes a catalog panel first, then the setting popup, one per press. Only after
        // that does it fall through to the default handling.
        if (KeyEvent.KEYCODE_BACK == keyCode)
        {

            if (dismissPanels() == true)
                return true;

            if ((settingPopup != null) && (settingPopup.isShowing()))
            {
                settingPopup.dismiss();
                return true;
            }

            return super.onKeyDown(keyCode, event);
        }
        else
        {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        Log.i("PRViewActivity" , "onPause");
        // Adds the whole seconds since the last onResume. For example, resumed at 10000 ms and
        // paused at 75500 ms adds 65.
        readingSeconds += ((int)(System.currentTimeMillis() - resumeTime) / 1000);

        if (isFinishing())
        {
            Log.i("PRViewActivity", "___onPause()___isFinishing()=true");
            // Releasing here, while finishing, posts CloseInfo with the reading time just added.
            release();
        }
    }

    @Override
    public void onResume()
    {
        ActivityAgent.onTrace("com.velvalix.frame.jalvonia.activity.PRViewActivity", "onResume", true);
        super.onResume();
        Log.i("PRViewActivity" , "onResume");
        // Start of the interval that onPause adds to readingSeconds.
        resumeTime = System.currentTimeMillis();
        ActivityAgent.onTrace("com.velvalix.frame.jalvonia.activity.PRViewActivity", "onResume", false);
    }

    /**
     * Set once release has run, so a second release call returns without posting again.
     */
    public boolean released = false;

    /**
     * Runs at most once per instance. After the base release, it posts a CloseInfo with book id,
     * view page index, title, current node name and accumulated reading seconds, and keeps it in
     * closeInfo.
     */
    @Override
    public void release()
    {
        Log.i("PRViewActivity", "destroy");
        if (released)
        {
            Log.i("PRViewActivity", "___false");
            return;
        }
        super.release();
        released = true;
        Log.i("PRViewActivity", "___回收资源");
        CloseInfo info = new CloseInfo();
        info.bookId         = AppSettings.channelName;
        info.pageIndex      = currentPage ;
        info.title          = bookTitle;
        info.unit           = nodeName;
        info.readingTime    = readingSeconds ;
        closeInfo = info;

        EventBus.getDefault().post(closeInfo);

    }

    public CloseInfo closeInfo;
    public long resumeTime;
    public int readingSeconds;
    /**
     * Set in onCreate from BookLookup.isMathSubject. It selects the math menu bar, the math
     * catalog and toolbar, and the math-only lookups.
     */
    public boolean isMathBook;
    /**
     * Set true only by showMathCatalog with a non-empty list. showMathCatalogPanel uses it to
     * choose the math panel.
     */
    public boolean mathCatalogLoaded;

    public final void startTest(boolean enterClick)
    {
        // If there are no groups yet, a tap fetches them first. requestSentences starts the test
        // again when the reply's errcode is "110"; if there are still none, a toast says so.
        if ((evaluateGroups == null) || (evaluateGroups.size() == 0))
        {
            if (enterClick)
                requestSentences(true);
            else
                ToastUtil.makeText(this, "无测评内容").show();
            return;
        }

        // pendingPage holds the book's titlePages, so this turns the view index into a page range
        // for the sentence groups. pageIndex 10 with pendingPage 2 gives 8..8 in portrait and
        // 8..9 in landscape.
        int start = currentPage - pendingPage;
        int end = start;

        if (orientationMode == landscapeMode)
        {
            end = start + 1;
        }

        ArrayList<EvaluateGroup> data = BookLookup.filterGroupsByPage(evaluateGroups, start, end);

        if ((data != null) && (data.size() > 0))
        {
            // Any playback is paused and the button shows the resume drawable. In NORMAL play
            // mode, an AnnotEvent with null is posted as well.
            if (player != null)
            {
                player.pause();
                playerStateButton.setBackgroundResource(R.drawable.read_go_on);
                if (PRViewBaseActivity.playMode == PlayMode.NORMAL)
                {
                    EventBus.getDefault().post(new AnnotEvent(null));
                }
            }

            if (currentCatalog != null)
            {
                // Node id and name come from currentCatalog only while they are still empty, so an
                // earlier value is kept. release later reports nodeName.
                nodeId = TextUtils.isEmpty(nodeId) ? currentCatalog.getNodeID() : nodeId;
                nodeName = TextUtils.isEmpty(nodeName) ? currentCatalog.getNodeName() : nodeName;
            }

            // The evaluation starts with the application context, the filtered groups and the view
            // index currentPage.
            EvaluateLauncher.getInstance().launchEvaluateWithGuide(appContext, data, bookTitle, currentPage, true);
        }
        else
        {
            ToastUtil.makeText(this, "无测评内容").show();
        }
    }

    public final void disableView(View v)
    {
        v.setEnabled(false);
    }

    /**
     * Static entry point. A null book or empty book_id gets a toast and no start. Otherwise it
     * reports the open, then starts the activity with the purchase flag, the start page and the
     * parcelable book under "book", the key onCreate reads.
     */
    public static void launch(Context ctx, BookList.TextbooksBean textbook, boolean buyed, int startAt)
    {
        if ((textbook == null) || (StringUtils.isEmpty(textbook.book_id)))
        {
            ToastUtil.makeTextWithDuration(ctx, "打开失败!", Toast.LENGTH_SHORT).show();
            return;
        }
        Log.i("PRViewActivity","打开书籍" + textbook.getBook_id());

        UmengEvent event = new UmengEvent("ym_jiaocai");
        Map<String, String> m = new HashMap<>();
        m.put("ym_jiaocai", "" + textbook.getBook_id());
        event.setMap(m);
        UmengReporter.report(event);
        UmsAgent.onEvent("dd100001", textbook.book_id);

        Intent intent = new Intent(ctx, PRViewActivity.class);
        intent.putExtra(EXTRA_IS_BUY, buyed);
        intent.putExtra(EXTRA_START_PAGE, startAt);


        intent.putExtra("book", textbook);
        ctx.startActivity(intent);
    }

    @Override
    public void showPurchaseTip(String type)
    {
        // When AppSettings.finished is set, the purchase request is posted directly as an SdkEvent
        // and no dialog appears.
        if (AppSettings.finished)
        {
            SdkEvent event = new SdkEvent(8);
            event.bookId = AppSettings.channelName;
            event.type = type;
            event.activity = this;
            EventBus.getDefault().post(event);
            return;
        }

        // The dialog cannot be dismissed by back or outside taps. Confirming posts a purchase
        // SdkEvent and finishes this activity; cancel does nothing.
        new AlertDialog.Builder(this).setTitle("提示").setMessage("当前为体验模式，购买后可以使用完整版哦~").setCancelable(false).setPositiveButton("前往购买", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                SdkEvent event = new SdkEvent(2);
                event.bookId = AppSettings.channelName;
                event.type = type;
                event.activity = PRViewActivity.this;
                EventBus.getDefault().post(event);
                finish();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int i)
            {
            }
        }).create().show();
    }

    @Override
    public void jumpToPage(int pageNum)
    {

        // The base class performs the page move first; the rest keeps the thumbnail strip and math
        // toolbar in step with it.
        super.jumpToPage(pageNum);

        Log.v("MYTAG", "pagNum:" + pageNum);
        // The hide timer restarts only if the bar is already shown, so a jump does not reveal a
        // hidden bar by itself.
        if (bottomBar.getVisibility() == View.VISIBLE)
        {
            updateSelectableState(true);
        }

        // Needs setupThumbnails to have run, since thumbnailAdapter is used directly. The
        // thumbnail index equals the view page index.
        previewList.scrollToPosition(pageNum);
        if (thumbnailAdapter.getSelectedPosition() != pageNum)
            thumbnailAdapter.setSelectedPosition(pageNum);

        if (isMathBook)
        {
            updateVideoButton();
            // The toolbar takes the absolute page: pageNum plus the ex_pages offset.
            updateMathToolbar(pageNum + AppSettings.currentPage) ;
        }
    }

// 本地数据层级搜索

    public static List<MathCatalog> findCatalogPath(List<MathCatalog> pathList, MathCatalog iterCat, String catTitle)
    {
        // 1.判断iterCat是否要找的节点
        // 2.如果是，pathList增加iterCat并return
        // 3.如果不是，继续在iterCat下面的children寻找
        if (iterCat.getTitle().equals(catTitle))
        {
            pathList.add(iterCat);
            return pathList;
        }
        // Each child is searched with its own fresh list, and only the first matching branch is
        // kept. For example, searching "B" in A{X, Y{B}} gives [A, Y, B]. A non-matching leaf
        // returns null, while a parent with no match returns the list unchanged; callers test
        // size, not the return value.
        if (iterCat.getChildren() != null)
        {
            for (MathCatalog cat : iterCat.getChildren())
            {
                List<MathCatalog> list = new ArrayList<>();
                findCatalogPath(list, cat, catTitle);
                if (list.size() != 0)
                {
                    pathList.add(iterCat);
                    pathList.addAll(list);
                    break;
                }
            }
            return pathList;
        }
        return null;
    }

    /**
     * Takes the absolute book page. For targets and chapters, the first entry whose range holds
     * the page becomes current, with both ends inclusive; for example, targets 1-10 and 11-20 with
     * page 12 pick the second. Knowledge explains need an exact page match. A miss keeps the
     * previous current value even though its button is hidden.
     */
    public final void updateMathToolbar(int pageNum)
    {
        Log.v("MYTAG", "showMathToolbar start" + pageNum);
        Log.v("MYTAG", "pagNum:" + pageNum);
        if(toolbarInfo == null)
            return;

        boolean showUnit = false;
        List<LearningTarget> LearningTargets = toolbarInfo.getLearningTargets();
        if (LearningTargets != null && LearningTargets.size() > 0)
        {
            for (LearningTarget target : LearningTargets)
            {
                if (pageNum >= target.getStartPage() && pageNum <= target.getEndPage())
                {
                    currentLearningTarget = target;
                    showUnit = true;
                    break;
                }
            }
        }
        boolean showChapter = false;
        List<ChapterInfo> chapterInfos = toolbarInfo.getChapterInfos();
        if (chapterInfos != null && chapterInfos.size() > 0)
        {
            for (ChapterInfo item : chapterInfos)
            {
                if (pageNum >= item.getStartPage() && pageNum <= item.getEndPage())
                {
                    currentChapter = item;
                    showChapter = true;
                    break;
                }
            }
        }

        boolean showExplain = false;
        List<KnowledgeExplainInfo> knowledgeExplainInfos = toolbarInfo.getKnowledgeExplainInfos();
        if (knowledgeExplainInfos != null && knowledgeExplainInfos.size() > 0)
        {
            for (KnowledgeExplainInfo item : knowledgeExplainInfos)
            {
                if (pageNum == item.getPage())
                {
                    knowledgeExplains = new ArrayList<>(item.getExplains());
                    showExplain = true;
                    break;
                }
            }
        }

        // Each layout shares its button's visibility, so a page outside every range hides all
        // three.
        int infoStatus = (showUnit ? View.VISIBLE : View.GONE);
        int exerciseStatus = (showChapter ? View.VISIBLE : View.GONE);
        int explainStatus = (showExplain ? View.VISIBLE : View.GONE);

        learningTargetLayout.setVisibility(infoStatus);
        exerciseAnswerLayout.setVisibility(exerciseStatus);
        knowledgeExplainLayout.setVisibility(explainStatus);
        learningTargetButton.setVisibility(infoStatus);
        exerciseAnswerButton.setVisibility(exerciseStatus);
        knowledgeExplainButton.setVisibility(explainStatus);

    }

    /**
     * Math books only. It wires the toolbar buttons to post SdkEvents built from the current
     * target, chapter or explains, then requests the toolbar ranges. Both reply paths show the
     * help guide.
     */
    public final void initMathToolbar(BookList.TextbooksBean book)
    {
        if (isMathBook)
        {
            UmengEvent event = new UmengEvent("ym_sxjc");
            HashMap<String,String> map = new HashMap<>();
            map.put("ym_sxjc",book.getBook_id());

            event.setMap(map);

            UmengReporter.report(event);
            // The wrong-question button appears only when the book has is_practice set. Its event
            // carries the view page index and the subject id saved in AppSettings.bookId.
            if((textbook != null )&&( textbook.is_practice)){
                wrongBookButton.setVisibility(View.VISIBLE);
                wrongBookButton.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        SdkEvent event = new SdkEvent(10);
                        event.bookId = AppSettings.channelName;
                        event.page = currentPage + "";
                        event.subject_id = AppSettings.bookId;
                        EventBus.getDefault().post(event);
                    }
                });
            }

            learningTargetButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    SdkEvent event = new SdkEvent(11);
                    event.bookId = AppSettings.channelName;
                    event.setData(new LearningTargetData(getBookId(PRViewActivity.this),
                            getCurrentUnit(PRViewActivity.this).getUnitId(),
                            getCurrentUnit(PRViewActivity.this).getUnitName()));
                    EventBus.getDefault().post(event);

                }
            });

            exerciseAnswerButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The tap posts nothing until updateMathToolbar has matched a chapter.
                    if (getChapterInfo(PRViewActivity.this) != null)
                    {
                        SdkEvent event = new SdkEvent(13);
                        event.setData(new ExerciseData(getBookId(PRViewActivity.this),
                                getChapterInfo(PRViewActivity.this).getChapterId(),
                                getChapterInfo(PRViewActivity.this).getChapterName()));
                        EventBus.getDefault().post(event);
                    }

                }
            });

            knowledgeExplainButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The tap posts nothing until a page with explains has been matched.
                    if (getKnowledgeExplains(PRViewActivity.this) != null)
                    {
                        SdkEvent event = new SdkEvent(12);
                        event.setData(new KnowledgeExplainData(getBookId(PRViewActivity.this),
                                getKnowledgeExplains(PRViewActivity.this)));
                        EventBus.getDefault().post(event);
                    }

                }
            });

            mathBookId = book.book_id;
            MathRepository.getInstance().getService().getToolbarInfo(book.getBook_id()).subscribe(new Observer<MathToolbarInfo>()
            {
                @Override
                public void onError(@NotNull Throwable e)
                {
                    invokeShowHelpGuide(PRViewActivity.this, false);
                }

                @Override
                public void onComplete()
                {
                }

                @Override
                public void onNext(@NotNull MathToolbarInfo mathToolbarInfo)
                {
                    setToolbarInfo(PRViewActivity.this, mathToolbarInfo);
                    // Starts at AppSettings.currentPage, the absolute page of view index 0, not at
                    // the start page from the intent.
                    int currentPage = AppSettings.currentPage + 0;
                    goToPageFromToolbar(PRViewActivity.this, currentPage);
                    // Called after the toolbar update, so the guide sees each toolbar button's
                    // visibility for that page.
                    invokeShowHelpGuide(PRViewActivity.this, false);
                }

                @Override
                public void onSubscribe(@NotNull Disposable d)
                {
                }
            });
        }
    }

    /**
     * Shown once per app version: the stored version code is compared with the current one and
     * written back at the end, so later calls with force false return early until the version code
     * rises. Force true, from the setting popup, always builds the guide.
     */
    public final void showHelpGuide(boolean force)
    {
        int lastVersion = PrefUtil.getInt(this, "click_read_version", 0);
        if ((lastVersion >= FileUtil.getVersionCode(this)) && (force == false))
            return;
        helpShowing = true;
        GuideMask configMask = new GuideMask();
        configMask.setColor(appContext.getResources().getColor(R.color.transparent_60));
        configMask.setShape(GuideMask.MaskShape.ROUNDED_RECTANGLE);
        // Tapping the shared mask advances to the next step.
        configMask.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                getHelpOverlay(PRViewActivity.this).next();
            }
        });
        configMask.setOutsideTouchable(true);
        // Plain books get five steps in order: catalog, repeat, test, setting and a final
        // tap-anywhere step on stepView.
        if (isMathBook == false)
        {
            GuideBuilder gd6 = GuideBuilder.with(this);
            GuideStep gs6 = new GuideStep();
            gs6.setBackgroundColor(appContext.getResources().getColor(R.color.transparent));
            gs6.setText(getString(R.string.help_step_catalog));
            gs6.setGravity(85);
            gd6 = gd6.addStep(gs6);
            gd6.setTarget(catalogIcon);

            GuideBuilder gd1 = GuideBuilder.with(this);
            GuideStep gs1 = new GuideStep();
            gs1.setBackgroundColor(appContext.getResources().getColor(R.color.transparent));
            gs1.setText(getString(R.string.help_step_repeat));
            gs1.setGravity(80);
            gd1 = gd1.addStep(gs1);
            gd1.setTarget(repeatIcon);

            GuideBuilder gd2 = GuideBuilder.with(this);
            GuideStep gs2 = new GuideStep();
            gs2.setBackgroundColor(appContext.getResources().getColor(R.color.transparent));
            gs2.setText(getString(R.string.help_step_test));
            gs2.setGravity(80);
            gd2 = gd2.addStep(gs2);
            gd2.setTarget(testIcon);

            GuideBuilder gd3 = GuideBuilder.with(this);
            GuideStep gs3 = new GuideStep();
            gs3.setBackgroundColor(appContext.getResources().getColor(R.color.transparent));
            gs3.setText(getString(R.string.help_step_setting));
            gs3.setGravity(83);
            gd3 = gd3.addStep(gs3);
            gd3.setTarget(settingIcon);

            GuideBuilder gd5 = GuideBuilder.with(this);

            GuideStep gs5 = new GuideStep();
            gs5.setBackgroundColor(appContext.getResources().getColor(R.color.transparent));
            gs5.setText(getString(R.string.help_step_click));
            gs5.setGravity(17);
            gd5 = gd5.addStep(gs5);
            GuideMask clickMask = new GuideMask();
            clickMask.setColor(appContext.getResources().getColor(R.color.transparent_60));
            clickMask.setShape(GuideMask.MaskShape.NO_HOLE);
            clickMask.setOutsideTouchable(true);
            clickMask.setPadding(-10);
            clickMask.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    getHelpOverlay(PRViewActivity.this).next();
                    setGuideController(PRViewActivity.this, null);
                    setHelpShowing(PRViewActivity.this, false);
                }
            });
            // Only the final step's own mask ends the guide. It advances once more, then clears
            // guideController and helpShowing.
            gd5 = gd5.setMask(clickMask);
            gd5.setTarget(stepView);

            GuideController.Builder builder1 = new GuideController.Builder();
            builder1.setSteps(gd6, gd1, gd2, gd3, gd5);
            builder1.setMask(configMask);
            builder1.setCallback(null);
            builder1.setMode(GuideController.Mode.OVERLAY_LISTENER);
            guideController = builder1.build();
        }
        else
        {
            BookList.TextbooksBean book = textbook;
            // Math books without catalog_version get the catalog step, a video step when
            // available, and the same final tap step.
            if ((book == null) || (book.catalog_version == false))
            {

                GuideBuilder gd6 = GuideBuilder.with(this);
                GuideStep gs6 = new GuideStep();
                gs6.setBackgroundColor(appContext.getResources().getColor(R.color.transparent));
                gs6.setText(getString(R.string.help_step_catalog));
                gs6.setGravity(85);
                gd6 = gd6.addStep(gs6).setMask(configMask);
                gd6.setTarget(mathCatalogIcon);

                GuideBuilder gd3 = GuideBuilder.with(this);
                GuideStep gs3 = new GuideStep();
                gs3.setBackgroundColor(appContext.getResources().getColor(R.color.transparent));
                gs3.setText(getString(R.string.help_step_math));
                gs3.setGravity(80);
                gd3 = gd3.addStep(gs3).setMask(configMask);
                gd3.setTarget(videoIcon);


                GuideBuilder gd5 = GuideBuilder.with(this);
                GuideStep gs5 = new GuideStep();
                gs5.setBackgroundColor(appContext.getResources().getColor(R.color.transparent));
                gs5.setText(getString(R.string.help_step_click));
                gs5.setGravity(17);
                gd5 = gd5.addStep(gs5);
                GuideMask clickMask = new GuideMask();
                clickMask.setColor(appContext.getResources().getColor(R.color.transparent_60));
                clickMask.setShape(GuideMask.MaskShape.NO_HOLE);

                clickMask.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        setHelpShowing(PRViewActivity.this, false) ;
                        setGuideController(PRViewActivity.this, null) ;
                        getHelpOverlay(PRViewActivity.this).next();

                    }
                });
                clickMask.setOutsideTouchable(true);
                clickMask.setPadding(-10);
                gd5 = gd5.setMask(clickMask);
                gd5.setTarget(stepView);

                // The video step is left out when the icon is hidden; with it shown, the order is
                // catalog, video, tap.
                if (videoIcon.getVisibility() == View.GONE)
                {
                    GuideController.Builder builder1 = new GuideController.Builder();
                    builder1.setSteps(gd6, gd5);
                    builder1.setMask(configMask);
                    builder1.setCallback(null);
                    builder1.setMode(GuideController.Mode.OVERLAY_LISTENER);
                    guideController = builder1.build();
                }
                else
                {
                    GuideController.Builder builder1 = new GuideController.Builder();
                    builder1.setSteps(gd6, gd3, gd5);
                    builder1.setMask(configMask);
                    builder1.setCallback(null);
                    builder1.setMode(GuideController.Mode.OVERLAY_LISTENER);
                    guideController = builder1.build();
                }

            }
            else
            {
                // Math books with catalog_version start with the catalog step and end with the
                // setting step. No final tap step clears helpShowing in this branch.
                GuideBuilder gd6 = GuideBuilder.with(this);
                GuideStep gs6 = new GuideStep();
                gs6.setBackgroundColor(appContext.getResources().getColor(R.color.transparent));
                gs6.setText(getString(R.string.help_step_catalog));
                gs6.setGravity(85);
                gd6 = gd6.addStep(gs6).setMask(configMask);
                gd6.setTarget(mathCatalogIcon);


                GuideBuilder gd3 = null;
                GuideBuilder gd4 = null;
                GuideBuilder gd5 = null;
                GuideBuilder gd7 = null;
                // Toolbar steps are added only for buttons visible when the guide is built. When
                // called from the toolbar reply, that visibility is what updateMathToolbar just
                // set.
                if (learningTargetButton.getVisibility() == View.VISIBLE)
                {
                    gd7 = GuideBuilder.with(this);
                    GuideStep gs7 = new GuideStep();
                    gs7.setBackgroundColor(appContext.getResources().getColor(R.color.transparent));
                    gs7.setText(getString(R.string.help_step_math_learning_target));
                    gs7.setGravity(80);
                    gd7 = gd7.addStep(gs7).setMask(configMask);
                    gd7.setTarget(learningTargetButton);
                }
                if (knowledgeExplainButton.getVisibility() == View.VISIBLE)
                {
                    gd3 = GuideBuilder.with(this);
                    GuideStep gs3 = new GuideStep();
                    gs3.setBackgroundColor(appContext.getResources().getColor(R.color.transparent));
                    gs3.setText(getString(R.string.help_step_math_knowledge_explain));
                    gs3.setGravity(80);
                    gd3 = gd3.addStep(gs3).setMask(configMask);
                    gd3.setTarget(knowledgeExplainButton);
                }
                if (exerciseAnswerButton.getVisibility() == View.VISIBLE)
                {
                    gd4 = GuideBuilder.with(this);
                    GuideStep gs4 = new GuideStep();
                    gs4.setBackgroundColor(appContext.getResources().getColor(R.color.transparent));
                    gs4.setText(getString(R.string.help_step_math_practise_answer));
                    gs4.setGravity(80);
                    gd4 = gd4.addStep(gs4).setMask(configMask);
                    gd4.setTarget(exerciseAnswerButton);
                }
                if (wrongBookButton.getVisibility() == View.VISIBLE)
                {
                    gd5 = GuideBuilder.with(this);
                    GuideStep gs5 = new GuideStep();
                    gs5.setBackgroundColor(appContext.getResources().getColor(R.color.transparent));
                    gs5.setText(getString(R.string.help_step_math_practise_error));
                    gs5.setGravity(83);
                    gd5 = gd5.addStep(gs5).setMask(configMask);
                    gd5.setTarget(wrongBookButton);
                }

                GuideBuilder gd9 = GuideBuilder.with(this);
                GuideStep gs9 = new GuideStep();
                gs9.setBackgroundColor(appContext.getResources().getColor(R.color.transparent));
                gs9.setText(getString(R.string.help_step_math_practise_setting));
                gs9.setGravity(83);
                gd9 = gd9.addStep(gs9).setMask(configMask);
                gd9.setTarget(mathSettingIcon);

                // Order: catalog, learning target, knowledge explain, exercise answer,
                // wrong-question book, settings. For example, with only the learning target
                // visible, the steps are catalog, target and settings.
                List<GuideBuilder> guideBuilders = new ArrayList<>();
                guideBuilders.add(gd6);
                if (gd7 != null)
                    guideBuilders.add(gd7);
                if (gd3 != null)
                    guideBuilders.add(gd3);
                if (gd4 != null)
                    guideBuilders.add(gd4);
                if (gd5 != null)
                    guideBuilders.add(gd5);
                guideBuilders.add(gd9);

                GuideController.Builder builder1 = new GuideController.Builder();
                builder1.setSteps(guideBuilders.toArray(new GuideBuilder[guideBuilders.size()]));
                builder1.setMask(configMask);
                builder1.setCallback(null);
                builder1.setMode(GuideController.Mode.OVERLAY_LISTENER);
                guideController = builder1.build();
            }
        }


        // The built controller is held in a new GuideBuilder kept in helpOverlay, which the mask
        // listeners advance.
        GuideBuilder helper = GuideBuilder.with(this);
        helper.setController(guideController);
        helpOverlay = helper;
        // Records this version code, so the guide does not return on its own until the app's
        // version code rises.
        PrefUtil.putInt(this, "click_read_version", FileUtil.getVersionCode(this));
    }

    /**
     * Runs on most touches to show the menu and restart its 5000 ms hide timer, after hiding the
     * translation view. A touch that only closed a catalog panel stops there.
     */
    @Override
    public void updateSelectableState(boolean show)
    {
        if(translateView.getVisibility() == View.VISIBLE){
            translateView.setVisibility(View.GONE);
        }

        if (dismissPanels() == true)
            return;

        // Builds the thumbnail list again while it is still null or empty.
        if (thumbnails == null || thumbnails.size() == 0)
        {
            thumbnails = PRViewManager.getBookCatalog(totalPages, pendingPage, pendingText, pendingCount);
            thumbnailAdapter.setThumbnails(thumbnails);
            thumbnailAdapter.notifyDataSetChanged();
        }
        // Offline mode drives titleMenu, otherwise bottomBar. A hidden view fades in over 300 ms
        // and schedules the hide. A visible view reschedules it when show is true, or hides at
        // once when it is false.
        if (AppSettings.offlineMode)
        {
            if (titleMenu.getVisibility() == View.GONE)
            {
                titleMenu.setVisibility(View.VISIBLE);
                ViewFadeHelper.fadeIn(titleMenu, 300);
                titleMenu.removeCallbacks(hideMenusRunnable);
                titleMenu.postDelayed(hideMenusRunnable, 5000L);
            }
            else
            {
                if (show)
                {
                    titleMenu.removeCallbacks(hideMenusRunnable);
                    titleMenu.postDelayed(hideMenusRunnable, 5000L);
                }
                else
                {
                    hideMenus();
                }
            }
        }
        else
        {
            if (bottomBar.getVisibility() == View.GONE)
            {
                bottomBar.setVisibility(View.VISIBLE);
                ViewFadeHelper.fadeIn(bottomBar, 300);
                bottomBar.removeCallbacks(hideMenusRunnable);
                bottomBar.postDelayed(hideMenusRunnable, 5000L);
            }
            else
            {
                if (show)
                {
                    bottomBar.removeCallbacks(hideMenusRunnable);
                    bottomBar.postDelayed(hideMenusRunnable, 5000L);
                }
                else
                {
                    hideMenus();
                }
            }
        }
    }

    private void hideMenus()
    {
        // Offline: while help or the setting popup is up, the timer restarts; while a repeat
        // prompt is shown, it returns without restarting, so the menu stays until the next touch.
        // Otherwise titleMenu fades out and the popup is hidden.
        if (AppSettings.offlineMode)
        {
            if ((helpShowing) || ((settingPopup != null) && (settingPopup.isShowing())))
            {
                updateSelectableState(true);
                return;
            }
            else if ((repeatStartOne.getVisibility() == View.VISIBLE) || (repeatStartTwo.getVisibility() == View.VISIBLE))
            {
                return;
            }
            else if (titleMenu.getVisibility() == View.VISIBLE)
            {
                if (settingPopup != null)
                {
                    settingPopup.hide();
                }
                ViewFadeHelper.fadeOut(titleMenu, 300);
            }
        }
        else
        {
            // Online only fades the bottom bar out if it is shown.
            if (bottomBar.getVisibility() == View.VISIBLE)
            {
                ViewFadeHelper.fadeOut(bottomBar, 300);
            }
        }
    }

    private void resetHelpOverlay()
    {
        GuideBase overlay = helpOverlay;
        // Acts only when the overlay has a current step. guideController itself is left as it is.
        if ((overlay == null) || (overlay.getCurrent() == null))
            return;

        helpOverlay.dismiss();
        helpShowing = false;
    }

    /**
     * True pauses and shows the start drawable; false resumes and shows the pause drawable. A null
     * player changes nothing, not even the drawable.
     */
    public void setPlaybackState(boolean pause)
    {
        PlayThread player = this.player;
        if (player == null)
            return;

        if (pause)
        {
            player.pause();
            playerStateButton.setBackgroundResource(R.drawable.read_play_start);
        }
        else
        {
            player.resume();
            playerStateButton.setBackgroundResource(R.drawable.read_play_pause);
        }
    }

    /**
     * Only updates the drawable from the given state; the player is not touched.
     */
    @Override
    public void updatePlayState(boolean playing)
    {
        if (playing)
        {
            playerStateButton.setBackgroundResource(R.drawable.read_play_pause);
        }
        else
        {
            playerStateButton.setBackgroundResource(R.drawable.read_play_start);
        }
    }

    /**
     * Fetches the book's sentence JSON through OkHttp, whose callbacks run off the UI thread, so
     * every toast and test start is posted with runOnUiThread. A parsed reply replaces
     * evaluateGroups; the steps after that run only when enterClick is set.
     */
    public final void requestSentences(final boolean enterClick)
    {
        OkHttpClient client = new OkHttpClient();
        String bookId = AppSettings.channelName;
        String url = ApiUrls.getBaseUrl() + "/static/textbook/chapter/" + bookId + "_sentence.json" + "?appkey=" + "YOUR_APP_KEY" + "&userID=" + AppSettings.platformName;
        Request.Builder builder = new Request.Builder();
        builder.get();
        builder.url(url);
        client.newCall(builder.build()).enqueue(new Callback()
        {
            @Override
            public void onFailure(Call call, IOException e)
            {
                Log.i("PRViewActivity", "onFailure: e");
                if (enterClick)
                {
                    PRViewActivity.this.runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            ToastUtil.makeText(PRViewActivity.this, "获取失败，请稍后再试！").show();
                        }
                    });
                }
            }

            @Override
            public void onResponse(Call call, Response response)
                    throws IOException
            {
                try
                {
                    String info = response.body().string();
                    EvaluateBean bean = new Gson().fromJson(info, EvaluateBean.class);
                    setEvaluateGroups(PRViewActivity.this, BookLookup.getEvaluateGroups(bean));
                    if (enterClick)
                    {
                        // With enterClick, errcode "110" starts the test again with enterClick
                        // false, so an empty result shows a toast instead of fetching again. Any
                        // other code shows the failure toast.
                        if (bean.getErrcode().equals("110"))
                        {
                            PRViewActivity.this.runOnUiThread(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    invokeStartTest(PRViewActivity.this, false);
                                }
                            });
                        }
                        else
                        {
                            PRViewActivity.this.runOnUiThread(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    ToastUtil.makeText(PRViewActivity.this, "获取失败，请稍后再试！").show();
                                }
                            });
                        }
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    // A body or parse failure, including a null errcode, reaches this catch and
                    // shows the failure toast for a click-driven fetch.
                    if (enterClick)
                    {
                        PRViewActivity.this.runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                ToastUtil.makeText(PRViewActivity.this, "获取失败，请稍后再试！").show();
                            }
                        });
                    }
                }
            }
        });
    }

    public final void onCatalogSelected(MathCatalog cat)
    {
        // getPageCount is used as an absolute page, so the view index is getPageCount minus
        // AppSettings.currentPage. For example, 12 with offset 4 gives index 8, which without
        // purchase is above 4 and shows the tip instead of jumping.
        if ((AppSettings.firstLaunch == false) && (cat.getPageCount() - AppSettings.currentPage > 4))
        {
            showPurchaseTip("clickread");
            return;
        }
        mathCatalogLayout.setVisibility(View.GONE);
        // The chosen title is saved, so the next showMathCatalog reopens with its path selected.
        PrefUtil.saveLastCatalog(this, textbook.getBook_id(), cat.getTitle());
        jumpToPage(cat.getPageCount() - AppSettings.currentPage);
    }

    public final void showMathCatalog(List<MathCatalog> data)
    {
        mathCatalogMenu.setEnabled(true);
        // A null or empty list means there is no math catalog, so this falls back as for a book
        // without one.
        if (data == null || data.size() == 0)
        {
            loadCatalog();
            loadMathVideos(false);
            loadMathPractices(false);
            return;
        }
        // Set only here, so showMathCatalogPanel keeps opening the plain panel until a non-empty
        // math list has arrived.
        mathCatalogLoaded = true;

        // Top-level groups get depth 1 and each nested level one more.
        setCatalogLevels(data, 1);
        final MathCadalogAdapter adapter = new MathCadalogAdapter(this, data);
        mathCatalogList.addItemDecoration(new DefaultItemDecoration(android.graphics.Color.parseColor("#E9E9E9")));
        mathCatalogList.setOnItemClickListener(new OnItemClickListener()
        {
            @Override
            public void onItemClick(View itemView, int adapterPosition)
            {
                // A parent row without children acts as a leaf and jumps. Otherwise the tap
                // toggles the group's selected flag, redraws, and collapses or expands it.
                if (adapter.isParentItem(adapterPosition))
                {
                    int groupIndex = adapter.parentItemPosition(adapterPosition);
                    // 1. 是group Position
                    if (data.get(groupIndex).getChildren() == null || data.get(groupIndex).getChildren().size() == 0)
                    {
                        selectMathCatalog(PRViewActivity.this, data.get(groupIndex));
                        return;
                    }
                    if (adapter.isExpanded(groupIndex))
                    {
                        data.get(groupIndex).setSelected(false);
                        adapter.notifyDataSetChanged();
                        adapter.collapseParent(groupIndex);
                    }
                    else
                    {
                        data.get(groupIndex).setSelected(true);
                        adapter.notifyDataSetChanged();
                        adapter.expandParent(groupIndex);
                    }
                }
                else
                {
                    // 2.如果是child需要查看其位置并取到selectedCat
                    int groupIndex = adapter.parentItemPosition(adapterPosition);
                    int childIndex = adapter.childItemPosition(adapterPosition);
                    // Child rows map back to their group and child index, and the child catalog is
                    // selected.
                    MathCatalog selectedCat = data.get(groupIndex).getChildren().get(childIndex);
                    selectMathCatalog(PRViewActivity.this, selectedCat);
                }

            }
        });
        adapter.setOnCatalogClickListener(new MathCadalogAdapter.CatalogClickListener()
        {
            @Override
            public void onCatalogSelected(MathCatalog cat)
            {
                selectMathCatalog(PRViewActivity.this, cat);
            }
        });


        if (textbook != null && bookTitle != null)
        {
            mathTextbookNameText.setText(bookTitle);
        }
        mathCatalogList.setAdapter(adapter);

        // The title saved by onCatalogSelected is searched across the top-level groups. Every node
        // on the found path is marked selected, and the group whose title equals the path's first
        // node is expanded. With no match, initPosition stays 0 and the first group opens.
        String preSelectedCatalog = PrefUtil.getLastCatalog(this, textbook.getBook_id());
        if (!TextUtils.isEmpty(preSelectedCatalog))
        {
            List<MathCatalog> path = new ArrayList<>();
            for(MathCatalog catalog : data)
            {
                findCatalogPath(path, catalog, preSelectedCatalog);
                if(path.size()!=0)
                    break;
            }

            for (MathCatalog cat : path)
            {
                cat.setSelected(true);
            }
            int initPosition = 0;
            if (path.size() > 0)
            {
                MathCatalog group = path.get(0);
                for (int i = 0; i < data.size(); i++)
                {
                    if (group.getTitle().equals(data.get(i).getTitle()))
                    {
                        initPosition = i;
                        break;
                    }
                }
            }
            adapter.expandParent(initPosition);
        }
        else
        {
            // With nothing saved, the first group and all its descendants are marked selected and
            // the first group is expanded. data has at least one entry here, since empty lists
            // returned earlier.
            data.get(0).setSelected(true);
            expandCatalog(data.get(0).getChildren());
            adapter.expandParent(0);
        }

    }

    /**
     * Marks the whole subtree selected, depth first; a null children list ends each branch.
     */
    public final void expandCatalog(List<MathCatalog> catalog)
    {
        if (catalog == null)
            return;
        for (MathCatalog cat : catalog)
        {
            cat.setSelected(true);
            expandCatalog(cat.getChildren());
        }

    }

    /**
     * For example, a group, its section and a subsection get depths 1, 2 and 3. A null or empty
     * children list ends the recursion.
     */
    public void setCatalogLevels(List<MathCatalog> data, int level)
    {
        for (MathCatalog cat : data)
        {
            cat.setDepth(level);
            if (cat.getChildren() != null && cat.getChildren().size() > 0)
                setCatalogLevels(cat.getChildren(), level + 1);
        }
    }

    @Override
    public void onStart()
    {
        ActivityAgent.onTrace("com.velvalix.frame.jalvonia.activity.PRViewActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.velvalix.frame.jalvonia.activity.PRViewActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        ActivityAgent.onTrace("com.velvalix.frame.jalvonia.activity.PRViewActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    public final void setCatalogs(List<Catalog> catalogs)
    {
        // Null or empty shows the tappable error text and hides the list, leaving the catalogs
        // field unchanged.
        if (catalogs == null || catalogs.size() == 0)
        {
            catalogErrorText.setVisibility(View.VISIBLE);
            catalogList.setVisibility(View.GONE);
            return;
        }
        this.catalogs = catalogs;

        // The adapter and listener are created once. currentCatalog is looked up only then, from
        // the view index currentPage.
        if (catalogAdapter == null)
        {
            catalogAdapter = new CatalogAdapter(this);
            catalogAdapter.setCatalogSelectListener(new CatalogSelectListener()
            {

                @Override
                public void onCatalogSelected(Catalog cat)
                {
                    try
                    {
                        Log.i("PRViewActivity","跳转至" + cat.getBeginPosition());
                        int checkNum =cat.getBeginPosition();
                        UmsAgent.onEvent("dd100006", AppSettings.channelName + "," + cat.getBeginPosition());
                        // Without purchase, only entries beginning at page 4 or lower jump; for
                        // example, beginPosition 5 shows the purchase tip. A jump also closes the
                        // catalog panel.
                        if (AppSettings.firstLaunch || checkNum <= 4)
                        {
                            jumpToPage(checkNum);
                            invokeDismissPanels(PRViewActivity.this);
                        }
                        else
                        {
                            showPurchaseTip("clickread");
                        }

                    }
                    catch (Exception e)
                    {
                        // Any exception during the jump is only logged, and the panel stays as it
                        // was.
                        Log.i("PRViewActivity","，目录跳转失败");
                    }

                }
            });
            catalogList.setAdapter(catalogAdapter);
            catalogList.setLayoutManager(new LinearLayoutManager(appContext, LinearLayoutManager.VERTICAL, false));

            currentCatalog = BookLookup.findCatalog(catalogs, currentPage);
        }
        catalogAdapter.setCatalogs(catalogs);
        catalogAdapter.notifyDataSetChanged();
    }

    /**
     * Closes at most one panel per call, plain first, and re-enables both catalog icons. The
     * result lets callers consume the tap or back press.
     */
    private boolean dismissPanels()
    {
        if (catalogLayout.getVisibility() == View.VISIBLE)
        {
            catalogIcon.setEnabled(true);
            mathCatalogIcon.setEnabled(true);
            catalogLayout.setVisibility(View.GONE);
            return true;
        }
        if(mathCatalogLayout.getVisibility() == View.VISIBLE){
            catalogIcon.setEnabled(true);
            mathCatalogIcon.setEnabled(true);
            mathCatalogLayout.setVisibility(View.GONE);
            return true;
        }
        return false;
    }


    /**
     * Builds a practice SdkEvent with book id, view page and subject. For math books it adds the
     * practice path for the absolute page, fetching the practice list first when fromClick is
     * false and the list is empty.
     */
    public final void startPractice(boolean fromClick){
        SdkEvent event = new SdkEvent(6);
        event.bookId = AppSettings.channelName;
        event.page = currentPage + "";
        event.subject_id = AppSettings.bookId;
        if (isMathBook)
        {
            if (!fromClick)
            {
                if (AppSettings.practiceList == null || AppSettings.practiceList.size() == 0)
                {
                    loadMathPractices(true);
                    return;
                }
            }
            PracticeInfo practiceInfo = BookLookup.findPracticeInfo((currentPage + AppSettings.currentPage));
            if ((practiceInfo != null) && (StringUtils.isEmpty(practiceInfo.getPractice()) == false))
            {
                event.practicePath = practiceInfo.getPractice();
            }
        }
        // When no node is known yet, the catalog entry for the absolute page supplies node id and
        // name. If none is found, the event is still posted with the empty nodeId.
        if (StringUtils.isEmpty(nodeId))
        {
            currentCatalog = BookLookup.findCatalog(catalogs, currentPage + AppSettings.currentPage);
            if (currentCatalog != null)
            {
                nodeId = currentCatalog.getNodeID();
                nodeName = currentCatalog.getNodeName();
            }
            else
            {
                event.chapterId = nodeId;
                event.activity = this;
                EventBus.getDefault().post(event);
                return;
            }
        }

        event.chapterId = nodeId;
        event.activity = this;
        EventBus.getDefault().post(event);

    }

    public final void loadMathPractices(boolean fromClick){
        // The practice request is made only when AppSettings.debugMode is set. Otherwise nothing
        // is fetched, and a click-driven startPractice that returned to wait for it posts nothing.
        if(AppSettings.debugMode)
            new MathPracticeRequest(this, AppSettings.getPlatform(), AppSettings.channelName)
            {
                @Override
                public void onPracticesLoaded(List<MathPractice> value)
                {
                    Log.i("PRViewActivity","chengg");
                    // The reply is stored even when null or empty. Only a non-empty list with
                    // fromClick calls startPractice again. Errors are ignored.
                    AppSettings.practiceList = value;

                    if ((fromClick) && (value != null) && (value.size() != 0))
                    {
                        invokeStartPractice(PRViewActivity.this, fromClick);
                    }
                }

                @Override
                public void onError(int code, String message)
                {
                }
            };
    }


    /**
     * Requests the book's videos. The reply is always stored in AppSettings.videoList and the
     * video icon refreshed. A click-driven request reopens showKnowledgeExplain only when the list
     * is non-empty. Errors leave the list as it was.
     */
    public final void loadMathVideos(boolean fromClick)
    {
        new MathVideosRequest(this, AppSettings.getPlatform(), AppSettings.channelName)
        {
            @Override
            public void onVideosLoaded(List<MathVideoBean> value)
            {
                Log.i("PRViewActivity","chengg");
                AppSettings.videoList = value;
                if ((fromClick) && (value != null) && (value.size() != 0))
                {
                    invokeShowKnowledgeExplain(PRViewActivity.this);
                }
                invokeUpdateVideoButton(PRViewActivity.this);
            }

            @Override
            public void onError(int code, String message)
            {

            }
        };
    }
}
