/*
 * Receives a failed off-stage request, runs the caller's error callback first, then logs the
 * failure with the server's error tips when the error is an ApiServerException and with null
 * otherwise.
 */
package app.classroom

import app.classroom.logging.ClassroomLogger
import app.network3.ApiServerException
import classroom.config.ClassroomConfig
import edu.drariza.stage.StageAction
import io.reactivex.functions.Consumer

class OffStageErrorListener(
    private val onError: ((Throwable) -> Unit)?
) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        onError?.invoke(e)
        ClassroomLogger.instance.logStageFail(
            false,
            (e as? ApiServerException)?.errTips,
            StageAction.StageActionOffStageWithoutOnTop.name,
            ClassroomConfig.getInstance().accountInfo.userIdProvider.invoke()
        )
    }
}
