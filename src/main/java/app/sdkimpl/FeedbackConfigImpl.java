/*
 * Supplies SearchSdkInit with its SearchConfig: the shared UploadService from UploadServiceHolder
 * as the search handler, and ErrorReporter as the log callback, so SDK log messages end up in
 * Reporter.report.
 */
package app.sdkimpl;

import org.jetbrains.annotations.NotNull;

import base.upload.UploadServiceHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.upload4.UploadService;
import search.sdk.config.SearchConfig;

public final class FeedbackConfigImpl implements SearchConfig {

    @Override
    @NotNull
    public UploadService getSearchHandler() {
        return UploadServiceHolder.service;
    }

    @Override
    @NotNull
    public Function1<String,Unit> getLogCallback() {
        return ErrorReporter.instance;
    }
}
