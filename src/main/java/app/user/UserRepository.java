/*
 * Keeps a single shared in-memory UserEntity for the logged-in user in step with the server, the
 * local database and the stored grade and role preferences. Loads go through initData,
 * initDataAsync or fetchUserData, and each merges a successful server reply into memory with
 * updateMemFromResp. The two init paths first start a local database read that fills memory
 * through updateMem until a successful network result cancels it. saveUserData sends only the
 * filled fields of an entity, then merges them with cloneToMem and writes the entity to the
 * database. saveUserDataToDb, clearMem and clearUserSp are the lower-level write and reset steps.
 */
package app.user;

import com.bytedance.common.utility.Logger;
import com.welsato.h.model_user.proto.Model_User$ThirdBind;
import com.welsato.h.model_user.proto.Model_User$UserInfo;
import com.welsato.h.user.proto.PB_User$LoadUserV2Req;
import com.welsato.h.user.proto.PB_User$LoadUserV2Resp;
import com.welsato.h.user.proto.PB_User$SaveUserReq;
import com.fenrozo.commonbusiness.database.DbHelper;
import com.fenrozo.commonbusiness.service.account.ILoginService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.common.AppExecutors;
import app.cache2.CacheManager;
import app.cache.dao.UserDao;
import app.cache.dao.UserEntity;
import app.prefs.store.UserPrefs;
import user.auth.rpc.UserApi2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;
import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.text.StringsKt;
import kotlin.Unit;

public final class UserRepository {
    /**
     * Resolved through LoginServiceProvider on the first getLoginService call, then reused.
     */
    public static final Lazy loginService$delegate = LazyKt.lazy(LoginServiceProvider.INSTANCE);

    /**
     * The single entity that every merge and reset in this class changes in place.
     * getMemUserEntity returns this same object, so holders see later changes.
     */
    @NotNull
    public static final UserEntity memUserEntity = new UserEntity(0L, 0L, null, null, 0, 0, 0, null, null, null, null, null, null, null, null, null, null, null, null, 524287, null);
    @NotNull
    public static final UserRepository INSTANCE = new UserRepository();
    public static boolean initialized = true;

    public final boolean getInitialized() {
        return initialized;
    }

    public final void setInitialized(boolean value) {
        initialized = value;
    }

    @NotNull
    public final UserEntity getMemUserEntity() {
        return memUserEntity;
    }

    public final ILoginService getLoginService() {
        return (ILoginService) loginService$delegate.getValue();
    }

    public final long getUserId() {
        // Each call asks the login service again, so the id follows the current login rather than
        // a stored value.
        return getLoginService().getUserId();
    }

    public final boolean hasStuGrade() {
        // A grade of 0, the value clearMem sets, counts as not set, and so does any negative
        // value.
        return memUserEntity.getGrade() > 0;
    }

    /**
     * Ignores null and already disposed handles, so callers need not check first.
     */
    public final void disposeSafely(Disposable disposable) {
        if (disposable != null && (!disposable.isDisposed())) {
            disposable.dispose();
        }
    }

