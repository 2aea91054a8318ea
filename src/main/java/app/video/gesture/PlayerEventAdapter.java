/*
 * Implements every LayerEvent callback with a body that does nothing, so a subclass overrides only
 * the events it needs and the rest stay silent. The two callbacks that return a value both return
 * false; all others are void and empty. No state is kept, so the order of calls has no effect.
 * Many overloads share the names a through p and differ only in parameter types, so the argument
 * types a caller passes decide at compile time which one runs.
 */
package app.video.gesture;

import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.VideoEngineInfos;
import com.ss.ttvideoengine.model.VideoInfo;
import com.ss.ttvideoengine.utils.Error;

import java.util.Map;

import app.media.video.kit.api.LayerCommand;
import app.media.video.kit.api.LayerEvent;
import app.media.video.kit.api.VideoStateInquirer;
import app.media.video.kit.info.LayerInfo;
import k.r0.b.a0.playconfig.PlayConfig;

import org.jetbrains.annotations.Nullable;

public class PlayerEventAdapter implements LayerEvent  {

    /**
     * Returns false for any input, null layer info included.
     */
    @Override
    public boolean a(@Nullable VideoStateInquirer stateInquirer, @Nullable PlayConfig manager, @Nullable LayerInfo layerInfo) {
        return false;
    }

    /**
     * Also fixed at false whatever the flags and error code; the void overload taking (boolean,
     * int, boolean, boolean) is a separate method, not this one.
     */
    @Override
    public boolean a(@Nullable VideoStateInquirer stateInquirer, @Nullable PlayConfig manager, boolean isPlay, int errorCode, boolean playInterval) {
        return false;
    }

    @Override
    public void a(@Nullable VideoStateInquirer stateInquirer, @Nullable PlayConfig manager) {

    }

    @Override
    public void a(@Nullable VideoStateInquirer stateInquirer, @Nullable PlayConfig manager, int eventType) {

    }

    /**
     * The (int, int), (int, String) and (int, Map) overloads share a name and arity, so a call
     * passing a null literal as the last argument cannot pick between String and Map and needs a
     * cast.
     */
    @Override
    public void a(@Nullable VideoStateInquirer stateInquirer, @Nullable PlayConfig manager, int progress, int world) {

    }

    @Override
    public void a(@Nullable VideoStateInquirer stateInquirer, @Nullable PlayConfig manager, int height, @Nullable String string) {

    }

    @Override
    public void a(@Nullable VideoStateInquirer stateInquirer, @Nullable PlayConfig manager, int percent, @Nullable Map<Object, Object> map) {

    }

    @Override
    public void a(@Nullable VideoStateInquirer stateInquirer, @Nullable PlayConfig manager, long duration) {

    }

    /**
     * The two Resolution overloads differ only in the trailing int or boolean, so the literal's
     * type picks which empty body runs.
     */
    @Override
    public void a(@Nullable VideoStateInquirer stateInquirer, @Nullable PlayConfig manager, @Nullable Resolution resolution, int position) {

    }

    @Override
    public void a(@Nullable VideoStateInquirer stateInquirer, @Nullable PlayConfig manager, @Nullable Resolution resolution, boolean lastUsed) {

    }

    @Override
    public void a(@Nullable VideoStateInquirer stateInquirer, @Nullable PlayConfig manager, @Nullable VideoEngineInfos videoEngineInfos) {

    }

    /**
     * The Error overload and the (String, Error) overload are distinct methods; both ignore their
     * arguments.
     */
    @Override
    public void a(@Nullable VideoStateInquirer stateInquirer, @Nullable PlayConfig manager, @Nullable Error error) {

    }

    @Override
    public void a(@Nullable VideoStateInquirer stateInquirer, @Nullable PlayConfig manager, @Nullable String variable, @Nullable Error error) {

    }

    @Override
    public void a(@Nullable VideoStateInquirer stateInquirer, @Nullable PlayConfig manager, @Nullable String playbackScreenState, boolean isInPlaybackState, boolean isCompleted) {

    }

    /**
     * Ignores all five trailing values, LayerCommand included.
     */
    @Override
    public void a(@Nullable VideoStateInquirer stateInquirer, @Nullable PlayConfig manager, @Nullable LayerCommand layerCommand, boolean value, int codeFlags, boolean b4, boolean b5) {

    }

    @Override
    public void a(@Nullable VideoStateInquirer stateInquirer, @Nullable PlayConfig manager, boolean b0, int code, boolean b99, boolean b100) {

    }

    /**
     * The only callback here without the inquirer and config pair; it does nothing with the
     * VideoInfo.
     */
    @Override
    public void a(@Nullable VideoInfo videoInfo) {

    }

    /**
     * The boolean-argument overloads named a, b and c all do nothing, so overriding one leaves the
     * others empty.
     */
    @Override
    public void a(@Nullable VideoStateInquirer stateInquirer, @Nullable PlayConfig playConfig, boolean isRequireQuestionMark) {

    }

