/*
 * Handles the reservation response for a quick order. Success shows a non-cancellable dialog with
 * the lecture's day and time, sets step 7 and switches the bottom button to its booked state.
 * Anything else sets step 8 and shows the failure dialog. Each branch reports the outcome to
 * analytics. The loading dialog from onQuickOrder is dismissed in both branches.
 */
package com.fenrozo.business.studyroom.newbie;

import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$ReserveTorneLorResp;
import com.fenrozo.business.studyroom.widget.NewbieBottomButton;
import com.fenrozo.common.uistandard.dialog.LoadingDialog;
import com.fenrozo.common.utility.context.BaseApplication;
import com.fenrozo.commonbusiness.context.uistandard.HDDialog;
import com.belnodex.edu.ei.R;

import io.reactivex.functions.Consumer;

import studyroom.home.list.StudyRoomEntryData;
import studyroom.home.list.StudyRoomStatus;
import app.studyroom.newbie.NewbieHideAction;
import app.studyroom.newbie.NewbieShowAction;

public final class OrderSuccessCallback<T> implements Consumer<PB_Ehs_StudyRoom$ReserveTorneLorResp> {
    public final StudyRoomEntryData $entry;
    public final LoadingDialog $dialog;
    public final RoomNewbieActivity this$0;

    public OrderSuccessCallback(StudyRoomEntryData $entry, LoadingDialog $dialog, RoomNewbieActivity $receiver) {
        this.$entry = $entry;
        this.$dialog = $dialog;
        this.this$0 = $receiver;
    }

    @Override
    public final void accept(PB_Ehs_StudyRoom$ReserveTorneLorResp reserveTorneLorResp) {
        // An online room counts as booked even when the reservation itself was refused.
        if (reserveTorneLorResp.result == 0 || this.$entry.getStatus() == StudyRoomStatus.ONLINE) {
            RoomNewbieActivity activity = this.this$0;
            activity.step = 7;
            ((NewbieBottomButton) activity.findCachedView(R.id.bottom_button)).showOrderSuccess();
            // This is the lazily created shared builder, so every field the dialog shows is set
            // again here before show.
            HDDialog.Builder orderDialog = this.this$0.getOrderDialog();
            orderDialog.setTitleRes(R.string.studyroom_order_success);
            StudyRoomEntryData entryData = this.this$0.entryData;
            // The time comes from the activity's current entryData, not from the captured $entry.
            // A null entry makes formatLectureTime return an empty string, which is then used in
            // the message.
            orderDialog.setMessageText(BaseApplication.INSTANCE.getAppContext().getString(R.string.studyroom_order_success_tip, this.this$0.formatLectureTime(entryData != null ? Long.valueOf(entryData.getStartTime()) : null)));
            orderDialog.setPrimaryButtonRes(R.string.studyroom_back_to_home);
            orderDialog.setPrimaryListener(NewbieShowAction.INSTANCE);
            orderDialog.show(this.this$0);
            // reportBookResult reads the activity's entryData and sends nothing when it is null.
            this.this$0.reportBookResult(true);
        } else {
            RoomNewbieActivity activity = this.this$0;
            activity.step = 8;
            HDDialog.Builder orderDialog = activity.getOrderDialog();
            orderDialog.setTitleRes(R.string.studyroom_order_failed);
            orderDialog.setMessageText(BaseApplication.INSTANCE.getAppContext().getString(R.string.studyroom_order_fail_tip));
            orderDialog.setPrimaryButtonRes(R.string.studyroom_fail_back_to_home);
            orderDialog.setPrimaryListener(NewbieHideAction.INSTANCE);
            orderDialog.show(this.this$0);
            this.this$0.reportBookResult(false);
        }
        // This runs after either branch, so the loading dialog never outlives the response.
        this.$dialog.dismiss();
    }
}
