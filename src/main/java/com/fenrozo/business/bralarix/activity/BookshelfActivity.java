/*
 * Shows book-read and finger-read pages as TabLayout tabs over a ViewPager2. initViews fills the
 * ordered fragments list, reusing any fragment the fragment manager already holds under the
 * pager's tags, and takes the second page from IFingerService when there is none. setupLoadView
 * then builds the tabs, attaches the pager adapter and tab mediator over that list, and selects
 * the tab named by the "init_tab" extra. A tab listener keeps the pager, title fonts, edit button,
 * sub-tab reporter and a one-time red dot in step. Activity results are passed on to both
 * fragments.
 */
package com.fenrozo.business.bralarix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewKt;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.fenrozo.business.bralarix.fragment.BookshelfFragment;
import com.fenrozo.commonbusiness.context.BaseActivity;
import com.fenrozo.commonbusiness.service.fingerword.IFingerService;
import com.fenrozo.commonbusiness.uhdi.button.UHDIIcon;
import com.fenrozo.commonbusiness.uhdi.textview.UHDITextView;
import com.belnodex.edu.ei.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import ui.antishake.ViewClickKt;
import app.common.ViewContextKt;
import app.subtab.SubTabReporter;
import app.prefs.store.NewUserGuidePrefs;
import app.ui.font.FontPresets;
import app.statusbar.StatusBarUtils;
import app.service.locator.ServiceLocator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BookshelfActivity extends BaseActivity {
    /**
     * Set only in initViews; every read before that throws UninitializedPropertyAccessException.
     */
    public BookshelfFragment bookshelfFragment;
    public HashMap viewCache;
    /**
     * Index-aligned with fragments: entry 0 titles the bookshelf page, entry 1 the finger page.
     */
    public final String[] tabTitles = {ViewContextKt.getAppString(R.string.bralarix_bookshelf_book_read), ViewContextKt.getAppString(R.string.bralarix_bookshelf_finger_read)};
    /**
     * Shared scratch reference; each tab setup or listener call overwrites it with the title view
     * it is working on, so it only means something right after being set.
     */
    public UHDITextView tabTitleView;
    public final SubTabReporter tabTracker = new SubTabReporter();
    /**
     * Null when neither the fragment manager nor IFingerService supplies a fragment, in which case
     * the screen has a single tab.
     */
    public Fragment fingerFragment;
    /**
     * Backs both the pager adapter and the tab loop, so its order fixes tab positions: bookshelf
     * at 0, then the finger fragment if present.
     */
    public final List<Fragment> fragments = new ArrayList();

    /**
     * Static accessor used by the edit-click callback; it throws the same uninitialized error if
     * called before initViews.
     */
    public static final BookshelfFragment getBookshelfFragment(BookshelfActivity bookshelfActivity) {
        BookshelfFragment bookshelfFragment = bookshelfActivity.bookshelfFragment;
        if (bookshelfFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bookshelfFragment");
        }
        return bookshelfFragment;
    }

    @Override // com.fenrozo.commonbusiness.context.BaseActivity
    public void initViews() {
        super.initViews();
        Object objFindFragmentByTag = getSupportFragmentManager().findFragmentByTag(getFragmentTag(0));
        // A fragment under tag "f0" that is not a BookshelfFragment is treated as absent and
        // replaced by a new instance.
        if (!(objFindFragmentByTag instanceof BookshelfFragment)) {
            objFindFragmentByTag = null;
        }
        BookshelfFragment bookshelfFragment = (BookshelfFragment) objFindFragmentByTag;
        if (bookshelfFragment == null) {
            bookshelfFragment = BookshelfFragment.Companion.newInstance();
        }
        this.bookshelfFragment = bookshelfFragment;
        List<Fragment> list = this.fragments;
        BookshelfFragment bookshelfFragment2 = this.bookshelfFragment;
        if (bookshelfFragment2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bookshelfFragment");
        }
        list.add(bookshelfFragment2);
        Fragment fragmentFindFragmentByTag = getSupportFragmentManager().findFragmentByTag(getFragmentTag(1));
        if (fragmentFindFragmentByTag == null) {
            // Queried only when no fragment is restored under "f1", so a recreated activity keeps
            // the restored instance rather than a fresh one.
            fragmentFindFragmentByTag = ServiceLocator.getService(IFingerService.class).getFingerSentenceFragment();
        }
        this.fingerFragment = fragmentFindFragmentByTag;
        Fragment fragment = this.fingerFragment;
        if (fragment != null) {
            this.fragments.add(fragment);
        }
    }

    @Override // com.fenrozo.commonbusiness.context.BaseActivity
    public void initStatusBar() {
        super.initStatusBar();
        StatusBarUtils statusBarUtils = StatusBarUtils.INSTANCE;
        RelativeLayout top_bar_container = (RelativeLayout) findViewCached(R.id.top_bar_container);
        Intrinsics.checkNotNullExpressionValue(top_bar_container, "top_bar_container");
        statusBarUtils.addStatusBarMargin(top_bar_container);
    }

    @Override // com.fenrozo.commonbusiness.context.BaseActivity
    public void initData() {
        super.initData();
        UHDIIcon imv_back = (UHDIIcon) findViewCached(R.id.imv_back);
        Intrinsics.checkNotNullExpressionValue(imv_back, "imv_back");
        // The callback's invoke adapts the Kotlin Function1 to onClick and returns Unit; back goes
        // through onBackPressed so normal back handling applies.
        ViewClickKt.setUnShakeOnClickBlock(imv_back, new Function1<View, Unit>() {
            @Override // kotlin.jvm.functions.Function1
            public Unit invoke(View view) {
                onClick(view);
                return Unit.INSTANCE;
            }

            public final void onClick(@Nullable View view) {
                BookshelfActivity.this.onBackPressed();
            }
        });
        TextView tv_edit = (TextView) findViewCached(R.id.tv_edit);
        Intrinsics.checkNotNullExpressionValue(tv_edit, "tv_edit");
        ViewClickKt.setUnShakeOnClickBlock(tv_edit, new Function1<View, Unit>() {
            @Override // kotlin.jvm.functions.Function1
            public Unit invoke(View view) {
                onClick(view);
                return Unit.INSTANCE;
            }

            public final void onClick(@Nullable View view) {
                // Editing state lives in the bookshelf fragment's view model; this button only
                // toggles it, and it is shown only on tab 0.
                BookshelfActivity.getBookshelfFragment(BookshelfActivity.this).getViewModel().toggleEditing();
            }
        });
    }

    @Override // com.fenrozo.commonbusiness.context.BaseActivity
    public void setupLoadView() {
        super.setupLoadView();
        // Tabs and their listener come first, the pager and mediator second, and the initial
        // selection last, because selectInitialTab needs the tabs to exist already.
        initTabs();
        initViewPager();
        selectInitialTab();
    }

    public final void initTabs() {
        ((TabLayout) findViewCached(R.id.book_tab_layout)).addOnTabSelectedListener((TabLayout.OnTabSelectedListener) new TabLayout.OnTabSelectedListener() {
            @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
            public void onTabReselected(@Nullable TabLayout.Tab tab) {
            }

            @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
            public void onTabUnselected(@NotNull TabLayout.Tab unSelectTab) {
                Intrinsics.checkNotNullParameter(unSelectTab, "unSelectTab");
                View customView = unSelectTab.getCustomView();
                // Only the font is reset on the tab being left; the pager and edit button are
                // handled by the newly selected tab.
                BookshelfActivity.this.tabTitleView = customView == null ? null : (UHDITextView) customView.findViewById(R.id.tv_tab_title);
                UHDITextView uHDITextView = BookshelfActivity.this.tabTitleView;
                if (uHDITextView != null) {
                    uHDITextView.setTypeface(FontPresets.getRegularTypeface());
                }
            }

            @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
            public void onTabSelected(@NotNull TabLayout.Tab selectTab) {
                Intrinsics.checkNotNullParameter(selectTab, "selectTab");
                TextView tv_edit = (TextView) BookshelfActivity.this.findViewCached(R.id.tv_edit);
                Intrinsics.checkNotNullExpressionValue(tv_edit, "tv_edit");
                // The edit button acts on the bookshelf page only, so it is hidden on any other
                // position.
                tv_edit.setVisibility(selectTab.getPosition() == 0 ? View.VISIBLE : View.GONE);
                ViewPager2 book_vp = (ViewPager2) BookshelfActivity.this.findViewCached(R.id.book_vp);
                Intrinsics.checkNotNullExpressionValue(book_vp, "book_vp");
                book_vp.setCurrentItem(selectTab.getPosition());
                View customView = selectTab.getCustomView();
                BookshelfActivity.this.tabTitleView = customView == null ? null : (UHDITextView) customView.findViewById(R.id.tv_tab_title);
                UHDITextView uHDITextView = BookshelfActivity.this.tabTitleView;
                if (uHDITextView != null) {
                    uHDITextView.setTypeface(FontPresets.getDemiBoldTypeface());
                }
                SubTabReporter subTabReporter = BookshelfActivity.this.tabTracker;
                UHDITextView uHDITextView2 = BookshelfActivity.this.tabTitleView;
                CharSequence text = uHDITextView2 == null ? null : uHDITextView2.getText();
                String str;
                // The reporter always gets a string: the tab title text, or "" when the tab has no
                // custom view or title text.
                if (text == null || (str = text.toString()) == null) {
                    str = "";
                }
                subTabReporter.onSubTabChanged(str);
                // The first visit to the finger-read tab clears its red dot for good.
                if (selectTab.getPosition() == 1) {
                    if (!NewUserGuidePrefs.instance.getHasShowedFingerReadPageGuide2()) {
                        NewUserGuidePrefs.instance.setHasShowedFingerReadPageGuide(true);
                        View customView1 = selectTab.getCustomView();
                        View viewFindViewById = customView1 == null ? null : customView1.findViewById(R.id.view_tab_red);
                        if (viewFindViewById == null) {
                            return;
                        }
                        ViewContextKt.hide(viewFindViewById);
                    }
                }
            }
        });
        Iterator<Fragment> it = this.fragments.iterator();
        int i = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int i2 = i + 1;
            // The counter could go negative only if it wrapped past the int range; the check keeps
            // the index from silently turning negative.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            TabLayout.Tab tabCustomView = ((TabLayout) findViewCached(R.id.book_tab_layout)).newTab().setCustomView(R.layout.bralarix_book_tablayout_custom);
            // i indexes tabTitles, which has two entries; fragments holds at most two as filled by
            // initViews, so the index stays in range.
            tabCustomView.setText(this.tabTitles[i]);
            Intrinsics.checkNotNullExpressionValue(tabCustomView, "book_tab_layout.newTab()\u2026Name[index]\n            }");
            View customView = tabCustomView.getCustomView();
            this.tabTitleView = customView == null ? null : (UHDITextView) customView.findViewById(R.id.tv_tab_title);
            UHDITextView uHDITextView = this.tabTitleView;
            if (uHDITextView != null) {
                uHDITextView.setText(this.tabTitles[i]);
            }
            UHDITextView uHDITextView2 = this.tabTitleView;
            if (uHDITextView2 != null) {
                uHDITextView2.setTypeface(i == 0 ? FontPresets.getDemiBoldTypeface() : FontPresets.getRegularTypeface());
            }
            View viewFindViewById = tabCustomView.getCustomView();
            if (viewFindViewById != null) {
                viewFindViewById = viewFindViewById.findViewById(R.id.view_tab_red);
            }
            if (viewFindViewById != null) {
                // Example: for i = 1 with the guide flag still false, the dot is VISIBLE; for i =
                // 0, or once the flag is set, it is GONE.
                viewFindViewById.setVisibility((i != 1 || NewUserGuidePrefs.instance.getHasShowedFingerReadPageGuide2()) ? View.GONE : View.VISIBLE);
            }
            ((TabLayout) findViewCached(R.id.book_tab_layout)).addTab(tabCustomView);
            i = i2;
        }
    }

    public final void initViewPager() {
        ViewPager2 book_vp = (ViewPager2) findViewCached(R.id.book_vp);
        Intrinsics.checkNotNullExpressionValue(book_vp, "book_vp");
        // createFragment hands back the instances from fragments instead of creating new ones, so
        // the pager shows the same objects that initViews reused or created.
        book_vp.setAdapter(new FragmentStateAdapter(this) {
            @Override // androidx.viewpager2.adapter.FragmentStateAdapter
            @NotNull
            public Fragment createFragment(int position) {
                return BookshelfActivity.this.fragments.get(position);
            }

            @Override // androidx.viewpager2.adapter.FragmentStateAdapter, androidx.recyclerview.widget.RecyclerView.Adapter
            public int getItemCount() {
                return BookshelfActivity.this.fragments.size();
            }
        });
        // With autoRefresh true the mediator rebuilds tabs when the adapter data changes; with
        // smoothScroll false a tab tap jumps to the page without animation. Each tab it creates
        // gets the custom layout before configureTab fills it.
        new TabLayoutMediator((TabLayout) findViewCached(R.id.book_tab_layout), (ViewPager2) findViewCached(R.id.book_vp), true, false, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
            public final void onConfigureTab(@NotNull TabLayout.Tab tab, int i) {
                Intrinsics.checkNotNullParameter(tab, "tab");
                tab.setCustomView(R.layout.bralarix_book_tablayout_custom);
                BookshelfActivity.this.configureTab(tab, i);
            }
        }).attach();
    }

    // Opens the finger-read tab when the intent asks for it; the book tab is the default.
    public final void selectInitialTab() {
        String stringExtra = getIntent().getStringExtra("init_tab");
        if (stringExtra == null) {
            stringExtra = "book";
        }
        // The hash test only narrows the branch; equals decides, so only an exact "finger" selects
        // tab 1. Any other value, including a missing extra, keeps tab 0.
        int iHashCode = stringExtra.hashCode();
        if (iHashCode == -1274444951) {
            if (stringExtra.equals("finger")) {
                TabLayout.Tab tabAt = ((TabLayout) findViewCached(R.id.book_tab_layout)).getTabAt(1);
                // With only one fragment there is no tab at index 1, so the request is ignored.
                if (tabAt == null) {
                    return;
                }
                tabAt.select();
                return;
            }
            return;
        }
        if (iHashCode == 3029737) {
            stringExtra.equals("book");
        }
    }

    // Same tag form as FragmentStateAdapter gives its fragments.
    public final String getFragmentTag(int position) {
        // Example: position 0 gives "f0", position 1 gives "f1"; initViews looks up these tags to
        // find fragments the manager restored.
        return Intrinsics.stringPlus("f", Integer.valueOf(position));
    }

    @Override // android.app.Activity
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for requests started from this activity arrive here, so they are passed to both
        // fragments with the same codes; the bookshelf fragment must already be set by initViews.
        BookshelfFragment bookshelfFragment = this.bookshelfFragment;
        if (bookshelfFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bookshelfFragment");
        }
        bookshelfFragment.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = this.fingerFragment;
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Used for each tab the mediator creates; it applies the title, the demi-bold font on position
     * 0 and the red dot rule shown in initTabs.
     */
    public final void configureTab(TabLayout.Tab tab, int position) {
        View customView = tab.getCustomView();
        View viewFindViewById2 = null;
        this.tabTitleView = customView == null ? null : (UHDITextView) customView.findViewById(R.id.tv_tab_title);
        UHDITextView uHDITextView = this.tabTitleView;
        if (uHDITextView != null) {
            uHDITextView.setText(this.tabTitles[position]);
        }
        UHDITextView uHDITextView2 = this.tabTitleView;
        if (uHDITextView2 != null) {
            uHDITextView2.setTypeface(position == 0 ? FontPresets.getDemiBoldTypeface() : FontPresets.getRegularTypeface());
        }
        View customView2 = tab.getCustomView();
        if (customView2 != null) {
            viewFindViewById2 = customView2.findViewById(R.id.view_tab_red);
        }
        if (viewFindViewById2 == null) {
            return;
        }
        // The dot shows only on position 1 while the guide flag is false.
        ViewKt.setVisible(viewFindViewById2, position == 1 && !NewUserGuidePrefs.instance.getHasShowedFingerReadPageGuide2());
    }

    // Looks views up by id once and caches them.
    public View findViewCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A missing view is stored as null, which reads as a miss, so it is searched again on each
        // call.
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override // androidx.activity.ComponentActivity, android.app.Activity
    public void onCreate(@Nullable Bundle bundle) {
        // Paired onTrace calls bracket the superclass call: true before it, false after it.
        ActivityAgent.onTrace("com.fenrozo.business.bralarix.activity.BookshelfActivity", "onCreate", true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.fenrozo.business.bralarix.activity.BookshelfActivity", "onCreate", false);
    }

    @Override // android.app.Activity
    public void onResume() {
        ActivityAgent.onTrace("com.fenrozo.business.bralarix.activity.BookshelfActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrozo.business.bralarix.activity.BookshelfActivity", "onResume", false);
    }

    @Override // android.app.Activity
    public void onStart() {
        ActivityAgent.onTrace("com.fenrozo.business.bralarix.activity.BookshelfActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.fenrozo.business.bralarix.activity.BookshelfActivity", "onStart", false);
    }

    @Override // android.app.Activity, android.view.Window.Callback
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrozo.business.bralarix.activity.BookshelfActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    @Override // com.fenrozo.commonbusiness.context.BaseActivity
    public int getLayoutId() {
        return R.layout.bralarix_activity_bookshelf;
    }
}
