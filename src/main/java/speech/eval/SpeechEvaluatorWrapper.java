/*
 * Wraps the speech evaluator SDK. startEvaluating configures a read-sentence evaluation, picks
 * Chinese or English from the text and starts it with a caller-supplied listener. The listener
 * field stores only the final result XML in lastResult and hands it to parseResult, which scales
 * the parsed total score and reports it through callback. After release, cancel and stop do
 * nothing and startEvaluating only shows a toast.
 */
package speech.eval;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.iflytek.cloud.EvaluatorListener;
import com.iflytek.cloud.EvaluatorResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechEvaluator;
import com.iflytek.ise.result.Result;
import com.iflytek.ise.result.xml.XmlResultParser;

import java.io.File;

import speech.eval.callback.EvaluateCallback;
import speech.eval.callback.EvaluatorControl;
import app.read.popup.ToastUtil;

public class SpeechEvaluatorWrapper implements EvaluatorControl {

    public Context context;
    public SpeechEvaluator evaluator;  // 语音评测类对象
    /**
     * Optional: every use checks it for null, so evaluation still runs without one but delivers no
     * score, volume or message.
     */
    public EvaluateCallback callback;
    /**
     * Raw XML of the final result, cleared by startEvaluating and cancel.
     */
    public String lastResult; // 评测结果

    private EvaluatorListener listener = new EvaluatorListener() {

        @Override
        public void onResult(EvaluatorResult result, boolean isLast) {
            Log.d("XFEvaluate", "evaluator result :" + isLast);
            // Partial results are only logged, and scoring waits for the last one so parseResult
            // sees the complete XML.
            if (isLast) {
                //为解析的 xml 格式，详见 result xml 字段说明
                StringBuilder builder = new StringBuilder();
                builder.append(result.getResultString());
                // Both branches store the result string and parse it, and parseResult skips an
                // empty string.
                if (TextUtils.isEmpty(builder)) {
                    lastResult = result.getResultString();
                    parseResult();
                } else {
                    lastResult = builder.toString();
                    parseResult();
                }

            }
        }

        @Override
        public void onError(SpeechError error) {
            // A non-null error sends a fixed prompt to the callback and shows the SDK's
            // description, while a null error is only logged.
            if (error != null) {
                if (callback != null) {
                    callback.onMessage("快来挑战！决胜全国");
                }
                showToast(error.getErrorDescription());
            } else {
                Log.d("XFEvaluate", "evaluator over");
            }
        }

        @Override
        public void onBeginOfSpeech() {
            Log.d("XFEvaluate", "evaluator begin");
        }

        @Override
        public void onEndOfSpeech() {
            Log.d("XFEvaluate", "evaluator stoped");
        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            if (callback !=null){
                callback.onVolume(volume);
            }
            Log.d("XFEvaluate", "返回音频数据：" + data.length);
        }

        //扩展用接口
        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            // Only this event type is handled, by logging the session id from the bundle.
            if (20001 == eventType) {
                Log.d("XFEvaluate", "session id =" + obj.getString("session_id"));
            }
        }
    };



    @Override
    public void cancel() {
        if (evaluator == null) {
            return;
        }
        // Clearing lastResult after cancelling leaves no stale XML behind.
        evaluator.cancel();
        lastResult = null;
    }

    @Override
    public void stop() {
        if (evaluator == null) {
            return;
        }
        // Stops only a running evaluation, so calling this while idle does nothing.
        if (evaluator.isEvaluating()) {
            evaluator.stopEvaluating();
        }
    }

    /**
     * 释放
     */
    public void release() {
        if (evaluator != null) {
            // Cancels before destroying, then nulls the field so later calls hit their null
            // guards.
            evaluator.cancel();
            evaluator.destroy();
            evaluator = null;
        }
    }

    public void parseResult() {
        if (!TextUtils.isEmpty(lastResult)) {
            XmlResultParser resultParser = new XmlResultParser();
            Result result = resultParser.parse(lastResult);
            if (null == result) {
                showToast("解析结果为空");
            } else {
                float total_score = result.total_score;
                // Scales the parser's total score by 20, so a total_score of 4.5 is reported as
                // 90.
                float score = total_score * 20.0F;
                if(callback!=null){
                    callback.onScore(score);
                }
            }
        }
    }

    /**
     * Requires a non-null evaluator. It sets a complete-level read-sentence evaluation in UTF-8,
     * with a 5000 ms front-end and 100000 ms back-end silence limit.
     */
    public final void applyParams(File file, boolean isChinese) {
        //--设置语音的语种评测“zh_cn”为中文或者英语“en_us”
        evaluator.setParameter("language", isChinese?"zh_cn":"en_us");
        // 设置评测题型
        evaluator.setParameter("category", "read_sentence");
        // 设置结果等级
        evaluator.setParameter("result_level", "complete");
        // 设置文本编码
        evaluator.setParameter("text_encoding", "utf-8");
        // 设置前端点超时，单位ms
        evaluator.setParameter("vad_bos", "5000");
        // 设置后端点超时，单位ms
        evaluator.setParameter("vad_eos", "100000");
        // 设置录音超时，单位ms
        evaluator.setParameter("speech_timeout", "-1");
        // Audio is saved as WAV only when a file is given.
        if(file!=null){
            // 设置音频保存格式与路径
            evaluator.setParameter("audio_format", "wav");
            evaluator.setParameter("ise_audio_path", file.getAbsolutePath());
        }
    }

    public void showToast(String msg) {
        ToastUtil.makeToast(this.context, msg).show();
    }

    public void startEvaluating(String text, File file, EvaluatorListener listener) {
        if (evaluator == null) {
            showToast("创建对象失败，请确认 libmsc.so 放置正确，且有调用 createUtility 进行初始化");
            return;
        }
        // Clears the previous result so a stale one cannot be parsed for this session, then picks
        // the language from the text.
        lastResult = null;
        applyParams(file, containsChinese(text));
        // The SDK reports to the listener passed in here, not to the listener field.
        evaluator.startEvaluating(text, null, listener);

    }

    public SpeechEvaluatorWrapper(Context context) {
        this.context = context;
        evaluator = SpeechEvaluator.createEvaluator(context, null);
    }

    public static boolean isChineseChar(char c) {
        // Tests the range U+4E00 to U+9FA5, so punctuation and characters outside it do not count.
        return c >= '\u4E00' && c <= '\u9FA5';
    }

    /**
     * Returns true at the first character in that range, so "hello 你好" selects zh_cn, while
     * "hello" and null select en_us.
     */
    public static boolean containsChinese(String input) {
        if (input == null) {
            return false;
        }
        char[] chars = input.toCharArray();
        for (char c : chars) {
            if (isChineseChar(c)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void reset() {
    }
}
