/*
 * Evaluates a spoken sentence through a recording engine from YQThridPartEngineFactory. evaluate
 * recreates the engine if destory has cleared it, picks the voice type from AppSettings.bookId,
 * and starts listening with a RecordCallback that holds a copy of the audio path.
 */
package app.evaluate;

import android.content.Context;
import android.util.Log;

import com.velvalix.frame.jalvonia.bean.PREvaluateResult;
import com.yiqizuoye.library.engine.IAudioRecordEngine;
import com.yiqizuoye.library.engine.IRecordResultListener;
import com.yiqizuoye.library.thridpart.YQThridPartEngineFactory;

import vendor.reader.sdk.book.callback.EvaluateCallback;
import app.settings4.AppSettings;

public class RecordEvaluator implements EvaluateEngine {
    public IAudioRecordEngine engine;
    public Context context;
    public String logTag = "Evaluate_TAG";
    public String audioPath;
    public RecordCallback recordCallback;


    public RecordEvaluator(Context context) {
        this.context = context;
        engine = YQThridPartEngineFactory.createEngine(context);
        recordCallback = new RecordCallback();
    }

    @Override
    public void start() {
        // Stops any listening in progress; it does not start one.
        engine.stopListening();
    }

    @Override
    public void setListener(EvaluateCallback callback) {

    }

    @Override
    public void destory() {
        engine.destroy();
        engine = null;
    }

    @Override
    public void evaluate(String type, String sentence, String audioPath) {
        // Recreated here because destory sets engine to null.
        if (engine == null) {
            engine = YQThridPartEngineFactory.createEngine(context);
        }
        this.audioPath = audioPath;
        // Book ids other than "12" and "11" leave the voiceType parameter as it was.
        if ("12".equals(AppSettings.bookId)) {
            engine.setParameter("voiceType", "english");
        } else if ("11".equals(AppSettings.bookId)) {
            engine.setParameter("voiceType", "chinese");
        }
        // Copies audioPath into the callback before listening begins.
        recordCallback.prepareParams();
        engine.startListening(sentence, recordCallback);
    }

    public class RecordCallback implements IRecordResultListener {

        public String path;

        RecordCallback() {
        }

        public void prepareParams() {
            PREvaluateResult result = new PREvaluateResult();
            path = audioPath;
            Log.i(logTag, "setParam--" + path);

        }
    }
}
