/*
 * Lets the user find friends by typed code. When the input is non-empty, the find button's
 * background goes to full alpha and the text grows, and a tap passes the text to
 * FriendSearchViewModel.searchByCode. LiveData observers turn the result list and load state into
 * the grid's column count, a not-found toast, a loading dialog and a footer link to the classmate
 * list. setupLoadView wires the listeners, installs the list, subscribes to the view model and may
 * auto-search with an id passed in the intent. onCreate records the opening page in fromPage,
 * which the footer reads to choose between finishing and routing, and every view lookup goes
 * through findViewCached.
 */
package com.fenrozo.business;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$GetTorneLorSharePosterReq;
import com.welsato.h.follow.proto.PB_Follow$FollowUser;
import com.fenrozo.commonbusiness.context.BaseActivity;
import com.fenrozo.commonbusiness.service.share.IShareService;
import com.fenrozo.commonbusiness.uhdi.textview.UHDITextView;
import com.belnodex.edu.ei.R.id;
import com.belnodex.edu.ei.R.layout;
import com.belnodex.edu.ei.R.string;
import com.cyrerio.commonbiz.imgselector.ui.GridSpacingItemDecoration;
import com.cyrerio.uikit.roundview.RoundView;

import core.app.foundation.utils.keyboard.KeyboardUtil;
import app.util.ScreenUtils;
import ui.antishake.ViewClickKt;
import app.toast.ToastUtil;
import app.loading.dialog.LoadingDialog2;
import app.lifecycle.core.settings.SettingsAccessor;
import app.classmate.log.EventLogger;
import app.router.RouteBuilder;
import app.router.Router;
import app.service.locator.ServiceLocator;
import app.ui.click.ClickGuard;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

public final class FriendSearchActivity extends BaseActivity {

    /**
     * FriendSearchViewModel resolved on first getValue() from this activity's ViewModelStore; read
     * only through getViewModel().
     */
    public final Lazy viewModel$delegate;
    /**
     * One adapter for the activity's lifetime: the results observer replaces its data and
     * addFootView appends a footer to it at most once.
     */
    public final FriendSearchAdapter adapter;
    /**
     * Id-to-view map filled by findViewCached; null until the first lookup creates it.
     */
    public HashMap viewCache;
    /**
     * Footer inflated by addFootView; stays null until the first SUCCESS or FAIL state arrives.
     */
    public View footView;
    /**
     * Dialog created on the first getLoadingDialog() call; the same instance is shown on LOADING
     * and dismissed on every other state.
     */
    public final Lazy loadingDialog$delegate;
    /**
     * Copy of the "from_page" intent extra taken in onCreate; null when the extra is absent.
     */
    public String fromPage;

    static {
        new Companion(null);
    }

