/*
 * Supplies what SearchSdkInit.init needs: the UploadService it installs as uploader, and an
 * optional callback that receives log strings.
 */
package search.sdk.config;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.upload4.UploadService;

public interface SearchConfig {

    @NotNull
    UploadService getSearchHandler();

    @Nullable
    Function1<String, Unit> getLogCallback();
}
