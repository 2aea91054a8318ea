/*
 * Resolves service interfaces to implementation objects and caches them, giving each interface one
 * ordered run of indices. Indices below the provider count come from ServiceHolder entries in
 * providers and are cached in registeredInstances. Later indices come from the built-in table in
 * instantiate, bounded by getMinCount, and are cached in createdInstances. The iterator from
 * serviceIterator walks these indices in order, skips disabled services and steps past
 * implementations whose classes fail to load. findService and getService take its first result,
 * and resolveService locks on the interface's Class object so each slot is built once.
 */
package app.service.locator;

import com.bytedance.eh.onlineclass.api.OnlineClassServiceImpl;
import com.bytedance.eh.onlineclass.wrapper.upload.IOnlineClassUpload;
import com.bytedance.eh.onlineclass.wrapper.upload.OnlineClassUploadImpl;
import com.bytedance.eh.onlineclass.wrapper.upload.OnlineClassUploadNoop;
import com.bytedance.eh.onlineclass.wrapper.widget.toast.IOnlineClassToast;
import com.bytedance.eh.onlineclass.wrapper.widget.toast.OnlineClassToastImpl;
import com.bytedance.eh.onlineclass.wrapper.widget.toast.OnlineClassToastNoop;
import com.fenrozo.business.chat.ChatService;
import com.fenrozo.business.deeplink.DeeplinkService;
import com.fenrozo.business.finger.service.FingerServiceImpl;
import com.fenrozo.business.login.service.LoginServiceImpl;
import com.fenrozo.business.login.service.UserServiceImpl;
import com.fenrozo.business.main.MainServiceImpl;
import com.fenrozo.business.preview.PreviewServiceImpl;
import com.fenrozo.business.profile.ProfileServiceImpl;
import com.fenrozo.business.push.PushServiceImpl;
import com.fenrozo.business.service.HomeServiceImpl;
import com.fenrozo.business.share.ShareServiceImpl;
import com.fenrozo.business.solution.service.SolutionServiceImpl;
import com.fenrozo.business.studyroom.StudyRoomServiceImpl;
import com.fenrozo.business.videoplay.VideoServiceImpl;
import com.fenrozo.business.valnetro.ValneTroService;
import com.fenrozo.business.web.WebService;
import com.fenrozo.commonbusiness.pay.PayServiceImpl;
import com.fenrozo.business.encourage.service.EncourageServiceImpl;
import com.fenrozo.business.practice.PracticeServiceImpl;
import com.fenrozo.business.upload.UploadServiceImpl;
import com.fenrozo.commonbusiness.service.account.IUGActivityService;
import com.fenrozo.commonbusiness.service.account.UGActivityServiceNoop;
import com.fenrozo.commonbusiness.service.encourage.EncourageServiceNoop;
import com.fenrozo.commonbusiness.service.encourage.IEncourageService;
import com.fenrozo.commonbusiness.service.growth.GrowthServiceNoop;
import com.fenrozo.commonbusiness.service.growth.IGrowthService;
import com.fenrozo.commonbusiness.service.library.ILibraryService;
import com.fenrozo.commonbusiness.service.library.LibraryServiceNoop;
import com.fenrozo.commonbusiness.service.pay.ITutorPayService;
import com.fenrozo.commonbusiness.service.pay.TutorPayServiceNoop;
import com.fenrozo.commonbusiness.service.practice.IPracticeService;
import com.fenrozo.commonbusiness.service.practice.PracticeServiceNoop;
import com.fenrozo.commonbusiness.service.upload.IUploadService;
import com.fenrozo.commonbusiness.service.upload.UploadServiceNoop;
import com.fenrozo.commonbusiness.service.account.ILoginService;
import com.fenrozo.commonbusiness.service.account.IUserService;
import com.fenrozo.commonbusiness.service.account.LoginServiceNoop;
import com.fenrozo.commonbusiness.service.account.UserServiceNoop;
import com.fenrozo.commonbusiness.service.algorithm.AlgorithmServiceNoop;
import com.fenrozo.commonbusiness.service.algorithm.IAlgorithmService;
import com.fenrozo.commonbusiness.service.boe.BoeConfigServiceNoop;
import com.fenrozo.commonbusiness.service.boe.IBoeConfigService;
import com.fenrozo.commonbusiness.service.bookcollection.BookCollectionServiceNoop;
import com.fenrozo.commonbusiness.service.bookcollection.IBookCollectionService;
import com.fenrozo.commonbusiness.service.chat.IChatService;
import com.fenrozo.commonbusiness.service.debug.DebugServiceNoop;
import com.fenrozo.commonbusiness.service.debug.IDebugService;
import com.fenrozo.commonbusiness.service.deeplink.DeeplinkServiceNoop;
import com.fenrozo.commonbusiness.service.deeplink.IDeeplinkService;
import com.fenrozo.commonbusiness.service.dictionary.IValneTroService;
import com.fenrozo.commonbusiness.service.dictionary.ValneTroServiceNoop;
import com.fenrozo.commonbusiness.service.encourage.ISignInService;
import com.fenrozo.commonbusiness.service.encourage.SignInServiceNoop;
import com.fenrozo.commonbusiness.service.fingerword.FingerServiceNoop;
import com.fenrozo.commonbusiness.service.fingerword.IFingerService;
import com.fenrozo.commonbusiness.service.home.HomeServiceNoop;
import com.fenrozo.commonbusiness.service.home.IHomeService;
import com.fenrozo.commonbusiness.service.learn.ILearnService;
import com.fenrozo.commonbusiness.service.learn.LearnServiceNoop;
import com.fenrozo.commonbusiness.service.main.IMainService;
import com.fenrozo.commonbusiness.service.main.MainServiceNoop;
import com.fenrozo.commonbusiness.service.msgcenter.IMsgService;
import com.fenrozo.commonbusiness.service.msgcenter.MsgServiceNoop;
import com.fenrozo.commonbusiness.service.onlineclass.IOnlineClassService;
import com.fenrozo.commonbusiness.service.onlineclass.OnlineClassServiceNoop;
import com.fenrozo.commonbusiness.service.pay.IPayService;
import com.fenrozo.commonbusiness.service.pay.PayServiceNoop;
import com.fenrozo.commonbusiness.service.picker.IPickerService;
import com.fenrozo.commonbusiness.service.picker.PickerServiceNoop;
import com.fenrozo.commonbusiness.service.preview.IPreviewService;
import com.fenrozo.commonbusiness.service.preview.PreviewServiceNoop;
import com.fenrozo.commonbusiness.service.profile.IProfileService;
import com.fenrozo.commonbusiness.service.profile.ProfileServiceNoop;
import com.fenrozo.commonbusiness.service.push.IPushService;
import com.fenrozo.commonbusiness.service.push.PushServiceNoop;
import com.fenrozo.commonbusiness.service.share.IShareService;
import com.fenrozo.commonbusiness.service.share.ShareServiceNoop;
import com.fenrozo.commonbusiness.service.solution.ISolutionService;
import com.fenrozo.commonbusiness.service.solution.SolutionServiceNoop;
import com.fenrozo.commonbusiness.service.studyroom.IStudyRoomService;
import com.fenrozo.commonbusiness.service.studyroom.StudyRoomServiceNoop;
import com.fenrozo.commonbusiness.service.video.IVideoService;
import com.fenrozo.commonbusiness.service.video.VideoServiceNoop;
import com.fenrozo.commonbusiness.service.web.IWebService;
import com.fenrozo.commonbusiness.service.web.WebServiceNoop;
import com.fenrozo.commonbusiness.settings.IAppSettings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.sequences.SequencesKt;

