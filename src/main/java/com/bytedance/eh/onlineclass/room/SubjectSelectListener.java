/*
 * Applies a subject choice from the homework subject dialog. It looks up the clicked row and marks
 * it selected in the adapter, then records it with OnlineClassManager and calls the dialog's
 * callback if one is set. Finally it redraws the list and closes the dialog.
 */
package com.bytedance.eh.onlineclass.room;

import android.view.View;

import com.bytedance.eh.onlineclass.tutor.SubjectAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import onlineclass.manager.OnlineClassManager;
import k.i.o.b.subject.SubjectWrapper;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class SubjectSelectListener implements OnItemClickListener {
    public final SubjectAdapter subjectAdapter;
    public final OnlineClassHomeworkSubjectDialog dialog;

    public SubjectSelectListener(SubjectAdapter subjectAdapter, OnlineClassHomeworkSubjectDialog onlineClassHomeworkSubjectDialog) {
        this.subjectAdapter = subjectAdapter;
        this.dialog = onlineClassHomeworkSubjectDialog;
    }

    @Override
    public final void onItemClick(@NotNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NotNull View view, int i) {
        // getOrNull returns null for a position outside the data, such as -1; then nothing is
        // selected, but the dialog still closes.
        SubjectWrapper subjectWrapper = CollectionsKt.getOrNull(this.subjectAdapter.getData(), i);
        if (subjectWrapper != null) {
            this.subjectAdapter.setSelectedId(Integer.valueOf(subjectWrapper.getSubjectId()));
            OnlineClassManager.INSTANCE.selectSubject(subjectWrapper);
            Function1<SubjectWrapper, Unit> doOnSubjectSelect = this.dialog.getDoOnSubjectSelect();
            if (doOnSubjectSelect != null) {
                doOnSubjectSelect.invoke(subjectWrapper);
            }
            // A full refresh redraws both the previously selected row and the newly selected one.
            this.subjectAdapter.notifyDataSetChanged();
        }
        this.dialog.hide();
    }
}
