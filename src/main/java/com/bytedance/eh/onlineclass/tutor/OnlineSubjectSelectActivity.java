/*
 * Shows a grid of subjects a student can pick for a tutoring question and sends the chosen subject
 * on to teacher matching. setupLoadView wires the views and calls setupSubjectList.
 * setupSubjectList first shows the local list from SubjectFactory, and when the room state reports
 * a slot count of 2 it replaces that list with statuses loaded by OnlineSubjectSelectViewModel. A
 * click marks the subject in SubjectAdapter. With two slots the click reloads statuses through
 * refreshThenCheckState and checkSubjectState, which may ask for confirmation before
 * toMatchTeacher; otherwise it goes straight to toMatchTeacher with status 0. The from_page extra
 * is carried through to MatchTeacherActivity.
 */
package com.bytedance.eh.onlineclass.tutor;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.eh.onlineclass.matchteacher.MatchTeacherActivity;
import com.bytedance.eh.onlineclass.onlineclass.OnlineClassBaseActivity;
import com.bytedance.eh.onlineclass.tutor.OnlineSubjectSelectViewModel.LoadCallback;
import com.bytedance.eh.onlineclass.widget.GridSpaceItemDecoration;
import com.bytedance.eh.onlineclass.widget.OnlineClassRoomNavigationBar;
import com.bytedance.eh.onlineclass.wrapper.widget.toast.IOnlineClassToast;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import onlineclass.manager.OnlineClassManager;
import online.drariza.subject.SubjectFactory;
import online.drariza.trace.ClassroomTracker;
import online.drariza.trace.LoggerFactory;
import app.context2.AppConfig;
import app.service.ServiceLocator;
import app.popup2.PopupController;
import app.studyroom.StudyRoomState;
import k.i.o.b.subject.SubjectWrapper;
import app.onlineclass.studyroom.ResUtils;
import app.onlineclass.studyroom.OnlineClassUtil;
import app.router.RouteBuilder;
import app.router.Router;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;


public final class OnlineSubjectSelectActivity extends OnlineClassBaseActivity {

    public RecyclerView subjectRv;
    public OnlineClassRoomNavigationBar navigationBar;

    /**
     * Created in setupLoadView; every method that reads it throws if it is still null, so
     * setupLoadView must run before setupSubjectList, checkSubjectState or refreshThenCheckState.
     */
    public OnlineSubjectSelectViewModel viewModel;

    /**
     * Built in setupSubjectList; the click and observer callbacks reach it through
     * access$getSubjectAdapter$p, which throws while it is null.
     */
    public SubjectAdapter subjectAdapter;

    /**
     * Source page handed on to MatchTeacherActivity; initViews replaces a missing extra with an
     * empty string, so it is never null when passed on.
     */
    public String fromPage = "";


    @NotNull
    public static final Companion companion  = new Companion(null);

    @Override
    public int getLayoutId() {
        return com.belnodex.edu.ei.R.layout.onlineclass_activity_onlineclass_qa;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Same key that Companion.start puts into the route, so a page opened through start
        // receives its caller's value here.
        fromPage = getIntent().getStringExtra("from_page");
        if (fromPage == null){
            fromPage = "";
        }
    }