    @Override
    public void b(@Nullable VideoStateInquirer stateInquirer, @Nullable PlayConfig manager) {
        // Empty implementation
    }

    /**
     * The b overloads taking (int), (int, int), (int, String), (boolean) and (long) are chosen by
     * argument type: an int literal goes to the int version, a long literal such as 5L to the long
     * one.
     */
    @Override
    public void b(@Nullable VideoStateInquirer stateInquirer, @Nullable PlayConfig manager, int fullyAllowSkip) {
        // Empty implementation
    }

    @Override
    public void b(@Nullable VideoStateInquirer stateInquirer, @Nullable PlayConfig manager, int width, int height) {
        // Empty implementation
    }

    @Override
    public void b(@Nullable VideoStateInquirer stateInquirer, @Nullable PlayConfig manager, int width, @Nullable String message) {
        // Empty implementation
    }

    @Override
    public void b(@Nullable VideoStateInquirer stateInquirer, @Nullable PlayConfig playConfig, boolean isRequestQuestionMark) {
        // Empty implementation
    }

    @Override
    public void b(@Nullable VideoStateInquirer stateInquirer, @Nullable PlayConfig manager, long extrasInfo) {
        // Empty implementation
    }

    /**
     * The c overloads mirror b's shapes for (int), (int, int), no extra arguments, and (boolean).
     */
    @Override
    public void c(@Nullable VideoStateInquirer stateInquirer, @Nullable PlayConfig manager, int barOrientation) {
        // Empty implementation
    }

    @Override
    public void c(@Nullable VideoStateInquirer stateInquirer, @Nullable PlayConfig manager, int width, int height) {
        // Empty implementation
    }

    @Override
    public void c(@Nullable VideoStateInquirer stateInquirer, @Nullable PlayConfig manager) {
        // Empty implementation
    }

    @Override
    public void c(@Nullable VideoStateInquirer stateInquirer, @Nullable PlayConfig playConfig, boolean isRequestQuestionMark) {
        // Empty implementation
    }

    /**
     * The two-argument callbacks d through p take only the inquirer and config and ignore both,
     * even when null.
     */
    @Override
    public void d(@Nullable VideoStateInquirer stateInquirer, @Nullable PlayConfig manager) {
        // Empty implementation
    }

    @Override
    public void d(@Nullable VideoStateInquirer stateInquirer, @Nullable PlayConfig manager, int playerId) {
        // Empty implementation
    }

    @Override
    public void e(@Nullable VideoStateInquirer stateInquirer, @Nullable PlayConfig manager) {
        // Empty implementation
    }

    /**
     * The single-int overloads of d, e, f and g ignore the value; no range is checked.
     */
    @Override
    public void e(@Nullable VideoStateInquirer stateInquirer, @Nullable PlayConfig manager, int progress) {
        // Empty implementation
    }

    @Override
    public void f(@Nullable VideoStateInquirer stateInquirer, @Nullable PlayConfig manager) {
        // Empty implementation
    }

    @Override
    public void f(@Nullable VideoStateInquirer stateInquirer, @Nullable PlayConfig manager, int mute) {
        // Empty implementation
    }

    @Override
    public void g(@Nullable VideoStateInquirer stateInquirer, @Nullable PlayConfig manager) {
        // Empty implementation
    }

    @Override
    public void g(@Nullable VideoStateInquirer stateInquirer, @Nullable PlayConfig manager, int progress) {
        // Empty implementation
    }

    @Override
    public void h(@Nullable VideoStateInquirer stateInquirer, @Nullable PlayConfig manager) {
        // Empty implementation
    }

    @Override
    public void i(@Nullable VideoStateInquirer stateInquirer, @Nullable PlayConfig manager) {
        // Empty implementation
    }

    @Override
    public void j(@Nullable VideoStateInquirer stateInquirer, @Nullable PlayConfig manager) {
        // Empty implementation
    }

    @Override
    public void k(@Nullable VideoStateInquirer stateInquirer, @Nullable PlayConfig manager) {
        // Empty implementation
    }

    @Override
    public void l(@Nullable VideoStateInquirer stateInquirer, @Nullable PlayConfig manager) {
        // Empty implementation
    }

    @Override
    public void m(@Nullable VideoStateInquirer stateInquirer, @Nullable PlayConfig manager) {
        // Empty implementation
    }

    @Override
    public void n(@Nullable VideoStateInquirer stateInquirer, @Nullable PlayConfig manager) {
        // Empty implementation
    }

    @Override
    public void o(@Nullable VideoStateInquirer stateInquirer, @Nullable PlayConfig manager) {
        // Empty implementation
    }

    /**
     * Last callback of the set; a new abstract method on LayerEvent needs a matching empty
     * override here for this class to keep compiling.
     */
    @Override
    public void p(@Nullable VideoStateInquirer stateInquirer, @Nullable PlayConfig manager) {
        // Empty implementation
    }

}
