package lib.clickread.sdk.reader.math;

import java.io.IOException;

import io.reactivex.Observable;
import lib.clickread.sdk.reader.math.model.response.MathCatalogResponse;
import lib.clickread.sdk.reader.math.model.response.MathToolbarInfo;

/**
 * Stand-in for the math textbook service of the reader of the click-read reader engine (its SDK exists nowhere in the sources and no
 * registry serves it). There is no math server: each request ends in onError.
 */
public class MathRepository {
    private static final MathRepository INSTANCE = new MathRepository();

    /** The math server's calls. */
    public interface Service {
        Observable<MathCatalogResponse> getCatalog(String bookId);

        Observable<MathToolbarInfo> getToolbarInfo(String bookId);
    }

    private final Service service = new Service() {
        @Override
        public Observable<MathCatalogResponse> getCatalog(String bookId) {
            return Observable.error(new IOException("no math server"));
        }

        @Override
        public Observable<MathToolbarInfo> getToolbarInfo(String bookId) {
            return Observable.error(new IOException("no math server"));
        }
    };

    public static MathRepository getInstance() {
        return INSTANCE;
    }

    public Service getService() {
        return service;
    }
}
