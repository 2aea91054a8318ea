/*
 * Contract for a book download manager, with download info of type T looked up by book id.
 */
package com.velvalix.frame.pepbook.download;

import sdk.core.io.media.download.UrlResolver;

public interface IDownloadManager<T> {

    void downloadBookGroup(String bId);

    T getDownloadInfo(String bookId);

    void setUrlGet(UrlResolver urlResolver);

    boolean isUnzip(String bId);


}
