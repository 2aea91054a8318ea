package lib.clickread.sdk.reader.bridge.math.event.data;

/**
 * Stand-in for the chapter exercise page's request data of the click-read reader engine (its SDK exists nowhere in the sources and no
 * registry serves it). 
 */
public class ExerciseData {
    public final String bookId;
    public final String chapterId;
    public final String chapterName;

    public ExerciseData(String bookId, String chapterId, String chapterName) {
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.chapterName = chapterName;
    }
}
