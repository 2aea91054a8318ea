/*
 * Fills a student list shown in a right-hand DrawerLayout owned by the host activity. Opening the
 * drawer registers observers on activity-scoped view models and requests the list for the current
 * room id. Closing it removes those observers again. The load-state observer switches the
 * LoadService between loading, content and error views. The list observer hides the user's own
 * entry, fills the adapter and count header, and reports how many classmates are still
 * unencouraged. Timer ticks refresh study times only while the list is not scrolling.
 */
package com.fenrozo.business.studyroom.home.page;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.Logger;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$ScanTorneLorUserResp;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$TorneLorBeginTime;
import com.welsato.h.model_tuition_room.proto.Model_Tuition_Room$TuitionRoomUser;
import com.fenrozo.business.studyroom.adapter.StudentListAdapter;
import com.fenrozo.commonbusiness.context.livedata.SingleLiveEvent;
import com.fenrozo.business.studyroom.viewmodel.RoomViewModel;
import com.fenrozo.business.studyroom.viewmodel.StudentListViewModel;
import com.fenrozo.business.studyroom.viewmodel.TimerViewModel;
import com.fenrozo.common.uistandard.imageview.PressImageView;
import com.fenrozo.commonbusiness.context.BaseFragment;
import com.fenrozo.commonbusiness.service.account.ILoginService;
import com.fenrozo.commonbusiness.uhdi.textview.UHDITextView;
import com.belnodex.edu.ei.R;

import java.util.List;

import app.classroom.config.ClassroomConfig;
import app.studyroom.loading.ListErrorStatus;
import app.studyroom.loading.ListLoadingStatus;
import k.c0.a.s.track.RoomTracker;
import app.reload.ReloadListener;
import app.loadstatus.LoadService;
import app.loadstatus.LoadSir;
import app.service.locator.ServiceLocator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Acts as DrawerListener so drawer open and close drive observer registration, and as
 * ReloadListener so the error view's retry repeats the open sequence.
 */
public final class StudentListFragment extends BaseFragment implements DrawerLayout.DrawerListener, ReloadListener {

    @NotNull
    public static final String TAG = "StudyRoomStudentListFragment";

    /**
     * Created with the fragment so initViews can attach it to the recycler view before any data
     * arrives.
     */
    public StudentListAdapter studentListAdapter = new StudentListAdapter();

    /**
     * Logged-in user's id, set in initData and compared with the first list entry to hide the
     * user's own row.
     */
    public long selfUid;

    /**
     * Looked up in the activity layout, not the fragment's view; stays null without an activity,
     * and then the close button and drawer callbacks do nothing.
     */
    public DrawerLayout drawerLayout;

    public RoomViewModel roomViewModel;

    public StudentListViewModel studentListViewModel;

    public TimerViewModel timerViewModel;

    /**
     * LoadSir controller wrapping the recycler view, built in initLoad; every state change below
     * is skipped while it is null.
     */
    public LoadService load;

    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * True at start and at SCROLL_STATE_IDLE, false while dragging or settling; read only by
     * timerObserver.
     */
    public boolean isIdle = true;

    /**
     * Once true, later LOADING states keep the current rows on screen instead of a spinner; FAIL
     * resets it so the next load shows the spinner again.
     */
    public boolean isLoadSuccessOnce;