    /**
     * Builds a UserInfo that holds the login id plus only the non-empty and nonzero fields of the
     * entity, sends it, and passes the server reply to SaveUserMapper. Callbacks come in this
     * order: onSuccess for each emitted item, then onSuccess(null) on completion, or onError on
     * failure including a timeout. The returned Disposable cancels the whole chain.
     */
    @Nullable
    public final Disposable saveUserData(@NotNull UserEntity userEntity, @Nullable Consumer<Void> onSuccess, @Nullable Consumer<Throwable> onError, long timeout) {
        Intrinsics.checkNotNullParameter(userEntity, "userEntity");
        Logger.d("UserRepository", "UserRepository saveUserData, total userEntity:" + userEntity);
        long userId = getUserId();
        Logger.d("UserRepository", "UserRepository saveUserData, entry, userid:" + userId);
        Model_User$UserInfo userInfo = new Model_User$UserInfo();
        userInfo.userId = userId;
        CharSequence nickName = userEntity.getNickName();
        // The condition with the XOR and this is only a non-empty test: the nickname is copied
        // when it is neither null nor empty.
        if (((nickName == null || nickName.length() == 0) ^ true ? this : null) != null) {
            userInfo.nickName = userEntity.getNickName();
        }
        CharSequence language = userEntity.getLanguage();
        if (((language == null || language.length() == 0) ^ true ? this : null) != null) {
            userInfo.appLanguage = userEntity.getLanguage();
        }
        // getTosAvatarKey returns "" for avatars without a key, and the check below then leaves
        // icon unset.
        String tosAvatarKey = getTosAvatarKey(userEntity.getAvatar());
        if (((tosAvatarKey == null || tosAvatarKey.length() == 0) ^ true ? this : null) != null) {
            userInfo.icon = tosAvatarKey;
        }
        int gender = userEntity.getGender();
        if (gender != 0) {
            userInfo.gender = gender;
        }
        int role = userEntity.getRole();
        if (role != 0) {
            userInfo.userRole = role;
        }
        int grade = userEntity.getGrade();
        if (grade != 0) {
            userInfo.stuGrade = grade;
        }
        Integer board = userEntity.getBoard();
        // A null board and a board of 0 are both left out of the request.
        if (board != null) {
            int intValue = board.intValue();
            if (intValue != 0) {
                userInfo.board = intValue;
            }
        }
        CharSequence email = userEntity.getEmail();
        if (((email == null || email.length() == 0) ^ true ? this : null) != null) {
            userInfo.email = userEntity.getEmail();
        }
        PB_User$SaveUserReq req = new PB_User$SaveUserReq();
        req.userInfo = userInfo;
        // timeout comes after retry(1), so its millisecond window covers both attempts of the
        // request, not the database insert that flatMap adds later.
        return UserApi2.saveUser(req).retry(1L).subscribeOn(AppExecutors.INSTANCE.getNetworkScheduler()).observeOn(AndroidSchedulers.mainThread()).timeout(timeout, TimeUnit.MILLISECONDS).flatMap(new SaveUserMapper(userEntity, userId, userInfo)).subscribeOn(AppExecutors.INSTANCE.getIoScheduler()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SaveSuccessConsumer<Object>(onSuccess), new SaveErrorConsumer(onError), new SaveCompleteAction(onSuccess));
    }

    /**
     * Applies the default timeout: when bit 8 of mask is set, the passed timeout is replaced by
     * 3000 ms. For example, saveUserDataAsync passes 0 with mask 8, so its timeout is 3000.
     */
    public static Disposable saveUserData$default(UserRepository userRepository, UserEntity userEntity, Consumer onSuccess, Consumer onError, long timeout, int mask, Object obj) {
        if ((mask & 8) != 0) {
            timeout = 3000L;
        }
        return userRepository.saveUserData(userEntity, onSuccess, onError, timeout);
    }

    public final void saveUserDataAsync(@NotNull UserEntity userEntity) {
        Intrinsics.checkNotNullParameter(userEntity, "userEntity");
        // Passes no callbacks and drops the returned Disposable, so this save cannot be cancelled
        // from here.
        saveUserData$default(this, userEntity, null, null, 0L, 8, null);
    }

    public final void saveUserDataToDb(@NotNull UserEntity data) {
        Intrinsics.checkNotNullParameter(data, "data");
        Logger.d("UserRepository", "UserRepository saveUserDataToDb, entry");
        // Writes the object returned by UserEntity.copy rather than the passed entity, so later
        // changes to the shared in-memory entity do not alter the row being written.
        UserEntity copy = UserEntity.copy$default(data, 0L, 0L, null, null, 0, 0, 0, null, null, null, null, null, null, null, null, null, null, null, null, 524287, null);
        UserDao userDao = CacheManager.INSTANCE.getUserDao();
        // With no DAO available nothing is written and no callback runs.
        if (userDao != null) {
            userDao.insertUser(copy).toObservable().subscribeOn(AppExecutors.INSTANCE.getIoScheduler()).observeOn(AndroidSchedulers.mainThread()).subscribe(SaveDbSuccessConsumer.INSTANCE, SaveDbErrorConsumer.INSTANCE);
        }
    }

