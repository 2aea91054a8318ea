/*
 * Builds player.callback.VideoConfig options either from a plain URL or from a serialized VideoRef
 * JSON string. Both paths choose a resolution by scanning Resolution.getAllResolutions for the
 * first whose video-type name contains the configured default, falling back to Resolution.High,
 * then apply VideoConfig's loading timeouts, a new VideoEngineFactory listener, looping and
 * debug-only muting. The ref path first parses the string into a VideoRef, wraps it in a
 * VideoModel and also attaches a Callback extra.
 */
package app.media;

import com.fenrozo.common.utility.context.BaseApplication;
import com.fenrozo.commonbusiness.service.debug.IDebugService;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.model.VideoModel;
import com.ss.ttvideoengine.model.VideoRef;

import app.common.ViewContextKt;
import app.common2.BuildUtils;
import app.service.locator.ServiceLocator;
import player.callback.LoadingConfig;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class VideoPlayerFactory {
  @NotNull public static final VideoPlayerFactory instance = new VideoPlayerFactory();

  @NotNull
  public final player.callback.VideoConfig createPlayerForUrl(@NotNull String videoUrl) {
    Intrinsics.checkNotNullParameter(videoUrl, "videoUrl");
    player.callback.VideoConfig options = new player.callback.VideoConfig();
    options.setUrl(videoUrl);
    options.setEnableAutoRotate(false);
    options.setResumeFromLastPosition(false);
    Resolution[] resolutions = Resolution.getAllResolutions();
    Intrinsics.checkExpressionValueIsNotNull(resolutions, "Resolution.getAllResolutions()");
    int index = 0;
    int count = resolutions.length;

    // first resolution matching the configured default, else null
    Resolution resolution;
    String name;
    // The loop stops with resolution set at the first match; exhausting the array falls through to
    // null. With default "480", a name such as "480p" matches while "1080p" does not contain
    // "480".
    while(true) {
      if (index < count) {
        resolution = resolutions[index];
        name = resolution.toString(VideoRef.TYPE_VIDEO);
        Intrinsics.checkExpressionValueIsNotNull(name, "it.toString(VideoRef.TYPE_VIDEO)");
        if (!StringsKt.contains((CharSequence)name, (CharSequence)VideoConfig.instance.getDefaultResolution(), false)) {
          ++index;
          continue;
        }
        break;
      }

      resolution = null;
      break;
    }

    if (resolution == null) {
      resolution = Resolution.High;
    }

    options.setResolution(resolution);
    // With the defaults this is LoadingConfig(15, 45), the initial and general loading limits from
    // VideoConfig.
    options.setLoadingConfig(new LoadingConfig(
            VideoConfig.instance.getInitialLoadingMaxTime(),
            VideoConfig.instance.getLoadingMaxTime()
    ));
    options.setListener(new VideoEngineFactory());
    options.setLoop(true);
    // && short-circuits, so the debug service is looked up only in debug builds; release builds
    // are never muted here.
    options.setMuted(BuildUtils.isDebugBuild(BaseApplication.companion.getChannel()) && ServiceLocator.getService(IDebugService.class).isVideoDebugLayerShow());
    return options;
  }

  @NotNull
  public final player.callback.VideoConfig createPlayerForRef(@NotNull String videoRefString) {
    Intrinsics.checkNotNullParameter(videoRefString, "videoRefString");
    // The JSON is parsed into a model before any option is set.
    VideoModel model = buildVideoModel(videoRefString);
    Callback callback = new Callback();
    player.callback.VideoConfig options = new player.callback.VideoConfig();
    options.setVideoModel(model);
    options.setEnableAutoRotate(false);
    options.setResumeFromLastPosition(false);
    Resolution[] resolutions = Resolution.getAllResolutions();
    Intrinsics.checkExpressionValueIsNotNull(resolutions, "Resolution.getAllResolutions()");

    for(int index = 0; index < resolutions.length; ++index) {
      Resolution resolution = resolutions[index];
      String name = resolution.toString(VideoRef.TYPE_VIDEO);
      Intrinsics.checkExpressionValueIsNotNull(name, "it.toString(VideoRef.TYPE_VIDEO)");
      // Same first-match scan as createPlayerForUrl, but the remaining options are set and
      // returned inside the loop; the block after it repeats them for the fallback.
      if (StringsKt.contains((CharSequence)name, (CharSequence)VideoConfig.instance.getDefaultResolution(), false)) {
        options.setResolution(resolution);
        options.setLoadingConfig(new LoadingConfig(VideoConfig.instance.getInitialLoadingMaxTime(), VideoConfig.instance.getLoadingMaxTime()));
        options.setListener(new VideoEngineFactory());
        options.setLoop(true);
        options.setExtra(callback);
        options.setMuted(BuildUtils.isDebugBuild(BaseApplication.companion.getChannel()) && ServiceLocator.getService(IDebugService.class).isVideoDebugLayerShow());
        return options;
      }
    }

    // no resolution matched the configured default
    options.setResolution(Resolution.High);
    options.setLoadingConfig(new LoadingConfig(VideoConfig.instance.getInitialLoadingMaxTime(), VideoConfig.instance.getLoadingMaxTime()));
    options.setListener(new VideoEngineFactory());
    options.setLoop(true);
    options.setExtra(callback);
    options.setMuted(BuildUtils.isDebugBuild(BaseApplication.companion.getChannel()) && ServiceLocator.getService(IDebugService.class).isVideoDebugLayerShow());
    return options;
  }

  @NotNull
  public final VideoModel buildVideoModel(@NotNull String videoRefString) {
    Intrinsics.checkNotNullParameter(videoRefString, "videoRefString");
    // The VideoRef is filled first, then attached to a new VideoModel, both steps run through
    // runSafely.
    VideoRef ref = buildVideoRef(videoRefString);
    VideoModel model = new VideoModel();
    ViewContextKt.runSafely(null, new SetVideoRefAction(model, ref));
    return model;
  }

  @NotNull
  public final VideoRef buildVideoRef(@NotNull String videoRefString) {
    Intrinsics.checkNotNullParameter(videoRefString, "videoRefString");
    VideoRef ref = new VideoRef();
    // ExtractFieldsAction rethrows parse failures, so what reaches the caller depends on how
    // runSafely handles a thrown exception.
    ViewContextKt.runSafely(null, new ExtractFieldsAction(ref, videoRefString));
    return ref;
  }
}
