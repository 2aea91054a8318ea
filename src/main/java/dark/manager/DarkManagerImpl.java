/*
 * Keeps the current user's dark status in a lazily built MutableLiveData fed from two places: a
 * network request fired once during construction, and an observer on the user_dark_status field.
 * Both write with setValue, so whichever result arrives last is what observers of getUsrDarkStatus
 * see. The network reply is delivered on the main thread before it is written.
 */
package dark.manager;

import androidx.lifecycle.MutableLiveData;

import com.edu.classroom.tools.dark.api.IDarkApi;

import app.classroom.logging.ClassroomLog;

import lantania.logger.LantaNiaLogger;

import edu.drariza.common.UserDarkStatus;
import edu.drariza.dark.GetUserLantaNiaRequest;
import edu.drariza.dark.GetUserLantaNiaResponse;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import app.classroom.fsm.field.FieldObservable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;
import kotlin.jvm.functions.Function0;

public final class DarkManagerImpl implements DarkManager {
    @NotNull
    public final String roomId;
    /**
     * Passed as the observer tag when the field callback is registered.
     */
    public final String TAG = "DarkManagerImpl";
    @NotNull
    public final Lazy usrDarkStatusLazy;

    @NotNull
    public MutableLiveData<UserDarkStatus> getUsrDarkStatus() {
        Lazy lazy = this.usrDarkStatusLazy;
        // The first call creates the LiveData through LiveDataProvider; later calls return that
        // same object, so observers attached early keep receiving updates.
        return (MutableLiveData<UserDarkStatus>) lazy.getValue();
    }

    @Inject
    public DarkManagerImpl(@NotNull FieldObservable userStateManager, @NotNull String roomId) {
        LiveDataProvider initializer = LiveDataProvider.INSTANCE;
        // Must be set before fetchDarkState and the observer are started, because both of their
        // callbacks call getUsrDarkStatus.
        this.usrDarkStatusLazy = LazyKt.lazy(initializer);

        this.roomId = roomId;
        fetchDarkState(this.roomId);

        Function1<UserDarkStatus, Unit> call = new Function1<UserDarkStatus, Unit>() {
            @Override
            public Unit invoke(@Nullable UserDarkStatus status) {
                // Null updates are skipped, so the last known status stays in place; the network
                // path instead writes the reply's status as it is.
                if (status != null) {
                    getUsrDarkStatus().setValue(status);

                    LantaNiaLogger.INSTANCE.log( "dark value:"+ status.dark_status_type.getValue());
                }
                return Unit.INSTANCE;
            }
        };
        userStateManager.observeField(TAG, "user_dark_status", call);

    }

    public final void fetchDarkState(String roomId) {
        IDarkApi.holder.getDarkApi().reuestDarkState(new GetUserLantaNiaRequest(roomId))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GetUserLantaNiaResponse>() {
                    @Override public final void accept(GetUserLantaNiaResponse response) {
                        getUsrDarkStatus().setValue(response.user_dark_status);
                    }
                }, ErrorLogger.INSTANCE);
    }

    public static final class ErrorLogger<T> implements Consumer<Throwable> {
        public static final ErrorLogger INSTANCE;

        /**
         * Logs only the throwable's message; the stack trace is not passed on.
         */
        @Override
        public final void accept(Throwable it) {
            ClassroomLog.INSTANCE.error(it.getMessage());
        }

        static {
            ErrorLogger logger = new ErrorLogger();
            INSTANCE = logger;
        }
    }

    public static final class LiveDataProvider extends Lambda<MutableLiveData<UserDarkStatus>> implements Function0<MutableLiveData<UserDarkStatus>> {
        public static final LiveDataProvider INSTANCE  = new LiveDataProvider();

        @NotNull
        @Override
        public final MutableLiveData<UserDarkStatus > invoke() {
            return new MutableLiveData();
        }

        public LiveDataProvider() {
            // Arity 0 for the Kotlin Lambda base, matching Function0.
            super(0);
        }
    }

    /**
     * Holds one Kotlin property reference describing usrDarkStatus and its getter signature.
     */
    public static final KProperty[] PROPERTIES ;

    static {
        Class ownerClass = DarkManagerImpl.class;
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ownerClass), "usrDarkStatus", "getUsrDarkStatus()Landroidx/lifecycle/MutableLiveData;");
        Reflection.property1(property);
        KProperty[] properties = new KProperty[]{property};
        PROPERTIES = properties;
    }
}
