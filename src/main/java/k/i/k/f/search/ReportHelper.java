/*
 * Logs a business result under "algorithm_client". The success flag is true only when the code
 * equals PTYErrorNone, and the code's getCode value is logged with it. A null code throws before
 * anything is logged.
 */
package k.i.k.f.search;

import app.datapackage.ErrorCode;
import app.common4.LogUtils;

import org.jetbrains.annotations.NotNull;

import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

public final class ReportHelper {

	@NotNull
	public static final ReportHelper INSTANCE = new ReportHelper();

	public final void reportResult(@NotNull ErrorCode code) {
		Intrinsics.checkNotNullParameter(code, "code");
		LogUtils.log("algorithm_client", TuplesKt.to("teldalix_business_success", code == ErrorCode.PTYErrorNone), TuplesKt.to("teldalix_error_code", code.getCode()));
	}
}
