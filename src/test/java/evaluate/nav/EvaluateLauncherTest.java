/*
 * Drives the launcher from a bare host activity and follows each started intent into the activity
 * it names, built by Robolectric with the main looper idled by hand. It covers choosing between
 * the cards page and the group list by group count, the guide step, and the web page for a
 * practice url. It also covers two card behaviours: playing one sentence's span of a sound file,
 * and a failed evaluation. State is static and shared across tests, so setUp resets the tap
 * throttle and tearDown restores the user path and releases the audio player.
 */
package evaluate.nav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belnodex.edu.ei.R;
import com.velvalix.frame.jalvonia.bean.EvaluateGroup;
import com.velvalix.frame.jalvonia.bean.EvaluateSentence;
import com.velvalix.frame.jalvonia.evaluate.EvaluateActivityHD;
import com.velvalix.frame.jalvonia.evaluate.EvaluateGroupActivity;
import com.velvalix.frame.jalvonia.evaluate.EvaluateGuideActivity;
import com.velvalix.frame.jalvonia.view.EvaluateCardView;
import com.velvalix.frame.jalvonia.webview.RJBaseWebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.evaluate.EvaluateManager;
import app.jalvonia.util.ActionThrottle;
import app.jalvonia.util.AudioPlayerTest;
import app.jalvonia.util.EvaluateAudioPlayer;
import app.settings4.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class EvaluateLauncherTest {
    /**
     * Saved when the test object is built, so tearDown can restore the path that the sound test
     * replaces with its own folder.
     */
    private final String basePath = AppSettings.userName;

    @Before
    public void setUp() {
        // The cards' taps pass a throttle shared by the whole JVM: each test starts with no recent tap.
        ActionThrottle.lastActionTime = 0;
    }

    @After
    public void tearDown() {
        AppSettings.userName = basePath;
        // The audio player is a static instance. Destroying it stops a player left over from one
        // test from reaching the next.
        if (EvaluateAudioPlayer.instance != null) {
            EvaluateAudioPlayer.instance.destroy();
        }
        ShadowMediaPlayer.resetStaticState();
    }

    /**
     * Builds a group named "Unit " plus its id, whose sentences get ids id-0, id-1 and so on. For
     * example, group("g1", "a", "b") has sentences g1-0 and g1-1 with texts a and b.
     */
    private static EvaluateGroup group(String id, String... texts) {
        EvaluateGroup group = new EvaluateGroup();
        group.setG_id(id);
        group.setName("Unit " + id);
        List<EvaluateSentence> sentences = new ArrayList<>();
        for (int i = 0; i < texts.length; i++) {
            EvaluateSentence s = new EvaluateSentence();
            s.setS_id(id + "-" + i);
            s.setText(texts[i]);
            sentences.add(s);
        }
        group.setSentences(sentences);
        return group;
    }

    @Test
    public void oneGroupOpensTheEvaluationCardsAndSeveralTheGroupList() {
        // The reader page (an activity) hands its page's groups over: one group goes straight to its cards.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<EvaluateGroup> one = new ArrayList<>();
        one.add(group("g1", "Good morning.", "How are you?"));
        EvaluateLauncher.getInstance().launchEvaluate(host, one, "English 3A", 5);
        // getNextStartedActivity removes the intent from the host's queue, so the second launch
        // below reads its own intent.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(EvaluateActivityHD.class.getName(), started.getComponent().getClassName());
        EvaluateActivityHD cards = Robolectric.buildActivity(EvaluateActivityHD.class, started).setup().get();
        // Idling runs the work the cards page posted while starting, before its adapter is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView scroller = cards.findViewById(R.id.dcv_main_item);
        assertNotNull(scroller.getAdapter());
        // One card per sentence and the total card.
        assertEquals(3, scroller.getAdapter().getItemCount());

        // Several groups open the group list.
        List<EvaluateGroup> two = new ArrayList<>();
        two.add(group("g1", "Good morning."));
        two.add(group("g2", "Goodbye."));
        EvaluateLauncher.getInstance().launchEvaluate(host, two, "English 3A", 5);
        started = shadowOf(host).getNextStartedActivity();
        assertEquals(EvaluateGroupActivity.class.getName(), started.getComponent().getClassName());
        EvaluateGroupActivity groups = Robolectric.buildActivity(EvaluateGroupActivity.class, started).setup().get();
        RecyclerView list = groups.findViewById(R.id.rclv_groups);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void theReaderPagesOneGroupOpensTheGuideWhoseConfirmOpensTheCards() {
        // The reader page asks for the guide (showDebugInfo) before a single group's cards.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<EvaluateGroup> one = new ArrayList<>();
        one.add(group("g1", "Good morning."));
        EvaluateLauncher.getInstance().launchEvaluateWithGuide(host, one, "English 3A", 5, true);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(EvaluateGuideActivity.class.getName(), started.getComponent().getClassName());
        EvaluateGuideActivity guide = Robolectric.buildActivity(EvaluateGuideActivity.class, started).setup().get();

        guide.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent cards = shadowOf(guide).getNextStartedActivity();
        assertEquals(EvaluateActivityHD.class.getName(), cards.getComponent().getClassName());
        assertEquals("English 3A", cards.getStringExtra("book_info"));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void aPracticeOpensTheWebPageWithoutTitleBarForASingleUrl() {
        // A practice page (word practice) opens in the reader's web page; a url ending in "$single" hides its bar.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        EvaluateLauncher.getInstance().launchByType(host, "https://example.com/word.html$single", "单词练", false);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(RJBaseWebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("单词练", started.getStringExtra("view_name"));
        RJBaseWebViewActivity page = Robolectric.buildActivity(RJBaseWebViewActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(page.getWebFragment());
        assertFalse(page.getSupportActionBar().isShowing());
    }

    /** The first sentence's card on the evaluation page opened for the group. */
    private static EvaluateCardView firstCard(ActivityController<EvaluateActivityHD> page) {
        // A RecyclerView creates no child views until it is measured and laid out. A 1080x1920
        // pass creates the holder at position 0 so its card can be found.
        RecyclerView scroller = page.get().findViewById(R.id.dcv_main_item);
        scroller.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        scroller.layout(0, 0, 1080, 1920);
        return (EvaluateCardView) scroller.findViewHolderForAdapterPosition(0).itemView;
    }

    /**
     * Opens the cards for one group from a fresh host and returns the controller after setup, so
     * callers can pause, stop and destroy the page themselves.
     */
    private static ActivityController<EvaluateActivityHD> cards(EvaluateGroup group) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<EvaluateGroup> one = new ArrayList<>();
        one.add(group);
        EvaluateLauncher.getInstance().launchEvaluate(host, one, "语文 一年级上册", 1);
        return Robolectric.buildActivity(EvaluateActivityHD.class, shadowOf(host).getNextStartedActivity()).setup();
    }

    @Test
    public void theOriginalVoicePlaysTheSentencesPartOfItsSoundFile() throws Exception {
        // The host gives each data source its media info (Robolectric plays no file): a 3 s sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        File base = new File(org.robolectric.RuntimeEnvironment.getApplication().getFilesDir(), "book");
        new File(base, "rj").mkdirs();
        // With the user path set to this folder, the sentence's file path /rj/s1.mp3 names the
        // file written just below.
        AppSettings.userName = base.getPath();
        AudioPlayerTest.mp3(new File(base, "rj/s1.mp3"), 40);
        EvaluateGroup group = group("g1", "我背着书包去上学。");
        EvaluateSentence sentence = group.getSentences().get(0);
        sentence.setFile_path("/rj/s1.mp3");
        // Start 0.2 and end 0.8 mark the sentence's part of the 3000 ms sound. The position check
        // below confirms playback starts at 200 ms or later. The span ends at 800 ms, inside the
        // 1000 ms idled afterwards, so playback has stopped by then.
        sentence.setStr_date("0.2");
        sentence.setEnd_date("0.8");
        ActivityController<EvaluateActivityHD> page = cards(group);
        EvaluateCardView card = firstCard(page);

        card.findViewById(R.id.rl_voice_original).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MediaPlayer player = EvaluateAudioPlayer.instance.mediaPlayer;
        assertTrue(card.playing);
        assertTrue(player.isPlaying());
        // From the sentence's start, until its end.
        assertTrue(player.getCurrentPosition() >= 200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(card.playing);
        assertFalse(player.isPlaying());
        page.pause().stop().destroy();
    }

    @Test
    public void aFailedEvaluationShowsItsErrorAndLeavesTheRecordingState() {
        ActivityController<EvaluateActivityHD> page = cards(group("g1", "我背着书包去上学。"));
        // The recording permission is granted before the tap, so the test reaches the evaluation
        // step.
        shadowOf(page.get().getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        EvaluateCardView card = firstCard(page);

        card.findViewById(R.id.rl_voice_test).performClick();
        // The flag is already true right after the click, before the looper delivers the engine's
        // error.
        assertTrue(card.testing);
        // The speech engine (there is none here) reports its error after the evaluation started.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(card.testing);
        assertEquals(View.GONE, card.testingLayout.getVisibility());
        assertEquals("没有语音评测引擎", ShadowToast.getTextOfLatestToast());
        page.pause().stop().destroy();
    }

    @Test
    public void closingTheCardsWithSubtitlesOffReleasesTheEvaluation() {
        // Without subtitles (and without scores) no evaluation engine is made.
        AppSettings.showSubtitle = false;
        // The try/finally restores the shared subtitle setting even when the assertion fails, so
        // later tests see subtitles on again.
        try {
            ActivityController<EvaluateActivityHD> page = cards(group("g1", "我背着书包去上学。"));
            page.pause().stop().destroy();
            // No engine was made, so the static manager instance is still null after the page is
            // destroyed.
            assertNull(EvaluateManager.instance);
        } finally {
            AppSettings.showSubtitle = true;
        }
    }
}
