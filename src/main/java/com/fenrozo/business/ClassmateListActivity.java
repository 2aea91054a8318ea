/*
 * Shows the classmate list as a two-column grid with automatic paging, driven by LiveData from
 * ClassmateListViewModel. The constructor creates the adapter and a lazy view model backed by this
 * activity's store. initViews records the "from_page" extra and resets the view model's states.
 * setupLoadView wires the back and search buttons, the grid and the observers. onResume and
 * onReload request a refresh, and the observers turn list, refresh and load-more updates into
 * adapter contents, a loading overlay, an empty view and load-more footer states.
 */
package com.fenrozo.business;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.welsato.h.follow.proto.PB_Follow$FollowUser;
import com.fenrozo.business.viewmodel.ClassmateListViewModel;
import com.fenrozo.business.viewmodel.ClassmateListViewModel.LoadMoreState;
import com.fenrozo.business.viewmodel.ClassmateListViewModel.RefreshState;
import com.fenrozo.commonbusiness.context.BaseActivity;
import com.fenrozo.commonbusiness.uhdi.textview.UHDITextView;
import com.belnodex.edu.ei.R;
import com.cyrerio.commonbiz.imgselector.ui.GridSpacingItemDecoration;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import app.router.RouteBuilder;
import app.router.Router;
import app.shared.base.widget.loading.LoadingHelper;
import app.loadmore.LoadMoreViewProvider;
import app.classmate.log.EventLogger;
import app.toast.ToastUtil;
import app.util.ScreenUtils;

import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * 同学录入口
 */
public final class ClassmateListActivity extends BaseActivity {
  static {
    new Companion((DefaultConstructorMarker) null);
  }

