/*
 * Pairs a task type from a fixed list of engine operations with its call arguments, and turns the
 * type's constant name into a camel-case method name.
 */
package com.ss.video.rtc.oner.message;

import java.util.Locale;
import java.util.regex.Pattern;

public class TaskMessage {
    public enum TaskType {
        DESTROY,
        SET_CHANNEL_PROFILE,
        SET_CLIENT_ROLE,
        JOIN_CHANNEL,
        LEAVE_CHANNEL,
        SET_LOG_FILE,
        SET_LOG_FILTER,
        SETUP_LOCAL_VIDEO,
        ENABLE_VIDEO,
        DISABLE_VIDEO,
        SETUP_REMOTE_VIDEO,
        SET_LOCAL_RENDER_MODE,
        SET_REMOTE_RENDER_MODE,
        SET_VIDEO_ENCODER_MODE,
        ENABLE_AUDIO,
        DISABLE_AUDIO,
        ENABLE_LOCAL_AUDIO,
        MUTE_LOCAL_AUDIO_STREAM,
        MUTE_REMOTE_AUDIO_STREAM,
        MUTE_ALL_REMOTE_AUDIO_STREAMS,
        ENABLE_AUDIO_VOLUME_INDICATION,
        START_PREVIEW,
        STOP_PREVIEW,
        ENABLE_LOCAL_VIDEO,
        MUTE_LOCAL_VIDEO_STREAM,
        MUTE_REMOTE_VIDEO_STREAM,
        MUTE_ALL_REMOTE_VIDEO_STREAMS,
        SET_DEFAULT_AUDIO_ROUTE_TO_SPEAKERPHONE,
        SET_ENABLE_SPEAKERPHONE,
        SET_EXTERNAL_VIDEO_SOURCE,
        SET_VIDEO_PROFILE,
        ENABLE_IN_EAR_MONITORING,
    }

    public TaskType taskType;
    public Object[] parameterList;

    /**
     * With no arguments, parameterList is an empty array rather than null; several arguments are
     * kept in call order.
     */
    public TaskMessage(TaskType taskType, Object... parameterList) {
        this.taskType = taskType;
        this.parameterList = parameterList;
    }

    /**
     * Splits the lower-cased constant name on underscores, keeps the first piece and capitalizes
     * the first letter of each later piece; for example, SET_CLIENT_ROLE gives set, client and
     * role, and then "setClientRole".
     */
    public String getMessageFunctionName() {
        String taskName = taskType.toString();
        Pattern pattern = Pattern.compile("_");
        // Locale.ENGLISH keeps the case mapping the same whatever the device's default locale is.
        String[] fragments = pattern.split(taskName.toLowerCase(Locale.ENGLISH));
        String functionName = "";
        functionName = functionName + fragments[0];
        // substring(0, 1) needs every later piece to be non-empty, which holds because no listed
        // constant has two underscores in a row.
        for (int i = 1; i < fragments.length; ++i) {
            functionName = functionName + fragments[i].substring(0, 1).toUpperCase(Locale.ENGLISH) + fragments[i].substring(1);
        }
        return functionName;
    }
}