    public final Observer<StudentListViewModel.LoadState> studentListLoadStatusObserver = new Observer<StudentListViewModel.LoadState>() {
        @Override
        public final void onChanged(StudentListViewModel.LoadState loadState) {
            if (loadState == null) {
                return;
            }
            switch (loadState) {
                case LOADING:
                    Logger.d("StudentListContainer initViewModel LOADING");
                    // 只在从未加载成功时显示加载中
                    if (!StudentListFragment.this.isLoadSuccessOnce) {
                        LoadService loadService = StudentListFragment.this.load;
                        if (loadService != null) {
                            loadService.showLoading("");
                        }
                    }
                    break;
                case SUCCESS:
                    Logger.d("StudentListContainer initViewModel SUCCESS");
                    LoadService contentService = StudentListFragment.this.load;
                    if (contentService != null) {
                        contentService.showContent();
                    }
                    StudentListFragment.this.isLoadSuccessOnce = true;
                    break;
                case FAIL:
                    Logger.d("StudentListContainer initViewModel FAIL");
                    LoadService errorService = StudentListFragment.this.load;
                    if (errorService != null) {
                        // The error view replaces content even after an earlier success; its retry
                        // comes back through onReload.
                        errorService.showError("");
                    }
                    StudentListFragment.this.isLoadSuccessOnce = false;
                    break;
                default:
                    break;
            }
        }
    };

    public final Observer<PB_Ehs_StudyRoom$ScanTorneLorUserResp> studentListObserver = new Observer<PB_Ehs_StudyRoom$ScanTorneLorUserResp>() {
        @Override
        public final void onChanged(PB_Ehs_StudyRoom$ScanTorneLorUserResp resp) {
            // The count comes from the response's total, not the list size, and drops by one only
            // when the user's own entry is removed.
            long total = resp.total;
            List<Model_Tuition_Room$TuitionRoomUser> userList = resp.userList;
            List<PB_Ehs_StudyRoom$TorneLorBeginTime> timeList = resp.torneLorBeginTimes;
            RoomViewModel roomViewModel = StudentListFragment.this.roomViewModel;
            // When the room view model says the user is on a seat, the user's own entry stays in
            // the list and in the count.
            LiveData<Boolean> keepSelfData = roomViewModel != null ? roomViewModel.isOnSeat() : null;
            Boolean keepSelf = keepSelfData != null ? keepSelfData.getValue() : null;
            // 列表第一位是自己时从列表和人数中去掉
            if (!Boolean.TRUE.equals(keepSelf)) {
                // Only index 0 is checked: it is removed if its id equals selfUid, or else
                // ClassroomConfig.userId parsed as a long; a non-numeric config id parses to null
                // and nothing is removed. Example: total 5 and first userId equal to selfUid gives
                // four rows and a header showing 4.
                if (!userList.isEmpty()) {
                    if (userList.get(0).userId != StudentListFragment.this.selfUid) {
                        long firstUserId = userList.get(0).userId;
                        Long configUserId = StringsKt.toLongOrNull(ClassroomConfig.userId);
                        if (configUserId != null && firstUserId == configUserId.longValue()) {
                            // userList is the same object as resp.userList, so this removal also
                            // shortens the list counted in the loop below.
                            userList.remove(userList.get(0));
                            total += -1L;
                        }
                    } else {
                        userList.remove(userList.get(0));
                        total += -1L;
                    }
                }
            }
            // The adapter receives the possibly shortened list, together with the matching begin
            // times.
            StudentListFragment.this.studentListAdapter.setList(userList);
            StudentListFragment.this.studentListAdapter.setTorneLorBeginTimes(timeList);
            TextView countView = (UHDITextView) StudentListFragment.this.getView().findViewById(R.id.tv_title_count);
            countView.setVisibility(View.VISIBLE);
            TextView countTextView = (UHDITextView) StudentListFragment.this.getView().findViewById(R.id.tv_title_count);
            Activity activity = StudentListFragment.this.getActivity();
            // Text becomes null when the fragment is detached from its activity.
            countTextView.setText(activity != null
                    ? activity.getString(R.string.studyroom_room_person_count, Long.valueOf(total)) : null);
            // 统计尚未被鼓励的同学人数
            int unencouragedCount = 0;
            for (Model_Tuition_Room$TuitionRoomUser user : resp.userList) {
                // The increment runs only for classmates not yet encouraged, and the check below 0
                // only catches int overflow. Example: three classmates with one encouraged gives
                // 2.
                if (user.isClassmate && !user.classmateEncourageInfo.encouraged && ++unencouragedCount < 0) {
                    CollectionsKt.throwCountOverflow();
                }
            }
            RoomViewModel trackerViewModel = StudentListFragment.this.roomViewModel;
            if (trackerViewModel != null) {
                // The count is reported only when both the room view model and the tracker it
                // returns exist.
                RoomTracker roomTracker = trackerViewModel.getPendingQuestion();
                if (roomTracker != null) {
                    roomTracker.reportUserListShow(unencouragedCount);
                }
            }
        }
    };

