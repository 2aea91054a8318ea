/*
 * Base activity for online-class screens that listens for study-room detail changes from the
 * IOnlineClassService found through ServiceLocator, from onCreate until onDestroy. When a change
 * reports basic status 2, it builds and shows an end-of-room popup. Subclasses build their views
 * in initViews2, which runs after the listener is registered. They react to the user's
 * confirmation by overriding onStudyRoomEndConfirmed, which EndRoomDialogListener calls.
 */
package com.bytedance.eh.onlineclass.onlineclass;

import android.os.Bundle;

import com.welsato.h.model_study_room.proto.Model_Study_Room$StudyRoomBasic;
import com.welsato.h.model_study_room.proto.Model_Study_Room$StudyRoomDetail;
import com.welsato.h.model_study_room.proto.Model_Study_Room$StudyRoomUser;
import com.fenrozo.commonbusiness.context.BaseActivity;
import com.fenrozo.commonbusiness.service.onlineclass.IOnStudyRoomDetailChange;
import com.fenrozo.commonbusiness.service.onlineclass.IOnlineClassService;
import com.belnodex.edu.ei.R;

import app.context2.AppConfig;
import app.service.ServiceLocator;
import app.popup2.PopupController;
import app.popup2.PopupViewModel;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Reflection;

public abstract class OnlineClassBaseActivity extends BaseActivity implements IOnStudyRoomDetailChange {
    public void initViews2() {
    }

    public void onStudyRoomEndConfirmed() {
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        ((IOnlineClassService) ServiceLocator.claymoreImpl(Reflection.getOrCreateKotlinClass(IOnlineClassService.class))).registerStudyRoomDetailListener(this);
        initViews2();
    }

    @Override
    public void onDestroy() {
        ((IOnlineClassService) ServiceLocator.claymoreImpl(Reflection.getOrCreateKotlinClass(IOnlineClassService.class))).unregisterStudyRoomDetailListener(this);
        // Unregistering here pairs with the registration in onCreate, so the service stops calling
        // back into this activity once it is destroyed.
        super.onDestroy();
    }

    public final void showEndRoomDialog() {
        String string = getString(R.string.onlineclass_qa_I_know);
        String string2 = getString(R.string.onlineclass_study_room_end_dialog_title);
        // The widget factory may return no controller; in that case nothing is shown.
        PopupController popupController = AppConfig.INSTANCE.getWidgetFactory().createController();
        if (popupController != null) {
            // The title and confirm text go to the popup model; the listener also receives them
            // but does not use them.
            popupController.bindViewModel(new PopupViewModel(-1, string2, null,
                    "", string, new EndRoomDialogListener(popupController, this, string2, string), true));
        } else {
            popupController = null;
        }
        if (popupController != null) {
            popupController.show();
        }
    }

    @Override
    public void onStudyRoomDetailChange(@Nullable Model_Study_Room$StudyRoomDetail detail,
                                        boolean z,
                                        @Nullable Model_Study_Room$StudyRoomUser user, int i) {
        // Nothing checks for a popup that is already showing, so every status-2 notification
        // creates and shows another one.
        if (detail != null) {
            Model_Study_Room$StudyRoomBasic basic = detail.basic;
            // Status 2 means the study room has ended
            if (basic != null && basic.status == 2) {
                showEndRoomDialog();
            }
        }
    }
}
