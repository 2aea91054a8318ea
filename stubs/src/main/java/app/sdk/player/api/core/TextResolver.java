// Stand-in for the text resolver of the video player kit (app.sdk.player.api.core.TextResolver), which no registry
// serves: it turns a play config into a text (a play url or a caption) for the given position.
package app.sdk.player.api.core;

import java.util.Map;

import k.r0.b.a0.playconfig.PlayConfig;

public interface TextResolver {
    String resolve(PlayConfig playConfig, Map<String, String> args, int position);
}
