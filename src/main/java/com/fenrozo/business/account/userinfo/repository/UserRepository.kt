/*
 * Keeps one in-memory user profile that the whole app shares, and syncs it with the user service
 * and the local store. fetchUserData loads the profile; on a zero error code,
 * applyLoadUserResponse overwrites the shared entity, saveUserDataToDb queues a store write, and
 * the caller's callback receives the entity. saveUserData sends only the fields that are set.
 * After a zero error code, SaveUserFlatMapper merges the caller's entity into memory and writes it
 * to the store. loadMasterLearner fills a separate cached MasterLearnerState. Every method reads
 * or writes the same userEntity instance, so callers of getUserEntity see later changes.
 */
package com.fenrozo.business.account.userinfo.repository

import android.annotation.SuppressLint
import a0.b.a.c
import com.bytedance.common.utility.Logger
import com.welsato.h.activity_in.proto.PB_Activity_In
import com.welsato.h.activity_in.proto.PB_Activity_In.GetMultiTasksActivityResp
import com.welsato.h.model_user.proto.Model_User.UserInfo
import com.welsato.h.service.proto.Pb_In_Service
import com.welsato.h.user.proto.PB_User.LoadUserV2Req
import com.welsato.h.user.proto.PB_User.LoadUserV2Resp
import com.welsato.h.user.proto.PB_User.SaveUserReq
import com.welsato.h.user.proto.PB_User.SaveUserResp
import com.fenrozo.common.utility.ThreadManager
import com.fenrozo.common.utility.context.BaseApplication
import com.fenrozo.commonbusiness.database.account.UserEntity
import com.fenrozo.commonbusiness.service.account.ILoginService
import io.reactivex.Observable
import shared.business.common.event.user.BoardChangedEvent
import shared.business.common.event.user.GradeChangedEvent
import shared.business.common.event.user.UserInfoLoadedEvent
import shared.business.common.master.MasterLearnerState
import shared.business.common.store.StoreRegistry
import shared.business.common.store.user.UserLocalStore
import shared.network.rx.request.api.ImageSearchApi
import shared.rpc.client.user.api.UserServiceProvider
import app.service.locator.ServiceLocator
import v.a.x.b
import v.a.z.a
import v.a.z.g
import v.a.z.h

object UserRepository {
    private const val TAG = "account-UserRepository"

    /**
     * Resolved from ServiceLocator on first use, so the service must be registered before the
     * first getUserId or saveUserData call.
     */
    private val loginService: ILoginService by lazy { ServiceLocator.getService(ILoginService::class.java) }
    /**
     * The one shared instance; it is never reassigned, only mutated field by field, so any
     * reference handed out earlier stays current.
     */
    private val userEntity = UserEntity()
    /**
     * Stays null until MasterLearnerConsumer gets a response whose error code is zero; failures
     * leave the previous value in place.
     */
    private var masterLearner: MasterLearnerState? = null
    /**
     * Starts as true, and only setInitialized changes it.
     */
    private var initialized = true

    /**
     * Falls back to 0 when the login service returns null, so 0 stands in for "no user" in later
     * requests and entity writes.
     */
    fun getUserId(): Long = loginService.getUserId(BaseApplication.current()) ?: 0L

    fun getMasterLearner() = masterLearner

    fun getUserEntity() = userEntity

    fun isInitialized(): Boolean {
        return initialized
    }

    /**
     * Both values must be strictly positive, so zero (the value clearMem sets) and any negative
     * value count as incomplete.
     */
    fun hasCompleteProfile(): Boolean {
        return userEntity.role > 0 && userEntity.stuGrade > 0
    }

    fun setInitialized(initialized: Boolean) {
        this.initialized = initialized
    }

    /**
     * Does nothing for a null argument or when isDisposed is already true.
     */
    fun disposeIfActive(disposable: b?) {
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
    }

    /**
     * 拉取学习大师状态
     */
    @SuppressLint("CheckResult")
    fun loadMasterLearner(callback: ((MasterLearnerState?) -> Unit)?) {
        val req = PB_Activity_In.GetMultiTasksActivityReq()
        req.activityCode = 2000
        req.detailLevel = 4
        val masterResp = Pb_In_Service.getMultiTasksActivityRxJava(req)

        ImageSearchApi.wrap(masterResp)
            .a(
                MasterLearnerConsumer(callback),
                MasterLearnerErrorConsumer(callback)
            )
    }

