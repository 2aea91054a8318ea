package lib.clickread.sdk.reader.math.model.toolbar;

/**
 * Stand-in for a math unit's learning target and its page range of the click-read reader engine (its SDK exists nowhere in the sources and no
 * registry serves it). 
 */
public class LearningTarget {
    public String unitId;
    public String unitName;
    public int startPage;
    public int endPage;

    public String getUnitId() {
        return unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public int getStartPage() {
        return startPage;
    }

    public int getEndPage() {
        return endPage;
    }
}
