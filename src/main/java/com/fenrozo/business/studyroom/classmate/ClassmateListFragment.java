/*
 * Shows, inside a right-side drawer of the activity, the paged list of invited users for a study
 * room, with status views and a bottom invite/share button. Opening the drawer resets the list
 * view model, attaches three LiveData observers and requests the first page. Closing the drawer
 * detaches those observers. Refresh states drive the LoadService status views and the share
 * container's visibility, and on success they report invite counts to the room tracker. Load-more
 * states drive the adapter's load-more module, whose listener asks the view model for the next
 * page.
 */
package com.fenrozo.business.studyroom.classmate;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.Logger;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$GetTorneLorSharePosterReq;
import com.welsato.h.follow.proto.PB_Follow$InvitedUser;
import com.fenrozo.business.studyroom.classmate.viewmodel.ClassmateListViewModel;
import com.fenrozo.business.studyroom.viewmodel.RoomViewModel;
import com.fenrozo.common.uistandard.imageview.PressImageView;
import com.fenrozo.commonbusiness.context.BaseFragment;
import com.fenrozo.commonbusiness.service.share.IShareService;
import com.fenrozo.commonbusiness.uhdi.textview.UHDITextView;
import com.belnodex.edu.ei.R;

import java.util.List;
import java.util.Map;