  /**
   * Set from the launching intent. It is null when the extra is absent, and the search button
   * compares it with the search route.
   */
  public String fromPage;
  /**
   * Created in the constructor and shared by the recycler view, its load-more module and all three
   * observers.
   */
  public final ClassmateListAdapter adapter;
  public final Lazy viewModel;
  /**
   * Created on first use by findCachedView. It maps view ids to the views found for them.
   */
  public HashMap viewCache;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    ActivityAgent.onTrace("com.fenrozo.business.ClassmateListActivity", "onCreate", true);
    super.onCreate(savedInstanceState);
    ActivityAgent.onTrace("com.fenrozo.business.ClassmateListActivity", "onCreate", false);
  }

  @Override
  public int getLayoutId() {
    return R.layout.classmate_activity_list;
  }

  @Override
  public void initViews() {
    super.initViews();
    Intent intent = this.getIntent();
    // getStringExtra returns null when the intent has no such extra.
    String fromPage = intent.getStringExtra("from_page");
    this.fromPage = fromPage;
    this.getViewModel().resetStates();
  }

  @Override
  public void setupLoadView() {
    super.setupLoadView();
    ((ImageView) this.findCachedView(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        ClassmateListActivity.this.finish();
      }
    });
    ((UHDITextView) this.findCachedView(R.id.fbtn_search_short_id)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        // When this list was opened from the search screen, finishing returns to that screen
        // instead of stacking another search screen on top. Intrinsics.areEqual also handles a
        // null fromPage.
        if (Intrinsics.areEqual(ClassmateListActivity.this.fromPage, "//classmate/classmate_friend_search")) {
          ClassmateListActivity.this.finish();
        } else {
          RouteBuilder routeBuilder = Router.buildRoute(ClassmateListActivity.this, "//classmate/classmate_friend_search");
          // Marks this list as the origin under the same "from_page" key that this activity itself
          // reads.
          routeBuilder.putExtra("from_page", "//classmate/classmate_list_activity");
          routeBuilder.open();
        }
      }
    });
    // The grid, adapter and load-more settings are in place before the observers that drive them
    // are registered.
    this.setupRecyclerView();
    this.bindViewModel();
  }

  @Override
  @Nullable
  public View getLoadTargetView() {
    RecyclerView rv_classmate_list = (RecyclerView) this.findCachedView(R.id.rv_classmate_list);
    return rv_classmate_list;
  }

  public final void bindViewModel() {
    // Each emitted list replaces the adapter's contents. An empty list shows the retry-empty view
    // with the same text as the RefreshEmpty state.
    this.getViewModel().getClassmates().observe(this, new Observer<List<PB_Follow$FollowUser>>() {
      @Override
      public final void onChanged(List<PB_Follow$FollowUser> classmates) {
        ClassmateListActivity.this.adapter.setList(classmates);
        if (classmates.size() > 0) {
          ClassmateListActivity.this.showLoadContent();
        } else {
          BaseActivity activity = ClassmateListActivity.this;
          String emptyText = activity.getResources().getString(R.string.classmate_list_load_empty);
          activity.showRetryEmpty(emptyText);
        }

      }
    });
    this.getViewModel().getRefreshState().observe(this, new Observer<RefreshState>() {
      @Override
      public final void onChanged(final RefreshState state) {
        // On success the overlay is dismissed, and the footer becomes ready for the next page or
        // shows the end of the list, depending on getHasMore.
        if (state instanceof RefreshState.RefreshSuccess) {
          LoadingHelper.INSTANCE.dismissLoading(ClassmateListActivity.this);
          ClassmateListActivity.this.showLoadContent();
          if (((RefreshState.RefreshSuccess) state).getHasMore()) {
            ClassmateListActivity.this.adapter.getLoadMoreModule().loadMoreComplete();
          } else {
            // Passing false keeps the end footer visible instead of hiding it.
            ClassmateListActivity.this.adapter.getLoadMoreModule().loadMoreEnd(false);
          }

          // The enter event is logged only when the view model reports getNeedRefresh. The
          // following count is narrowed to int for the logger.
          if (ClassmateListActivity.this.getViewModel().getNeedRefresh()) {
            EventLogger.INSTANCE.logFriendListEnter((int) ClassmateListActivity.this.getViewModel().getFollowingNum());
          }
        } else if (state instanceof RefreshState.RefreshLoading) {
          LoadingHelper.INSTANCE.showLoading(ClassmateListActivity.this);
        } else if (state instanceof RefreshState.RefreshIdle) {
          // Idle shows the content without touching the loading overlay.
          ClassmateListActivity.this.showLoadContent();
        } else if (state instanceof RefreshState.RefreshError) {
          // Error and Failed only dismiss the overlay, so whatever content is already shown stays
          // on screen.
          LoadingHelper.INSTANCE.dismissLoading(ClassmateListActivity.this);
        } else if (state instanceof RefreshState.RefreshFailed) {
          LoadingHelper.INSTANCE.dismissLoading(ClassmateListActivity.this);
        } else if (state instanceof RefreshState.RefreshEmpty) {
          LoadingHelper.INSTANCE.dismissLoading(ClassmateListActivity.this);
          BaseActivity activity = ClassmateListActivity.this;
          String classmate_list_load_empty = activity.getResources().getString(R.string.classmate_list_load_empty);
          activity.showRetryEmpty(classmate_list_load_empty);
        }

      }
    });
    this.getViewModel().getLoadMoreState().observe(this, new Observer<LoadMoreState>() {
      @Override
      public final void onChanged(final LoadMoreState state) {
        // Each load-more state maps to one call on the adapter's load-more module. Error and
        // Failed both mark the page as failed and show the same toast.
        if (state instanceof LoadMoreState.LoadMoreLoading) {
          ClassmateListActivity.this.adapter.getLoadMoreModule().loadMoreToLoading();
        } else if (state instanceof LoadMoreState.LoadMoreSuccess) {
          if (((LoadMoreState.LoadMoreSuccess) state).getHasMore()) {
            ClassmateListActivity.this.adapter.getLoadMoreModule().loadMoreComplete();
          } else {
            ClassmateListActivity.this.adapter.getLoadMoreModule().loadMoreEnd(false);
          }

        } else if (state instanceof LoadMoreState.LoadMoreError) {
          ClassmateListActivity.this.adapter.getLoadMoreModule().loadMoreFail();
          ToastUtil.INSTANCE.showShortRes(R.string.classmate_load_failed);
        } else if (state instanceof LoadMoreState.LoadMoreFailed) {
          ClassmateListActivity.this.adapter.getLoadMoreModule().loadMoreFail();
          ToastUtil.INSTANCE.showShortRes(R.string.classmate_load_failed);
        }

      }
    });
  }

  public final void setupRecyclerView() {
    RecyclerView rv_classmate_list = (RecyclerView) this.findCachedView(R.id.rv_classmate_list);
    // Two columns, matching the span count given to the spacing decoration below.
    rv_classmate_list.setLayoutManager(new GridLayoutManager(this, 2));
    RecyclerView decoratedList = (RecyclerView) this.findCachedView(R.id.rv_classmate_list);
    int spanCount = 2;
    Context context = this;
    // The 16 dp spacing is converted to pixels for this screen before it is handed to the
    // decoration.
    byte spacingDp = 16;
    decoratedList.addItemDecoration(new GridSpacingItemDecoration(spanCount, (int) ScreenUtils.dpToPxFloat(context, (float) spacingDp), false));
    RecyclerView adapterList = (RecyclerView) this.findCachedView(R.id.rv_classmate_list);
    adapterList.setAdapter(this.adapter);
    this.adapter.getLoadMoreModule().setLoadMoreView(new LoadMoreViewProvider());
    // With auto load enabled, the load-more module calls the listener below on its own, and the
    // listener asks the view model for the next page.
    this.adapter.getLoadMoreModule().setAutoLoadMore(true);
    this.adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public final void onLoadMore() {
        ClassmateListActivity.this.getViewModel().loadMoreClassmateList();
      }
    });
  }

  @Override
  public void onReload() {
    super.onReload();
    // Reloading, for example from the retry view, fetches the list again through the view model.
    this.getViewModel().refreshClassmateList();
  }

  @Override
  public void onResume() {
    ActivityAgent.onTrace("com.fenrozo.business.ClassmateListActivity", "onResume", true);
    super.onResume();
    // Runs on every resume, including the first one after creation, so the list is fetched again
    // whenever the screen comes back into view.
    this.getViewModel().refreshClassmateList();
    ActivityAgent.onTrace("com.fenrozo.business.ClassmateListActivity", "onResume", false);
  }

  public final ClassmateListViewModel getViewModel() {
    // The first getValue call creates the view model through the store and factory producers given
    // in the constructor. Later calls return the same instance.
    return (ClassmateListViewModel) this.viewModel.getValue();
  }

  // Looks a view up once by id and keeps it for later calls
  public View findCachedView(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view = (View) this.viewCache.get(id);
    // A null result from findViewById is stored as well, but get returns null for it, so that id
    // is looked up again on the next call.
    if (view == null) {
      view = this.findViewById(id);
      this.viewCache.put(id, view);
    }

    return view;
  }

  @Override
  public void onStart() {
    ActivityAgent.onTrace("com.fenrozo.business.ClassmateListActivity", "onStart", true);
    super.onStart();
    ActivityAgent.onTrace("com.fenrozo.business.ClassmateListActivity", "onStart", false);
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    ActivityAgent.onTrace("com.fenrozo.business.ClassmateListActivity", "onWindowFocusChanged", true);
    super.onWindowFocusChanged(hasFocus);
  }

  public ClassmateListActivity() {
    this.adapter = new ClassmateListAdapter();
    // Falls back to the activity's default factory when no initializer is set
    Function0<ViewModelProvider.Factory> initializer = ViewModelFactoryInitializer.instance;
    Function0<ViewModelProvider.Factory> factoryProducer;
    if (initializer == null) {
      factoryProducer = new ActivityFactoryProvider(this);
    } else {
      factoryProducer = initializer;
    }

    // Creation is deferred until getViewModel is first called. The instance lives in this
    // activity's ViewModelStore, so it is kept across configuration changes.
    this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ClassmateListViewModel.class), new ActivityStoreProvider(this), factoryProducer);
  }

  /**
   * Has no members. The static block only instantiates it.
   */
  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
