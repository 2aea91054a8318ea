/*
 * Singleton that owns one speech evaluation engine and passes its callbacks on twice: as
 * EvaluateTestEvent posts on the default EventBus and to each registered EvaluateListener. init
 * must run first. It stores the Context and picks RecordEvaluator or SpeechEvaluator2 from
 * AppSettings, and start and evaluate report error 925 when no engine was chosen. The sessionId
 * stored by evaluate tags every later event, and release tears down the engine and the singleton
 * unless loop play is on.
 */
package app.evaluate;

import android.content.Context;
import android.util.Log;

import com.belnodex.edu.ei.R;
import com.velvalix.frame.jalvonia.bean.PREvaluateResult;
import com.velvalix.frame.jalvonia.event.EvaluateTestEvent;

import java.util.ArrayList;
import java.util.List;

import vendor.reader.sdk.book.callback.EvaluateCallback;
import app.jalvonia.util.EvaluateAudioPlayer;
import app.settings4.AppSettings;

/**
 * 评测管理类
 */

public class EvaluateManager {


    public static EvaluateManager instance;

    public Context context;
    public String sessionId;
    public String logTag = "Evaluate_TAG";
    public List<EvaluateListener> listeners = new ArrayList<>();
    public EvaluateEngine engine;

    /**
     * Lazy double-checked creation. release sets instance back to null, so the next call creates a
     * fresh manager.
     */
    public static EvaluateManager getInstance() {
        if (instance == null) {
            synchronized (EvaluateAudioPlayer.class) {
                if (instance == null) {
                    instance = new EvaluateManager();
                }
            }
        }
        return instance;
    }

    public void start() {
        try {
            if (engine == null) {
                // Needs a prior init: context is read here for the message, and engine stays null
                // when init chose no engine.
                notifyError(context.getString(R.string.evaluate_error), 925);
                return;
            }
            engine.start();
        } catch (Exception e) {
            notifyError("", 925);
            e.printStackTrace();
        }

    }

    public void init(Context content) {
        this.context = content;
        // showScore takes priority. With loopPlay on or subtitles off no engine is created, which
        // leads to the error below.
        if (AppSettings.showScore) {
            engine = new RecordEvaluator(content);
        } else if (AppSettings.loopPlay || !AppSettings.showSubtitle) {
        } else {
            engine = new SpeechEvaluator2(content);
        }
        if (engine == null) {
            notifyError(content.getString(R.string.evaluate_error), 925);
            return;
        }
        //事件回调
        engine.setListener(new EvaluateCallback() {
            @Override
            public void onEvaluateResult(PREvaluateResult evaluateResult) {
                // Event type 1 carries results. The score string goes through Integer.parseInt, so
                // a non-integer score throws out of this callback.
                EvaluateTestEvent evaluateTestEvent = new EvaluateTestEvent(1, sessionId);
                evaluateTestEvent.setScoreResults(evaluateResult.scoreResults);
                evaluateTestEvent.setWordScore(Integer.parseInt(evaluateResult.score));
                org.greenrobot.eventbus.EventBus.getDefault().post(evaluateTestEvent);
                Log.i(logTag, sessionId + "");
                for (EvaluateListener listener : listeners) {
                    if (listener != null) {
                        listener.onEvaluateResult(sessionId, evaluateResult);
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                notifyError(errorMessage, errorCode);
            }

            @Override
            public void onVolumeChanged(int volume) {
                // Event type 3 carries the recording volume.
                EvaluateTestEvent evaluateTestEvent2 = new EvaluateTestEvent(3, sessionId);
                evaluateTestEvent2.setVolume(volume);
                org.greenrobot.eventbus.EventBus.getDefault().post(evaluateTestEvent2);
                for (EvaluateListener listener : listeners) {
                    if (listener != null) {
                        listener.onVolumeChanged(sessionId, volume);
                    }
                }
            }
        });
    }

    /**
     * 通知
     *
     * @param errorMsg
     * @param code
     */
    public final void notifyError(String errorMsg, int code) {
        // Event type 2 carries errors; listeners get the same code and message with the current
        // sessionId.
        EvaluateTestEvent evaluateTestEvent = new EvaluateTestEvent(2, sessionId);
        evaluateTestEvent.setErrotStr(errorMsg);
        evaluateTestEvent.setErrodCode(code);
        org.greenrobot.eventbus.EventBus.getDefault().post(evaluateTestEvent);
        Log.i(logTag, "");
        for (EvaluateListener listener : listeners) {
            if (listener != null) {
                listener.onEvaluateError(sessionId, code, errorMsg);
            }
        }
    }

    public void evaluate(String content, String path, String content_type, String sessionId) {
        try {
            if (engine == null) {
                notifyError(context.getString(R.string.evaluate_error), 925);
                return;
            }
            // The sessionId argument is not passed to the engine. It is stored only after
            // engine.evaluate returns without throwing, and then tags every later event and
            // listener call.
            engine.evaluate(content, path, content_type);
            this.sessionId = sessionId;
        } catch (Exception e) {
            notifyError("", 925);
            e.printStackTrace();
        }

    }

    public interface EvaluateListener {
        //录音音量变化
        void onVolumeChanged(String sessionId, int volume);

        //录音错误
        void onEvaluateError(String sessionId, int errorCode, String errorMsg);

        //录音评测结果
        void onEvaluateResult(String sessionId, PREvaluateResult evaluateResult);
    }

    /**
     * With loopPlay on, nothing is released and the same engine stays in use. Otherwise the engine
     * is destroyed and both the engine and the singleton are cleared, so getInstance builds a new
     * manager that needs init again.
     */
    public void release() {
        if (!AppSettings.loopPlay) {
            if (engine != null) {
                engine.destory();
            }
            instance = null;
            engine = null;
        }
    }

}
