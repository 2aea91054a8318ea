/*
 * Caches survey records per room and fetches them from a remote API on demand. Room requests go
 * into requestSubject. It drops a request equal to the previous unforced one and fetches each
 * remaining request through fetchFullRecords. Results are delivered on the Android main thread to
 * handleRecordUpdate, which stores successes and emits the room id on completedRooms. requestList
 * marks requests as in flight from subscription until the fetch ends. bindRoom and findRecord
 * check it together with the record map to decide whether to start a fetch, return a placeholder,
 * or return a cached record.
 */
package app.survey.manager.record;

import com.edu.survery.api.manager.IFullSurveyRecordApi;

import edu.drariza.survey.SurveyFullRecordRequest;
import edu.drariza.survey.SurveyRecord;
import edu.drariza.survey.SurveyType;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Inject;

import com.sdk.http.config.RequestTimeouts;
import app.survey.repository.SurveyRepository;
import com.edu.classroom.rx.RxUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import p.l_2;

public final class SurveyRecordCache implements SurveyRepository {

    /**
     * Input of the fetch pipeline; each request that passes the comparator leads to one network
     * call.
     */
    public final PublishSubject<RoomRequest> requestSubject = PublishSubject.create();
    /**
     * Requests whose fetch has been subscribed but not yet finished; AddPendingRequest fills it
     * and RemovePendingRequest empties it.
     */
    public final Lazy requestList$delegate = LazyKt.lazy(RequestSetFactory.INSTANCE);
    public final Lazy disposables$delegate = LazyKt.lazy(DisposablesFactory.INSTANCE);
    /**
     * Emits a room id after every fetch result, whether it succeeded or failed, for
     * observeRecordUpdates.
     */
    public final PublishSubject<String> completedRooms = PublishSubject.create();
    /**
     * Room id mapped to that room's survey-id-to-record map.
     */
    public final Lazy surveyRecords$delegate = LazyKt.lazy(RecordMapFactory.INSTANCE);

    // Caches successful results, then notifies listeners for the room either way.
    private void handleRecordUpdate(Pair<String, Result<Map<String, SurveyRecord>>> pair) {
        if (l_2.f(pair.getSecond())) {
            Map<String, Map<String, SurveyRecord>> surveyRecords = getSurveyRecords();
            String roomId = pair.getFirst();
            Object value = RecordResults.getOrThrow(pair.getSecond());
            ResultKt.throwOnFailure(value);
            // put replaces the whole room map, dropping any placeholder entries that findRecord
            // added.
            surveyRecords.put(roomId, (Map<String, SurveyRecord>) value);
        }
        // This runs after the store, so listeners that call findRecord on notification see the new
        // records.
        completedRooms.onNext(pair.getFirst());
    }

    @Override
    public void bindRoom(@NotNull String roomId) {
        // Starts an unforced fetch only when the room has no cached map and no fetch in flight;
        // otherwise the call does nothing.
        if ((getSurveyRecords().get(roomId) == null) && !isRequested(roomId)) {
            requestSubject.onNext(new RoomRequest(roomId, false));
        }
    }

    @Override
    @Nullable
    public SurveyRecord findRecord(@NotNull String surveyId, @NotNull SurveyType surveyType, @NotNull String roomId) {
        // There are three cases. If the record is cached, it is returned. If the room is loading,
        // or cached without this survey, a placeholder is returned. If the room is unknown, a
        // fetch is forced and null is returned.
        if (getSurveyRecords().get(roomId) != null && getSurveyRecords().get(roomId).get(surveyId) != null) {
            return getSurveyRecords().get(roomId).get(surveyId);
        } else if (isRequested(roomId) || getSurveyRecords().get(roomId) != null) {
            // Fall back to a default "not surveyed" record for this room.
            Map<String, Map<String, SurveyRecord>> surveyRecords = getSurveyRecords();
            SurveyRecord record = new SurveyRecord.Builder().survey_id(surveyId).survey_type(surveyType).surveyed(false).build();
            // This adds the default entry to the room's map, or starts a one-entry map when none is
            // cached. A later successful fetch overwrites it in handleRecordUpdate.
            Map<String, SurveyRecord> roomRecords = surveyRecords.get(roomId);
            Pair<String, SurveyRecord> entry = new Pair<>(surveyId, record);
            surveyRecords.put(roomId, roomRecords == null ? MapsKt.mapOf(entry) : MapsKt.plus(roomRecords, entry));
            return getSurveyRecords().get(roomId).get(surveyId);
        } else {
            // The request is forced so the comparator never drops it, even right after an
            // identical request.
            requestSubject.onNext(new RoomRequest(roomId, true));
            // The record becomes available only after the fetch completes and completedRooms emits
            // this room.
            return null;
        }
    }

    @Override
    public boolean hasPendingSurvey(@NotNull String roomId) {
        // True for any cached map, including one made only of placeholder records from findRecord.
        return getSurveyRecords().get(roomId) != null;
    }

    @Override
    @NotNull
    public Observable<String> observeRecordUpdates() {
        return this.completedRooms;
    }

    @Inject
    public SurveyRecordCache() {
        // flatMapSingle runs fetches concurrently, so results can arrive in any order. observeOn
        // makes handleRecordUpdate run on the main thread.
        Observable observable = this.requestSubject.distinctUntilChanged(DistinctRequestComparator.INSTANCE).flatMapSingle(new FetchRecordsFunction(this)).observeOn(AndroidSchedulers.mainThread());
        // The subscription is held in the lazily created composite.
        RxUtils.subscribeInto(observable, getDisposables(), new RecordUpdateHandler(this));
    }

