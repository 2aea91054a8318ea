/*
 * Fetches pages of a room's user list. The constructor fixes the room id and wraps UserApi
 * creation in a Kotlin lazy value. getUserList builds a GetUserListRequest from that room id and
 * the given offset and limit, and sends it through the UserApi, which is created by ServiceFactory
 * on first use and reused afterwards. The resulting Single is passed through RxUtils.ioToMain
 * before it is returned.
 */
package app.di.userlist;

import app.network3.ServiceFactory;
import com.edu.classroom.rx.RxUtils;

import com.edu.classroom.user.repo.api.UserApi;

import edu.drariza.student.list.GetUserListRequest;
import edu.drariza.student.list.GetUserListResponse;

import io.reactivex.Single;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class UserListRepository implements UserListApi {
    public final Lazy userApi;
    public final ServiceFactory retrofit;
    public final String roomId;

    @Override
    @NotNull
    public Single<GetUserListResponse> getUserList(int offset, int limit) {
        // offset and limit are passed through unchanged, with no range check in this method; the
        // room id always comes from the constructor.
        GetUserListRequest request = new GetUserListRequest.Builder()
                .room_id(roomId)
                .limit(limit)
                .offset(offset)
                .build();
        return RxUtils.ioToMain(getUserApi().getUserList(request));
    }

    /**
     * The first call runs SpringProvider, which creates the service; the default Kotlin lazy is
     * synchronized, so concurrent first calls still create it only once.
     */
    public final UserApi getUserApi() {
        Lazy lazy = this.userApi;
        KProperty property = PROPERTIES[0];
        return (UserApi) lazy.getValue();
    }

    public static final KProperty[] PROPERTIES;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(
                UserListRepository.class), "userApi", "getUserApi()Lcom/edu/drariza/user/repo/api/UserApi;");
        Reflection.property1(reference);
        properties[0] = reference;
        PROPERTIES = properties;
    }

    @Inject
    public UserListRepository(@NotNull ServiceFactory retrofit, @NotNull String roomId) {
        super();
        this.retrofit = retrofit;
        this.roomId = roomId;
        SpringProvider provider = new SpringProvider();
        // Creating the service is deferred, so building the repository makes no createService
        // call.
        this.userApi = LazyKt.lazy(provider);
    }

    /**
     * Inner class, so it reads the enclosing repository's retrofit field when invoke runs.
     */
    private final class SpringProvider extends Lambda<UserApi> implements Function0<UserApi> {
        SpringProvider() {
            super(0);
        }

        @Override
        @NotNull
        public final UserApi invoke() {
            return retrofit.createService(UserApi.class);
        }
    }
}
