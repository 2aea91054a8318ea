/*
 * Turns messages on the "buzzer" field of the FSM subscriber into tracked buzzer state and
 * republishes it. subscribeBuzzer registers a callback that derives the buzzer id, a switch state
 * and the current user's student status from each message. It compares these with the stored
 * values, and on any difference it reports them and emits a BuzzerInfo on buzzerInfoPublisher.
 * onStateChanged starts this only when the buzzer config is enabled. stopRecognition leads to
 * reset, which disposes a live subscription and clears the three stored values that the callback
 * reads and writes.
 */
package app.buzzer;

import edu.drariza.buzzer.BuzzerFSMStatusMessage;
import edu.drariza.buzzer.BuzzerStatusType;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.subjects.PublishSubject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.client.classroom.buzzer.repo.BuzzerRepo;
import app.stage.buzzer.report.BuzzerReporter;
import classroom.config.ClassroomConfig;
import app.classroom.fsm.field.CommonFieldData;
import app.classroom.fsm.field.FsmSubscriber;
import room.model.RoomInfoProvider;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public class BuzzerManagerImpl implements BuzzerFeature {
    /**
     * Identifies this manager as the observer when it registers with fsmManager.
     */
    public final String tag;
    @Nullable
    public BuzzerData buzzerData;
    @Nullable
    public BuzzerState buzzerSwitch;
    @Nullable
    public BuzzerStudentStatus buzzerStatus;
    /**
     * Set by the first idle message; nothing here clears it, reset included, so idle is published
     * at most once per instance.
     */
    public boolean idleNotified;
    @NotNull
    public FsmSubscriber fsmManager;
    /**
     * Disposed by reset only when present and still live.
     */
    public Disposable subscription;
    @NotNull
    public final PublishSubject<BuzzerInfo> buzzerInfoPublisher;

    @Nullable
    public final BuzzerData getBuzzerData() {
        return this.buzzerData;
    }

    public final void setBuzzerData(@Nullable BuzzerData buzzerData) {
        this.buzzerData = buzzerData;
    }

    /**
     * Clearing all three stored values makes the next active message differ on every comparison,
     * so it is always published.
     */
    public final void reset() {
        boolean shouldDispose = true;
        Disposable current = this.subscription;
        if (current != null) {
            if (current.isDisposed()) {
                shouldDispose = false;
            }

            if (shouldDispose) {
                current.dispose();
            }
        }

        this.setBuzzerData((BuzzerData)null);
        this.setBuzzerSwitch((BuzzerState)null);
        this.setBuzzerStatus((BuzzerStudentStatus)null);
    }

    @NotNull
    public PublishSubject<BuzzerInfo> getBuzzerInfoStream() {
        return this.buzzerInfoPublisher;
    }

    @Nullable
    public final BuzzerStudentStatus getBuzzerStatus() {
        return this.buzzerStatus;
    }

    @Nullable
    public final BuzzerState getBuzzerSwitch() {
        return this.buzzerSwitch;
    }

    /**
     * Only subscribes; the stored state is left as it is.
     */
    public void init() {
        this.subscribeBuzzer();
    }

    public final void subscribeBuzzer() {
        final class StatusMessageObserver extends Lambda implements Function1 {
            /**
             * Runs for each message on the "buzzer" field; a null wrapper is ignored.
             */
            public final void onStatusMessage(@Nullable CommonFieldData<BuzzerFSMStatusMessage> data) {
                if (data == null) {
                    return;
                }
                BuzzerFSMStatusMessage buzzerMessage = data.getData();
                // Records whether the id, switch or student status differs from the stored value;
                // each later check short-circuits once this is true.
                boolean isStateChanged = false;
                // An absent or empty buzzer_id takes the idle branch; for example null or "" goes
                // idle, while "b1" goes through the active path.
                boolean isIdle = buzzerMessage.buzzer_id == null || ((CharSequence)buzzerMessage.buzzer_id).length() == 0;
                if (!isIdle) {
                    BuzzerData currentBuzzerData = BuzzerManagerImpl.this.getBuzzerData();
                    // After construction or reset the stored id is null, so any incoming id counts
                    // as a change and is reported; a repeat of the same id is not reported.
                    if (!Intrinsics.areEqual(currentBuzzerData != null ? currentBuzzerData.getBuzzerId() : null, buzzerMessage.buzzer_id)) {
                        isStateChanged = true;
                        BuzzerReporter reporter = BuzzerReporter.instance;
                        String buzzerId = buzzerMessage.buzzer_id;
                        Intrinsics.checkExpressionValueIsNotNull(buzzerId, "buzzerMessage.buzzer_id");
                        reporter.sendNewBuzzerId(buzzerId);
                    }

                    // A new BuzzerData replaces the old one on every active message, even when the
                    // id is unchanged.
                    BuzzerManagerImpl.this.setBuzzerData(new BuzzerData());
                    BuzzerData newData = BuzzerManagerImpl.this.getBuzzerData();
                    if (newData != null) {
                        newData.setBuzzerId(buzzerMessage.buzzer_id);
                    }

                    newData = BuzzerManagerImpl.this.getBuzzerData();
                    if (newData != null) {
                        newData.setStudentId(buzzerMessage.student_id);
                    }

                    newData = BuzzerManagerImpl.this.getBuzzerData();
                    if (newData != null) {
                        newData.setStudentName(buzzerMessage.student_name);
                    }

                    newData = BuzzerManagerImpl.this.getBuzzerData();
                    if (newData != null) {
                        newData.setStudentAvatarUrl(buzzerMessage.student_avatar_url);
                    }

                    // Null and BuzzerUnknown both map to Unspecified; any other constant that is
                    // not listed throws NoWhenBranchMatchedException.
                    BuzzerStatusType statusType = buzzerMessage.status;
                    BuzzerState buzzerState;
                    if (statusType == null) {
                        buzzerState = BuzzerState.Unspecified;
                    } else {
                        switch (statusType) {
                            case BuzzerOn:
                                buzzerState = BuzzerState.BuzzerOn;
                                break;
                            case BuzzerEnd:
                                buzzerState = BuzzerState.BuzzerEnd;
                                break;
                            case BuzzerOff:
                                buzzerState = BuzzerState.BuzzerOff;
                                break;
                            case BuzzerUnknown:
                                buzzerState = BuzzerState.Unspecified;
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                    }

                    // The switch counts as changed when it differs from the stored one, and a
                    // stored null after reset always differs.
                    isStateChanged = isStateChanged || buzzerState != BuzzerManagerImpl.this.getBuzzerSwitch();
                    BuzzerManagerImpl.this.setBuzzerSwitch(buzzerState);
                    String studentId = buzzerMessage.student_id;
                    BuzzerStudentStatus studentStatus;
                    // A null or empty student id gives Unspecified; otherwise the result is Get
                    // when the id matches the current user and Miss for anyone else.
                    if (studentId == null) {
                        studentStatus = BuzzerStudentStatus.Unspecified;
                    } else if (Intrinsics.areEqual(studentId, "")) {
                        studentStatus = BuzzerStudentStatus.Unspecified;
                    } else {
                        // The student who got the buzzer is compared with the current user.
                        studentStatus = Intrinsics.areEqual(studentId, ClassroomConfig.Companion.getInstance().getAccountInfo().getUserIdProvider().invoke()) ? BuzzerStudentStatus.Get : BuzzerStudentStatus.Miss;
                    }

                    BuzzerStudentStatus previousStatus = BuzzerManagerImpl.this.getBuzzerStatus();
                    // Example: the id and switch are unchanged while the student goes from Miss to
                    // Get, so only this comparison flags the change.
                    isStateChanged = isStateChanged || studentStatus != previousStatus;
                    BuzzerManagerImpl.this.setBuzzerStatus(studentStatus);
                    // A change publishes the full state; an unchanged message publishes nothing.
                    if (isStateChanged) {
                        BuzzerManagerImpl.this.publishBuzzerInfo(BuzzerManagerImpl.this.getBuzzerData(), BuzzerManagerImpl.this.getBuzzerSwitch(), BuzzerManagerImpl.this.getBuzzerStatus());
                    }
                } else if (!BuzzerManagerImpl.this.idleNotified) {
                    BuzzerManagerImpl.this.idleNotified = true;
                    BuzzerManagerImpl.this.setBuzzerData(new BuzzerData());
                    BuzzerData idleData = BuzzerManagerImpl.this.getBuzzerData();
                    if (idleData != null) {
                        idleData.setBuzzerId(buzzerMessage.buzzer_id);
                    }

                    // Publishes the fixed pair BuzzerIdle and Unspecified instead of the stored
                    // fields.
                    BuzzerManagerImpl.this.publishBuzzerInfo(BuzzerManagerImpl.this.getBuzzerData(), BuzzerState.BuzzerIdle, BuzzerStudentStatus.Unspecified);
                }

            }

            @Override
            public Object invoke(Object message) {
                this.onStatusMessage((CommonFieldData)message);
                return Unit.INSTANCE;
            }

            StatusMessageObserver() {
                super(1);
            }
        }
        // Registers the observer under this manager's tag for the "buzzer" field.
        this.fsmManager.observeSingle(this.tag, "buzzer", (Function1) (new StatusMessageObserver()));
    }

    /**
     * Release and reset do the same work here.
     */
    public void release() {
        this.reset();
    }

    public final void setBuzzerSwitch(@Nullable BuzzerState buzzerSwitch) {
        this.buzzerSwitch = buzzerSwitch;
    }

    public final void setBuzzerStatus(@Nullable BuzzerStudentStatus buzzerStatus) {
        this.buzzerStatus = buzzerStatus;
    }

    @Override
    @NotNull
    public Completable onStateChanged(@NotNull RoomInfoProvider result) {
        Intrinsics.checkParameterIsNotNull(result, "result");
        // Deferred: the config check and init run each time the Completable is subscribed, not
        // when this method returns.
        Completable completable = Completable.fromAction((Action)(new Action() {
            @Override
            public final void run() {
                if (ClassroomConfig.Companion.getInstance().getBusinessConfig().getBuzzerConfig().isEnabled()) {
                    BuzzerManagerImpl.this.init();
                }

            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.fromAction {…nfig.enable) init()\n    }");
        return completable;
    }

    @Override
    @NotNull
    public Completable stopRecognition() {
        // Also deferred; release runs on each subscription to the returned Completable.
        Completable completable = Completable.fromAction((Action)(new Action() {
            @Override
            public final void run() {
                BuzzerManagerImpl.this.release();
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.fromAction {\n        release()\n    }");
        return completable;
    }

    /**
     * Drops the update without any report unless all three values are non-null; a null id is
     * reported as an empty string.
     */
    public final void publishBuzzerInfo(@Nullable BuzzerData buzzerData, @Nullable BuzzerState buzzerSwitch, @Nullable BuzzerStudentStatus buzzerStatus) {
        if (buzzerData != null && buzzerSwitch != null && buzzerStatus != null) {
            BuzzerReporter reporter = BuzzerReporter.instance;
            String buzzerId = buzzerData.getBuzzerId();
            if (buzzerId == null) {
                buzzerId = "";
            }

            // Sends the switch and student status as ordinals, so BuzzerOn with Miss sends 1 and
            // 1.
            reporter.sendBuzzerStatus(buzzerId, buzzerSwitch.ordinal(), buzzerStatus.ordinal());
            // The report call comes first, so subscribers get the emission only after it returns.
            this.getBuzzerInfoStream().onNext(new BuzzerInfo(buzzerData, buzzerSwitch, buzzerStatus));
        }

    }

    public BuzzerManagerImpl(@NotNull BuzzerRepo buzzerRepo, @NotNull FsmSubscriber fsmManager) {
        Intrinsics.checkParameterIsNotNull(buzzerRepo, "buzzerRepo");
        Intrinsics.checkParameterIsNotNull(fsmManager, "fsmManager");
        this.fsmManager = fsmManager;
        this.tag = "BuzzerManagerImpl";
        // The lazy publisher created here is never read.
        LazyKt.lazy(IntegerPublisherFactory.instance);
        // Assigned last, once both null checks have passed.
        PublishSubject<BuzzerInfo> createPublisher = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(createPublisher, "PublishSubject.create<BuzzerInfo>()");
        this.buzzerInfoPublisher = createPublisher;
    }

    // Reflection data for the lazy buzzerInterceptPublisher property.
    static {
        KProperty[] delegatedProperties = new KProperty[1];
        PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BuzzerManagerImpl.class), "buzzerInterceptPublisher",
                "getBuzzerInterceptPublisher()Lio/reactivex/subjects/PublishSubject;");
        Reflection.property1(reference);
        delegatedProperties[0] = reference;
    }
}
