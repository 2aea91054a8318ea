/*
 * init hands the view its IUploadDataProvider; onGetCaptureResult and onDestroy are parameterless
 * signals.
 */
package com.fenrozo.commonbusiness.service.solution.cover;

import org.jetbrains.annotations.NotNull;

public interface IUploadCoverView {

    void init(@NotNull IUploadDataProvider dataProvider);

    void onGetCaptureResult();

    void onDestroy();
}