    /**
     * The store task gets the result of copy() rather than the passed instance. If
     * StoreRegistry.store is null, nothing is written and no consumer runs. Success and failure
     * are only logged, so callers get no result.
     */
    fun saveUserDataToDb(userEntity: UserEntity) {
        Logger.d(TAG, "saveUserDataToDb, entry")
        val entityInMem = userEntity.copy()
        // The cast throws if a store is registered that is not a UserLocalStore.
        StoreRegistry.store?.let { store ->
            (store as UserLocalStore).getSaveUserToDbTask(entityInMem)?.a()
                ?.b(ThreadManager.instance.getIoScheduler2())
                ?.a(v.a.w.a.a.a())
                ?.a(SaveUserDbSuccessConsumer(), SaveUserDbErrorConsumer())
        }
    }

    /**
     * Only the shared in-memory entity is reset, through clearMem.
     */
    fun clearUserData(userEntity: UserEntity) {
        Logger.d(TAG, "deleteUserDataToDb, entry")
        clearMem()
    }

    private fun clearMem() {
        Logger.d(TAG, "clearMem, entry")
        userEntity.avatar = ""
        userEntity.phone = ""
        userEntity.gender = 0
        userEntity.stuGrade = 0
        userEntity.role = 0
        userEntity.stuClass = 0
        userEntity.stuBoard = 0
        userEntity.language = ""
        userEntity.nickName = ""
        userEntity.userId = 0
        // Login flags become 0 here, not -1. So a later mergeIntoMemory copies any flag value
        // except -1, including 0.
        userEntity.facebookLogin = 0
        userEntity.googleLogin = 0
        userEntity.email = ""
        userEntity.facebookNickName = ""
    }

    /**
     * A null response leaves the entity untouched. Otherwise every field below is overwritten, and
     * a null userInfo writes nulls or the 0 fallbacks.
     */
    fun applyLoadUserResponse(resp: LoadUserV2Resp?, userId: Long) {
        if (resp == null) {
            return
        }
        userEntity.userId = userId
        userEntity.nickName = resp.userInfo?.nickName
        userEntity.language = resp.userInfo?.appLanguage
        userEntity.stuBoard = resp.userInfo?.board
        userEntity.stuClass = resp.userInfo?.stuGrade
        userEntity.gender = resp.userInfo?.gender ?: 0
        userEntity.stuGrade = resp.userInfo?.stuGrade ?: 0
        userEntity.role = resp.userInfo?.userRole ?: 0
        userEntity.avatar = resp.userInfo?.icon
        userEntity.email = resp.userInfo?.email
        // Both flags start at -1, and only a matching bind entry raises them to 1. Example: a list
        // with one "facebook" entry gives facebookLogin 1, googleLogin -1, and that entry's screen
        // name. With several facebook entries, the last screen name wins.
        userEntity.googleLogin = -1
        userEntity.facebookLogin = -1
        userEntity.facebookNickName = ""
        resp.userInfo?.thirdBindList?.forEach {
            if ("google" == it.platform) {
                userEntity.googleLogin = 1
            } else if ("facebook" == it.platform) {
                userEntity.facebookLogin = 1
                userEntity.facebookNickName = it.platformScreenName
            }
        }
    }