    @Override
    public void setupLoadView() {
        super.setupLoadView();
        // Scoped to this activity, so the same view model and its subject LiveData outlive a
        // configuration change of the activity.
        viewModel = new ViewModelProvider(this).get(OnlineSubjectSelectViewModel.class);
        View findViewById = findViewById(com.belnodex.edu.ei.R.id.tv_teacher_status);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.tv_teacher_status)");
        TextView teacherStatusTv = (TextView) findViewById;
        View findViewById2 = findViewById(com.belnodex.edu.ei.R.id.iv_teacher_status);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.iv_teacher_status)");
        ImageView teacherStatusIv = (ImageView) findViewById2;
        View findViewById3 = findViewById(com.belnodex.edu.ei.R.id.tv_teacher_status_desc);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.tv_teacher_status_desc)");
        TextView teacherStatusDescTv = (TextView) findViewById3;
        View findViewById4 = findViewById(com.belnodex.edu.ei.R.id.rv_subject_list);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.rv_subject_list)");
        subjectRv = (RecyclerView) findViewById4;
        View findViewById5 = findViewById(com.belnodex.edu.ei.R.id.nav);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(R.id.nav)");
        navigationBar = (OnlineClassRoomNavigationBar) findViewById5;
        OnlineClassRoomNavigationBar navigationBar = this.navigationBar;
        if (navigationBar != null) {
            // The back icon closes the page without choosing a subject.
            navigationBar.setLeftIconClickListener(new View.OnClickListener() {
                @Override 
                public final void onClick(View view) {
                    OnlineSubjectSelectActivity.this.finish();
                }
            });
            // The list is set up only after viewModel and subjectRv are assigned above, because
            // setupSubjectList throws when either is still null.
            setupSubjectList();
            ClassroomTracker.INSTANCE.reportSubjectChoseShow();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("nav");
        throw null;
    }

    /**
     * Attaches a new SubjectAdapter to the list and installs click handling. It then subscribes
     * the adapter to the view model's LiveData before posting the local subject list into it, so
     * that first value reaches the grid. Each null field check ends in an exception naming the
     * field rather than a NullPointerException.
     */
    public final void setupSubjectList() {
        subjectAdapter = new SubjectAdapter(com.belnodex.edu.ei.R.layout.onlineclass_item_qa_subject);
        RecyclerView recyclerView = this.subjectRv;
        if (recyclerView != null) {
            SubjectAdapter subjectAdapter2 = this.subjectAdapter;
            if (subjectAdapter2 != null) {
                recyclerView.setAdapter(subjectAdapter2);
                RecyclerView recyclerView2 = this.subjectRv;
                if (recyclerView2 != null) {
                    recyclerView2.addItemDecoration(new GridSpaceItemDecoration(2, ResUtils.dpToPx(24), ResUtils.dpToPx(24), false, false));
                    SubjectAdapter subjectAdapter3 = this.subjectAdapter;
                    if (subjectAdapter3 != null) {
                        subjectAdapter3.setOnItemClickListener((OnItemClickListener) new OnItemClickListener() {
                            @Override 
                            public final void onItemClick(@NotNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NotNull View view, int i) {
                                Intrinsics.checkNotNullParameter(baseQuickAdapter, "adapter");
                                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                                // getOrNull yields null for an index outside the data, and the
                                // instanceof test drops any item that is not a SubjectWrapper, so
                                // such a click does nothing.
                                Object orNull = CollectionsKt.getOrNull(baseQuickAdapter.getData(), i);
                                if (!(orNull instanceof SubjectWrapper)) {
                                    orNull = null;
                                }
                                SubjectWrapper subjectWrapper = (SubjectWrapper) orNull;
                                if (subjectWrapper != null) {
                                    // setSelectedId only records the id; the highlight appears
                                    // once the grid is redrawn by notifyDataSetChanged below.
                                    OnlineSubjectSelectActivity.access$getSubjectAdapter$p(OnlineSubjectSelectActivity.this).setSelectedId(Integer.valueOf(subjectWrapper.getSubjectId()));
                                    ClassroomTracker.INSTANCE.reportTutorSubjectChoseClick(OnlineClassUtil.INSTANCE.getSubjectName(subjectWrapper.getSubjectId()));
                                    // Once the current time is past the manager's exit time, a
                                    // toast says the class has ended and no matching starts.
                                    if (System.currentTimeMillis() > OnlineClassManager.INSTANCE.getExitTime()) {
                                        IOnlineClassToast.ToastDefaults.showToastWithDefaults((IOnlineClassToast) ServiceLocator.claymoreImpl(Reflection.getOrCreateKotlinClass(IOnlineClassToast.class)), "课程已结束哦", 0, 0, 6, null);
                                        return;
                                    }
                                    baseQuickAdapter.notifyDataSetChanged();
                                    StudyRoomState roomState = OnlineClassManager.INSTANCE.getRoomState();
                                    // Only a room state with exactly two slots refreshes statuses
                                    // first. A missing state or any other count goes straight to
                                    // matching with status 0; for example, slot count 1 with
                                    // subject 2 calls toMatchTeacher(2, 0).
                                    if (roomState == null || roomState.getSlotCount() != 2) {
                                        OnlineSubjectSelectActivity.this.toMatchTeacher(subjectWrapper.getSubjectId(), 0);
                                    } else {
                                        OnlineSubjectSelectActivity.this.refreshThenCheckState(subjectWrapper.getSubjectId());
                                    }
                                }
                            }
                        });
                        OnlineSubjectSelectViewModel onlineSubjectSelectViewModel = this.viewModel;
                        if (onlineSubjectSelectViewModel != null) {
                            onlineSubjectSelectViewModel.getSubjectsLiveData().observe(this, new Observer<List<SubjectWrapper>>() {
                                @Override
                                public final void onChanged(List<SubjectWrapper> list) {
                                    // Copies the posted list so the adapter holds its own list
                                    // rather than the one stored in the LiveData.
                                    List arrayList = new ArrayList();
                                    Intrinsics.checkNotNullExpressionValue(list, "it");
                                    arrayList.addAll(list);
                                    OnlineSubjectSelectActivity.access$getSubjectAdapter$p(OnlineSubjectSelectActivity.this).setNewData(arrayList);
                                }
                            });
                            // The local subject list is shown at once; when the slot count is 2,
                            // it is later replaced by server data posted to the same LiveData.
                            List<SubjectWrapper> subjects = SubjectFactory.getSubjects();
                            OnlineSubjectSelectViewModel onlineSubjectSelectViewModel2 = this.viewModel;
                            if (onlineSubjectSelectViewModel2 != null) {
                                onlineSubjectSelectViewModel2.getSubjectsLiveData().postValue(subjects);
                                LoggerFactory.getLogger("OnlineClass.OnlineSubjectSelectActivity").info("initListView tutorType:" + OnlineClassManager.INSTANCE.getRoomState().getSlotCount());
                                if (OnlineClassManager.INSTANCE.getRoomState().getSlotCount() == 2) {
                                    OnlineSubjectSelectViewModel onlineSubjectSelectViewModel3 = this.viewModel;
                                    if (onlineSubjectSelectViewModel3 != null) {
                                        // Mask 3 applies both defaults, so loadSubjects runs with
                                        // a null subject list and no callback; its result reaches
                                        // the grid only through the observer above.
                                        OnlineSubjectSelectViewModel.loadSubjects$default(onlineSubjectSelectViewModel3, (List) null, (LoadCallback) null, 3, null);
                                        return;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                    throw null;
                                }
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("subjectAdapter");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("subjectRv");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("subjectAdapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("subjectRv");
        throw null;
    }

    /**
     * Opens MatchTeacherActivity with the subject id, the from_page value and the status passed as
     * the second argument. It then finishes this page, so Back does not return to the subject
     * grid.
     */
    public final void toMatchTeacher(int i, int i2) {
        LoggerFactory.getLogger("OnlineClass.OnlineSubjectSelectActivity").info("toMatchTeacher");
        MatchTeacherActivity.Companion.start(this, i, false, this.fromPage, i2);
        finish();
    }

    /**
     * Looks up the subject's status in the LiveData's current value, then either asks for
     * confirmation or goes straight to matching. Status stays 0 when the list is absent or has no
     * entry with this id, and with duplicate ids the first match wins. For example, id 2 with
     * status 3 shows the dialog, while id 2 with status 1 calls toMatchTeacher(2, 1).
     */
    public final void checkSubjectState(int i) {
        SubjectWrapper subjectWrapper;
        LoggerFactory.getLogger("OnlineClass.OnlineSubjectSelectActivity").info("checkSubjectState subjectId:" + i);
        OnlineSubjectSelectViewModel onlineSubjectSelectViewModel = this.viewModel;
        if (onlineSubjectSelectViewModel != null) {
            List value = onlineSubjectSelectViewModel.getSubjectsLiveData().getValue();
            int i2 = 0;
            if (value != null) {
                ArrayList arrayList = new ArrayList();
                for (Object obj : value) {
                    if (((SubjectWrapper) obj).getSubjectId() == i) {
                        arrayList.add(obj);
                    }
                }
                subjectWrapper = (SubjectWrapper) CollectionsKt.getOrNull(arrayList, 0);
            } else {
                subjectWrapper = null;
            }
            if (subjectWrapper != null) {
                i2 = subjectWrapper.getStatus();
            }
            // Status 3: many students are asking in this subject, so ask before matching.
            if (i2 == 3) {
                // The dialog gets an empty item list, and only its right button is bound, to
                // ToMatchTeacherAction; the secondary button gets no action here.
                PopupController a2 = AppConfig.INSTANCE.getWidgetFactory().createController();
                a2.setTitle("当前科目提问人数较多");
                a2.setMessage("请优先选择空闲科目进行提问");
                a2.setSecondaryButtonText("取消提问");
                a2.setText("继续提问");
                a2.setItems(CollectionsKt.emptyList());
                a2.setRightClickAction(new ToMatchTeacherAction(i, i2));
                a2.show();
                return;
            }
            toMatchTeacher(i, i2);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    // Reloads the subject states, then checks the chosen subject whether the reload worked or not.
    public final void refreshThenCheckState(final int i) {
        OnlineSubjectSelectViewModel onlineSubjectSelectViewModel = this.viewModel;
        if (onlineSubjectSelectViewModel != null) {
            // Mask 1 applies only the list default and keeps this callback. Both outcomes call
            // checkSubjectState, so a failed reload still lets the student continue with the
            // statuses currently held.
            OnlineSubjectSelectViewModel.loadSubjects$default(onlineSubjectSelectViewModel, null, new LoadCallback() {
                @Override 
                public void onSuccess(@NotNull List<SubjectWrapper> list) {
                    Intrinsics.checkNotNullParameter(list, "subjectWrapperList");
                    OnlineSubjectSelectActivity.this.checkSubjectState(i);
                }

                @Override 
                public void onFailure() {
                    OnlineSubjectSelectActivity.this.checkSubjectState(i);
                }
            }, 1, null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    @Override 
    public void onPause() {
        super.onPause();
        LoggerFactory.getLogger("OnlineClass.OnlineSubjectSelectActivity").info("onPause");
    }

    @Override 
    public void onResume() {
        // Each lifecycle override brackets its super call with ActivityAgent.onTrace markers, true
        // before and false after.
        ActivityAgent.onTrace("com.bytedance.eh.onlineclass.tutor.OnlineSubjectSelectActivity", "onResume", true);
        LoggerFactory.getLogger("OnlineClass.OnlineSubjectSelectActivity").info("onResume");
        super.onResume();
        ActivityAgent.onTrace("com.bytedance.eh.onlineclass.tutor.OnlineSubjectSelectActivity", "onResume", false);
    }

    @Override 
    public void onCreate(Bundle bundle) {
        ActivityAgent.onTrace("com.bytedance.eh.onlineclass.tutor.OnlineSubjectSelectActivity", "onCreate", true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.bytedance.eh.onlineclass.tutor.OnlineSubjectSelectActivity", "onCreate", false);
    }

    @Override 
    public void onStart() {
        ActivityAgent.onTrace("com.bytedance.eh.onlineclass.tutor.OnlineSubjectSelectActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.bytedance.eh.onlineclass.tutor.OnlineSubjectSelectActivity", "onStart", false);
    }

    @Override 
    public void onWindowFocusChanged(boolean z) {
        ActivityAgent.onTrace("com.bytedance.eh.onlineclass.tutor.OnlineSubjectSelectActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(z);
    }

    /**
     * Action bound to the confirm button of the busy-subject dialog. It captures the subject id
     * and status, so matching proceeds with the same values checkSubjectState saw.
     */
    private final class ToMatchTeacherAction extends Lambda<Unit> implements Function0<Unit> {
        final int $status;
        final int $subjectId;

        ToMatchTeacherAction(int i, int i2) {
            super(0);
            this.$subjectId = i;
            this.$status = i2;
        }

        @Override 
        public Unit invoke() {
            invokeToMatch();
            return Unit.INSTANCE;
        }

        public final void invokeToMatch() {
            OnlineSubjectSelectActivity.this.toMatchTeacher(this.$subjectId, this.$status);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Opens this page through the router, passing fromPage under the from_page key that
         * initViews reads.
         */
        public final void start(@NotNull Context context, @NotNull String str) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(str, "fromPage");
            RouteBuilder builder = Router.build(context, "//onlineclass/online_subject_select");
            builder.withParam("from_page", str);
            builder.open();
        }
    }

    /**
     * Accessor used by the anonymous callbacks; it returns the adapter, or throws naming the field
     * when setupSubjectList has not yet run.
     */
    public static final SubjectAdapter access$getSubjectAdapter$p(OnlineSubjectSelectActivity onlineSubjectSelectActivity) {
        SubjectAdapter subjectAdapter2 = onlineSubjectSelectActivity.subjectAdapter;
        if (subjectAdapter2 != null) {
            return subjectAdapter2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("subjectAdapter");
        throw null;
    }
}
