/*
 * Binds students and the teacher to video display models and keeps each student model showing the
 * texture view that the stream provider holds for its student id. onUsersRotated updates student
 * models from the rotation entries by seat serial number and clears duplicate bindings. Then, for
 * every bound student id, it pulls the provider's current texture view and registers one forever
 * observer, so later texture changes arrive through TextureViewObserver. Texture views are cached
 * in textureViews by student id. putTextureView stores one, and refreshTextureViews posts it to
 * the models bound to that id. Removing the last student model detaches every observer and empties
 * both maps.
 */
package app.tuition.room.manager

import android.text.TextUtils
import android.view.TextureView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.logging2.Logger2
import app.rtc.oner.StageRotateListener
import app.rtc.oner.StageStreamProvider
import com.bytedance.eh.lib.tuition.widget.StudentVideoDisplayViewModel
import com.bytedance.eh.lib.tuition.widget.TeacherVideoDisplayViewModel
import com.belnodex.edu.ei.R
import edu.drariza.common.RoomInfo
import edu.drariza.common.UserStageStatus

class VideoManager {

    /**
     * Student models, matched to rotation entries by getSeat and to cached texture views by
     * studentId.
     */
    private val studentModels = mutableListOf<StudentVideoDisplayViewModel>()
    private var teacherVideoModel: TeacherVideoDisplayViewModel? = null

    fun logger() = Logger2("TuitionRoomVideoManager")

    /**
     * One forever observer per user id, so repeated rotations do not stack observers.
     */
    private val observers = hashMapOf<String, TextureViewObserver>()

    /**
     * Latest texture view per student id; at the end of each rotation, entries whose id no model
     * is bound to are dropped by removeUnusedTextures.
     */
    private val textureViews = hashMapOf<String, TextureView>()

    fun unregisterTeacherModel(model: TeacherVideoDisplayViewModel) {
        teacherVideoModel = null
    }

    fun updateTeacherInfo(roomInfo: RoomInfo) {
        teacherVideoModel?.bind(roomInfo.teacher_id, roomInfo.teacher_avatar)
    }

    fun removeStudentModel(model: StudentVideoDisplayViewModel) {
        studentModels.remove(model)
        // Removing the last student model drops all cached textures and observers, so the next
        // rotation registers observers again.
        if (studentModels.size == 0) {
            // Detaching before clearing removes each observer from its provider LiveData; clearing
            // the map alone would leave them registered there.
            observers.values.forEach { it.detach() }
            observers.clear()
            textureViews.clear()
        }
    }

    fun addStudentModel(model: StudentVideoDisplayViewModel) {
        studentModels.add(model)
    }

    fun registerTeacherModel(model: TeacherVideoDisplayViewModel) {
        teacherVideoModel = model
    }

    fun removeUnusedTextures() {
        // Keys are collected first and removed after the loop, because removing from a HashMap
        // while iterating it throws ConcurrentModificationException.
        val remove = mutableListOf<String>()
        for ((key, _) in textureViews) {
            val studentIds = studentModels.map { it.studentId.value ?: "" }
            if (!studentIds.contains(key)) {
                remove.add(key)
            }
        }
        remove.forEach {
            logger().info("remove unused texture from map key ${it} ")
            textureViews.remove(it)

        }
    }

    fun refreshTextureViews() {
        logger().info("do check view content check")
        studentModels.forEach { model ->
            textureViews.entries.forEach { entry ->
                if (TextUtils.equals(model.studentId.value, entry.key)) {
                    logger().info("equal key set : ${entry.key} seat ${model.getSeat()} with student ${model.studentId.value}, perform change texture view ${entry.value} ")
                    // Posting only when the view differs keeps repeated refreshes from reposting.
                    // postValue delivers later on the main thread, so textureView.value can still
                    // hold the old view right after this, and a second refresh before delivery
                    // posts again.
                    if (model.textureView.value != entry.value) {
                        logger().info("equal key set : ${entry.key} , and diff texture view change texture view ${entry.value} ")
                        entry.value.setTag(R.id.room_user_id, model.studentId.value)
                        (model.textureView as MutableLiveData<TextureView>).postValue(entry.value)
                    }
                }
            }
        }
    }

    class TextureViewObserver(
            private val studentId: String,
            private val videoManager: VideoManager,
            private val apertureProvider: StageStreamProvider) : Observer<TextureView?> {

        /**
         * Called by the provider's LiveData whenever the texture view for studentId changes; the
         * view is cached and all models are refreshed.
         */
        override fun onChanged(it: TextureView?) {
            videoManager.putTextureView(studentId, it!!)
        }

        fun detach() {
            // Looks up the LiveData with the same id and arguments used at registration, so it
            // reaches the instance this observer was added to.
            apertureProvider.getTextureViewByUid(studentId, false, null).removeObserver(this)
        }
    }

    private fun putTextureView(key: String, textureView: TextureView) {
        // Overwrites any earlier view for the key before the refresh, so the newest texture view
        // for an id always wins.
        textureViews[key] = textureView
        textureViews.forEach {
            logger().info("change texture view : ${it.key} on seat and texture view ${it.value}")
        }
        refreshTextureViews()
    }