    public final Observer<Boolean> timerObserver = new Observer<Boolean>() {
        @Override
        public final void onChanged(Boolean running) {
            // 列表静止时才刷新计时
            if (StudentListFragment.this.isIdle) {
                // The Boolean value is ignored: each emission triggers a refresh, and ticks that
                // arrive during a scroll are dropped, not queued.
                StudentListFragment.this.studentListAdapter.refreshStudyTimes();
            }
        }
    };

    /**
     * Needs both view models; the room id string is parsed with Long.parseLong, so a non-numeric
     * id throws NumberFormatException to the caller.
     */
    private final void fetchData() {
        RoomViewModel roomViewModel = this.roomViewModel;
        if (roomViewModel != null) {
            StudentListViewModel studentListViewModel = this.studentListViewModel;
            if (studentListViewModel != null) {
                studentListViewModel.loadStudyList(Long.parseLong(roomViewModel.getRoomInfo().getRoomId()));
            }
        }
    }

    /**
     * Looks up the recycler view, so the fragment's view must already exist; passing this makes
     * the error view's retry call onReload.
     */
    private final void initLoad() {
        LoadSir.LoadSirFactory loadSirFactory = LoadSir.factory;
        RecyclerView recyclerView = (RecyclerView) getView().findViewById(R.id.rv_student_list);
        // Custom list loading and error views replace the defaults on the new controller.
        this.load = loadSirFactory.createController(recyclerView, this);
        LoadService loadService = this.load;
        if (loadService != null) {
            loadService.setLoadingStatus(new ListLoadingStatus());
            loadService.setErrorStatus(new ListErrorStatus());
        }
    }

    /**
     * Called on each drawer open and each reload; observes with the fragment as lifecycle owner,
     * and skips any view model or LiveData that is null.
     */
    private final void registerObserver() {
        SingleLiveEvent<StudentListViewModel.LoadState> loadState;
        StudentListViewModel studentListViewModel = this.studentListViewModel;
        if (!(studentListViewModel == null || (loadState = studentListViewModel.getLoadState()) == null)) {
            loadState.observe(this, this.studentListLoadStatusObserver);
        }
        SingleLiveEvent<PB_Ehs_StudyRoom$ScanTorneLorUserResp> studyListResult;
        StudentListViewModel studentListViewModel2 = this.studentListViewModel;
        if (!(studentListViewModel2 == null || (studyListResult = studentListViewModel2.getStudyListResult()) == null)) {
            studyListResult.observe(this, this.studentListObserver);
        }
        LiveData<Boolean> running;
        TimerViewModel timerViewModel = this.timerViewModel;
        if (!(timerViewModel == null || (running = timerViewModel.getRunning()) == null)) {
            running.observe(this, this.timerObserver);
        }
    }

    /**
     * Mirrors registerObserver; the view models keep their data, and the next open fetches again.
     */
    private final void unRegisterObserver() {
        SingleLiveEvent<StudentListViewModel.LoadState> loadState;
        StudentListViewModel studentListViewModel = this.studentListViewModel;
        if (!(studentListViewModel == null || (loadState = studentListViewModel.getLoadState()) == null)) {
            loadState.removeObserver(this.studentListLoadStatusObserver);
        }
        SingleLiveEvent<PB_Ehs_StudyRoom$ScanTorneLorUserResp> studyListResult;
        StudentListViewModel studentListViewModel2 = this.studentListViewModel;
        if (!(studentListViewModel2 == null || (studyListResult = studentListViewModel2.getStudyListResult()) == null)) {
            studyListResult.removeObserver(this.studentListObserver);
        }
        LiveData<Boolean> running;
        TimerViewModel timerViewModel = this.timerViewModel;
        if (timerViewModel != null && (running = timerViewModel.getRunning()) != null) {
            running.removeObserver(this.timerObserver);
        }
    }

