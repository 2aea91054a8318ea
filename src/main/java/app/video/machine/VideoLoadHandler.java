/*
 * Turns player callbacks into state-machine events, and turns state changes back into listener
 * calls and timeouts. Each PlayerEventAdapter callback posts a PlayerEvent to a lazily built
 * VideoLoadStateMachine on a private HandlerThread, so every dispatch here runs serially on that
 * thread. Error details are stored in the error and statusCode fields before the Error event goes
 * out. onStateChanged arms one-shot Timer timeouts for Loading, Buffering and Paused, and looks up
 * a different resolution on Resolved. It forwards outcomes to the VideoListener on the main thread
 * through AppExecutors.
 */
package app.video.machine;

import android.os.Handler;
import android.os.HandlerThread;

import com.bytedance.common.utility.Logger;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.model.VideoModel;
import com.ss.ttvideoengine.utils.Error;

import java.util.Timer;
import java.util.TimerTask;

import app.common.AppExecutors;
import player.callback.LoadingConfig;
import player.callback.VideoConfig;
import app.video.gesture.PlayerEventAdapter;
import player.resolution.ResolutionSorter;
import app.sdk.player.api.core.VideoStateInquirer;
import k.r0.b.a0.playconfig.PlayConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.ArraysKt;

public final class VideoLoadHandler extends PlayerEventAdapter implements StateChangeListener {
    private static final String TAG = "kw-VideoLoadHandler";
    /**
     * Supplies the VideoModel whose supported resolutions selectResolution reads.
     */
    public final VideoConfig config;
    /**
     * Starts as initialResolution and is replaced only when selectResolution finds a different one
     * on Resolved; while it is null, no switch is ever offered.
     */
    public Resolution currentResolution;
    /**
     * Built on the first getDispatcher call, with this handler passed to the machine; until then
     * no machine exists.
     */
    public final Lazy<VideoLoadStateMachine> dispatcher;
    /**
     * Total loading budget in seconds, taken from getLoadingMaxTime, or 0 without options; Paused
     * and Buffering wait only the part left after startDelaySec.
     */
    public final int endDelaySec;
    /**
     * Written on the handler thread by onError or by playback state 3. It is handed to the
     * listener on Failed or Completed, and cleared on Failed, Completed, Ready and Stopped.
     */
    public Error error;
    public final VideoListener listener;
    public final LoadingConfig options;
    public final Resolution initialResolution;
    /**
     * Follows the same life cycle as error, but is set by onVideoStatusException.
     */
    public Integer statusCode;
    /**
     * Seconds spent in Loading before a Timeout, taken from getInitialLoadingMaxTime; with no
     * options it is 0, so the Timeout is posted at once.
     */
    public final int startDelaySec;
    /**
     * Bound to handlerThread's looper; every dispatch in this class is posted through it.
     */
    public final Handler handler;

    public final HandlerThread handlerThread;
    /**
     * Replaced rather than reused once a waiting state is left, because a cancelled Timer rejects
     * new tasks with IllegalStateException.
     */
    public Timer timer;

    static {
        new Companion(null);
    }

    public VideoLoadHandler(@Nullable LoadingConfig options, @NotNull VideoListener mListener, @NotNull VideoConfig config, @Nullable Resolution initialResolution) {
        super();
        this.options = options;
        this.listener = mListener;
        this.config = config;
        this.initialResolution = initialResolution;
        this.dispatcher = LazyKt.lazy(new StateFactory());
        this.timer = new Timer("VideoLoadHandler");
        LoadingConfig startOptions = this.options;
        // Null options give 0 for both delays.
        this.startDelaySec = startOptions != null ? startOptions.getInitialLoadingMaxTime() : 0;
        LoadingConfig endOptions = this.options;
        this.endDelaySec = endOptions != null ? endOptions.getLoadingMaxTime() : 0;
        this.handlerThread = new HandlerThread("handler-thread-VideoLoadHandler");
        this.currentResolution = initialResolution;
        // getLooper returns null for a thread that has not started, so start must come before the
        // Handler is built.
        this.handlerThread.start();
        this.handler = new Handler(this.handlerThread.getLooper());
    }