import app.classmate.loadmore.LoadMoreViewProvider;
import app.studyroom.classmate.invite.ClassmateInviteLog;
import app.studyroom.classmate.status.EmptyStatusView;
import app.studyroom.classmate.status.ErrorStatusView;
import app.studyroom.classmate.status.LoadingStatusView;
import k.c0.a.s.track.RoomTracker;
import ui.antishake.ViewClickKt;
import app.service.locator.ServiceLocator;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import app.reload.ReloadListener;
import app.loadstatus.LoadService;
import app.loadstatus.LoadSir;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class ClassmateListFragment extends BaseFragment implements DrawerLayout.DrawerListener, ReloadListener {
    public static final Companion Companion = new Companion(null);
    public static final String TAG = "ClassmateListFragment";
    /**
     * Created once per fragment instance and handed to the RecyclerView in initViews. The
     * observers below also use it as the target of list and paging updates.
     */
    public ClassmateListAdapter classmateListAdapter = new ClassmateListAdapter();
    public ClassmateListViewModel classmateListViewModel;
    public DrawerLayout drawerLayout;
    /**
     * Set by the scroll listener in initViews: true only after RecyclerView reports
     * SCROLL_STATE_IDLE, false while dragging or settling.
     */
    public boolean isIdle = true;
    /**
     * Stays null until initLoad runs, and stays null if the factory returns no controller, so
     * every use is null-checked.
     */
    public LoadService load;
    public long roomId;
    public RoomViewModel roomViewModel;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }


    /**
     * Maps each refresh state to a status view and the share container's visibility. Idle, success
     * and empty show the container, while loading, failed and error hide it. A state of any other
     * type changes nothing.
     */
    public final Observer<ClassmateListViewModel.RefreshState> refreshStatusObserver = new Observer<ClassmateListViewModel.RefreshState>() {
        @Override
        public void onChanged(final ClassmateListViewModel.RefreshState refreshState) {
            View bottomShare;
            if (refreshState instanceof ClassmateListViewModel.RefreshState.RefreshIdle) {
                Logger.i("ClassmateListContainer RefreshInit");
                LoadService load = ClassmateListFragment.this.load;
                if (load != null) {
                    load.showContent();
                }
                bottomShare = getView().findViewById(R.id.container_bottom_share);
                bottomShare.setVisibility(View.VISIBLE);
            } else if (refreshState instanceof ClassmateListViewModel.RefreshState.RefreshLoading) {
                Logger.i("ClassmateListContainer RefreshLoading");
                LoadService load = ClassmateListFragment.this.load;
                if (load != null) {
                    load.showLoading("");
                }
                bottomShare = getView().findViewById(R.id.container_bottom_share);
                bottomShare.setVisibility(View.GONE);
            } else if (refreshState instanceof ClassmateListViewModel.RefreshState.RefreshSuccess) {
                Logger.i("ClassmateListContainer RefreshSuccess");
                LoadService load = ClassmateListFragment.this.load;
                if (load != null) {
                    load.showContent();
                }
                bottomShare = getView().findViewById(R.id.container_bottom_share);
                bottomShare.setVisibility(View.VISIBLE);
                // hasMore true leaves the load-more module ready to auto-request the next page.
                // False calls loadMoreEnd(false), which stops further paging requests.
                if (((ClassmateListViewModel.RefreshState.RefreshSuccess) refreshState).getHasMore()) {
                    classmateListAdapter.getLoadMoreModule().loadMoreComplete();
                } else {
                    classmateListAdapter.getLoadMoreModule().loadMoreEnd(false);
                }

                ClassmateListViewModel viewModel = ClassmateListFragment.this.classmateListViewModel;
                if (viewModel != null) {

                    LiveData<List<PB_Follow$InvitedUser>> classmatesData = viewModel.getClassmates();
                    if (classmatesData != null) {
                        List<PB_Follow$InvitedUser> classmates = classmatesData.getValue();

                        if (classmates != null) {
                            // Count the invited users per status value (1, 2 and 3)
                            int acceptNum = 0;
                            // Each status is counted in its own pass, and values other than 1, 2
                            // or 3 are ignored. Example: statuses [1, 1, 3, 0] give acceptNum 2,
                            // rejectnum 0 and expired 1.
                            for (PB_Follow$InvitedUser aList : classmates) {
                                if (aList.status == 1) acceptNum++;
                            }

                            int rejectnum = 0;
                            for (PB_Follow$InvitedUser aList : classmates) {
                                if (aList.status == 2) rejectnum++;
                            }

                            int expired = 0;
                            for (PB_Follow$InvitedUser aList : classmates) {
                                if (aList.status == 3) expired++;
                            }

                            RoomViewModel roomVM = ClassmateListFragment.this.roomViewModel;
                            if (roomVM != null) {
                                // The report is sent only when the room view model, its tracker,
                                // the classmates LiveData and its value are all non-null.
                                RoomTracker roomTracker = roomVM.getPendingQuestion();
                                if (roomTracker != null) {
                                    roomTracker.reportInviteListShow(acceptNum, rejectnum, expired);
                                }
                            }

                        }
                    }

                }

            } else if (refreshState instanceof ClassmateListViewModel.RefreshState.RefreshEmpty) {
                Logger.i("ClassmateListContainer RefreshEmpty");
                LoadService load = ClassmateListFragment.this.load;
                if (load != null) {
                    load.showEmpty("");
                }
                bottomShare = getView().findViewById(R.id.container_bottom_share);
                bottomShare.setVisibility(View.VISIBLE);
            } else if (refreshState instanceof ClassmateListViewModel.RefreshState.RefreshFailed) {
                Logger.i("ClassmateListContainer RefreshFailed");
                LoadService load = ClassmateListFragment.this.load;
                if (load != null) {
                    load.showError("");
                }
                bottomShare = getView().findViewById(R.id.container_bottom_share);
                bottomShare.setVisibility(View.GONE);
            } else if (refreshState instanceof ClassmateListViewModel.RefreshState.RefreshError) {
                Logger.i("ClassmateListContainer RefreshError");
                LoadService load = ClassmateListFragment.this.load;
                if (load != null) {
                    load.showError("");
                }
                bottomShare = getView().findViewById(R.id.container_bottom_share);
                bottomShare.setVisibility(View.GONE);
            }

        }

    };

    /**
     * Translates paging results into adapter load-more states. A refresh is never triggered from
     * here.
     */
    public final Observer<ClassmateListViewModel.LoadMoreState> loadMoreStatusObserver = new Observer<ClassmateListViewModel.LoadMoreState>() {

        @Override
        public void onChanged(ClassmateListViewModel.LoadMoreState loadMoreState) {
            if (loadMoreState instanceof ClassmateListViewModel.LoadMoreState.LoadMoreLoading) {
                Logger.i("ClassmateListContainer LoadMoreLoading");
                classmateListAdapter.getLoadMoreModule().loadMoreToLoading();
            } else if (loadMoreState instanceof ClassmateListViewModel.LoadMoreState.LoadMoreSuccess) {
                Logger.i("ClassmateListContainer LoadMoreSuccess");
                // Returning here keeps loadMoreEnd from running after loadMoreComplete has already
                // been called.
                if (((ClassmateListViewModel.LoadMoreState.LoadMoreSuccess) loadMoreState).getHasMore()) {
                    classmateListAdapter.getLoadMoreModule().loadMoreComplete();
                    return;
                }
                classmateListAdapter.getLoadMoreModule().loadMoreEnd(false);
            } else if (loadMoreState instanceof ClassmateListViewModel.LoadMoreState.LoadMoreFailed) {
                Logger.i("ClassmateListContainer LoadMoreFailed");
                classmateListAdapter.getLoadMoreModule().loadMoreFail();
            } else if (loadMoreState instanceof ClassmateListViewModel.LoadMoreState.LoadMoreError) {
                Logger.i("ClassmateListContainer LoadMoreError");
                classmateListAdapter.getLoadMoreModule().loadMoreFail();
            }

        }

    };

    /**
     * Each emission replaces the adapter's entire contents with the emitted list, rather than
     * appending a page to it.
     */
    public final Observer<List<PB_Follow$InvitedUser>> classmateListObserver = new Observer<List<PB_Follow$InvitedUser>>() {

        @Override
        public void onChanged(List<PB_Follow$InvitedUser> invitedUserList) {
            ClassmateListFragment.this.classmateListAdapter.setList(invitedUserList);
        }

    };


    /**
     * Requests the first page. It is called when the drawer opens and by onReload from the status
     * views. It does nothing if the view model could not be created.
     */
    private final void fetchData() {
        ClassmateListViewModel viewModel = this.classmateListViewModel;
        if (viewModel != null) {
            viewModel.refreshClassmates();
        }
    }


    /**
     * Uses the fragment as lifecycle owner. On attach, LiveData delivers its current value to a
     * newly added observer, so the state at this moment is rendered right away.
     */
    private final void registerObserver() {
        ClassmateListViewModel viewModel = this.classmateListViewModel;
        if (viewModel != null) {
            viewModel.getRefreshState().observe(this, this.refreshStatusObserver);
            viewModel.getLoadMoreState().observe(this, this.loadMoreStatusObserver);
            viewModel.getClassmates().observe(this, this.classmateListObserver);
        }
    }

    /**
     * Removes the same observer instances that registerObserver added, so both methods must keep
     * using these fields.
     */
    private final void unRegisterObserver() {
        ClassmateListViewModel viewModel = this.classmateListViewModel;
        if (viewModel != null) {
            viewModel.getRefreshState().removeObserver(this.refreshStatusObserver);
            viewModel.getLoadMoreState().removeObserver(this.loadMoreStatusObserver);
            viewModel.getClassmates().removeObserver(this.classmateListObserver);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.studyroom_layout_classmate_list_fragment;
    }

    public final long getRoomId() {
        return this.roomId;
    }

    @Override
    public void initData() {
        super.initData();
        // Both view models are scoped to the activity. They outlive each drawer open and close and
        // are shared with anything else using that activity's provider. With no activity, both
        // stay null.
        FragmentActivity it = getActivity();
        if (it != null) {
            this.roomViewModel = new ViewModelProvider(it, new ViewModelProvider.NewInstanceFactory()).get(RoomViewModel.class);
            this.classmateListViewModel = new ViewModelProvider(it, new ClassmateListViewModelFactory()).get(ClassmateListViewModel.class);
        }
        // initLoad reads getView(), so the fragment's view must already exist when initData runs.
        initLoad();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        ((PressImageView) getView().findViewById(R.id.iv_drawer_close)).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View it) {
                DrawerLayout drawerLayout = ClassmateListFragment.this.drawerLayout;
                if (drawerLayout != null) {
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                }
            }

        });
        // drawerLayout is assigned in initViews. If it is still null here, no drawer events
        // arrive, and the list is never loaded or observed.
        DrawerLayout drawerLayout = this.drawerLayout;
        if (drawerLayout != null) {
            drawerLayout.addDrawerListener(this);
        }

    }

    @Override
    public void initViews(@NotNull View view) {
        super.initViews(view);
        FragmentActivity activity = getActivity();
        // The drawer is looked up in the activity's layout, not the fragment's. It is null when
        // the fragment has no activity.
        this.drawerLayout = activity != null ? (DrawerLayout) activity.findViewById(R.id.drawer_layout) : null;
        RecyclerView recyclerView = (RecyclerView) getView().findViewById(R.id.rv_classmate_list);
        recyclerView.setAdapter(this.classmateListAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // IDLE sets the flag to true, and DRAGGING or SETTLING set it to false. Any other
                // state value leaves it unchanged.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    if (newState != RecyclerView.SCROLL_STATE_DRAGGING) {
                        if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                            ClassmateListFragment.this.isIdle = false;
                        }
                    } else {
                        ClassmateListFragment.this.isIdle = false;
                    }
                } else {
                    ClassmateListFragment.this.isIdle = true;
                }
            }

        });
        this.classmateListAdapter.getLoadMoreModule().setLoadMoreView(new LoadMoreViewProvider());
        // With auto load enabled, reaching the list's end makes the module call onLoadMore below.
        // The refresh and load-more observers decide whether it may fire again.
        this.classmateListAdapter.getLoadMoreModule().setAutoLoadMore(true);
        this.classmateListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public final void onLoadMore() {
                ClassmateListViewModel v = ClassmateListFragment.this.classmateListViewModel;
                if (v != null) {
                    v.loadMoreClassmates();
                }
            }
        });
        ((LinearLayout) getView().findViewById(R.id.root_view)).setOnClickListener(EmptyClickListener.INSTANCE);
        // Fixed key/value pair that is passed to the share screen as its JSON extra.
        final Map extra = MapsKt.mapOf(TuplesKt.to("activity", "自习室邀请同学"));
        UHDITextView tvBottomInvite = (UHDITextView) getView().findViewById(R.id.tv_bottom_invite);

        ViewClickKt.setUnShakeOnClickBlock(tvBottomInvite, new InviteClick(extra));
    }



    /**
     * Kotlin Function1 used as the invite button's click block. It logs the current list size,
     * then opens the image share screen with a poster request.
     */
    private final class InviteClick extends Lambda implements Function1 {
        private final Map extra;

        public final void handleClick(@Nullable View it) {
            int size;
            LiveData<List<PB_Follow$InvitedUser>> classmatesData;
            List<PB_Follow$InvitedUser> invitedUserList;
            ClassmateInviteLog instance = ClassmateInviteLog.instance;
            ClassmateListFragment v = ClassmateListFragment.this;
            ClassmateListViewModel viewModel = v.classmateListViewModel;
            // Any missing link counts as an empty list. A null view model, null LiveData or null
            // value each give size 0.
            if (viewModel == null || (classmatesData = viewModel.getClassmates()) == null || (invitedUserList = classmatesData.getValue()) == null) {
                size = 0;
            } else {
                size = invitedUserList.size();
            }
            instance.logInviteList(v, size);
            IShareService shareService = ServiceLocator.getService(IShareService.class);
            // requireContext throws if the fragment is no longer attached, so this block must only
            // run while the fragment is attached.
            final Context context = ClassmateListFragment.this.requireContext();
            PB_Ehs_StudyRoom$GetTorneLorSharePosterReq req = new PB_Ehs_StudyRoom$GetTorneLorSharePosterReq();
            req.posterType = 2;
            Unit unit = Unit.INSTANCE;
            shareService.showImageShareActivityWithReq(context, req, new JSONObject(extra));

        }

        @Override
        public Object invoke(Object p1) {
            handleClick((View) p1);
            return Unit.INSTANCE;
        }

        public InviteClick(Map extra) {
            // Arity 1 matches the single View parameter of Function1.
            super(1);
            this.extra = extra;
        }
    }




    @Override
    public void onDestroy() {
        // The drawer belongs to the activity, so the listener is removed here to stop drawer
        // events reaching a destroyed fragment.
        super.onDestroy();
        DrawerLayout drawerLayout = this.drawerLayout;
        if (drawerLayout != null) {
            drawerLayout.removeDrawerListener(this);
        }
    }

    @Override
    public void onDrawerClosed(@NotNull View drawerView) {
        // Detaching on close means refresh and paging states emitted while the drawer is shut do
        // not touch the list views.
        unRegisterObserver();
    }

    @Override
    public void onDrawerOpened(@NotNull View drawerView) {
        // reset runs before the observers attach. Because LiveData replays its latest value on
        // attach, this order decides which values the new observers see first. The fetch comes
        // last.
        ClassmateListViewModel v = this.classmateListViewModel;
        if (v != null) {
            v.reset();
        }
        registerObserver();
        this.fetchData();
    }

    @Override
    public void onDrawerSlide(@NotNull View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    /**
     * Called by the LoadService that initLoad created with this fragment as listener, so retrying
     * from a status view runs a fresh first-page load.
     */
    @Override
    public void onReload() {
        fetchData();
    }

    public final void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    private final void initLoad() {
        LoadSir.LoadSirFactory loadSirFactory = LoadSir.factory;
        RecyclerView recyclerView = (RecyclerView) getView().findViewById(R.id.rv_classmate_list);
        // The status views wrap the RecyclerView. The controller may be null, in which case load
        // stays null and no status views are installed.
        LoadService createController = loadSirFactory.createController(recyclerView, this);
        this.load = createController;
        if (createController != null) {
            createController.setLoadingStatus(new LoadingStatusView());
            createController.setErrorStatus(new ErrorStatusView());
            createController.setEmptyStatus(new EmptyStatusView());
        }
    }
}