    /**
     * Partial merge: userId is always set. Other fields are copied only when non-null and
     * non-empty, non-zero, or not -1 for the login flags. Example: an incoming nickName of "" with
     * role 3 keeps the old nickName and sets role to 3.
     */
    fun mergeIntoMemory(userEntity: UserEntity?, userId: Long) {
        Logger.d(TAG, "cloneMemNeeded, userEntity:$userEntity")
        if (userEntity == null) {
            return
        }
        this.userEntity.userId = userId
        if (!userEntity.avatar.isNullOrEmpty()) {
            this.userEntity.avatar = userEntity.avatar
        }
        if (!userEntity.nickName.isNullOrEmpty()) {
            this.userEntity.nickName = userEntity.nickName
        }
        if (!userEntity.language.isNullOrEmpty()) {
            this.userEntity.language = userEntity.language
        }
        // A null or 0 board is treated as unset, so it cannot clear a stored board.
        if (userEntity.stuBoard != null && userEntity.stuBoard?.toInt() != 0) {
            this.userEntity.stuBoard = userEntity.stuBoard
        }
        if (userEntity.stuClass != null && userEntity.stuClass?.toInt() != 0) {
            this.userEntity.stuClass = userEntity.stuClass
        }
        if (userEntity.stuGrade != 0) {
            this.userEntity.stuGrade = userEntity.stuGrade
        }
        if (userEntity.role != 0) {
            this.userEntity.role = userEntity.role
        }
        if (userEntity.gender != 0) {
            this.userEntity.gender = userEntity.gender
        }
        if (!userEntity.phone.isNullOrEmpty()) {
            this.userEntity.phone = userEntity.phone
        }
        if (userEntity.googleLogin != -1) {
            this.userEntity.googleLogin = userEntity.googleLogin
        }
        if (userEntity.facebookLogin != -1) {
            this.userEntity.facebookLogin = userEntity.facebookLogin
        }
        if (!userEntity.email.isNullOrEmpty()) {
            this.userEntity.email = userEntity.email
        }
    }

    /**
     * Unlike mergeIntoMemory, this copies every listed field as is, so null or 0 values from the
     * argument overwrite what was in memory.
     */
    fun updateMemory(userEntity: UserEntity?, userId: Long) {
        if (userEntity == null) {
            return
        }
        this.userEntity.userId = userId
        this.userEntity.nickName = userEntity.nickName
        this.userEntity.language = userEntity.language
        this.userEntity.stuBoard = userEntity.stuBoard
        this.userEntity.stuClass = userEntity.stuClass
        this.userEntity.phone = userEntity.phone
        this.userEntity.gender = userEntity.gender
        this.userEntity.stuGrade = userEntity.stuGrade
        this.userEntity.role = userEntity.role
        this.userEntity.avatar = userEntity.avatar
        this.userEntity.googleLogin = userEntity.googleLogin
        this.userEntity.facebookLogin = userEntity.facebookLogin
        this.userEntity.email = userEntity.email
    }

    /**
     * Handles the load response for fetchUserData; userId is captured when the request is built,
     * not when the response arrives.
     */
    private class LoadUserConsumer constructor(
        private val userId: Long,
        private val callback: g<UserEntity>?
    ) : g<LoadUserV2Resp?> {
        @Throws(Exception::class)
        override fun accept(resp: LoadUserV2Resp?) {
            Logger.d(TAG, "fetchUserData, loadUserRxJava start")
            // A null baseResp or error yields a null code, which is not 0, so that case also
            // returns early without calling the callback. A null resp passes this check, and the
            // steps below then run with the entity unchanged.
            if (resp != null && resp.baseResp?.error?.code != 0) {
                Logger.d(TAG, "fetchUserData, loadUserRxJava callback, encounter error, code:" + resp.baseResp?.error?.code)
                return
            }
            applyLoadUserResponse(resp, userId)
            Logger.d(TAG, "fetchUserData, stuClass: " + resp?.userInfo?.stuGrade)
            Logger.d(TAG, "fetchUserData, stuBoard: " + resp?.userInfo?.board)
            // This userEntity is the shared object, not a parameter, so the store receives a copy
            // of the just-updated memory state.
            saveUserDataToDb(userEntity)
            c.b().b(UserInfoLoadedEvent())
            // The callback gets the shared instance itself, so later loads or merges change what
            // the caller holds.
            callback?.accept(userEntity)
            Logger.d(TAG, "fetchUserData, loadUserRxJava end")
        }
    }

    private class LoadUserErrorConsumer constructor(
        private val callback: g<Throwable?>?
    ) : g<Throwable?> {
        @Throws(Exception::class)
        override fun accept(t: Throwable?) {
            callback?.accept(t)
            Logger.d(TAG, "fetchUserData, loadUserRxJava Throwable ${t.toString()}")
        }
    }