    /**
     * Reduces an avatar URL to its TOS object key, dropping anything after '~'.
     */
    @NotNull
    public final String getTosAvatarKey(@Nullable String str) {
        Logger.d("UserRepository", "UserRepository getToskey, src avatar: " + str);
        if (str == null || str.length() == 0) {
            Logger.d("UserRepository", "UserRepository getToskey, result avatar: empty1");
            return "";
        } else if (StringsKt.startsWith(str, "tos", false)) {
            Logger.d("UserRepository", "UserRepository getToskey, result avatar: " + str);
            return str;
        } else if (!StringsKt.contains((CharSequence) str, (CharSequence) "tos", false)) {
            Logger.d("UserRepository", "UserRepository getToskey, result avatar: empty2");
            return "";
        } else {
            // Example: "img/tos-abc/key~small" contains "tos" but does not start with it; the text
            // after the first "tos" is "-abc/key~small" and its part before "~" is "-abc/key",
            // giving "tos-abc/key". Without a "~" the whole remainder is kept.
            String key = "tos" + StringsKt.substringBefore(StringsKt.substringAfter(str, "tos", str), "~", StringsKt.substringAfter(str, "tos", str));
            Logger.d("UserRepository", "UserRepository getToskey, result avatar: " + key);
            return key;
        }
    }

    /**
     * Resets memory with clearMem and the stored grade and role with clearUserSp; no database call
     * is made here.
     */
    public final void deleteUserDataToDb(@NotNull UserEntity userEntity) {
        Intrinsics.checkNotNullParameter(userEntity, "userEntity");
        Logger.d("UserRepository", "UserRepository deleteUserDataToDb, entry");
        clearMem();
        clearUserSp();
    }

    /**
     * Loads the user from the server on the network scheduler, retrying once after an error.
     * Results are delivered on the main thread to FetchUserConsumer or FetchErrorConsumer. The
     * subscription is not kept, so this fetch cannot be cancelled.
     */
    public final void fetchUserData(@Nullable Consumer<UserEntity> onSuccess, @Nullable Consumer<Throwable> onError) {
        long userId = getUserId();
        Logger.d("UserRepository", "UserRepository fetchUserData, userId:" + userId);
        UserApi2.loadUser(new PB_User$LoadUserV2Req()).retry(1L).subscribeOn(AppExecutors.INSTANCE.getNetworkScheduler()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FetchUserConsumer(userId, onSuccess), new FetchErrorConsumer(onError));
    }

    /**
     * Bit 1 of mask drops onSuccess and bit 2 drops onError; for example, mask 3 calls
     * fetchUserData(null, null).
     */
    public static void fetchUserData$default(UserRepository userRepository, Consumer onSuccess, Consumer onError, int mask, Object obj) {
        if ((mask & 1) != 0) {
            onSuccess = null;
        }
        if ((mask & 2) != 0) {
            onError = null;
        }
        userRepository.fetchUserData(onSuccess, onError);
    }

    /**
     * Closes the database for this user id and starts an I/O read of the cached user that updates
     * memory on the main thread. It then runs InitDataAsyncRunnable on the I/O executor with that
     * read's Disposable, so a successful network load can cancel the read. Returns at once;
     * results arrive only through the callbacks.
     */
    public final void initDataAsync(@Nullable Function1<? super Model_User$UserInfo, Unit> onSuccess, @Nullable Function1<? super Throwable, Unit> onError, boolean callOnMain) {
        long userId = getUserId();
        DbHelper.Companion.closeDatabase(String.valueOf(userId));
        Logger.d("UserRepository", "UserRepository initDataAsync, start, userId: " + userId);
        UserDao userDao = CacheManager.INSTANCE.getUserDao();
        Maybe<UserEntity> userSource;
        Observable<UserEntity> userObservable;
        Observable<UserEntity> subscribedObservable;
        Observable observedObservable;
        Disposable selectUser;
        // If any step in this chain is missing, from the DAO down to the scheduled Observable, the
        // cached read is skipped and selectUser stays null, which the runnable accepts.
        if (userDao != null && (userSource = userDao.getUser(userId)) != null && (userObservable = userSource.toObservable()) != null
                && (subscribedObservable = userObservable.subscribeOn(AppExecutors.INSTANCE.getIoScheduler())) != null
                && (observedObservable = subscribedObservable.observeOn(AndroidSchedulers.mainThread())) != null) {
            selectUser = observedObservable.subscribe(new InitDataAsyncSelectConsumer(userId), InitDataAsyncErrorConsumer.INSTANCE);
        } else {
            selectUser = null;
        }
        AppExecutors.INSTANCE.getIoExecutor().execute(new InitDataAsyncRunnable(selectUser, userId, onSuccess, callOnMain, onError));
    }