    public FriendSearchActivity() {
        // ViewModelLazy calls both providers only on first access, so neither the store nor the
        // factory is touched during construction.
        FriendSearchActivity$DefaultFactoryProvider factoryProducer = new FriendSearchActivity$DefaultFactoryProvider(this);
        // view model bound to this activity's store and default factory
        this.viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(FriendSearchViewModel.class),
                new FriendSearchActivity$ViewModelStoreProvider(this), factoryProducer);
        this.adapter = new FriendSearchAdapter();
        // The factory is a shared singleton, but each activity gets its own Lazy and therefore its
        // own dialog.
        this.loadingDialog$delegate = LazyKt.lazy(FriendSearchActivity$LoadingDialogFactory.INSTANCE);
    }

    public final FriendSearchViewModel getViewModel() {
        // The first call fetches or creates the view model through the store and factory; later
        // calls return the same instance.
        return (FriendSearchViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public int getLayoutId() {
        return layout.classmate_friend_search;
    }

    @Override
    public void setupLoadView() {
        super.setupLoadView();
        ((ImageView) this.findViewCached(id.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                FriendSearchActivity.this.finish();
            }
        });
        ((UHDITextView) this.findViewCached(id.tv_find_shortid)).setOnClickListener(new ClickGuard(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The raw text is used untrimmed, so a code of only spaces counts as non-empty and
                // is searched.
                EditText input = (EditText) FriendSearchActivity.this.findViewCached(id.et_shortid_input);
                String code = input.getText().toString();
                boolean hasCode = false;
                if (code.length() > 0) {
                    hasCode = true;
                }

                if (hasCode) {
                    FriendSearchActivity.this.getViewModel().searchByCode(code);
                    // The keyboard is hidden only when a search starts; tapping with an empty
                    // input does nothing.
                    KeyboardUtil.INSTANCE.hideKeyboard(FriendSearchActivity.this);
                }

            }
        }));
        EditText shortIdInput = (EditText) this.findViewCached(id.et_shortid_input);
        // Restyles after every edit by emptiness alone. For example, clearing the field gives the
        // button background alpha 0.4 and 20sp text, and typing one character gives alpha 1.0 and
        // 32sp.
        shortIdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(@Nullable Editable s) {
                if (s == null || s.length() == 0) {
                    View background = (RoundView) FriendSearchActivity.this.findViewCached(id.tv_find_shortid_bg);
                    background.setAlpha(0.4F);
                    EditText input = (EditText) FriendSearchActivity.this.findViewCached(id.et_shortid_input);
                    input.setTextSize(20.0F);
                } else {
                    View background = (RoundView) FriendSearchActivity.this.findViewCached(id.tv_find_shortid_bg);
                    background.setAlpha(1.0F);
                    EditText input = (EditText) FriendSearchActivity.this.findViewCached(id.et_shortid_input);
                    input.setTextSize(32.0F);
                }

            }
        });
        View shareView = (UHDITextView) this.findViewCached(id.tv_share);
        // The share button stays GONE unless the share-card settings flag is on; this check runs
        // once here, during view setup.
        byte visibility = View.GONE;
        if (SettingsAccessor.instance.getShareCardSettings().getAndroidPersonalNameCard()) {
            visibility = View.VISIBLE;
        }

        shareView.setVisibility(visibility);
        // These fixed tracking parameters are turned into a new JSONObject on every share tap.
        final Map<String, String> params = MapsKt.mapOf(TuplesKt.to("activity", "添加好友页分享名片"));
        UHDITextView shareButton = (UHDITextView) this.findViewCached(id.tv_share);
        // The debounced handler looks up IShareService at tap time and requests an image share
        // screen with a fresh poster request of type 3 and the parameters above.
        ViewClickKt.setUnShakeOnClickBlock(shareButton, new Function1<View, Unit>() {
            @Override
            public Unit invoke(@Nullable View it) {
                IShareService shareService = ServiceLocator.getService(IShareService.class);
                FriendSearchActivity activity = FriendSearchActivity.this;
                PB_Ehs_StudyRoom$GetTorneLorSharePosterReq req = new PB_Ehs_StudyRoom$GetTorneLorSharePosterReq();
                req.posterType = 3;
                shareService.showImageShareActivityWithReq(activity, req, new JSONObject(params));
                return Unit.INSTANCE;
            }
        });
        // initRecyclerView installs the GridLayoutManager that the results observer resizes;
        // without it the observer's span changes would be skipped.
        this.initRecyclerView();
        this.observeViewModel();
        // An id passed in the intent pre-fills the input and starts a search at once; a missing or
        // blank id skips this.
        String friendId = this.getIntent().getStringExtra("enter_with_friend_id");
        boolean blank = friendId == null || StringsKt.isBlank(friendId);
        // canLoadMore is checked while false and then set true, so a later setupLoadView sharing
        // the same view model does not repeat the auto-search.
        if (!blank && !this.getViewModel().getCanLoadMore()) {
            this.getViewModel().setCanLoadMore(true);
            ((EditText) this.findViewCached(id.et_shortid_input)).setText(friendId);
            this.getViewModel().searchByCode(friendId);
        }

    }

    @Override
    @Nullable
    public View getLoadTargetView() {
        return (RecyclerView) this.findViewCached(id.rv_classmate_list);
    }

    public final void addFootView() {
        // hasFooterLayout stops repeated SUCCESS or FAIL states from stacking several footers.
        if (!this.adapter.hasFooterLayout()) {
            LayoutInflater inflater = LayoutInflater.from(this);
            int layoutId = layout.classmate_friend_search_foot;
            RecyclerView friendList = (RecyclerView) this.findViewCached(id.rv_friend_list);
            // The list is passed as the parent only for layout params; attachToRoot is false
            // because the adapter adds the view itself.
            View footer = inflater.inflate(layoutId, friendList, false);
            this.footView = footer;
            footer = this.footView;

            ((TextView) footer.findViewById(id.tv_go_friend_list)).setOnClickListener(new ClickGuard(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // When opened from the classmate list, finishing returns there. Otherwise the
                    // list is opened with this page's route as its from_page.
                    if (Intrinsics.areEqual(FriendSearchActivity.this.fromPage, "//classmate/classmate_list_activity")) {
                        FriendSearchActivity.this.finish();
                    } else {
                        String targetRoute = "//classmate/classmate_list_activity";
                        RouteBuilder builder = Router.build(FriendSearchActivity.this, targetRoute);
                        builder.put("from_page", "//classmate/classmate_friend_search");
                        builder.open();
                    }

                }
            }));
            FriendSearchAdapter friendAdapter = this.adapter;
            View addedFooter = this.footView;
            friendAdapter.addFooterView(addedFooter);
        }

    }

    public final LoadingDialog2 getLoadingDialog() {
        return (LoadingDialog2) this.loadingDialog$delegate.getValue();
    }

    public final void observeViewModel() {
        this.getViewModel().getResults().observe(this, new Observer<List<PB_Follow$FollowUser>>() {
            @Override
            public final void onChanged(List<PB_Follow$FollowUser> it) {
                // The result size is logged before any UI change, including 0 for an empty list.
                EventLogger.INSTANCE.logFriendSearchResult(it.size());
                if (it.isEmpty()) {
                    ToastUtil.INSTANCE.showShortRes(string.classmate_not_found);
                }

                RecyclerView friendList;
                RecyclerView.LayoutManager layoutManager;
                GridLayoutManager gridLayoutManager;
                RecyclerView.LayoutManager matchedManager;
                // For example, 3 users give 2 columns and a visible hint, 1 user gives 1 column,
                // and 0 users show a toast, use 1 column and hide the hint.
                if (it.size() > 1) {
                    friendList = (RecyclerView) FriendSearchActivity.this.findViewCached(id.rv_friend_list);
                    layoutManager = friendList.getLayoutManager();
                    // A layout manager of any other type leaves the span count unchanged instead
                    // of failing the cast.
                    if (!(layoutManager instanceof GridLayoutManager)) {
                        matchedManager = null;
                    } else {
                        matchedManager = layoutManager;
                    }

                    gridLayoutManager = (GridLayoutManager) matchedManager;
                    if (gridLayoutManager != null) {
                        gridLayoutManager.setSpanCount(2);
                    }
                } else {
                    friendList = (RecyclerView) FriendSearchActivity.this.findViewCached(id.rv_friend_list);
                    layoutManager = friendList.getLayoutManager();
                    if (!(layoutManager instanceof GridLayoutManager)) {
                        matchedManager = null;
                    } else {
                        matchedManager = layoutManager;
                    }

                    gridLayoutManager = (GridLayoutManager) matchedManager;
                    if (gridLayoutManager != null) {
                        gridLayoutManager.setSpanCount(1);
                    }
                }

                View hint = (UHDITextView) FriendSearchActivity.this.findViewCached(id.friend_get_hint);
                byte hintVisibility = View.VISIBLE;
                if (it.isEmpty()) {
                    hintVisibility = View.GONE;
                }

                hint.setVisibility(hintVisibility);
                // The adapter is updated even for an empty list, which clears earlier results.
                FriendSearchActivity.this.adapter.setNewData(it);
            }
        });
        // Only LOADING shows the dialog. SUCCESS and FAIL dismiss it and add the footer, and FAIL
        // also hides the hint. A null state or any other value only dismisses it.
        this.getViewModel().getState().observe(this, new Observer<FriendSearchViewModel.LoadState>() {
            @Override
            public final void onChanged(@Nullable FriendSearchViewModel.LoadState state) {
                if (state != null) {
                    switch (state) {
                        case LOADING:
                            FriendSearchActivity.this.getLoadingDialog().show(FriendSearchActivity.this);
                            return;
                        case FAIL: {
                            View hint = (UHDITextView) FriendSearchActivity.this.findViewCached(id.friend_get_hint);
                            hint.setVisibility(View.GONE);
                            FriendSearchActivity.this.getLoadingDialog().dismiss();
                            FriendSearchActivity.this.addFootView();
                            return;
                        }
                        case SUCCESS:
                            FriendSearchActivity.this.getLoadingDialog().dismiss();
                            FriendSearchActivity.this.addFootView();
                            return;
                        default:
                            break;
                    }
                }
                FriendSearchActivity.this.getLoadingDialog().dismiss();

            }
        });
    }

    public final void initRecyclerView() {
        RecyclerView friendList = (RecyclerView) this.findViewCached(id.rv_friend_list);
        // The list starts with 2 columns; the results observer later switches between 1 and 2.
        friendList.setLayoutManager(new GridLayoutManager(this, 2));
        int spanCount = 2;
        friendList = (RecyclerView) this.findViewCached(id.rv_friend_list);
        // 16dp converted to pixels and truncated to an int for the spacing between cells.
        int spacing = (int) ScreenUtils.dpToPxFloat(this, 16.0F);
        boolean includeEdge = false;
        // The decoration is built once with spanCount 2 and is not rebuilt when the observer
        // changes the column count.
        friendList.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));
        friendList = (RecyclerView) this.findViewCached(id.rv_friend_list);
        friendList.setAdapter(this.adapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Start and end trace markers bracket the whole body, including the super call.
        ActivityAgent.onTrace("com.fenrozo.business.FriendSearchActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        // Read after super.onCreate; a missing extra leaves fromPage null.
        this.fromPage = this.getIntent().getStringExtra("from_page");
        String pageSource = this.fromPage;
        // The logged source maps the classmate list route to "friend_list", a null fromPage to an
        // empty string, and passes any other value through unchanged.
        if (pageSource != null && pageSource.equals("//classmate/classmate_list_activity")) {
            pageSource = "friend_list";
        } else {
            pageSource = this.fromPage;
            if (pageSource == null) {
                pageSource = "";
            }
        }

        EventLogger.INSTANCE.logPageShow("friend_search", pageSource);
        ActivityAgent.onTrace("com.fenrozo.business.FriendSearchActivity", "onCreate", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrozo.business.FriendSearchActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrozo.business.FriendSearchActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.fenrozo.business.FriendSearchActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.fenrozo.business.FriendSearchActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Only a start marker is recorded here; no end marker follows the super call.
        ActivityAgent.onTrace("com.fenrozo.business.FriendSearchActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    // caches looked-up views by id
    public View findViewCached(int viewId) {
        // The map is created lazily on the first lookup, so it stays null until a view is
        // requested.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // Ids are boxed to Integer keys. A null result from findViewById is stored too, but get
        // then returns null, so that id is looked up again on every call.
        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * The constructor taking the marker only delegates to the no-argument one; the static
         * initializer calls it with null.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