import app.settings3.internal.SettingsInstanceManager;

import unnamed.BoeConfigServiceImpl;

/**
 * 中心化管理接口和实现，通过IOC的方式注入对应的实现。Instance通过懒加载的方式
 * 提供多实现和接口
 */
public final class ServiceLocator {
    /**
     * Shared singleton whose instance methods (resolveService, findInstance, createService) the
     * static iterator code calls.
     */
    public static final ServiceLocator instance = new ServiceLocator();

    /**
     * Per interface, the built-in implementations made by instantiate, indexed by implIndex, which
     * is the global index minus the size of that interface's registered list; a null entry is a
     * placeholder for a class that failed to load.
     */
    private static final Map<Class<?>, List<?>> createdInstances = new ConcurrentHashMap<>();
    /**
     * Per interface, objects returned by provider holders, indexed by the same global index as the
     * provider set; null entries are placeholders for providers whose classes failed to load.
     */
    private static final Map<Class<?>, List<?>> registeredInstances = new ConcurrentHashMap<>();
    /**
     * Per interface, the provider holders in insertion order; a holder's position in the set is
     * its global index, and holders with equal keys count once because ServiceHolder equality is
     * by key.
     */
    private static final Map<Class<?>, LinkedHashSet<ServiceHolder<?>>> providers = new ConcurrentHashMap<>();
    /**
     * Optional timing hook; each use copies it into a local first, so a concurrent reset to null
     * between the check and the call cannot throw.
     */
    @Nullable
    public static ResolveListener listener;