    @Override
    public void initData() {
        // View models are scoped to the activity, so other fragments of the same activity share
        // these instances.
        super.initData();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Without an activity all three stay null, so observer registration and fetchData do
            // nothing.
            this.roomViewModel = new ViewModelProvider(activity,new ViewModelProvider.NewInstanceFactory()).get(RoomViewModel.class);
            this.studentListViewModel = new ViewModelProvider(activity, new ViewModelProvider.NewInstanceFactory()).get(StudentListViewModel.class);
            this.timerViewModel = new ViewModelProvider(activity, new ViewModelProvider.NewInstanceFactory()).get(TimerViewModel.class);
        }
        // Read once here; a different login later is not picked up by this fragment.
        this.selfUid = ServiceLocator.getService(ILoginService.class).getUserId();
        initLoad();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        ((PressImageView) getView().findViewById(R.id.iv_drawer_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DrawerLayout drawerLayout = StudentListFragment.this.drawerLayout;
                if (drawerLayout != null) {
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                }
            }
        });
        DrawerLayout drawerLayout2 = this.drawerLayout;
        if (drawerLayout2 != null) {
            // Paired with removeDrawerListener in onDestroy.
            drawerLayout2.addDrawerListener(this);
        }
    }

    @Override
    public void initViews(@NotNull View view) {
        super.initViews(view);
        FragmentActivity activity = getActivity();
        this.drawerLayout = activity != null ? (DrawerLayout) activity.findViewById(R.id.drawer_layout) : null;
        RecyclerView recyclerView = (RecyclerView) getView().findViewById(R.id.rv_student_list);
        recyclerView.setAdapter(this.studentListAdapter);
        RecyclerView recyclerView2 = (RecyclerView) getView().findViewById(R.id.rv_student_list);
        recyclerView2.setLayoutManager(new LinearLayoutManager(getActivity()));
        ((RecyclerView) getView().findViewById(R.id.rv_student_list)).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    if (newState != RecyclerView.SCROLL_STATE_DRAGGING) {
                        if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                            StudentListFragment.this.isIdle = false;
                        }
                    } else {
                        StudentListFragment.this.isIdle = false;
                    }
                } else {
                    StudentListFragment.this.isIdle = true;
                }
            }
        });
        TextView textView = ((UHDITextView) getView().findViewById(R.id.tv_title_count));
        FragmentActivity activity2 = getActivity();
        // Placeholder count of 1 until the first list result replaces it.
        textView.setText(activity2 != null ? activity2.getString(R.string.studyroom_room_person_count, Integer.valueOf(1)) : null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DrawerLayout drawerLayout2 = this.drawerLayout;
        if (drawerLayout2 != null) {
            // Removes the listener so the activity's drawer stops calling back into a destroyed
            // fragment.
            drawerLayout2.removeDrawerListener(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.studyroom_layout_student_list_fragment;
    }

    @Override
    public void onDrawerClosed(@NotNull View drawerView) {
        // Stops all list, load-state and timer updates while the drawer is hidden.
        unRegisterObserver();
    }

    @Override
    public void onDrawerOpened(@NotNull View drawerView) {
        // Observers are registered before the request so its result and load states are delivered
        // to them.
        registerObserver();
        fetchData();
    }

    @Override
    public void onDrawerSlide(@NotNull View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    @Override
    public void onReload() {
        // Same sequence as opening the drawer, started from the error view's retry.
        registerObserver();
        fetchData();
    }

    /**
     * Has no members; the marker constructor only delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
