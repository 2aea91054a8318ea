package lib.clickread.sdk.reader.math.model.response;

import java.util.List;

import lib.clickread.sdk.reader.math.model.toolbar.ChapterInfo;
import lib.clickread.sdk.reader.math.model.toolbar.KnowledgeExplainInfo;
import lib.clickread.sdk.reader.math.model.toolbar.LearningTarget;

/**
 * Stand-in for the math toolbar reply (learning targets, chapters, knowledge explains by page) of the click-read reader engine (its SDK exists nowhere in the sources and no
 * registry serves it). 
 */
public class MathToolbarInfo {
    public List<LearningTarget> learningTargets;
    public List<ChapterInfo> chapterInfos;
    public List<KnowledgeExplainInfo> knowledgeExplainInfos;

    public List<LearningTarget> getLearningTargets() {
        return learningTargets;
    }

    public List<ChapterInfo> getChapterInfos() {
        return chapterInfos;
    }

    public List<KnowledgeExplainInfo> getKnowledgeExplainInfos() {
        return knowledgeExplainInfos;
    }
}
