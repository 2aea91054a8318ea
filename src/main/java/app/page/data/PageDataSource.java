/*
 * Contract for anything that exposes PageData as an Observable stream.
 */
package app.page.data;

import edu.drariza.page.PageData;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

public interface PageDataSource {
    @NotNull
    Observable<PageData> getPageData();
}
