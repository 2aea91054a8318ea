package lib.clickread.sdk.reader.bridge.math.event.data;

import java.util.List;

/**
 * Stand-in for the knowledge-explain page's request data of the click-read reader engine (its SDK exists nowhere in the sources and no
 * registry serves it). 
 */
public class KnowledgeExplainData {
    public final String bookId;
    public final List<?> explains;

    public KnowledgeExplainData(String bookId, List<?> explains) {
        this.bookId = bookId;
        this.explains = explains;
    }
}
