package lib.clickread.sdk.reader.math.model.toolbar;

import com.velvalix.frame.jalvonia.http.dto.entity.KnowledgeExplain;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a page's math knowledge explains of the click-read reader engine (its SDK exists nowhere in the sources and no
 * registry serves it). 
 */
public class KnowledgeExplainInfo {
    public int page;
    public List<KnowledgeExplain> explains = new ArrayList<>();

    public int getPage() {
        return page;
    }

    public List<KnowledgeExplain> getExplains() {
        return explains;
    }
}
