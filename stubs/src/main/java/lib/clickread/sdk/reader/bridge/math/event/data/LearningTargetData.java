package lib.clickread.sdk.reader.bridge.math.event.data;

/**
 * Stand-in for the learning-target page's request data of the click-read reader engine (its SDK exists nowhere in the sources and no
 * registry serves it). 
 */
public class LearningTargetData {
    public final String bookId;
    public final String unitId;
    public final String unitName;

    public LearningTargetData(String bookId, String unitId, String unitName) {
        this.bookId = bookId;
        this.unitId = unitId;
        this.unitName = unitName;
    }
}