    /**
     * Factory for the lazy dispatcher; the machine receives this handler as its constructor
     * argument.
     */
    final class StateFactory extends Lambda implements Function0<VideoLoadStateMachine> {
        StateFactory() {
            super(0);
        }

        @NotNull
        public final VideoLoadStateMachine invoke() {
            return new VideoLoadStateMachine(VideoLoadHandler.this);
        }
    }

    @Override
    public void onError(@Nullable VideoStateInquirer inquirer, @Nullable PlayConfig playConfig, @Nullable Error error) {
        super.onError(inquirer, playConfig, error);
        Logger.d(TAG, "onError");
        handler.post(new Runnable() {
            @Override
            public final void run() {
                // Recorded before the Error event so that a later Failed or Completed state change
                // can pass it to the listener.
                VideoLoadHandler.this.error = error;
                VideoLoadHandler.this.getDispatcher().dispatch(PlayerEvent.Error.INSTANCE);
            }
        });
    }

    @Override
    public void onFinish(@Nullable VideoStateInquirer inquirer, @Nullable PlayConfig playConfig) {
        super.onFinish(inquirer, playConfig);
        handler.post(new Runnable() {
            @Override
            public final void run() {
                VideoLoadHandler.this.getDispatcher().dispatch(PlayerEvent.Finished.INSTANCE);
            }
        });
    }

    @Override
    public void onVideoStatusException(@Nullable VideoStateInquirer inquirer, @Nullable PlayConfig playConfig, final int statusCode) {
        super.onVideoStatusException(inquirer, playConfig, statusCode);
        Logger.d(TAG, "onVideoStatusException");
        handler.post(new Runnable() {
            @Override
            public final void run() {
                // The int is boxed into statusCode; the listener gets null here when no status
                // exception came before the failure.
                VideoLoadHandler.this.statusCode = statusCode;
                VideoLoadHandler.this.getDispatcher().dispatch(PlayerEvent.Error.INSTANCE);
            }
        });
    }