    /**
     * Starts the cached read the same way as initDataAsync but returns the network load as an
     * Observable. The request runs only when the caller subscribes, while the database read starts
     * immediately. InitDataMapper handles the response on the main thread and emits it whether or
     * not the code was 0.
     */
    @NotNull
    public final Observable<PB_User$LoadUserV2Resp> initData() {
        long userId = getUserId();
        DbHelper.Companion.closeDatabase(String.valueOf(userId));
        Logger.d("UserRepository", "UserRepository initData, start, userId: " + userId);
        UserDao userDao = CacheManager.INSTANCE.getUserDao();
        Maybe<UserEntity> userSource;
        Observable<UserEntity> userObservable;
        Observable<UserEntity> subscribedObservable;
        Observable observedObservable;
        Disposable selectUser;
        if (userDao != null && (userSource = userDao.getUser(userId)) != null && (userObservable = userSource.toObservable()) != null
                && (subscribedObservable = userObservable.subscribeOn(AppExecutors.INSTANCE.getIoScheduler())) != null
                && (observedObservable = subscribedObservable.observeOn(AndroidSchedulers.mainThread())) != null) {
            selectUser = observedObservable.subscribe(new SelectUserConsumer(userId), SelectErrorConsumer.INSTANCE);
        } else {
            selectUser = null;
        }
        Logger.d("UserRepository", "UserRepository initData, mid");
        Observable<PB_User$LoadUserV2Resp> result = UserApi2.loadUser(new PB_User$LoadUserV2Req()).retry(1L).subscribeOn(AppExecutors.INSTANCE.getIoScheduler()).observeOn(AndroidSchedulers.mainThread()).map(new InitDataMapper(selectUser, userId));
        // Only asserts that map returned a non-null value; the string is the message used if it
        // did not.
        Intrinsics.checkExpressionValueIsNotNull(result, "Pb_User_Service.loadUser\u2026    }\n\n                })");
        return result;
    }

