package lib.clickread.sdk.reader.math.model.toolbar;

/**
 * Stand-in for a math chapter and its page range of the click-read reader engine (its SDK exists nowhere in the sources and no
 * registry serves it). 
 */
public class ChapterInfo {
    public String chapterId;
    public String chapterName;
    public int startPage;
    public int endPage;

    public String getChapterId() {
        return chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public int getStartPage() {
        return startPage;
    }

    public int getEndPage() {
        return endPage;
    }
}
