/*
 * Handles the local user's side of rotating-stage updates and sends the request that takes the
 * local user off stage. onUsersRotated keeps only the entries whose current stage info belongs to
 * the logged-in user, then branches on the previous and the new stage status. requestStage builds
 * a one-action stage operation and hands the reply to the two off-stage listeners, which run the
 * caller's callback before logging.
 */
package app.classroom

import android.annotation.SuppressLint
import app.classroom.equipment.UserListRepository
import app.classroom.fsm.field.FsmSubscriber
import app.classroom.logging.ApertureReporter
import app.classroom.logging.ClassroomLogger
import app.rtc.engine.RtcController
import app.rtc.oner.StageInviteListener
import app.rtc.oner.StageRotateListener.UserRotateStageInfo
import classroom.config.ClassroomConfig
import classroom.rx.schedule
import com.edu.classroom.base.di.ClassroomScope
import com.edu.classroom.request.IApertureRequest
import edu.drariza.common.UserStageStatus
import edu.drariza.stage.StageAction
import edu.drariza.stage.StageOperateRequest
import edu.drariza.stage.StageOperateResponse
import edu.drariza.stage.UserAction
import edu.drariza.stage.UserStageInfo
import javax.inject.Inject

@ClassroomScope
class OffStageController @Inject constructor(
    fsmManager: FsmSubscriber,
    userInfoManager: UserListRepository,
    messageMergeManager: StageInviteListener
) : RotateStageManager(fsmManager, userInfoManager, messageMergeManager) {


    @Inject
    lateinit var stageRequestHelper: RtcController

    override fun onUsersRotated(usersRotateInfo: List<UserRotateStageInfo>) {
        // The local user id is read once per update and compared with each entry's current
        // user_id.
        val userId = ClassroomConfig.get().accountInfo.userIdProvider.invoke()
        usersRotateInfo.forEach {
            // Entries without current stage info are skipped, and a missing status on either side
            // also ends that entry through return@forEach.
            val newUserStageInfo = it.curUserInfo ?: return@forEach
            val oldUserStageInfo = it.lastUserInfo
            // Only the local user's own entry is handled, and entries for other users are ignored
            // here.
            if (userId == newUserStageInfo.user_id) {
                // 自己收到旋转推送
                if (oldUserStageInfo == null) {
                    // 之前没有上台状态
                    handleUserStageRemoved(newUserStageInfo)
                } else {
                    // 之前有原来的上台状态
                    when (oldUserStageInfo.status ?: return@forEach) {
                        // The outer when picks the previous status and the inner one picks the new
                        // status, so each pair of from and to positions (default bottom, top,
                        // bottom position) has its own branch, and any status outside these three
                        // lands in else.
                        UserStageStatus.UserStageStatusOnBottomDefaultStage -> {
                            when (newUserStageInfo.status ?: return@forEach) {
                                UserStageStatus.UserStageStatusOnTopStage -> {
                                }
                                UserStageStatus.UserStageStatusOnBottomPositionStage -> {
                                }
                                else -> {
                                }
                            }
                        }
                        UserStageStatus.UserStageStatusOnTopStage -> {
                            when (newUserStageInfo.status ?: return@forEach) {
                                UserStageStatus.UserStageStatusOnBottomDefaultStage -> {
                                }
                                UserStageStatus.UserStageStatusOnBottomPositionStage -> {
                                }
                                else -> {
                                }
                            }
                        }
                        UserStageStatus.UserStageStatusOnBottomPositionStage -> {
                            when (newUserStageInfo.status ?: return@forEach) {
                                UserStageStatus.UserStageStatusOnTopStage -> {
                                }
                                UserStageStatus.UserStageStatusOnBottomDefaultStage -> {
                                }
                                else -> {
                                }
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    /**
     * Reached when the local user had no earlier stage info, it dispatches on the new status alone
     * and returns at once if that status is null.
     */
    private fun handleUserStageRemoved(newUserStageInfo: UserStageInfo) {
        when (newUserStageInfo.status ?: return) {
            UserStageStatus.UserStageStatusOnBottomDefaultStage -> {

            }
            UserStageStatus.UserStageStatusOnTopStage -> {

            }
            UserStageStatus.UserStageStatusOnBottomPositionStage -> {

            }
            else -> {

            }
        }

    }

    /**
     * The Disposable from subscribe is not kept, and the annotation silences the lint check on
     * that discarded result.
     */
    @SuppressLint("CheckResult")
    override fun requestStage(
        onSuccess: ((StageOperateResponse) -> Unit)?,
        onError: ((Throwable) -> Unit)?
    ) {
        // The start is logged with the room token, the sequence id and the local user id before
        // the request is built.
        ClassroomLogger.instance.logStartStage(
            ClassroomConfig.get().token,
            lastSeqId,
            ClassroomConfig.get().accountInfo.userIdProvider.invoke(),
            StageAction.StageActionOffStageWithoutOnTop.name,
            false
        )
        // The single action targets the local user with StageActionOffStageWithoutOnTop, which is
        // the same action name that the start log and both listeners report.
        val user_action = UserAction.Builder()
            .target_uid(ClassroomConfig.get().accountInfo.userIdProvider.invoke())
            .action(StageAction.StageActionOffStageWithoutOnTop)
            .build()

        // The room token is sent as room_id, and lastSeqId from the base class is sent as seq_id.
        val request = StageOperateRequest.Builder()
            .room_id(ClassroomConfig.get().token)
            .seq_id(lastSeqId)
            .user_action_list(
                listOf(user_action)
            ).build()

        ApertureReporter.instance.info("offStage request : $request")
        // schedule() is applied before subscribe, so the reply reaches OffStageSuccessListener or
        // OffStageErrorListener on whatever threading schedule() sets up.
        IApertureRequest.get()
            .requestStageOperate(request)
            .schedule()
            .subscribe(
                OffStageSuccessListener(onSuccess),
                OffStageErrorListener(onError)
            )
    }
}
