/*
 * Shows a full-screen video player whose source arrives as one intent extra: a video model string,
 * a URL, a vid or a media key. onCreate plays at once when a model or URL extra is present.
 * Otherwise loadMediaData asks the view model to fetch media and plays once its state turns
 * Loaded. playVideo builds a player config, binds it to the video view and attaches logging and
 * event reporting. When launched with closeByVoice, the screen closes on a voice-assistant
 * wake-up, and all view lookups go through a per-activity cache.
 */
package com.fenrozo.business.videoplay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelLazy;

import com.dalrivo.q.speechsdk.model_ai_comm.proto.ModelAiComm$Media;
import com.dalrivo.q.speechsdk.model_ai_comm.proto.ModelAiComm$MediaDetail;
import com.dalrivo.q.speechsdk.model_ai_comm.proto.ModelAiComm$MediaKey;
import com.fenrozo.common.video.view.LegendVideoView;
import com.fenrozo.commonbusiness.context.BaseActivity;
import com.fenrozo.commonbusiness.uhdi.button.UHDIIcon;
import com.belnodex.edu.ei.R;
import com.ss.ttvideoengine.model.VideoModel;
import com.ss.ttvideoengine.model.VideoRef;

import java.io.Serializable;
import java.util.HashMap;

import app.assistant.AssistantListener;
import app.assistant.VoiceAssistant;
import app.common2.Result2;
import app.media.MediaRepository;
import app.media.VidMediaKey;
import app.media.VideoEventReporter;
import app.media.VideoPlayLogger;
import app.media.VideoPlayerFactory;
import app.albedor.EventParams;
import app.albedor.PageInfo;
import app.speech.WakeUpState;
import app.touch.TouchDelegateHelper;
import app.trace2.BaseTracePage;
import player.callback.VideoConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class FullScreenVideoActivity extends BaseActivity implements AssistantListener {
    private static final String KEY_TITLE = "title";
    private static final String KEY_URL = "key_url";
    private static final String KEY_VIDEO_MODEL = "video_model";
    private static final String KEY_COVER = "default_cover";
    private static final String KEY_VID = "key_vid";
    private static final String KEY_MEDIA_KEY = "key_media_key";
    private static final String KEY_CLOSE_BY_VOICE = "key_close_by_voice";

    @NotNull
    public static final Companion Companion = new Companion();
    /**
     * Resolved on the first getViewModel call, which looks up FullScreenViewModel in this
     * activity's own store with its default factory; the provider lambdas delay both lookups until
     * then.
     */
    public final Lazy viewModelLazy;

    public FullScreenVideoActivity() {
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(this);
        viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(FullScreenViewModel.class), new ViewModelStoreProvider(this),
                factoryProvider);
    }

    public final FullScreenViewModel getViewModel() {
        return (FullScreenViewModel) viewModelLazy.getValue();
    }

    public final void loadMediaData() {
        // The vid wins: if both a vid and a media key are present, only the vid is fetched; with
        // neither, no fetch starts but the observer is still attached.
        String vidMark = getIntent().getStringExtra(KEY_VID);
        Serializable serializableExtra = getIntent().getSerializableExtra(KEY_MEDIA_KEY);
        // A missing extra, or one of another type, becomes null.
        ModelAiComm$MediaKey mediaKey = serializableExtra instanceof ModelAiComm$MediaKey
                ? (ModelAiComm$MediaKey) serializableExtra : null;
        if (vidMark != null) {
            getViewModel().fetchMedia(new VidMediaKey(vidMark));
        } else if (mediaKey != null) {
            getViewModel().fetchMedia(new MediaRepository(mediaKey));
        }

        // Observed with this activity as lifecycle owner, so updates stop once it is destroyed.
        // The spinner shows only while the fetch runs (the view model's empty Success); any result but
        // Loaded just hides it and plays nothing.
        getViewModel().getState().observe(this, result -> {
            findViewCached(R.id.loading_circle_view).setVisibility(result instanceof Result2.Success ? View.VISIBLE : View.GONE);
            if (!(result instanceof Result2.Loaded)) {
                return;
            }
            // The Loaded value is cast to Media, so the view model must deliver a Media in Loaded
            // results.
            ModelAiComm$MediaDetail mediaDetail = ((ModelAiComm$Media) ((Result2.Loaded) result).getValue()).mediaDetail;
            playVideo(mediaDetail.videoModel, mediaDetail.url);
        });
    }

    public final void playVideo(String videoMode, String videoUrl) {
        getIntent().getStringExtra(KEY_COVER);

        VideoConfig videoConfig;
        // A non-empty model string wins over the URL, and an empty string counts as absent; for
        // example, a model of "" with a non-empty URL builds a URL player, and both null or empty
        // throws, which onCreate can reach when one extra is non-null but empty.
        if (videoMode != null && videoMode.length() > 0) {
            videoConfig = VideoPlayerFactory.instance.createPlayerForRef(videoMode);
        } else if (videoUrl != null && videoUrl.length() > 0) {
            videoConfig = VideoPlayerFactory.instance.createPlayerForUrl(videoUrl);
        } else {
            throw new RuntimeException("Either videoModel or videoUrl is empty");
        }
        videoConfig.setEnableAutoRotate(false);
        // The view is set up and a relayout is requested before bindConfig receives the config.
        LegendVideoView videoView = (LegendVideoView) findViewCached(R.id.video_recommend);
        videoView.setPortrait(false);
        videoView.setTextureLayout(0);
        videoView.requestLayout();
        videoView.bindConfig(videoConfig);

        EventParams logParams = new EventParams();
        videoView.setVideoLogListener(new VideoPlayLogger(this, "", logParams));
        VideoModel model = videoConfig.getVideoModel();
        VideoRef videoRef;
        String videoId;
        // Any null link in model, ref or id leaves the reported video id as an empty string.
        if (model == null || (videoRef = model.getVideoRef()) == null || (videoId = videoRef.mVideoId) == null) {
            videoId = "";
        }
        EventParams playParams = new EventParams();
        videoView.setVideoPlayListener(new VideoEventReporter(null, videoId, this, "", playParams));
        videoView.setAttachListener(null);
        // Starts playback with mute set to true.
        videoView.replayWithMute(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.videoplay_activity_fullscreen;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String videoModel = getIntent().getStringExtra(KEY_VIDEO_MODEL);
        String videoUrl = getIntent().getStringExtra(KEY_URL);

        // Only when both direct extras are null does the screen fall back to the fetch path driven
        // by the vid or media key.
        if (videoModel == null && videoUrl == null) {
            loadMediaData();
        } else {
            playVideo(videoModel, videoUrl);
        }

        // The listener is added only for closeByVoice launches, while onDestroy removes it either
        // way.
        if (getIntent().getBooleanExtra(KEY_CLOSE_BY_VOICE, false)) {
            VoiceAssistant.INSTANCE.addListener(this);
        }

        // Enlarges the back icon's touch target by 20.0 within the root view.
        TouchDelegateHelper.obtainWithDelegate((UHDIIcon) findViewCached(R.id.icon_back),
                (FrameLayout) findViewCached(R.id.root_view)).expand(20.0F);

        findViewCached(R.id.icon_back).setOnClickListener(view -> finish());
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    @Nullable
    public PageInfo getPageInfo() {
        // The PageInfo is created once with the name "video_player" and reused on later calls.
        if (getCurPageInfo() == null) {
            setCurPageInfo(PageInfo.create("video_player"));
        }
        return getCurPageInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        LegendVideoView videoView = (LegendVideoView) findViewCached(R.id.video_recommend);
        if (videoView != null) {
            // Release is skipped when o() returns true, and it runs before super.onDestroy.
            if (!videoView.o()) {
                videoView.release();
            }
        }
        super.onDestroy();
        VoiceAssistant.INSTANCE.removeListener(this);
    }

    @Override
    public void onVadStart() {}

    @Override
    public void onVadTimeout() {}

    @Override
    public void onStart() {
        super.onStart();
        BaseTracePage.Impl.onPageStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        BaseTracePage.Impl.onPageStop(this);
    }

    @Override
    public void onWakeUp(@NotNull WakeUpState weakUp) {
        // Any wake-up closes the screen, whereas the detailed wake-up and the VAD callbacks do
        // nothing.
        finish();
    }

    @Override
    public void onWakeUpDetailed(@NotNull WakeUpState weakUp, boolean firstWakeUp) {
    }

    @Override
    @NotNull
    public String enterEventName() {
        return "page_show";
    }

    /**
     * Maps a view id to its view and is created on first lookup.
     */
    public HashMap<Integer, View> viewCache;

    public View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // A null from findViewById is stored as null, so a missing view is searched for again on
        // every call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Each launcher builds the shared intent through createIntent and then adds exactly one source
     * extra, which decides the path onCreate takes.
     */
    public static final class Companion {
        public final void launchWithVideoModel(@NotNull Context context, @NotNull String title,
                @NotNull String viewModelStr, @Nullable String defaultCover, boolean closeByVoice) {
            Intent intent = createIntent(context, title, defaultCover, closeByVoice);
            intent.putExtra(KEY_VIDEO_MODEL, viewModelStr);
            context.startActivity(intent);
        }

        public final void launchWithVid(@NotNull Context context, @NotNull String title, @NotNull String vid,
                @Nullable String defaultCover, boolean closeByVoice) {
            Intent intent = createIntent(context, title, defaultCover, closeByVoice);
            intent.putExtra(KEY_VID, vid);
            context.startActivity(intent);
        }

        public final void launchWithUrl(@NotNull Context context, @NotNull String title, @NotNull String videoUrl,
                @Nullable String defaultCover, boolean closeByVoice) {
            Intent intent = createIntent(context, title, defaultCover, closeByVoice);
            intent.putExtra(KEY_URL, videoUrl);
            context.startActivity(intent);
        }

        public final void launchWithMediaKey(@NotNull Context context, @NotNull String title,
                @NotNull ModelAiComm$MediaKey mediaKey, @Nullable String defaultCover, boolean closeByVoice) {
            Intent intent = createIntent(context, title, defaultCover, closeByVoice);
            intent.putExtra(KEY_MEDIA_KEY, mediaKey);
            context.startActivity(intent);
        }

        public final Intent createIntent(Context context, String title, String defaultCover, boolean closeByVoice) {
            Intent intent = new Intent(context, FullScreenVideoActivity.class);
            intent.putExtra(KEY_TITLE, title);
            // A null cover leaves the extra unset.
            if (defaultCover != null) {
                intent.putExtra(KEY_COVER, defaultCover);
            }
            intent.putExtra(KEY_CLOSE_BY_VOICE, closeByVoice);
            // Starting an activity from a non-activity context, such as the application context
            // passed by VideoServiceImpl, needs this flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return intent;
        }
    }
}
