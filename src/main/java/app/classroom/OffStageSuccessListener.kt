/*
 * Receives the off-stage reply, passes it to the caller's callback if one was given, then logs the
 * result with the reply's err_tips and the local user id, so every reply that arrives goes through
 * both steps whatever its err_tips.
 */
package app.classroom

import app.classroom.logging.ClassroomLogger
import classroom.config.ClassroomConfig
import edu.drariza.stage.StageAction
import edu.drariza.stage.StageOperateResponse
import io.reactivex.functions.Consumer

class OffStageSuccessListener(
    private val onSuccess: ((StageOperateResponse) -> Unit)?
) : Consumer<StageOperateResponse> {

    override fun accept(response: StageOperateResponse) {
        onSuccess?.invoke(response)

        ClassroomLogger.instance.logStageResult(
            false,
            response.err_tips,
            StageAction.StageActionOffStageWithoutOnTop.name,
            ClassroomConfig.getInstance().accountInfo.userIdProvider.invoke()
        )
    }
}
