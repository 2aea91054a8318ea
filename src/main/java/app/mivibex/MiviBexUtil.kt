/*
 * Reads a serial-number text from the clipboard and asks the server to bind it, reporting the
 * outcome through callbacks. activateFromClipboard gets a value from readSnFromClipboard and sends
 * only a non-empty one on to bindMiviBex; otherwise it calls onFailed directly.
 * readSnFromClipboard scans the clipboard texts and removes the matching entry from the clipboard
 * content it read. bindMiviBex sends the request on the network scheduler and delivers both
 * outcomes on the main thread.
 */
package app.mivibex

import android.annotation.SuppressLint
import android.content.ClipData
import app.clipboard.ClipboardChecker
import app.common.AppExecutors
import com.bytedance.common.utility.Logger
import com.bytedance.ug.sdk.deeplink.DeepLinkApi
import com.welsato.h.activity_s.proto.`PB_Activity_S$UserBindMiviBexReq` as UserBindMiviBexReq
import ehs.rpc.EhsApi
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

object MiviBexUtil {

    private const val SN_REGEX = ""
    fun activateFromClipboard(onSuccess: (String, Int) -> Unit, onFailed: () -> Unit) {
        readSnFromClipboard().also { snValue ->
            Logger.d("SmartEyesUtil", "activateSNFromClip: realSN=$snValue")
            if (snValue.isNullOrEmpty()) {
                onFailed.invoke()
            } else {
                bindMiviBex(snValue, onSuccess, onFailed)
            }
        }
    }

    private fun readSnFromClipboard(): String? {
        val clipBoardContent: ClipData? = DeepLinkApi.getClipBoardContent(false)
        val list = ClipboardChecker.getInstance().extractTexts(clipBoardContent)
        Logger.d("SmartEyesUtil", "getRealSNFromClip: size=${list.size}")

        val p: Pattern = Pattern.compile(SN_REGEX)
        var realSN: String?
        var trimmed: String
        for (text in list) {
            Logger.d("SmartEyesUtil", text.toString())
            trimmed = text.trim().toString()
            // The first trimmed text that fully matches wins; later clipboard texts are not
            // examined.
            if (p.matcher(trimmed).matches()) {
                realSN = trimmed
                if (!realSN.isNullOrEmpty()) {
                    ClipboardChecker.getInstance().removeMatchingText(text, clipBoardContent)
                }
                return realSN.replace("", "").replace("]", "")
            }
        }

        Logger.d("SmartEyesUtil", "getRealSNFromClip =====================")
        // An empty clipboard or no matching text both end here, and activateFromClipboard treats
        // the null as a failure.
        return null
    }

    /**
     * Shared by both failure paths of bindMiviBex, so every failure is logged with its reason
     * before onFailed runs.
     */
    private fun onBindFailed(onFailed: () -> Unit, s: String?) {
        Logger.i("SmartEyesUtil", "onBindFailed: $s")
        onFailed.invoke()
    }

    @SuppressLint("CheckResult")
    fun bindMiviBex(sn: String, onSuccess: (String, Int) -> Unit, onFailed: () -> Unit) {
        val req = UserBindMiviBexReq().apply {
            this.sn = sn
        }

        // If no response arrives within two seconds, the timeout raises an error that reaches the
        // error lambda and so calls onFailed.
        EhsApi.observeUserBindMiviBex(req)
                .timeout(2, TimeUnit.SECONDS)
                .subscribeOn(AppExecutors.INSTANCE.networkScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Success needs both codes to be zero; for example error code 0 with status 1
                    // still fails and logs both values.
                    if (it.baseResp.error.code == 0 && it.status == 0) {
                        onSuccess.invoke(sn, it.snType)
                    } else {
                        onBindFailed(onFailed, "errorCode=${it.baseResp.error.code}, status=${it.status}")
                    }
                }) {
                    onBindFailed(onFailed, it.toString())
                }
    }
}