    public final Single<Pair<String, Result<Map<String, SurveyRecord>>>> fetchFullRecords(RoomRequest roomRequest) {
        RequestTimeouts requestOptions = new RequestTimeouts();
        // Connect, read and write timeouts all get the same value.
        requestOptions.connectTimeout = 6000L;
        requestOptions.readTimeout = 6000L;
        requestOptions.writeTimeout = 6000L;
        SurveyFullRecordRequest request = new SurveyFullRecordRequest.Builder().room_id(roomRequest.getRoomId()).build();
        // The order matters. onErrorReturn comes after the extractor so the Single never errors;
        // an error would otherwise end the flatMapSingle chain for every room. Pairing comes after
        // that so failures carry the room id. doFinally clears the pending mark on success, error
        // or disposal.
        Single records = RxUtils.ioToMain(IFullSurveyRecordApi.Holder.INSTANCE.getApi().getFullSurveyRecord(request, requestOptions)).doOnSubscribe(new AddPendingRequest(this, roomRequest)).map(FullRecordExtractor.INSTANCE).onErrorReturn(RecordErrorMapper.INSTANCE).map(new RoomRecordPairMapper(roomRequest)).doFinally(new RemovePendingRequest(this, roomRequest));
        return records;
    }

    // Whether a fetch for this room is currently in flight.
    public final boolean isRequested(String roomId) {
        boolean found;
        // Linear scan that matches only roomId, so both forced and unforced requests count; an
        // empty set gives false.
        Iterator<RoomRequest> it = getRequestList().iterator();
        while (true) {
            if (!it.hasNext()) {
                found = false;
                break;
            }
            RoomRequest next = it.next();
            if (Objects.equals(next.getRoomId(), roomId)) {
                found = true;
                break;
            }
        }
        return found;
    }

    public final Set<RoomRequest> getRequestList() {
        Lazy lazy = this.requestList$delegate;
        return (Set<RoomRequest>) lazy.getValue();
    }

    public final CompositeDisposable getDisposables() {
        Lazy lazy = this.disposables$delegate;
        return (CompositeDisposable) lazy.getValue();
    }

    /**
     * Created on first read through RecordMapFactory; the same map is returned afterward.
     */
    public final Map<String, Map<String, SurveyRecord>> getSurveyRecords() {
        Lazy lazy = this.surveyRecords$delegate;
        return (Map<String, Map<String, SurveyRecord>>) lazy.getValue();
    }

    /**
     * Marks the request as in flight when the fetch Single is subscribed.
     */
    static final class AddPendingRequest implements Consumer<Disposable> {

        final SurveyRecordCache cache;

        final RoomRequest request;

        AddPendingRequest(SurveyRecordCache surveyRecordCache, RoomRequest roomRequest) {
            this.cache = surveyRecordCache;
            this.request = roomRequest;
        }

        @Override
        public final void accept(Disposable disposable) {
            this.cache.getRequestList().add(this.request);
        }
    }

    /**
     * Removes the in-flight mark. The set uses full request equality, so only the matching forced
     * or unforced entry is removed.
     */
    static final class RemovePendingRequest implements Action {

        final SurveyRecordCache cache;

        final RoomRequest request;

        RemovePendingRequest(SurveyRecordCache surveyRecordCache, RoomRequest roomRequest) {
            this.cache = surveyRecordCache;
            this.request = roomRequest;
        }

        @Override
        public final void run() {
            this.cache.getRequestList().remove(this.request);
        }
    }

    /**
     * Bridges flatMapSingle to fetchFullRecords for each emitted request.
     */
    static final class FetchRecordsFunction implements Function<RoomRequest, Single> {

        final SurveyRecordCache cache;

        FetchRecordsFunction(SurveyRecordCache surveyRecordCache) {
            this.cache = surveyRecordCache;
        }

        @Override
        public final Single apply(@NotNull RoomRequest roomRequest) {
            return this.cache.fetchFullRecords(roomRequest);
        }
    }

    /**
     * Subscriber callback that forwards each tagged result to handleRecordUpdate.
     */
    static final class RecordUpdateHandler extends Lambda<Unit> implements Function1<Pair<String, Result<Map<String, SurveyRecord>>>, Unit> {

        final SurveyRecordCache cache;

        RecordUpdateHandler(SurveyRecordCache surveyRecordCache) {
            super(1);
            this.cache = surveyRecordCache;
        }

        @Override
        public Unit invoke(Pair<String, Result<Map<String, SurveyRecord>>> pair) {
            this.cache.handleRecordUpdate(pair);
            return Unit.INSTANCE;
        }
    }

    /**
     * Value type for a fetch request. Equality and hashing use both roomId and forced, and both
     * DistinctRequestComparator and the pending set depend on that.
     */
    public static final class RoomRequest {
        @NotNull
        public final String roomId;
        public final boolean forced;

        public RoomRequest(@NotNull String roomId, boolean forced) {
            this.roomId = roomId;
            this.forced = forced;
        }

        public final boolean getForced() {
            return this.forced;
        }

        @NotNull
        public final String getRoomId() {
            return this.roomId;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this != obj) {
                if (obj instanceof RoomRequest) {
                    RoomRequest roomRequest = (RoomRequest) obj;
                    if (Objects.equals(this.roomId, roomRequest.roomId)) {
                        return this.forced == roomRequest.forced;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String roomId = this.roomId;
            // Example: roomId "a" hashes to 97, times 31 gives 3007, and forced adds 1 for 3008.
            int hashCode = (roomId != null ? roomId.hashCode() : 0) * 31;
            int forcedHash = this.forced ? 1 : 0;
            return hashCode + forcedHash;
        }

        @Override
        @NotNull
        public String toString() {
            return "Request(roomId=" + this.roomId + ", forced=" + this.forced + ")";
        }
    }
}
