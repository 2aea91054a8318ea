/*
 * Scores a recorded sentence with the iFlytek evaluator through SpeechEvaluatorWrapper and reports
 * the outcome to an EvaluateCallback. evaluate hands the sentence and audio file to the wrapper
 * with a fresh EvaluationListener. Its onResult parses the final XML result into a score, shows
 * tip or score toasts, and fills a PREvaluateResult. Errors, volume levels and parse failures go
 * to the same callback, which setListener supplies.
 */
package app.evaluate;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.iflytek.cloud.EvaluatorListener;
import com.iflytek.cloud.EvaluatorResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.ise.result.Result;
import com.iflytek.ise.result.entity.Word;
import com.iflytek.ise.result.xml.XmlResultParser;
import com.belnodex.edu.ei.R;
import com.velvalix.frame.jalvonia.bean.PREvaluateResult;

import java.io.File;
import java.util.ArrayList;

import vendor.reader.sdk.book.callback.EvaluateCallback;
import app.settings4.AppSettings;
import speech.eval.ScoreLevelMapper;
import speech.eval.SpeechEvaluatorWrapper;
import app.read.popup.ToastUtil;
import app.jalvonia.util.SentenceScoreUtil;

public class SpeechEvaluator2 implements EvaluateEngine {

    public Context context;
    public SpeechEvaluatorWrapper engine;
    public String logTag = "Evaluate_TAG";
    public EvaluateCallback evaluateCallback;

    public SpeechEvaluator2(Context context) {
        this.context = context;
        engine = new SpeechEvaluatorWrapper(context);


    }

    @Override
    public void start() {
        // Stops any evaluation in progress and resets the wrapper before a new one.
        engine.stop();
        engine.reset();
    }

    @Override
    public void setListener(EvaluateCallback callback) {
        evaluateCallback = callback;
    }

    @Override
    public void destory() {
        // Leaves engine null, and evaluate does not create a new one, so no evaluation can follow.
        try {
            engine.release();
            engine = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void evaluate(String type, String sentence, String audioPath) {
        Log.i(logTag, "" + audioPath);
        // Each call gets its own listener and therefore its own PREvaluateResult.
        engine.startEvaluating(sentence, new File(audioPath), new EvaluationListener());
    }

    public class EvaluationListener implements EvaluatorListener {
        public PREvaluateResult result = new PREvaluateResult();

        @Override
        public void onBeginOfSpeech() {
            Log.i(logTag, "onBeginOfSpeech");
        }

        @Override
        public void onEndOfSpeech() {
            Log.i(logTag, "onEndOfSpeech");
        }

        @Override
        public void onResult(EvaluatorResult result, boolean isLast) {
            // Only the final result is handled; partial results are ignored.
            if (isLast) {
                try {
                    Log.i(logTag, "onResult");
                    String resultString = "" + result.getResultString();
                    if (!TextUtils.isEmpty(resultString)) {
                        XmlResultParser xmlResultParser = new XmlResultParser();
                        Result resultNew = xmlResultParser.parse(resultString);
                        if (resultNew != null) {
                            String language = resultNew.language;
                            float totalScore = 0;
                            // sentences.get(0) throws when no sentence was parsed, and the catch
                            // turns that into error 924.
                            ArrayList<Word> words = resultNew.sentences.get(0).words;
                            // A rejected reading gets a fixed 10; otherwise total_score is scaled
                            // by 20 and 0.5 is added so the later int cast rounds, e.g. 4.23 gives
                            // 85.1 and, with no added level, a score of "85".
                            if (resultNew.is_rejected) {
                                totalScore = 10;
                            } else {
                                totalScore = (resultNew.total_score * 20 + 0.5f);
                            }
                            String exceptMsg = resultNew.except_info;

                            // Codes not listed keep type -1 and show no tip; "0" and "28676" are
                            // mapped too but also show none.
                            int type = -1;

                            // Map the result's exception code to the tip to show
                            switch (exceptMsg) {
                                case "28673":
                                    type = 1;
                                    break;
                                case "28680":
                                    type = 2;
                                    break;
                                case "28676":
                                    type = 4;
                                    break;
                                case "0":
                                    type = 0;
                                    break;
                                case "28709":
                                    type = 3;
                                    break;
                                case "28690":
                                    type = 5;
                                    break;
                                default:
                                    break;
                            }

                            switch (type) {
                                case 1:
                                    ToastUtil.makeText(context, R.string.xf_tip_one).show();
                                    break;
                                case 2:
                                case 3:
                                    ToastUtil.makeText(context, R.string.xf_tip_two).show();
                                    break;
                                case 5:
                                    ToastUtil.makeText(context, R.string.xf_tip_three).show();
                                    break;
                                case 4:
                                case 0:
                                default:
                                    break;
                            }

                            // The level from ScoreLevelMapper is added to the score, so 85.1 plus
                            // 3 gives 88.1, stored as "88".
                            int addScore = ScoreLevelMapper.scoreToLevel(totalScore);

                            // With sound enabled the breakdown is shown as a toast before the sum
                            // is stored.
                            if (AppSettings.soundEnabled) {
                                ToastUtil.makeText(context, totalScore + "+" + addScore + "=" + (totalScore + addScore)).show();
                            }
                            totalScore = totalScore + addScore;


                            this.result.score = ((int) totalScore) + "";
                            // Chinese results keep only the total, while English results also get
                            // per-word scores built from the sentences and content.
                            if (language.equals("cn")) {
                            } else {
                                if (language.equals("en")) {
                                    this.result.scoreResults = SentenceScoreUtil.toScoreResults(resultNew.sentences, resultNew.content);
                                }
                            }
                            if (evaluateCallback != null) {
                                evaluateCallback.onResult(this.result);
                            }
                        } else {
                            // A null parse result reports error 924 with the evaluate_error text.
                            if (evaluateCallback != null) {
                                evaluateCallback.onError(924, context.getResources().getString(R.string.evaluate_error));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception during parsing or scoring, such as a null language or
                    // exception code, ends in the same error 924.
                    if (evaluateCallback != null) {
                        evaluateCallback.onError(924, context.getResources().getString(R.string.evaluate_error));
                    }
                }
            }
        }

        @Override
        public void onError(SpeechError error) {
            try {
                Log.i(logTag, "onError");
                // There is no null check here; a missing callback is absorbed by the catch.
                evaluateCallback.onError(error.getErrorCode(), error.getErrorDescription());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onEvent(int eventType, int isLast, int arg2, Bundle obj) {
            Log.i(logTag, "onEvent");
        }

        @Override
        public void onVolumeChanged(int v, byte[] data) {
            // Forwards only the volume level; the audio bytes are not passed on.
            if (evaluateCallback != null) {
                evaluateCallback.onVolumeChanged(v);
            }
        }


    }
}
