/*
 * Tracks whether the local user is on stage and emits matching chat messages. A stage rotation
 * update is scanned for the local user's entry. A move off or onto a stage posts a
 * SelfOnStageModel to selfOnStageLiveData and serializes a down-stage or up-stage message to JSON
 * for the chat controller. Every message path goes through the current MessageBlockViewModel,
 * which callers attach with setViewModel and detach with clearViewModel. While no view model is
 * attached, or it has no chat controller, messages are skipped, but the LiveData updates still
 * happen.
 */
package app.tuition.room.manager;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import app.rtc.oner.StageRotateListener;
import app.chat.core.ChatController;
import app.tuition.message.DownStageMessage;
import app.tuition.message.PrivateChatInvitedMessage;
import app.tuition.message.PrivateChatStartMessage;
import app.tuition.message.RequestUpstageMessage;
import app.tuition.message.UpStageMessage;
import app.tuition.message.UpStageOvertimeMessage;

import com.bytedance.eh.lib.tuition.widget.MessageBlockViewModel;

import edu.drariza.common.RoomInfo;
import edu.drariza.common.UserStageStatus;
import edu.drariza.stage.UserStageInfo;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SelfOnStageController {

    /**
     * Value pair published on stage changes: whether the user is now on stage, and the operate
     * flag from the caller. Equality and hashing use both flags, so identical updates compare
     * equal.
     */
    public static final class SelfOnStageModel {
        public final boolean isUpStage;
        public final boolean isUserSelfOperate;

        public SelfOnStageModel(boolean isUpStage, boolean isUserSelfOperate) {
            this.isUpStage = isUpStage;
            this.isUserSelfOperate = isUserSelfOperate;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this != obj) {
                if (obj instanceof SelfOnStageModel) {
                    SelfOnStageModel selfOnStageModel = (SelfOnStageModel) obj;
                    if (this.isUpStage == selfOnStageModel.isUpStage && this.isUserSelfOperate == selfOnStageModel.isUserSelfOperate) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The hash is upFlag * 31 + selfFlag, with each flag counted as 0 or 1, which gives 0,
            // 1, 31 or 32. For example, (true, false) hashes to 31.
            int i = this.isUpStage ? 1 : 0;
            int i2 = i * 31;
            int i3 = this.isUserSelfOperate ? 1 : 0;
            return i2 + i3;
        }

        @Override
        @NotNull
        public String toString() {
            return "SelfOnStageModel(isUpStage=" + this.isUpStage + ", isUserSelfOperate=" + this.isUserSelfOperate + ")";
        }
    }

    /**
     * Source of the chat controller for all outgoing messages. After clearViewModel it is null,
     * and every send step then does nothing.
     */
    @Nullable
    public MessageBlockViewModel viewModel;

    /**
     * Receives a new model whenever handleStageRotation sees the local user leave or join a stage.
     */
    public MutableLiveData<SelfOnStageModel> selfOnStageLiveData = new MutableLiveData<>();

    @NotNull
    public MutableLiveData<Integer> stageLiveData = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<Integer> getStageLiveData() {
        return this.stageLiveData;
    }

    /**
     * Serializes a fresh UpStageOvertimeMessage to JSON text and passes it to setRoomId on the
     * view model's chat controller. It does nothing if the view model or the controller is null.
     */
    public final void sendStageOvertimeMessage() {
        ChatController imManager;
        MessageBlockViewModel messageBlockViewModel = this.viewModel;
        if (messageBlockViewModel != null && (imManager = messageBlockViewModel.getImManager()) != null) {
            String jSONObject = new UpStageOvertimeMessage().toJson().toString();
            Intrinsics.checkNotNullExpressionValue(jSONObject, "TuitionRoomUpStageOverti\u2026age().toJson().toString()");
            imManager.setRoomId(jSONObject);
        }
    }

    /**
     * Same flow as sendStageOvertimeMessage, using a fresh RequestUpstageMessage.
     */
    public final void sendRequestUpStageMessage() {
        ChatController imManager;
        MessageBlockViewModel messageBlockViewModel = this.viewModel;
        if (messageBlockViewModel != null && (imManager = messageBlockViewModel.getImManager()) != null) {
            String jSONObject = new RequestUpstageMessage().toJson().toString();
            Intrinsics.checkNotNullExpressionValue(jSONObject, "TuitionRoomRequestUpstag\u2026age().toJson().toString()");
            imManager.setRoomId(jSONObject);
        }
    }

    public final void clearViewModel() {
        this.viewModel = null;
    }

    public final void setViewModel(@NotNull MessageBlockViewModel messageBlockViewModel) {
        Intrinsics.checkNotNullParameter(messageBlockViewModel, "newModel");
        this.viewModel = messageBlockViewModel;
    }

    /**
     * Builds the invited message from the teacher icon and name through its factory, then passes
     * the JSON text to the chat controller. The argument null checks run before the view model
     * check, so a null argument throws even when no view model is attached.
     */
    public final void sendPrivateChatIn(@NotNull String str, @NotNull String str2) {
        ChatController imManager;
        Intrinsics.checkNotNullParameter(str, "teacherIcon");
        Intrinsics.checkNotNullParameter(str2, "teacherName");
        MessageBlockViewModel messageBlockViewModel = this.viewModel;
        if (messageBlockViewModel != null && (imManager = messageBlockViewModel.getImManager()) != null) {
            String jSONObject = PrivateChatInvitedMessage.factory.create(str, str2).toJson().toString();
            Intrinsics.checkNotNullExpressionValue(jSONObject, "TuitionRoomPrivateChatIn\u2026    ).toJson().toString()");
            imManager.setRoomId(jSONObject);
        }
    }

    /**
     * Same flow as sendPrivateChatIn, but the message is built with PrivateChatStartMessage's
     * factory.
     */
    public final void sendPrivateChatStop(@NotNull String str, @NotNull String str2) {
        ChatController imManager;
        Intrinsics.checkNotNullParameter(str, "teacherIcon");
        Intrinsics.checkNotNullParameter(str2, "teacherName");
        MessageBlockViewModel messageBlockViewModel = this.viewModel;
        if (messageBlockViewModel != null && (imManager = messageBlockViewModel.getImManager()) != null) {
            String jSONObject = PrivateChatStartMessage.factory.create(str, str2).toJson().toString();
            Intrinsics.checkNotNullExpressionValue(jSONObject, "TuitionRoomPrivateChatSt\u2026    ).toJson().toString()");
            imManager.setRoomId(jSONObject);
        }
    }

    /**
     * Returns true only when the local user's entry shows a move from an on-stage status to an
     * off-stage one; a move onto a stage is handled but still yields false. localUserId is matched
     * against each entry's uid with TextUtils.equals, which treats two nulls as equal.
     */
    public final boolean handleStageRotation(@NotNull List<StageRotateListener.UserRotateStageInfo> list, @NotNull RoomInfo roomInfo, @NotNull String str, boolean z) {
        ChatController imManager;
        Intrinsics.checkNotNullParameter(list, "rotate");
        Intrinsics.checkNotNullParameter(roomInfo, "roomInfo");
        Intrinsics.checkNotNullParameter(str, "localUserId");
        // Scanning continues after an up-stage match, so a list with several entries for the local
        // user can post more than once.
        for (StageRotateListener.UserRotateStageInfo userRotateStageInfo : list) {
            if (TextUtils.equals(str, userRotateStageInfo.getUid())) {
                // A missing stage info counts as not being on any stage
                boolean z3 = false;
                boolean z4 = false;
                UserStageInfo lastUserInfo = userRotateStageInfo.getLastUserInfo();
                if (lastUserInfo != null) {
                    // Only the top stage status and the two bottom stage statuses count as on
                    // stage; any other status counts as off.
                    z3 = lastUserInfo.status == UserStageStatus.UserStageStatusOnTopStage || lastUserInfo.status == UserStageStatus.UserStageStatusOnBottomDefaultStage || lastUserInfo.status == UserStageStatus.UserStageStatusOnBottomPositionStage;
                }
                UserStageInfo curUserInfo = userRotateStageInfo.getCurUserInfo();
                if (curUserInfo != null) {
                    z4 = curUserInfo.status == UserStageStatus.UserStageStatusOnTopStage || curUserInfo.status == UserStageStatus.UserStageStatusOnBottomDefaultStage || curUserInfo.status == UserStageStatus.UserStageStatusOnBottomPositionStage;
                }
                // Example: a last status of OnTopStage and a null current info give z3 true and z4
                // false, so this down-stage branch runs. Matching states on both sides fall
                // through with no effect.
                if (z3 && !z4) {
                    // postValue hands the value to the main thread, so observers see it after this
                    // call rather than during it.
                    this.selfOnStageLiveData.postValue(new SelfOnStageModel(false, z));
                    MessageBlockViewModel messageBlockViewModel = this.viewModel;
                    if (!(messageBlockViewModel == null || (imManager = messageBlockViewModel.getImManager()) == null)) {
                        DownStageMessage.DownStageMessageFactory downStageMessageFactory = DownStageMessage.factory;
                        String str2 = roomInfo.teacher_avatar;
                        // A missing teacher avatar or name is replaced with an empty string, so
                        // the message factory always gets non-null text.
                        if (str2 == null) {
                            str2 = "";
                        }
                        String str3 = roomInfo.teacher_name;
                        if (str3 == null) {
                            str3 = "";
                        }
                        // The third argument is the negation of the caller's flag z, the same flag
                        // that is stored in the posted model.
                        String jSONObject = downStageMessageFactory.create(str2, str3, !z).toJson().toString();
                        Intrinsics.checkNotNullExpressionValue(jSONObject, "TuitionRoomDownStageMess\u2026    ).toJson().toString()");
                        imManager.setRoomId(jSONObject);
                    }
                    // Returns as soon as a down-stage change is handled, skipping any later
                    // entries in the list.
                    return true;
                } else if (!z3 && z4) {
                    // A join always records false for the operate flag, whatever z is.
                    this.selfOnStageLiveData.postValue(new SelfOnStageModel(true, false));
                    MessageBlockViewModel messageBlockViewModel2 = this.viewModel;
                    if (!(messageBlockViewModel2 == null || (imManager = messageBlockViewModel2.getImManager()) == null)) {
                        String jSONObject2 = new UpStageMessage().toJson().toString();
                        Intrinsics.checkNotNullExpressionValue(jSONObject2, "TuitionRoomUpStageMessage().toJson().toString()");
                        imManager.setRoomId(jSONObject2);
                    }
                }
            }
        }
        return false;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        new Companion(null);
    }
}
