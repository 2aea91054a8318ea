/*
 * Runs the speech engine registered under the name capt and manages the folder its recordings go
 * to. A lazily created instance comes from the companion's holder through CaptEngineFactory. The
 * public captConfig supplies the file directory, and a CaptEngineListener on the same message
 * center receives engine messages. Release detaches the listener's callback and deletes the
 * recording folder.
 */
package capt.engine;

import app.model.copy.EngineLogger;
import app.pool.LazyHolder;
import app.speech.engine.base.BaseLabEngine;
import app.speech.engine.base.SpeechConfig;
import app.speech.engine.base.SpeechMessageSubscriber;
import app.speech.query.SpeechMessageCenter;
import app.util3.FileUtils;
import com.q.speech.api.engine.CaptConfig;

import java.io.File;
import java.util.Map;

import sdk.speech.engine.BaseEngine;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public final class CaptEngine extends BaseLabEngine implements BaseEngine {

    public static final CaptEngineCompanion Companion = new CaptEngineCompanion(null);
    @NotNull
    public final CaptEngineListener listener;
    /**
     * Must be set before getRecordDir is useful; while it is null, the folder path is empty.
     */
    public CaptConfig captConfig;

    public CaptEngine(SpeechMessageCenter messageCenter) {
        super(messageCenter);
        listener = new CaptEngineListener(messageCenter);
    }

    /**
     * Marker overload used by CaptEngineFactory; it only forwards to the main constructor.
     */
    public CaptEngine(SpeechMessageCenter messageCenter, DefaultConstructorMarker marker) {
        this(messageCenter);
    }

    @NotNull
    @Override
    public String getEngineName() {
        return "capt";
    }

    /**
     * Starts the engine with the base settings under this engine's name, as the TTS engine does
     * with its own.
     */
    @Override
    public boolean init() {
        Map<String, Object> params = SpeechConfig.INSTANCE.buildBaseParams();
        params.put("engine_name", getEngineName());
        return initInner(params);
    }

    @NotNull
    @Override
    public SpeechMessageSubscriber getEngineListener() {
        return listener;
    }

    @Override
    public void releaseEngine() {
        super.releaseEngine();
        // getRecordDir wipes and recreates the folder, so release ends by deleting a freshly made
        // empty directory. With no config or file dir, the path is the empty string.
        String path = getRecordDir();

        EngineLogger.debug("AILabCaptEngine", "release() invoked, clear callback and file path dir: " + path);
        // With the callback null, the listener skips every callback, so later engine events reach
        // no caller.
        listener.setCallback(null);
        FileUtils.deleteRecursively(path);
    }

    // Recreates an empty "captRec" directory under the configured file dir and returns its path.
    public final String getRecordDir() {
        String result = "";
        String ds = "/";
        String folder = "captRec";
        CaptConfig config = captConfig;
        if (config != null) {
            String sessionPath = config.getFileDir();
            if (sessionPath != null) {
                // Adds a separator only when needed: both /data/x and /data/x/ give
                // /data/x/captRec.
                String subPath = StringsKt.endsWith(sessionPath, ds, false) ? folder : ds + folder;
                String path = sessionPath + subPath;
                // Old recordings are deleted on every call, so each caller gets an empty folder.
                // The mkdirs result is not checked.
                if (new File(path).exists()) {
                    FileUtils.deleteRecursively(path);
                }
                new File(path).mkdirs();
                if (path != null) {
                    return path;
                }
            }
        }
        return result;
    }


    public static final class CaptEngineCompanion extends LazyHolder<CaptEngine, SpeechMessageCenter> {
        public CaptEngineCompanion() {
            super(CaptEngineFactory.INSTANCE);
        }

        public CaptEngineCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