    private ServiceLocator() {
    }

    @JvmStatic
    @Nullable
    public static <T> T findService(@NotNull final Class<T> c) {
        T t = null;
        try {
            // Any Exception raised while iterating, including the "should never happen"
            // RuntimeException from hasNext, is swallowed and gives null, whereas getService lets
            // failures propagate.
            t = SequencesKt.firstOrNull(SequencesKt.asSequence(serviceIterator(c)));
        } catch (Exception ignore) {
        }
        return t;
    }

    @JvmStatic
    @NotNull
    public static <T> Iterator<T> serviceIterator(@NotNull final Class<T> c) {

        // Each iterator keeps its own cursor but shares the static caches, so separate iterators
        // over the same interface reuse the objects already built for each index.
        return new Iterator<T>() {
            /** 当前下标。可以是合法的，未创建对象、已创建的实体对象以及已失效的实体对象*/
            private int index = 0;

            @Override
            public boolean hasNext() {
                // Loops until it finds an index whose service is enabled or null, advancing index
                // past disabled services and classes that fail to load; the index it stops on is
                // the one next() resolves.
                while (true) {
                    try {
                        T service = instance.resolveService(c, index);
                        DisableableService disableable = service instanceof DisableableService ? (DisableableService) service : null;
                        // A disabled service stays cached in its slot and is skipped again on
                        // every later pass, so a disabled real implementation falls through to the
                        // next one, often its Noop.
                        if (disableable != null && disableable.isDisabled()) {
                            // 跳过已禁用的实现
                            index++;
                            continue;
                        } else {
                            // Null ends the iteration: the index is past every provider and past
                            // getMinCount, or instantiate had nothing for it.
                            return service != null;
                        }
                    } catch (NoClassDefFoundError ignore) {
                        // Same lock as resolveService, so placeholder lists are never raced.
                        synchronized (c) {
                            // Puts a null placeholder in the list that owns this index, so later
                            // slots line up and createService can later swap the placeholder for a
                            // real object. Example: IMainService with no providers, where
                            // MainServiceImpl fails to load at index 0: created gets [null], index
                            // moves to 1 and MainServiceNoop is returned.
                            if (isOutOfProvides(index)) {
                                acquireCreatedList(index);
                            } else if (isValidProvides(index)) {
                                // 在Provider中下标是可以一直获取，合法就行
                                acquireProvidesList(index);
                            } else {
                                // Reached when the index is neither a provider slot nor within the
                                // built-in count; findService turns this into null, getService
                                // passes it on.
                                throw new RuntimeException("This should never happen!");
                            }
                        }
                        // Moves past the slot that failed to load and retries at the next index.
                        index++;
                    }
                }
            }

            /** return 是否不超过Provider的最大值*/
            private boolean isValidProvides(int index1) {
                LinkedHashSet<ServiceHolder<?>> serviceHolders = providers.get(c);
                int times = serviceHolders == null ? 0 : serviceHolders.size();
                // True while index1 is a provider slot, that is below the provider count for c (0
                // when none exist).
                return index1 < times;
            }

            /** return 是否超出Provider范围且仍在可创建的实现数量内*/
            private boolean isOutOfProvides(int index1) {
                // Example with no providers and no registered objects: for IMainService (min count
                // 2), indices 0 and 1 give true and index 2 gives false.
                return !isValidProvides(index1) && index1 - (registeredInstances.get(c) != null ? registeredInstances.get(c).size() : 0) < getMinCount(c);
            }

            /** 为无法加载的Provider实例占位*/
            private void acquireProvidesList(int index1) {
                List<?> tList = registeredInstances.get(c);
                if (tList == null) {
                    tList = new ArrayList<T>();
                    registeredInstances.put(c, tList);
                }
                List<T> tList2 = (List<T>) TypeIntrinsics.asMutableList(tList);
                // Appends only when the slot doesn't exist yet, so repeated failures at the same
                // index don't grow the list; one append reaches index1 only because indices are
                // visited in order from 0.
                if (index1 >= tList2.size()) {
                    tList2.add(null);
                }
            }

            /** 为无法加载的已创建实例占位*/
            private void acquireCreatedList(int index1) {
                // Built-in slots are counted from the end of the registered list, so this gives
                // the implIndex, the same offset createService and findInstance use.
                int index2 = index1 - (registeredInstances.get(c) != null ? registeredInstances.get(c).size() : 0);
                List<?> tList = createdInstances.get(c);
                if (tList == null) {
                    tList = new ArrayList<T>();
                    createdInstances.put(c, tList);
                }
                List<T> tList2 = (List<T>) TypeIntrinsics.asMutableList(tList);
                // Same guard as for providers: one null per failed built-in index, appended in
                // index order.
                if (index2 >= tList2.size()) {
                    tList2.add(null);
                }
            }

            @Override
            @NotNull
            public T next() {
                // Uses the index that hasNext settled on, then advances past it; it doesn't
                // re-check disabled, so callers must call hasNext first, as the sequence helpers
                // do.
                T service = instance.resolveService(c, index++);
                if (service == null) {
                    // Reached when next() is called after hasNext has returned false.
                    throw new NullPointerException();
                }
                return service;
            }

            @Override
            public void remove() {
                // Removal is refused because the cached lists back every iterator over the
                // interface.
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        };
    }

    @JvmStatic
    @NotNull
    public static <T> T getService(@NotNull final Class<T> c) {
        // first() throws NoSuchElementException when no enabled service exists, and errors from
        // resolution propagate unchanged.
        return SequencesKt.first(SequencesKt.asSequence(serviceIterator(c)));
    }

    /** The names the Kotlin callers use for getService and findService. */
    @JvmStatic
    @NotNull
    public static <T> T get(@NotNull final Class<T> c) {
        // Same result as getService, including its exceptions.
        return getService(c);
    }

    @JvmStatic
    @NotNull
    public static <T> T resolve(@NotNull final Class<T> c) {
        // Same result and exceptions as getService.
        return getService(c);
    }

    @JvmStatic
    @Nullable
    public static <T> T find(@NotNull final Class<T> c) {
        // Same result as findService, null instead of an exception.
        return findService(c);
    }

    /**
     * 创建服务实例，无法创建时返回null
     */
    public <T> T createService(@NotNull final Class<T> c, final int index) {
        // Start time for the duration passed to onServiceCreated.
        final long startTime = System.currentTimeMillis();

        // Provider slots come before built-in slots, so any index below the provider count is
        // served by a holder.
        final boolean isProvider = index < (providers.get(c) == null ? 0 : providers.get(c).size());

        if (isProvider) {
            // The holder's object is stored only when non-null; a null result is returned without
            // caching, so the next resolution asks the holder again.
            final T instance = findProvider(c, index);
            if (instance != null) {
                List<?> registered = registeredInstances.get(c);
                if (registered == null) {
                    registered = new ArrayList<T>();
                    registeredInstances.put(c, registered);
                }
                List<T> tList = (List<T>) TypeIntrinsics.asMutableList(registered);
                // A slot that already exists here can only hold a null placeholder from hasNext,
                // so the placeholder is replaced; otherwise the object goes in at index.
                if (index < tList.size()) {
                    assert tList.get(index) == null : "This should never happen!";
                    tList.remove(index);
                }
                tList.add(index, instance);
            }
            return instance;
        } else {
            // The second test keeps built-in creation within the count declared by getMinCount;
            // for a one-entry interface such as IChatService, only implIndex 0 passes.
            if (index < (providers.get(c) == null ? 0 : providers.get(c).size())
                || index - (registeredInstances.get(c) != null ? registeredInstances.get(c).size() : 0) < getMinCount(c)) {
                // Maps the global index to a built-in position: with 1 registered object, global
                // index 2 becomes implIndex 1, the Noop for two-entry interfaces.
                final T instance = instantiate(c, index - (registeredInstances.get(c) != null ? registeredInstances.get(c).size() : 0));
                if (instance != null) {
                    ResolveListener listener1 = listener;
                    if (listener1 != null) {
                        // Reports the built-in implIndex, not the global index, and the time spent
                        // in instantiate.
                        listener1.onServiceCreated(c, instance != null ? instance.getClass() : null, index - (registeredInstances.get(c) != null ? registeredInstances.get(c).size() : 0), System.currentTimeMillis() - startTime);
                    }

                    List<?> created = createdInstances.get(c);
                    if (created == null) {
                        created = new ArrayList<T>();
                        createdInstances.put(c, created);
                    }
                    List<T> tList = (List<T>) TypeIntrinsics.asMutableList(created);
                    // Recomputes the same implIndex used for instantiate, so the object lands in
                    // the slot that findInstance will read back.
                    int index1 = index - (registeredInstances.get(c) != null ? registeredInstances.get(c).size() : 0);
                    if (index1 < tList.size()) {
                        assert tList.get(index1) == null : "This should never happen!";
                        tList.remove(index1);
                    }
                    tList.add(index1, instance);
                    
                    return instance;
                }
            }

            // Also reached when instantiate returns null, so nothing is cached and a later call
            // tries again.
            return null;
        }
    }

    /**
     * Looks up an already-built object for a global index, or null if the caller must create it.
     */
    public <T> T findInstance(@NotNull final Class<T> c, int index) {
        final List<?> tList = registeredInstances.get(c);
        if (index < (tList != null ? tList.size() : 0)) {
            // Gives either the provider object or a null placeholder; both are reachable here.
            return findInMap(c, index, registeredInstances);
        } else {
            if (index < (providers.get(c) == null ? 0 : providers.get(c).size())) {
                // A provider slot with no registered entry yet has not been built; null makes
                // resolveService ask the holder.
                return null;
            }

            // Shifts into createdInstances' own numbering, matching createService's offset.
            index = index - (registeredInstances.get(c) != null ? registeredInstances.get(c).size() : 0);
            return findInMap(c, index, createdInstances);
        }
    }

    public <T> T findProvider(@NotNull final Class<T> c, final int index) {
        LinkedHashSet<ServiceHolder<?>> serviceHolders = providers.get(c);
        if(serviceHolders != null){
            // Walks the set in insertion order to reach position index; null when no holders exist
            // or index is out of range.
            ServiceHolder<?> serviceHolder = CollectionsKt.elementAtOrNull(serviceHolders, index);
            if(serviceHolder != null){
                // The holder may itself return null, which createService treats as nothing to
                // cache.
                return (T) serviceHolder.getInstance();
            }
        }

        return null;
    }

    public <T> T resolveService(@NotNull final Class<T> c, final int index) {
        final long startTime = System.currentTimeMillis();

        T service;
        // 按接口类加锁，确保同一实例不被重复创建
        synchronized (c) {
            // Lookup and creation happen under the same lock, so two threads resolving the same
            // slot cannot both create an object.
            service = instance.findInstance(c, index);
            if (service == null) {
                service = instance.createService(c, index);
            }

            ResolveListener listener1 = listener;
            if (listener1 != null) {
                // Called for every resolution, cache hits and null results included, with the
                // global index and elapsed milliseconds.
                listener1.onServiceResolved(c, service != null ? service.getClass() : null, index, System.currentTimeMillis() - startTime);
            }
            return service;
        }
    }

    public <T> T findInMap(@NotNull final Class<T> c, final int index, @NotNull final Map<Class<?>, List<?>> map) {
        final List<T> tList = (List<T>) map.get(c);
        // getOrNull gives null both for an index past the end and for a stored null placeholder.
        return tList != null ? CollectionsKt.getOrNull(tList, index) : null;
    }

    @JvmStatic
    public static <T> int getMinCount(@NotNull final Class<T> c) {
        // How many built-in implementations instantiate offers for each interface, which bounds
        // the indices after the providers; each value must match the entries in instantiate, and
        // an unlisted interface gets 0, so only providers can serve it.
        return
                c == IMainService.class ? 2 :
                c == ILoginService.class ? 2 :
                c == IUserService.class ? 2 :
                c == IHomeService.class ? 2 :
                c == ISolutionService.class ? 2 :
                c == IPushService.class ? 2 :
                c == IShareService.class ? 2 :
                c == IProfileService.class ? 2 :
                c == IBoeConfigService.class ? 2 :
                c == IPreviewService.class ? 2 :
                c == IWebService.class ? 2 :
                c == IStudyRoomService.class ? 2 :
                c == IValneTroService.class ? 2 :
                c == IPayService.class ? 2 :
                c == IDeeplinkService.class ? 2 :
                c == IOnlineClassService.class ? 2 :
                c == IOnlineClassUpload.class ? 2 :
                c == IOnlineClassToast.class ? 2 :
                c == IFingerService.class ? 2 :

                c == IChatService.class ? 1 :
                c == IVideoService.class ? 2 :
                c == IAlgorithmService.class ? 1 :
                c == IBookCollectionService.class ? 1 :
                c == IDebugService.class ? 1 :
                c == ISignInService.class ? 1 :
                c == ILearnService.class ? 1 :
                c == IMsgService.class ? 1:
                c == IPickerService.class ? 1:
                c == IEncourageService.class ? 2 :
                c == IPracticeService.class ? 2 :
                c == IUploadService.class ? 2 :
                c == IUGActivityService.class ? 1 :
                c == IGrowthService.class ? 1 :
                c == ILibraryService.class ? 1 :
                c == ITutorPayService.class ? 1 :
                c == IAppSettings.class ? 1 :
                0;
    }

    /**
     * return 服务实现类的对象实例
     */
    @JvmStatic
    @Nullable
    public static <T> T instantiate(@NotNull final Class<T> c, final int implIndex) {
        // Builds a fresh object on every call and leaves caching to createService; for two-entry
        // interfaces implIndex 0 is the full implementation and 1 the Noop fallback, single-entry
        // ones answer only 0, and anything else gives null.
        return
                c == IMainService.class ? implIndex == 0 ? (T) new MainServiceImpl() : implIndex == 1 ? (T) new MainServiceNoop() : null :
                c == ILoginService.class ? implIndex == 0 ? (T) new LoginServiceImpl() : implIndex == 1 ? (T) new LoginServiceNoop() : null :
                c == IUserService.class ? implIndex == 0 ? (T) new UserServiceImpl() : implIndex == 1 ? (T) new UserServiceNoop() : null :
                c == IHomeService.class ? implIndex == 0 ? (T) new HomeServiceImpl() : implIndex == 1 ? (T) new HomeServiceNoop() : null :
                c == ISolutionService.class ? implIndex == 0 ? (T) new SolutionServiceImpl() : implIndex == 1 ? (T) new SolutionServiceNoop() : null :
                c == IPushService.class ? implIndex == 0 ? (T) new PushServiceImpl() : implIndex == 1 ? (T) new PushServiceNoop() : null :
                c == IShareService.class ? implIndex == 0 ? (T) new ShareServiceImpl() : implIndex == 1 ? (T) new ShareServiceNoop() : null :
                c == IProfileService.class ? implIndex == 0 ? (T) new ProfileServiceImpl() : implIndex == 1 ? (T) new ProfileServiceNoop() : null :
                c == IBoeConfigService.class ? implIndex == 0 ? (T) new BoeConfigServiceImpl() : implIndex == 1 ? (T) new BoeConfigServiceNoop() : null :
                c == IPreviewService.class ? implIndex == 0 ? (T) new PreviewServiceImpl() : implIndex == 1 ? (T) new PreviewServiceNoop() : null :
                c == IWebService.class ? implIndex == 0 ? (T) new WebService() : implIndex == 1 ? (T) new WebServiceNoop() : null :
                c == IStudyRoomService.class ? implIndex == 0 ? (T) new StudyRoomServiceImpl() : implIndex == 1 ? (T) new StudyRoomServiceNoop() : null :
                c == IValneTroService.class ? implIndex == 0 ? (T) new ValneTroService() : implIndex == 1 ? (T) new ValneTroServiceNoop() : null :
                c == IPayService.class ? implIndex == 0 ? (T) new PayServiceImpl() : implIndex == 1 ? (T) new PayServiceNoop() : null :
                c == IDeeplinkService.class ? implIndex == 0 ? (T) new DeeplinkService() : implIndex == 1 ? (T) new DeeplinkServiceNoop() : null :
                c == IOnlineClassService.class ? implIndex == 0 ? (T) new OnlineClassServiceImpl() : implIndex == 1 ? (T) new OnlineClassServiceNoop() : null :
                c == IOnlineClassUpload.class ? implIndex == 0 ? (T) new OnlineClassUploadImpl() : implIndex == 1 ? (T) new OnlineClassUploadNoop() : null :
                c == IOnlineClassToast.class ? implIndex == 0 ? (T) new OnlineClassToastImpl() : implIndex == 1 ? (T) new OnlineClassToastNoop() : null :
                c == IFingerService.class ? implIndex == 0 ? (T) new FingerServiceImpl() : implIndex == 1 ? (T) new FingerServiceNoop() : null :

                c == IChatService.class ? implIndex == 0 ? (T) new ChatService() : null :
                c == IVideoService.class ? implIndex == 0 ? (T) new VideoServiceImpl() : implIndex == 1 ? (T) new VideoServiceNoop() : null :
                c == IAlgorithmService.class ? implIndex == 0 ? (T) new AlgorithmServiceNoop() : null :
                c == IBookCollectionService.class ? implIndex == 0 ? (T) new BookCollectionServiceNoop() : null :
                c == IDebugService.class ? implIndex == 0 ? (T) new DebugServiceNoop() : null :
                c == ISignInService.class ? implIndex == 0 ? (T) new SignInServiceNoop() : null :
                c == ILearnService.class ? implIndex == 0 ? (T) new LearnServiceNoop() : null :
                c == IMsgService.class ? implIndex == 0 ? (T) new MsgServiceNoop() : null :
                c == IPickerService.class ? implIndex == 0 ? (T) new PickerServiceNoop() : null :
                c == IEncourageService.class ? implIndex == 0 ? (T) new EncourageServiceImpl() : implIndex == 1 ? (T) new EncourageServiceNoop() : null :
                c == IPracticeService.class ? implIndex == 0 ? (T) new PracticeServiceImpl() : implIndex == 1 ? (T) new PracticeServiceNoop() : null :
                c == IUploadService.class ? implIndex == 0 ? (T) new UploadServiceImpl() : implIndex == 1 ? (T) new UploadServiceNoop() : null :
                c == IUGActivityService.class ? implIndex == 0 ? (T) new UGActivityServiceNoop() : null :
                c == IGrowthService.class ? implIndex == 0 ? (T) new GrowthServiceNoop() : null :
                c == ILibraryService.class ? implIndex == 0 ? (T) new LibraryServiceNoop() : null :
                c == ITutorPayService.class ? implIndex == 0 ? (T) new TutorPayServiceNoop() : null :
                // The settings framework makes the generated IAppSettings$$Impl by its name.
                c == IAppSettings.class ? implIndex == 0 ? (T) new SettingsInstanceManager().getSettings(IAppSettings.class, null, null) : null :
                null;
    }

    /**
     * Wraps one provider for an interface, with equality and hashing by key so the LinkedHashSet
     * in providers keeps one holder per key.
     */
    public abstract static class ServiceHolder<T> {
        public abstract T getInstance();

        @NotNull
        public abstract Object getKey();

        @Override
        public boolean equals(@Nullable final Object o) {
            ServiceHolder<?> other = o instanceof ServiceHolder ? (ServiceHolder<?>) o : null;
            // A non-holder argument is compared as null, giving false because getKey is declared
            // non-null.
            return Intrinsics.areEqual(getKey(), other != null ? other.getKey() : null);
        }

        @Override
        public int hashCode() {
            // Hashes by key to match equals, as LinkedHashSet needs.
            return getKey().hashCode();
        }
    }

    /**
     * Receives timing reports from resolveService and createService; both run inside the
     * per-interface lock, so slow callbacks delay other resolutions of that interface.
     */
    public interface ResolveListener {
        /**
         * impl is null when nothing was resolved; implIndex is the global index.
         */
        void onServiceResolved(@NotNull final Class<?> c, @Nullable final Class<?> impl, final int implIndex, final long time);

        /**
         * Called only for new built-in objects, never for provider objects or cache hits;
         * implIndex is the built-in position.
         */
        void onServiceCreated(@NotNull final Class<?> c, @Nullable final Class<?> impl, final int implIndex, final long time);
    }
}