    /**
     * Merges an entity after a save by copying only fields that carry a value, so empty strings,
     * null numbers and zeros keep the current memory value. A nonzero grade and role also go to
     * the preferences. A null entity changes nothing, not even userId.
     */
    public final void cloneToMem(@Nullable UserEntity userEntity, long userId) {
        Logger.d("UserRepository", "UserRepository cloneMemNeeded, userEntity:" + userEntity);
        if (userEntity != null) {
            // userId takes the login id even when every other field is skipped.
            memUserEntity.setUserId(userId);
            UserRepository userRepository = INSTANCE;
            CharSequence avatar = userEntity.getAvatar();
            if (((avatar == null || avatar.length() == 0) ^ true ? userRepository : null) != null) {
                memUserEntity.setAvatar(userEntity.getAvatar());
            }
            UserRepository userRepository2 = INSTANCE;
            CharSequence nickName = userEntity.getNickName();
            if (((nickName == null || nickName.length() == 0) ^ true ? userRepository2 : null) != null) {
                memUserEntity.setNickName(userEntity.getNickName());
            }
            UserRepository userRepository3 = INSTANCE;
            CharSequence language = userEntity.getLanguage();
            if (((language == null || language.length() == 0) ^ true ? userRepository3 : null) != null) {
                memUserEntity.setLanguage(userEntity.getLanguage());
            }
            Integer board = userEntity.getBoard();
            if (board != null) {
                int intValue = board.intValue();
                if (intValue != 0) {
                    memUserEntity.setBoard(Integer.valueOf(intValue));
                }
            }
            Integer stuClass = userEntity.getStuClass();
            if (stuClass != null) {
                int intValue2 = stuClass.intValue();
                if (intValue2 != 0) {
                    memUserEntity.setStuClass(Integer.valueOf(intValue2));
                }
            }
            int grade = userEntity.getGrade();
            if (grade != 0) {
                memUserEntity.setGrade(grade);
                INSTANCE.saveUserGrade(grade);
            }
            int role = userEntity.getRole();
            if (role != 0) {
                memUserEntity.setRole(role);
                INSTANCE.saveUserRole(role);
            }
            int gender = userEntity.getGender();
            if (gender != 0) {
                memUserEntity.setGender(gender);
            }
            UserRepository userRepository4 = INSTANCE;
            CharSequence phone = userEntity.getPhone();
            if (((phone == null || phone.length() == 0) ^ true ? userRepository4 : null) != null) {
                memUserEntity.setPhone(userEntity.getPhone());
            }
            UserRepository userRepository5 = INSTANCE;
            Integer googleLogin = userEntity.getGoogleLogin();
            // The login flags are skipped only when they equal -1; null and any other value, 0
            // included, are copied. For example, -1 keeps the memory flag, while 1 replaces it.
            if (!(googleLogin == null || googleLogin.intValue() != -1)) {
                userRepository5 = null;
            }
            if (userRepository5 != null) {
                memUserEntity.setGoogleLogin(userEntity.getGoogleLogin());
            }
            UserRepository userRepository6 = INSTANCE;
            Integer facebookLogin = userEntity.getFacebookLogin();
            if (!(facebookLogin == null || facebookLogin.intValue() != -1)) {
                userRepository6 = null;
            }
            if (userRepository6 != null) {
                memUserEntity.setFacebookLogin(userEntity.getFacebookLogin());
            }
            UserRepository userRepository7 = INSTANCE;
            CharSequence email = userEntity.getEmail();
            if (((email == null || email.length() == 0) ^ true ? userRepository7 : null) != null) {
                memUserEntity.setEmail(userEntity.getEmail());
            }
        }
    }

    /**
     * Resets the fields below to empty or zero (the short id to -1, not yet asked, as a new
     * UserEntity's). Logins become 0 here, while updateMemFromResp uses -1 for "not bound".
     */
    public final void clearMem() {
        Logger.d("UserRepository", "UserRepository clearMem, entry");
        memUserEntity.setAvatar("");
        memUserEntity.setPhone("");
        memUserEntity.setGender(0);
        memUserEntity.setGrade(0);
        memUserEntity.setRole(0);
        memUserEntity.setStuClass(0);
        memUserEntity.setBoard(0);
        memUserEntity.setLanguage("");
        memUserEntity.setNickName("");
        memUserEntity.setUserId(0L);
        memUserEntity.setShortId(-1L);
        memUserEntity.setFacebookLogin(0);
        memUserEntity.setGoogleLogin(0);
        memUserEntity.setEmail("");
        memUserEntity.setFacebookNickName("");
    }

    /**
     * Overwrites memory from a database entity: every listed field is copied, nulls and zeros
     * included, unlike cloneToMem. shortId and facebookNickName are not touched, and a null entity
     * leaves memory unchanged.
     */
    public final void updateMem(@Nullable UserEntity userEntity, long userId) {
        if (userEntity != null) {
            memUserEntity.setUserId(userId);
            memUserEntity.setNickName(userEntity.getNickName());
            memUserEntity.setLanguage(userEntity.getLanguage());
            memUserEntity.setBoard(userEntity.getBoard());
            memUserEntity.setStuClass(userEntity.getStuClass());
            memUserEntity.setPhone(userEntity.getPhone());
            memUserEntity.setGender(userEntity.getGender());
            memUserEntity.setGrade(userEntity.getGrade());
            memUserEntity.setRole(userEntity.getRole());
            memUserEntity.setAvatar(userEntity.getAvatar());
            memUserEntity.setGoogleLogin(userEntity.getGoogleLogin());
            memUserEntity.setFacebookLogin(userEntity.getFacebookLogin());
            memUserEntity.setEmail(userEntity.getEmail());
            // saveUserGrade and saveUserRole ignore zero, so a cached entity without grade or role
            // keeps the stored preferences.
            INSTANCE.saveUserGrade(userEntity.getGrade());
            INSTANCE.saveUserRole(userEntity.getRole());
        }
    }

