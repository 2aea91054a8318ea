package lib.clickread.sdk.reader.math.model.response;

import com.velvalix.frame.jalvonia.http.dto.entity.MathCatalog;

import java.util.List;

/**
 * Stand-in for the math catalogue reply of the click-read reader engine (its SDK exists nowhere in the sources and no
 * registry serves it). Read from JSON by Gson.
 */
public class MathCatalogResponse {
    public List<MathCatalog> catalogs;

    public List<MathCatalog> getCatalogs() {
        return catalogs;
    }
}
