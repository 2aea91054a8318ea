/*
 * Full-screen overlay view that lets the user pick a homework subject from a list. Each
 * constructor inflates the same layout, binds the close button and the RecyclerView, sets a
 * translucent backdrop, and makes the view clickable and focusable. setupListeners then fills the
 * adapter with SubjectFactory's subjects and routes item clicks to SubjectSelectListener. That
 * listener reads doOnSubjectSelect to notify the host and then calls hide, which only sets the
 * visibility to GONE.
 */
package com.bytedance.eh.onlineclass.room;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.eh.onlineclass.tutor.SubjectAdapter;
import com.belnodex.edu.ei.R;

import java.util.List;

import online.drariza.subject.SubjectFactory;
import k.i.o.b.subject.SubjectWrapper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OnlineClassHomeworkSubjectDialog extends ConstraintLayout {
    public View closeButton;
    @Nullable
    public Function1<? super SubjectWrapper, Unit> doOnSubjectSelect;
    /**
     * The field is initialized before the constructor body runs, so the adapter already exists
     * when setupListeners uses it.
     */
    public SubjectAdapter subjectAdapter = new SubjectAdapter(R.layout.onlineclass_homework_subject_item);
    public RecyclerView subjectList;

    public OnlineClassHomeworkSubjectDialog(@NotNull Context context) {
        super(context);
        inflate(getContext(), R.layout.onlineclass_homework_subject_dialog, this);
        View findViewById = findViewById(R.id.subject_dialog_close);
        this.closeButton = findViewById;
        View findViewById2 = findViewById(R.id.room_submit_subject_list);
        this.subjectList = (RecyclerView) findViewById2;
        // The #AARRGGBB string gives a partly transparent backdrop, so the screen behind stays
        // faintly visible.
        setBackgroundColor(Color.parseColor("#99000820"));
        // Because the view is clickable and focusable, touches on the backdrop are consumed here
        // and do not reach the views underneath.
        setClickable(true);
        setFocusable(true);
        setupListeners();
    }

    public OnlineClassHomeworkSubjectDialog(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        inflate(getContext(), R.layout.onlineclass_homework_subject_dialog, this);
        View findViewById = findViewById(R.id.subject_dialog_close);
        this.closeButton = findViewById;
        View findViewById2 = findViewById(R.id.room_submit_subject_list);
        this.subjectList = (RecyclerView) findViewById2;
        setBackgroundColor(Color.parseColor("#99000820"));
        setClickable(true);
        setFocusable(true);
        setupListeners();
    }

    public OnlineClassHomeworkSubjectDialog(@NotNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        inflate(getContext(), R.layout.onlineclass_homework_subject_dialog, this);
        View findViewById = findViewById(R.id.subject_dialog_close);
        this.closeButton = findViewById;
        View findViewById2 = findViewById(R.id.room_submit_subject_list);
        this.subjectList = (RecyclerView) findViewById2;
        setBackgroundColor(Color.parseColor("#99000820"));
        setClickable(true);
        setFocusable(true);
        setupListeners();
    }

    public final void hide() {
        setVisibility(View.GONE);
    }

    public final void setupListeners() {
        // Closing only hides the view; it clears no selection and does not invoke
        // doOnSubjectSelect.
        this.closeButton.setOnClickListener(view -> hide());
        SubjectAdapter adapter = this.subjectAdapter;
        // The list starts with SubjectFactory's subjects; setSubjectList can replace it later on
        // the same adapter.
        adapter.setList(SubjectFactory.getSubjects());
        adapter.setOnItemClickListener(new SubjectSelectListener(adapter, this));
        this.subjectList.setAdapter(this.subjectAdapter);
    }

    @Nullable
    public final Function1<SubjectWrapper, Unit> getDoOnSubjectSelect() {
        // Unchecked cast from the wildcard field type, so callers can invoke the callback with a
        // SubjectWrapper.
        return (Function1<SubjectWrapper, Unit>) this.doOnSubjectSelect;
    }

    public final void setDoOnSubjectSelect(@Nullable Function1<? super SubjectWrapper, Unit> function1) {
        this.doOnSubjectSelect = function1;
    }

    public final void setSubjectList(@NotNull List<SubjectWrapper> list) {
        this.subjectAdapter.setList(list);
    }
}