    /**
     * Overwrites memory from a server response. With userInfo missing, strings become null and
     * numbers become 0 or null. stuClass and grade both take stuGrade, and a null response changes
     * nothing.
     */
    public final void updateMemFromResp(@Nullable PB_User$LoadUserV2Resp resp, long userId) {
        if (resp != null) {
            memUserEntity.setUserId(userId);
            memUserEntity.setNickName(resp.userInfo != null ? resp.userInfo.nickName : null);
            memUserEntity.setLanguage(resp.userInfo != null ? resp.userInfo.appLanguage : null);
            memUserEntity.setBoard(resp.userInfo != null ? Integer.valueOf(resp.userInfo.board) : null);
            memUserEntity.setStuClass(resp.userInfo != null ? Integer.valueOf(resp.userInfo.stuGrade) : null);
            memUserEntity.setGender(resp.userInfo != null ? resp.userInfo.gender : 0);
            memUserEntity.setGrade(resp.userInfo != null ? resp.userInfo.stuGrade : 0);
            memUserEntity.setRole(resp.userInfo != null ? resp.userInfo.userRole : 0);
            memUserEntity.setAvatar(resp.userInfo != null ? resp.userInfo.icon : null);
            memUserEntity.setEmail(resp.userInfo != null ? resp.userInfo.email : null);
            // Both logins start at -1 and become 1 only for a matching bind below, so a response
            // without a bind list marks both as -1.
            memUserEntity.setGoogleLogin(-1);
            memUserEntity.setFacebookLogin(-1);
            memUserEntity.setFacebookNickName("");
            if (!(resp.userInfo == null || resp.userInfo.thirdBindList == null)) {
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(resp.userInfo.thirdBindList, 10));
                // Platform names are matched exactly and case-sensitively; with several facebook
                // binds, the screen name of the last one wins.
                for (Model_User$ThirdBind bind : resp.userInfo.thirdBindList) {
                    if (Intrinsics.areEqual(bind.platform, "google")) {
                        memUserEntity.setGoogleLogin(1);
                    } else if (Intrinsics.areEqual(bind.platform, "facebook")) {
                        memUserEntity.setFacebookLogin(1);
                        memUserEntity.setFacebookNickName(bind.platformScreenName);
                    }
                    arrayList.add(Unit.INSTANCE);
                }
            }
            if (resp.userInfo != null) {
                INSTANCE.saveUserGrade(resp.userInfo.stuGrade);
                INSTANCE.saveUserRole(resp.userInfo.userRole);
            }
        }
    }

    /**
     * Writes only a nonzero grade that differs from the stored one. For example, grade 0 leaves
     * the preference as it is, so resetting it needs clearUserSp.
     */
    public final void saveUserGrade(int grade) {
        Logger.i("UserRepository", "UserRepository saveUserGrade grade=" + grade);
        if (grade != 0 && UserPrefs.INSTANCE.getGrade() != grade) {
            UserPrefs.INSTANCE.setGrade(grade);
        }
    }

    /**
     * Applies the same rule as saveUserGrade to the role preference.
     */
    public final void saveUserRole(int role) {
        Logger.i("UserRepository", "UserRepository saveUserRole role=" + role);
        if (role != 0 && UserPrefs.INSTANCE.getRole() != role) {
            UserPrefs.INSTANCE.setRole(role);
        }
    }

    /**
     * Sets the grade and role preferences to 0 directly, because the save methods above never
     * write 0.
     */
    public final void clearUserSp() {
        Logger.i("UserRepository", "clearUserSp");
        UserPrefs.INSTANCE.setGrade(0);
        UserPrefs.INSTANCE.setRole(0);
        Logger.i("UserRepository", "UserRepository after clearUserSp, grade=" + UserPrefs.INSTANCE.getGrade() + ", role=" + UserPrefs.INSTANCE.getRole());
    }
}
