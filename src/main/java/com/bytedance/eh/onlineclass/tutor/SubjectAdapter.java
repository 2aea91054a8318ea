/*
 * List adapter for the subject grid that binds each SubjectWrapper's name into a text view and
 * marks items selected by comparing subject ids.
 */
package com.bytedance.eh.onlineclass.tutor;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belnodex.edu.ei.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import k.i.o.b.subject.SubjectWrapper;
import kotlin.jvm.internal.Intrinsics;

public final class SubjectAdapter extends BaseQuickAdapter<SubjectWrapper, BaseViewHolder> {
    @Nullable
    public Integer selectedSubjectId;

    public SubjectAdapter(int i) {
        super(i);
    }

    /**
     * Only stores the id; the caller must refresh the list for the highlight to change.
     */
    public final void setSelectedId(@Nullable Integer num) {
        this.selectedSubjectId = num;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull SubjectWrapper subjectWrapper) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(subjectWrapper, "item");
        baseViewHolder.setText(R.id.tv_subject, subjectWrapper.getSubjectName());
        View view = baseViewHolder.getView(R.id.tv_subject);
        int subjectId = subjectWrapper.getSubjectId();
        Integer num = this.selectedSubjectId;
        // An item is selected only when an id is set and equals the item's own. A null id leaves
        // every item unselected, and items that share the id are all marked.
        view.setSelected(num != null && subjectId == num.intValue());
    }
}