    @Override
    public void onPlaybackStateChanged(@Nullable VideoStateInquirer inquirer, @Nullable PlayConfig config, int playbackState) {
        super.onPlaybackStateChanged(inquirer, config, playbackState);
        // Only state 3 reaches the state machine; states 0, 1 and 2 are only logged, and any other
        // value is ignored.
        if (playbackState == 0) {
            Logger.d(TAG, "onPlaybackStateChanged stopped");
        } else if (playbackState == 1) {
            Logger.d(TAG, "onPlaybackStateChanged playing");
        }else
        if (playbackState == 2) {
           Logger.d(TAG, "onPlaybackStateChanged paused");
        } else if (playbackState == 3) {
            Logger.d(TAG, "onPlaybackStateChanged error");
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    // A fixed Error with code -10000 is stored so the failure report still carries
                    // an Error object; statusCode is left unchanged.
                    VideoLoadHandler.this.error = new Error("kTTVideoErrorDomainVideoOwnPlayer", -10000);
                    VideoLoadHandler.this.getDispatcher().dispatch(PlayerEvent.Error.INSTANCE);
                }
            });
        }
    }

    @Override
    public void onReady(@Nullable VideoStateInquirer inquirer, @Nullable PlayConfig playConfig, int playbackState) {
        super.onReady(inquirer, playConfig, playbackState);
        handler.post(new Runnable() {
            @Override
            public final void run() {
                VideoLoadHandler.this.getDispatcher().dispatch(PlayerEvent.Ready.INSTANCE);
            }
        });
    }

    @Override
    public void onStart(@Nullable VideoStateInquirer inquirer, @Nullable PlayConfig playConfig) {
        super.onStart(inquirer, playConfig);
        handler.post(new Runnable() {
            @Override
            public final void run() {
                VideoLoadHandler.this.getDispatcher().dispatch(PlayerEvent.Started.INSTANCE);
            }
        });
    }

    @Override
    public void onStalled(@Nullable VideoStateInquirer inquirer, @Nullable PlayConfig playConfig) {
        super.onStalled(inquirer, playConfig);
        handler.post(new Runnable() {
            @Override
            public final void run() {
                VideoLoadHandler.this.getDispatcher().dispatch(PlayerEvent.Stalled.INSTANCE);
            }
        });
    }

    @Override
    public void onBuffering(@Nullable VideoStateInquirer inquirer, @Nullable PlayConfig playConfig) {
        super.onBuffering(inquirer, playConfig);
        handler.post(new Runnable() {
            @Override
            public final void run() {
                VideoLoadHandler.this.getDispatcher().dispatch(PlayerEvent.Stalled.INSTANCE);
            }
        });
    }

    // Schedules timeouts for the waiting states and notifies the listener on the main thread.
    @Override 
    public void onStateChanged(@NotNull PlayerState oldState, @NotNull PlayerState newState) {
        // This runs before the new state's timer is armed. For example, Loading to Buffering first
        // drops the pending Loading timeout and then schedules the Buffering one on a fresh Timer.
        if (Intrinsics.areEqual(oldState, PlayerState.Loading.INSTANCE) || Intrinsics.areEqual(oldState, PlayerState.Buffering.INSTANCE) || Intrinsics.areEqual(oldState, PlayerState.Paused.INSTANCE)) {
            this.timer.cancel();
            this.timer.purge();
            this.timer = new Timer("VideoLoadHandler");
        }
        if (Intrinsics.areEqual(newState, PlayerState.Loading.INSTANCE)) {
            // The task runs on the Timer thread and only posts the Timeout, so the dispatch stays
            // on handlerThread. With startDelaySec 5 the delay is 5000 ms; the cast to long comes
            // before the multiply.
            this.timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    VideoLoadHandler.this.handler.post(new Runnable() {
                        @Override
                        public final void run() {
                            VideoLoadHandler.this.getDispatcher().dispatch(PlayerEvent.Timeout.INSTANCE);
                        }
                    });
                }
            }, (long) this.startDelaySec * 1000);
        } else if (Intrinsics.areEqual(newState, PlayerState.Resolved.INSTANCE)) {
            // Resolved always ends in exactly one posted event: ResolutionFound when a different
            // resolution exists, otherwise ResolutionMissing.
            final Resolution resolution = selectResolution();
            if (resolution != null) {
                // currentResolution is updated here; the listener call runs on the main thread.
                // Nothing orders that call against the ResolutionFound dispatch on handlerThread.
                this.currentResolution = resolution;
                AppExecutors.instance.runOnMain(new Runnable() {
                    @Override
                    public final void run() {
                        VideoLoadHandler.this.listener.onResolutionChanged(resolution);
                    }
                });
                this.handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        VideoLoadHandler.this.getDispatcher().dispatch(PlayerEvent.ResolutionFound.INSTANCE);
                    }
                });
            } else {
                this.handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        VideoLoadHandler.this.getDispatcher().dispatch(PlayerEvent.ResolutionMissing.INSTANCE);
                    }
                });
            }
        } else if (Intrinsics.areEqual(newState, PlayerState.Paused.INSTANCE)) {
            // Paused and Buffering are entered only after the Loading timeout, so they wait out
            // the rest of the total loading time (never less than 0).
            this.timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    VideoLoadHandler.this.handler.post(new Runnable() {
                        @Override
                        public final void run() {
                            VideoLoadHandler.this.getDispatcher().dispatch(PlayerEvent.Timeout.INSTANCE);
                        }
                    });
                }
            }, (long) Math.max(0, this.endDelaySec - this.startDelaySec) * 1000);
        } else if (Intrinsics.areEqual(newState, PlayerState.Buffering.INSTANCE)) {
            // Uses the same delay as Paused. With endDelaySec 12 and startDelaySec 5 it is (12 -
            // 5) * 1000 = 7000 ms; with endDelaySec 3, max clamps -2 to 0 and the Timeout is
            // posted at once.
            this.timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    VideoLoadHandler.this.handler.post(new Runnable() {
                        @Override
                        public final void run() {
                            VideoLoadHandler.this.getDispatcher().dispatch(PlayerEvent.Timeout.INSTANCE);
                        }
                    });
                }
            }, (long) Math.max(0, this.endDelaySec - this.startDelaySec) * 1000);
        } else if (Intrinsics.areEqual(newState, PlayerState.Failed.INSTANCE) || Intrinsics.areEqual(newState, PlayerState.Completed.INSTANCE)) {
            // The fields are copied and cleared before the post, so the main-thread callback
            // reports this transition's values even if a new error is stored first. Completed also
            // reports through onError, passing whatever was recorded, possibly both null.
            final Error failedError = this.error;
            final Integer failedStatusCode = this.statusCode;
            this.error = null;
            this.statusCode = null;
            AppExecutors.instance.runOnMain(new Runnable() {
                @Override
                public final void run() {
                    VideoLoadHandler videoLoadHandler = VideoLoadHandler.this;
                    videoLoadHandler.listener.onError(failedError, failedStatusCode);
                }
            });
        } else if (Intrinsics.areEqual(newState, PlayerState.Ready.INSTANCE)) {
            // Ready drops any stored error details so they cannot show up in a later failure
            // report.
            this.error = null;
            this.statusCode = null;
            AppExecutors.instance.runOnMain(new Runnable() {
                @Override
                public final void run() {
                    VideoLoadHandler.this.listener.onReady();
                }
            });
        } else if (Intrinsics.areEqual(newState, PlayerState.Stopped.INSTANCE)) {
            // Stopped drops the stored error details before notifying the listener.
            this.error = null;
            this.statusCode = null;
            AppExecutors.instance.runOnMain(new Runnable() {
                @Override
                public final void run() {
                    VideoLoadHandler.this.listener.onStop();
                }
            });
        }
        // This check runs regardless of the branch above, so these four states also signal a
        // loading change. Playing has no other effect here, and Initial and Released trigger
        // nothing in this method.
        if (Intrinsics.areEqual(newState, PlayerState.Loading.INSTANCE) || Intrinsics.areEqual(newState, PlayerState.Buffering.INSTANCE) || Intrinsics.areEqual(newState, PlayerState.Paused.INSTANCE) || Intrinsics.areEqual(newState, PlayerState.Playing.INSTANCE)) {
            AppExecutors.instance.runOnMain(new Runnable() {
                @Override
                public final void run() {
                    VideoLoadHandler.this.listener.onLoadingChanged();
                }
            });
            
        }
    }

    // Picks a resolution from the sorted supported list; null when none is found or it is already current.
    public final Resolution selectResolution() {
        // With no starting resolution, no resolution is ever offered.
        if (this.currentResolution == null) {
            return null;
        }
        VideoModel videoModel = this.config.getVideoModel();
        if (videoModel == null) {
            return null;
        }
        Resolution[] supportResolutions = videoModel.getSupportResolutions();
        if (supportResolutions == null) {
            return null;
        }
        // firstOrNull gives null for an empty array. The comparison is by reference: with current
        // resolution A and a sorted list starting with B, the result is B; if the list starts with
        // A itself, the result is null.
        Resolution bestResolution = ArraysKt.firstOrNull(ResolutionSorter.sortResolutions(supportResolutions));
        if (bestResolution == null || bestResolution == this.currentResolution) {
            return null;
        }
        return bestResolution;
    }

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still build a single
     * machine, and later calls return that same instance.
     */
    public final VideoLoadStateMachine getDispatcher() {
        return this.dispatcher.getValue();
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
