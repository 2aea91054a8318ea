/*
 * Builds a profile card that shows a short horizontal list of classmates or an empty state, and
 * routes taps to the classmate list, friend search or login. The constructor inflates the layout
 * into this view, then sets up the recycler and the click listeners. Callers supply data through
 * setNewData and choose the visible section with showClassmateList or showEmptyState. Child views
 * are found through a lazily filled cache that maps view ids to views.
 */
package com.fenrozo.business.profile.classmate;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.router.RouteBuilder;
import app.router.Router;
import app.service.locator.ServiceLocator;
import com.welsato.h.follow.proto.PB_Follow$FollowUser;
import com.fenrozo.common.utility.context.BaseApplication;
import com.fenrozo.commonbusiness.account.LoginExtra;
import com.fenrozo.commonbusiness.service.account.ILoginService;
import com.fenrozo.commonbusiness.uhdi.button.UHDIButton;
import com.belnodex.edu.ei.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ClassmateInfoLayout extends ConstraintLayout implements View.OnClickListener {
    /**
     * Created on the first lookup; maps a view id to the view found for it.
     */
    public HashMap viewCache;
    /**
     * Created with the instance so that setupRecyclerView, called from the constructor, can attach
     * it.
     */
    public final ClassmateInfoAdapter adapter = new ClassmateInfoAdapter();

    static {
        new Companion(null);
    }

    /**
     * Finds each id once and reuses the result. A null result is stored too, but it is searched
     * again next time because get cannot tell it apart from a missing entry.
     */
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public ClassmateInfoLayout(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        // Inflation must come first, because both setup calls look up child views by id.
        View.inflate(context, R.layout.profile_layout_classmate_info, this);
        setupRecyclerView();
        bindClickListeners();
    }

    /**
     * When bit 2 of mask is set, the given attribute set is ignored and null is used; other bits
     * have no effect here. For example, mask 3 gives null and mask 1 keeps the set.
     */
    public ClassmateInfoLayout(Context context, AttributeSet attributeSet, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet);
    }

    public final void bindClickListeners() {
        ((LinearLayout) _$_findCachedViewById(R.id.ll_more)).setOnClickListener(this);
        ((ImageView) _$_findCachedViewById(R.id.iv_add_classmate)).setOnClickListener(this);
        ((UHDIButton) _$_findCachedViewById(R.id.bt_add)).setOnClickListener(this);
    }

    public final void setupRecyclerView() {
        // Order: a non-reversed horizontal layout manager, then a 28dp spacing decoration
        // converted with the application's display metrics, then the adapter.
        RecyclerView rv_classmate = (RecyclerView) _$_findCachedViewById(R.id.rv_classmate);
        Context context = getContext();
        rv_classmate.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        ((RecyclerView) _$_findCachedViewById(R.id.rv_classmate)).addItemDecoration(new SpacesItemDecoration((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, BaseApplication.Companion.getInstance().getResources().getDisplayMetrics())));
        RecyclerView rv_classmate2 = (RecyclerView) _$_findCachedViewById(R.id.rv_classmate);
        rv_classmate2.setAdapter(this.adapter);
    }

    public final void setNewData(@NotNull List<PB_Follow$FollowUser> classmates) {
        // Example: 2 classmates plus 4 padding entries makes 6. Portrait keeps the first 3 (2
        // real, 1 add slot) and landscape the first 4 (2 real, 2 add slots). With 5 or more
        // classmates, no add slot shows.
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(classmates);
        // Pad with empty entries, which render as "add classmate" slots.
        arrayList.add(new PB_Follow$FollowUser());
        arrayList.add(new PB_Follow$FollowUser());
        arrayList.add(new PB_Follow$FollowUser());
        arrayList.add(new PB_Follow$FollowUser());
        Context context = getContext();
        Resources resources = context.getResources();
        // Only portrait takes 3; any other orientation value takes 4.
        if (resources.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            this.adapter.setList((Collection) arrayList.subList(0, 3));
        } else {
            this.adapter.setList((Collection) arrayList.subList(0, 4));
        }
    }

    public final void showClassmateList() {
        // Sets the two sections as a pair, so after the call only the classmate section is
        // visible; showEmptyState does the reverse.
        ConstraintLayout cl_empty = (ConstraintLayout) _$_findCachedViewById(R.id.cl_empty);
        cl_empty.setVisibility(View.GONE);
        ConstraintLayout cl_classmate = (ConstraintLayout) _$_findCachedViewById(R.id.cl_classmate);
        cl_classmate.setVisibility(View.VISIBLE);
    }

    public final void showEmptyState() {
        ConstraintLayout cl_empty = (ConstraintLayout) _$_findCachedViewById(R.id.cl_empty);
        cl_empty.setVisibility(View.VISIBLE);
        ConstraintLayout cl_classmate = (ConstraintLayout) _$_findCachedViewById(R.id.cl_classmate);
        cl_classmate.setVisibility(View.GONE);
    }

    @Override
    public void onClick(@Nullable View view) {
        // A null view gives null, which matches no branch.
        Integer num = view != null ? Integer.valueOf(view.getId()) : null;
        // More opens the full classmate list, with from_page set to that route's own path.
        if (num != null && num.intValue() == R.id.ll_more) {
            RouteBuilder route = Router.route(getContext(), "//classmate/classmate_list_activity");
            route.withParam("from_page", "//classmate/classmate_list_activity");
            route.open();
        } else if ((num != null && num.intValue() == R.id.iv_add_classmate) || (num != null && num.intValue() == R.id.bt_add)) {
            if (ServiceLocator.getService(ILoginService.class).isLogin()) {
                RouteBuilder route = Router.route(getContext(), "//classmate/classmate_friend_search");
                route.withParam("from_page", "profile_fragment");
                route.open();
            } else if (!ServiceLocator.getService(ILoginService.class).isLogin()) {
                ILoginService iLoginService = ServiceLocator.getService(ILoginService.class);
                Context context = getContext();
                // Starts login with a mine_page extra; this method does not open the search page
                // afterwards.
                ILoginService.LoginServiceDefaults.loginWithDefaults(iLoginService, context, new LoginExtra("mine_page", false, 2, null), null, null, null, 28, null);
            }
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