    /**
     * Runs after the save request. It gets the caller's entity for the memory merge and the built
     * UserInfo to decide which change events to send.
     */
    private class SaveUserFlatMapper(
        private val entity: UserEntity,
        private val userId: Long,
        private val userInfo: UserInfo
    ) : h<SaveUserResp, Observable<Void>?> {
        @Throws(Exception::class)
        override fun apply(resp: SaveUserResp): Observable<Void>? {
            Logger.d(TAG, "saveUserRxJava, flatMap")
            // Same null-code rule as the load path. On a non-zero code, Observable.c() is
            // returned, and memory, events and the store are left untouched.
            if (resp.baseResp?.error?.code != 0) {
                Logger.d(TAG, "saveUserData, saveUserRxJava callback, encounter error, code:" + resp.baseResp?.error?.code)
                return Observable.c()
            }
            // Merging the caller's entity rather than the response means memory reflects what was
            // sent, with empty or zero fields skipped.
            mergeIntoMemory(entity, userId)
            // build.board is only set when stuBoard is non-zero, so an unchanged or unset board
            // sends no BoardChangedEvent; the same applies to the grade below.
            if (userInfo.board != 0) {
                c.b().b(BoardChangedEvent())
            }
            if (userInfo.stuGrade != 0) {
                c.b().b(GradeChangedEvent())
            }
            // Evaluates to null when no store is registered.
            return StoreRegistry.store?.let { (it as UserLocalStore).getSaveUserToDbTask(entity)?.a()?.b(ThreadManager.instance.getIoScheduler2()) }
        }
    }

    private class SaveUserConsumer constructor(private val callback: g<Void?>?) : g<Void?> {
        @Throws(Exception::class)
        override fun accept(v: Void?) {
            Logger.d(TAG, "saveUserRxJava success")
            callback?.accept(v)
        }
    }

    private class SaveUserErrorConsumer constructor(private val callback: g<Throwable?>?) :
        g<Throwable?> {
        @Throws(Exception::class)
        override fun accept(t: Throwable?) {
            Logger.d(TAG, "saveUserRxJava Throwable " + t.toString())
            callback?.accept(t)
        }
    }

    /**
     * Passes null to the same callbackVoid that SaveUserConsumer uses.
     */
    private class SaveUserCompleteAction constructor(private val callback: g<Void?>?) : a {
        @Throws(Exception::class)
        override fun run() {
            Logger.d(TAG, "saveUserRxJava success onCompleted")
            callback?.accept(null)
        }
    }

    private class SaveUserDbSuccessConsumer : g<Void?> {
        @Throws(Exception::class)
        override fun accept(v: Void?) {
            Logger.d(TAG, "saveUserDataToDb, success")
        }
    }

    private class SaveUserDbErrorConsumer : g<Throwable?> {
        @Throws(Exception::class)
        override fun accept(t: Throwable?) {
            Logger.d(TAG, "saveUserDataToDb, throwable: " + t.toString())
        }
    }

    private class MasterLearnerConsumer(private val callback: ((MasterLearnerState?) -> Unit)?) :
        g<GetMultiTasksActivityResp> {
        @Throws(Throwable::class)
        override fun accept(resp: GetMultiTasksActivityResp) {
            // Any of the three failure shapes gives the callback null and keeps masterLearner
            // unchanged.
            if (resp.baseResp == null || resp.baseResp?.error == null || resp.baseResp?.error?.code != 0) {
                Logger.e("MasterLearner", "resp not successful, code: ${resp?.baseResp?.error?.code}")
                callback?.invoke(null)
                return
            }

            // The first value is true only when the title level is exactly 1. Progress uses
            // integer division with 0 for null. Example: 250 gives 2, and 99 gives 0.
            val master = MasterLearnerState(
                resp.userTitle?.level == 1,
                (resp.activity?.progress ?: 0) / 100,
                "https://app.example/tutor/master-learner"
            )
            // Stored before the callback runs, so getMasterLearner already returns the new state
            // inside the callback.
            masterLearner = master
            callback?.invoke(master)
        }
    }

    private class MasterLearnerErrorConsumer(private val callback: ((MasterLearnerState?) -> Unit)?) :
        g<Throwable?> {
        @Throws(Throwable::class)
        override fun accept(t: Throwable?) {
            Logger.e("MasterLearner", "getMultiTasksActivityRxJava error", t)
            callback?.invoke(null)
        }
    }

