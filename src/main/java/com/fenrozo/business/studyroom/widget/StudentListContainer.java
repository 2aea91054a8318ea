/*
 * Drives a student list shown in a drawer: opening the drawer attaches LiveData observers to the
 * activity and loads the list for roomId, and closing it detaches them. Two lazily created view
 * models supply the load state, a scan result and a timer running flag. A reload request repeats
 * the open-time attach and load, and a click on the close icon closes the drawer.
 */
package com.fenrozo.business.studyroom.widget;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$ScanTorneLorUserResp;
import com.fenrozo.business.studyroom.viewmodel.StudentListViewModel;
import com.fenrozo.business.studyroom.viewmodel.TimerViewModel;
import com.belnodex.edu.ei.R;

import org.jetbrains.annotations.NotNull;

import app.reload.ReloadListener;
import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StudentListContainer implements DrawerLayout.DrawerListener, View.OnClickListener, ReloadListener {
    static {
        new Companion(null);
    }

    /**
     * The activity, drawer, view models, observers and title view must all be set before the
     * drawer opens, since each is used without a null check.
     */
    public FragmentActivity activity;
    public DrawerLayout drawerLayout;
    public Lazy<StudentListViewModel> studentListViewModel;
    public Observer<StudentListViewModel.LoadState> studentListObserver;
    public Observer<PB_Ehs_StudyRoom$ScanTorneLorUserResp> scanResultObserver;
    public Observer<Boolean> timerObserver;
    public long roomId;
    /**
     * Written by the list's scroll listener; true when scrolling has stopped.
     */
    public boolean scrollIdle;
    public TextView titleCountTextView;
    public Lazy<TimerViewModel> timerViewModel;

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public final StudentListViewModel getStudentListViewModel() {
        // The view model is created on the first call and reused after that.
        return this.studentListViewModel.getValue();
    }

    public final TimerViewModel getTimerViewModel() {
        return this.timerViewModel.getValue();
    }

    public final void loadStudents() {
        getStudentListViewModel().loadStudyList(this.roomId);
    }

    public final void addObservers() {
        // Each observer is bound to the activity's lifecycle, so updates reach it only while the
        // activity is at least started.
        getStudentListViewModel().getLoadState().observe(this.activity, this.studentListObserver);
        getStudentListViewModel().getStudyListResult().observe(this.activity, this.scanResultObserver);
        getTimerViewModel().getRunning().observe(this.activity, this.timerObserver);
    }

    public final void removeObservers() {
        // Removes exactly the instances added in addObservers, so those fields must not be
        // replaced in between.
        getStudentListViewModel().getLoadState().removeObserver(this.studentListObserver);
        getStudentListViewModel().getStudyListResult().removeObserver(this.scanResultObserver);
        getTimerViewModel().getRunning().removeObserver(this.timerObserver);
    }

    @Override
    public void onClick(@NotNull View view) {
        if (view.getId() == R.id.iv_drawer_close) {
            this.drawerLayout.closeDrawer(Gravity.RIGHT);
        }
    }

    @Override
    public void onDrawerClosed(@NotNull View view) {
        removeObservers();
        TextView textView = this.titleCountTextView;
        textView.setText("");
        // After closing, this container gets no drawer events until it is registered again.
        this.drawerLayout.removeDrawerListener(this);
    }

    @Override
    public void onDrawerOpened(@NotNull View view) {
        addObservers();
        loadStudents();
        TextView textView = this.titleCountTextView;
        // The count line is reset to 1 each time the drawer opens.
        textView.setText(this.activity.getString(R.string.studyroom_room_person_count, new Object[]{Integer.valueOf(1)}));
    }

    @Override
    public void onDrawerSlide(@NotNull View view, float f) {
    }

    @Override
    public void onDrawerStateChanged(int i) {
    }

    @Override
    public void onReload() {
        // LiveData accepts re-adding the same observer with the same owner without adding a second
        // one, so a reload while the drawer is open does not duplicate deliveries.
        addObservers();
        loadStudents();
    }
}
