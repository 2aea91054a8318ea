package app.jalvonia.util;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.iflytek.ise.result.entity.Sentence;
import com.iflytek.ise.result.entity.Word;
import com.velvalix.frame.jalvonia.bean.EvaluateGroup;
import com.velvalix.frame.jalvonia.bean.EvaluateScoreResult;
import com.velvalix.frame.jalvonia.bean.EvaluateSentence;

import java.util.ArrayList;
import java.util.List;

/**
 * Scores of the evaluation pages: whether every sentence of a group is done, a group's scores as
 * the JSON text that is uploaded or shared, and an engine's word results as the cards' scored words.
 */
public final class SentenceScoreUtil {

    private SentenceScoreUtil() {
    }

    /** Every sentence other than the trailing total card has been evaluated. */
    public static boolean isAllFinished(List<EvaluateSentence> sentences) {
        if (sentences == null || sentences.isEmpty()) {
            return false;
        }
        for (EvaluateSentence s : sentences) {
            if (s != null && !s.isTotal() && !s.isHasFinish()) {
                return false;
            }
        }
        return true;
    }

    /**
     * {"g_id", "name", "chapter_id", "sentences": [{"s_id", "score"}]} for the sentences that have
     * a score (the total card is left out).
     */
    public static String toEvaluateData(EvaluateGroup group) {
        JsonObject data = new JsonObject();
        data.addProperty("g_id", group.getG_id());
        data.addProperty("name", group.getName());
        data.addProperty("chapter_id", group.getChapterId());
        JsonArray list = new JsonArray();
        if (group.getSentences() != null) {
            for (EvaluateSentence s : group.getSentences()) {
                if (s == null || s.isTotal()) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.addProperty("s_id", s.getS_id());
                item.addProperty("score", s.getScore());
                list.add(item);
            }
        }
        data.add("sentences", list);
        return new Gson().toJson(data);
    }

    /**
     * The words of the engine's sentences, each with its place in the evaluated text (searched
     * from the previous word on) and its score.
     */
    public static List<EvaluateScoreResult> toScoreResults(ArrayList<Sentence> sentences, String content) {
        List<EvaluateScoreResult> results = new ArrayList<>();
        if (sentences == null) {
            return results;
        }
        String text = content == null ? "" : content;
        int from = 0;
        for (Sentence sentence : sentences) {
            if (sentence == null || sentence.words == null) {
                continue;
            }
            for (Word word : sentence.words) {
                if (word == null || word.content == null) {
                    continue;
                }
                EvaluateScoreResult r = new EvaluateScoreResult();
                r.setWord(word.content);
                r.setScore(word.total_score);
                int at = text.indexOf(word.content, from);
                r.setStartIndex(Math.max(at, 0));
                if (at >= 0) {
                    from = at + word.content.length();
                }
                results.add(r);
            }
        }
        return results;
    }
}