    /* ktlint-disable max-line-length */
    fun fetchUserData(callbackUserEntity: g<UserEntity>? = null, callbackThrowable: g<Throwable?>? = null) {
        // The id is read here and later written into the entity by LoadUserConsumer. The request
        // itself carries no id.
        val userId = getUserId()
        Logger.d(TAG, "fetchUserData, userId:$userId")
        val req = LoadUserV2Req()
        UserServiceProvider.getService().loadUserRxJava(req)
            .a(1L)
            .b(ThreadManager.instance.getNetworkScheduler2())
            .a(v.a.w.a.a.a())
            .a(
                LoadUserConsumer(userId, callbackUserEntity),
                LoadUserErrorConsumer(callbackThrowable)
            )
    }

    /**
     * Returns the result of the chain, which can be given to disposeIfActive. Only non-empty or
     * non-zero entity fields are copied into the UserInfo, so unset values are not sent.
     */
    fun saveUserData(
        userEntity: UserEntity,
        callbackVoid: g<Void?>?,
        callbackThrowable: g<Throwable?>?
    ): b? {
        Logger.d(TAG, "saveUserData, total userEntity:$userEntity")
        val userId = getUserId()
        // The mobile number comes from the login service, not from userEntity.phone.
        val phone = loginService.getMobile(BaseApplication.current())
        Logger.d(TAG, "saveUserData, entry, userid:$userId, mobile:$phone")
        val build = UserInfo()
        build.userId = userId
        if (!userEntity.nickName.isNullOrEmpty()) {
            build.nickName = userEntity.nickName
        }
        if (!userEntity.language.isNullOrEmpty()) {
            build.appLanguage = userEntity.language
        }
        // Only the part of the avatar from "tos" on is sent, cut before the last "~"
        var mediaKey: String? = userEntity.avatar
        Logger.d(TAG, "getToskey, src avatar: $mediaKey")
        if (!mediaKey.isNullOrEmpty()) {
            // An avatar that already starts with "tos" is sent unchanged, even if it contains "~".
            if (mediaKey?.startsWith("tos") == true) {
                Logger.d(TAG, "getToskey, result avatar: $mediaKey")
            } else if (mediaKey?.contains("tos") == true) {
                // Example: "img/tos-key~x.jpg" becomes "tos-key~x.jpg", and cutting at the last
                // "~" leaves "tos-key". An avatar without "tos" falls to the else branch and no
                // icon is sent.
                var toskey = mediaKey.substring(mediaKey.indexOf("tos"))
                val index = toskey.lastIndexOf("~")
                if (index != -1) {
                    toskey = toskey.substring(0, index)
                }
                mediaKey = toskey
                Logger.d(TAG, "getToskey, result avatar: $mediaKey")
            } else {
                Logger.d(TAG, "getToskey, result avatar: empty2")
                mediaKey = ""
            }
        } else {
            Logger.d(TAG, "getToskey, result avatar: empty1")
            mediaKey = ""
        }
        if (!mediaKey.isNullOrEmpty()) {
            build.icon = mediaKey
        }
        if (!phone.isNullOrEmpty()) {
            build.mobile = phone
        }
        // The takeIf check is simply a non-zero test; a 0 gender, role or grade leaves the field
        // unset in the request.
        if (userEntity.gender.takeIf { it != 0 } != null) {
            build.gender = userEntity.gender
        }
        if (userEntity.role.takeIf { it != 0 } != null) {
            build.userRole = userEntity.role
        }
        if (userEntity.stuGrade.takeIf { it != 0 } != null) {
            build.stuGrade = userEntity.stuGrade
        }
        // The null check above guarantees that the cast to Int succeeds.
        if (userEntity.stuBoard != null && userEntity.stuBoard?.toInt() != 0) {
            build.board = userEntity.stuBoard as Int
        }
        if (!userEntity.email.isNullOrEmpty()) {
            build.email = userEntity.email
        }

        val req = SaveUserReq()
        req.userInfo = build
        return UserServiceProvider.getService().saveUserRxJava(req)
            .a(1L)
            .b(ThreadManager.instance.getNetworkScheduler2())
            .a(v.a.w.a.a.a())
            .a(SaveUserFlatMapper(userEntity, userId, build))
            .b(ThreadManager.instance.getIoScheduler2())
            .a(v.a.w.a.a.a())
            .a(
                SaveUserConsumer(callbackVoid),
                SaveUserErrorConsumer(callbackThrowable),
                SaveUserCompleteAction(callbackVoid)
            )
    }
}