    fun onUsersRotated(
            rotation: List<StageRotateListener.UserRotateStageInfo>,
            apertureProvider: StageStreamProvider,
            selfUserId: String
    ) {
        rotation.forEach { forArg ->
            logger().info("rotation: ${forArg.uid}")
            logger().info("rotation: ${forArg.uid} outbound and current status ${forArg.curUserInfo?.status?.name} last status $${forArg.lastUserInfo?.status?.name}")
            val curUserInfo = forArg.curUserInfo
            when (curUserInfo?.status) {
                // Models on the matching seat are bound to the entry's user; a model in bottom
                // default status is promoted to top stage, and other statuses are left as they
                // are.
                UserStageStatus.UserStageStatusOnTopStage -> {
                    val serialNumber = forArg.curUserInfo?.serial_number
                    logger().info("rotation: ${forArg.uid} on seat $serialNumber")
                    studentModels.forEach { viewModel ->
                        if (serialNumber != null && viewModel.getSeat() == serialNumber) {
                            forArg.curUserInfo?.let {
                                logger().info("rotation: ${forArg.uid} on seat $serialNumber on model ${viewModel.getSeat()}")
                                viewModel.bindStudent(it.user_id, it.user_name)
                                viewModel.updateCameraState(it.video_state)
                                // stageStatus is updated with postValue, so a status posted
                                // earlier in this same pass is not yet visible to these value
                                // checks.
                                if (viewModel.stageStatus.value == UserStageStatus.UserStageStatusOnBottomDefaultStage) {
                                    viewModel.stageStatus.postValue(UserStageStatus.UserStageStatusOnTopStage)
                                }
                            }
                        }
                    }
                }
                UserStageStatus.UserStageStatusOnBottomDefaultStage -> {
                    // Runs only when the user enters the bottom stage; a repeated bottom-default
                    // entry leaves the models untouched.
                    if (forArg.lastUserInfo?.status != UserStageStatus.UserStageStatusOnBottomDefaultStage) {
                        studentModels.forEach { viewModel ->
                            val targetInfo = forArg.curUserInfo
                            val serialNumber = forArg.curUserInfo?.serial_number
                            if (serialNumber != null && viewModel.getSeat() == serialNumber) {

                                targetInfo?.let {
                                    viewModel.bindStudent(it.user_id, it.user_name)
                                    viewModel.updateCameraState(it.video_state)
                                }
                                viewModel.stageStatus.postValue(UserStageStatus.UserStageStatusOnBottomDefaultStage)
                            }
                        }
                    }
                }
                else -> {
                    // Covers any other status and a null curUserInfo. Every bound model still in
                    // bottom default is moved off stage, not only the leaving user's, and only the
                    // model bound to uid is cleared.
                    val userId = forArg.uid
                    logger().info("rotation: ${forArg.uid} leave seat and status ${forArg.curUserInfo?.status?.name}")
                    studentModels.filter { it.studentId.value != null }.forEach {
                        logger().info("foreach view model: ${forArg.uid} leave seat and status ${it.studentId.value}")

                        if (it.stageStatus.value == UserStageStatus.UserStageStatusOnBottomDefaultStage) {
                            it.stageStatus.postValue(UserStageStatus.UserStageStatusOffStage)
                        }
                        if (TextUtils.equals(it.studentId.value, userId)) {
                            it.clearStage()
                            forArg.curUserInfo?.video_state?.let { updateCameraState -> it.updateCameraState(updateCameraState) }
                        }
                    }
                }
            }
            // Runs once per rotation entry, so a list of three entries calls onVisibilityChanged
            // three times on the self model.
            val map = studentModels.filter { it.studentId.value == selfUserId }
            map.forEach {
                it.onVisibilityChanged(true)
                logger().info("localPreviewRenderTool crate: localUserId $selfUserId")
            }
        }
        // The first model in list order keeps an id, and later ones are cleared; for example,
        // models A and B both bound to u7 leave A bound and B cleared. Models with empty ids are
        // never recorded.
        val bindUidSet = mutableSetOf<String>()
        studentModels.forEach {
            val studentId = it.studentId.value ?: ""

            if (bindUidSet.contains(studentId)) {
                it.clearStage()
                logger().info("down with same user id bind together ${it.studentId.value}")
            }

            if (!TextUtils.isEmpty(it.studentId.value)) {
                bindUidSet.add(it.studentId.value ?: "")
            }

        }
        studentModels.forEach { viewModel ->
            val studentId = viewModel.studentId.value
            if (studentId != null) {
                logger().info("add check already has to texture view user $studentId")
                // The current texture is pulled right away so a model gets the view the provider
                // already has, not only later changes.
                apertureProvider.getTextureViewByUid(studentId, false, null)
                        .value?.let {
                            putTextureView(studentId, it)
                        }
            }
            // observeForever ties the observer to no lifecycle. observers keeps it to one per
            // user id.
            if (studentId != null && !observers.containsKey(studentId)) {
                logger().info("add observer to texture view user $studentId")
                val textureViewObserver = TextureViewObserver(studentId, this, apertureProvider)
                apertureProvider.getTextureViewByUid(studentId, false, null)
                        .observeForever(textureViewObserver)
                observers[studentId] = textureViewObserver
            }
        }
        // Refresh runs before the cleanup so every bound model gets its texture first; only then
        // are textures for unbound ids dropped and empty stages cleared.
        refreshTextureViews()
        removeUnusedTextures()
        studentModels.forEach { viewModel -> viewModel.clearStageIfEmpty() }
    }
}
