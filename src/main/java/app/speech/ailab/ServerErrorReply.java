/*
 * Builds one shared server_error command when the class loads. It targets voice_assist.reply, and
 * its payload shows a fixed text without speaking it. Callers read it through INSTANCE or the
 * static field.
 */
package app.speech.ailab;

import com.dalrivo.q.speechsdk.query_sdk.proto.*;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

/**
 * 构造 server_error 的 voice_assist.reply 指令，用于展示兜底文案。
 */
public final class ServerErrorReply {

    public static final ServerErrorReply INSTANCE = new ServerErrorReply();

    private static final String SERVER_ERROR_TEXT = "抱歉，小星暂时出现了一些小问题，稍后再来找我吧。";

    /**
     * Returns the same object on every call, so changing its fields changes it for every caller.
     */
    @NotNull
    public final PB_QuerySdk$Command getErrorCommand() {
        return errorCommand;
    }

    @NotNull
    public static final PB_QuerySdk$Command errorCommand;

    static {
        PB_QuerySdk$Command command = new PB_QuerySdk$Command();
        command.commandName = "server_error";
        command.api = "voice_assist.reply";
        // Quotes are written as backslash-quote, so the payload is JSON escaped for embedding
        // inside another string. The text is spliced in without escaping, so it must not contain
        // quotes or backslashes.
        String payload = "{\\\"voice_assist_reply\\\":{\\\"auto_speak\\\":false,\\\"reply\\\":[{\\\"content_text\\\":{\\\"text\\\":\\\""
                + SERVER_ERROR_TEXT
                + "\\\"},\\\"delayed_show_ms\\\":0}]}}";
        command.param = MapsKt.mapOf(new Pair[]{TuplesKt.to("payload", payload)});
        errorCommand = command;
    }
}
