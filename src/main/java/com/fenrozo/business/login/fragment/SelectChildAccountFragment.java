/*
 * Shows a list of child accounts passed in through fragment arguments and lets the user pick one
 * to log in with. newInstance packs an SMS code key and a ChildInfo list into a Bundle, and
 * initData reads them back into fields. initRecyclerView hands childInfoList to the adapter, so
 * the list shows whatever initData stored by then. Tapping a row stores its position in the
 * adapter and enables the login button. The button then looks up that position in childInfoList
 * and sends the account's secUid to the activity-scoped LoginViewModel. Back pops the fragment
 * stack and close finishes the activity.
 */
package com.fenrozo.business.login.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenrozo.business.login.adapter.ChildAccountItemAdapter;
import com.fenrozo.business.login.adapter.ChildAccountItemDecoration;
import com.fenrozo.business.login.model.ChildInfo;
import com.fenrozo.business.login.viewmodel.LoginViewModel;
import com.fenrozo.common.utility.context.BaseApplication;
import com.fenrozo.commonbusiness.context.BaseFragment;
import com.belnodex.edu.ei.R;
import k.c0.a.k.login.WrapperLoginInfo;
import ui.antishake.ViewClickKt;
import com.cyrerio.uikit.flatbutton.FlatButton;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class SelectChildAccountFragment extends BaseFragment implements View.OnClickListener, OnItemClickListener {
    /**
     * Both keys are written by newInstance and read by initData, so they must match on both sides.
     */
    public static final String EXTRA_SMS_CODE_KEY = "extra_sms_code_key";
    public static final String EXTRA_CHILD_INFO_LIST = "extra_child_info_list";
    @NotNull
    public static final Factory Companion = new Factory(null);
    /**
     * Besides rendering rows, the adapter holds the selected position that onClick uses to index
     * childInfoList.
     */
    public final ChildAccountItemAdapter childAccountItemAdapter = new ChildAccountItemAdapter();
    /**
     * Starts as "" so the field is never null, even before initData runs.
     */
    public String smsCodeKey = "";
    public ArrayList<ChildInfo> childInfoList = new ArrayList();

    /**
     * Builds a vertical list backed by childInfoList. The spacing decoration is added only when a
     * Context is attached.
     */
    private void initRecyclerView() {
        RecyclerView recyclerView = (RecyclerView) this.getView().findViewById(R.id.rv_child_account);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rv_child_account");
        Context context = this.getContext();
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView = (RecyclerView) this.getView().findViewById(R.id.rv_child_account);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rv_child_account");
        recyclerView.setAdapter(this.childAccountItemAdapter);
        // onClick later indexes this same childInfoList field with the adapter's selected
        // position, so the two must stay in step.
        this.childAccountItemAdapter.setNewData(this.childInfoList);
        if (this.getContext() != null) {
            RecyclerView decoratedView = (RecyclerView) this.getView().findViewById(R.id.rv_child_account);
            Resources resources = BaseApplication.Companion.getInstance().getResources();
            Intrinsics.checkExpressionValueIsNotNull(resources, "BaseApplication.instance.resources");
            // DIP is scaled by screen density, so on a density-2.0 screen 16dp becomes 32 pixels
            // between rows.
            int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0F, resources.getDisplayMetrics());
            decoratedView.addItemDecoration((RecyclerView.ItemDecoration) (new ChildAccountItemDecoration(spacing)));
        }

    }

    /**
     * The first call creates the view model through the delegate built in the constructor. Later
     * calls return the same instance from the activity's store.
     */
    private LoginViewModel getLoginViewModel() {
        return (LoginViewModel) this.loginViewModel$delegate.getValue();
    }

    private void loginWithChildAccount(String smsCodeKey, String secUid) {
        this.getLoginViewModel().loginWithChildAccount(smsCodeKey, secUid);
    }

    public final Lazy loginViewModel$delegate;

    /**
     * Missing arguments or missing entries fall back to "" for the key and an empty list, so both
     * fields are non-null afterwards.
     */
    public void initData() {
        String key;
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            key = arguments.getString(EXTRA_SMS_CODE_KEY);
        } else {
            key = null;
        }

        if (key == null) {
            key = "";
        }

        this.smsCodeKey = key;
        ArrayList list;
        Bundle listArguments = this.getArguments();
        if (listArguments != null) {
            list = listArguments.getParcelableArrayList(EXTRA_CHILD_INFO_LIST);
        } else {
            list = null;
        }

        if (list == null) {
            ArrayList emptyList = new ArrayList();
            list = emptyList;
        }

        this.childInfoList = list;
    }

    public void initListeners() {
        super.initListeners();
        // Passes this fragment, which implements View.OnClickListener, together with the five
        // views whose ids onClick dispatches on.
        ViewClickKt.bindUnShake(this, this.getView().findViewById(R.id.img_back), this.getView().findViewById(R.id.fl_back), this.getView().findViewById(R.id.img_close), this.getView().findViewById(R.id.fl_close), this.getView().findViewById(R.id.btn_login));
        this.childAccountItemAdapter.setOnItemClickListener((OnItemClickListener) this);
    }

    public void initViews(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.initViews(view);
        FlatButton flatButton = (FlatButton) this.getView().findViewById(R.id.btn_login);
        Intrinsics.checkExpressionValueIsNotNull(flatButton, "btn_login");
        // Login stays off until onItemClick records a selection, so onClick's lookup only runs
        // after a row was tapped.
        flatButton.setEnabled(false);
        this.initRecyclerView();
    }

    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        int id = view.getId();
        // Close (image or frame) finishes the activity, back pops the stack, and login submits the
        // chosen account. Any other id does nothing.
        if (id != R.id.img_close && id != R.id.fl_close) {
            if (id != R.id.fl_back && id != R.id.img_back) {
                if (id == R.id.btn_login) {
                    // The index is the position most recently passed to onItemClick, which is the
                    // only place the button gets enabled.
                    Object item = this.childInfoList.get(this.childAccountItemAdapter.getSelectedPosition());
                    Intrinsics.checkExpressionValueIsNotNull(item, "childInfoList[childAccountItemAdapter.mPosition]");
                    ChildInfo info = (ChildInfo) item;

                    // The key sent comes from the view model's current result, not from the
                    // smsCodeKey field. If there is no result value yet, the click does nothing.
                    WrapperLoginInfo loginInfo = this.getLoginViewModel().getResultLiveData().getValue();
                    if (loginInfo != null) {
                        this.loginWithChildAccount(loginInfo.getSmsCodeKey(), info.getSecUid());
                    }
                }
            } else {
                FragmentActivity fragmentActivity = this.getActivity();
                if (fragmentActivity != null) {
                    FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
                    if (fragmentManager != null) {
                        // POP_BACK_STACK_INCLUSIVE removes the entry named
                        // "phone_number_input_fragment" as well as everything above it. If no
                        // entry has that name, nothing is popped.
                        fragmentManager.popBackStack("phone_number_input_fragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    }
                }
            }
        } else {
            Activity activity = this.getActivity();
            if (activity != null) {
                activity.finish();
            }
        }

    }

    /**
     * Records the tapped row as the selection and enables login. notifyDataSetChanged then rebinds
     * every row so all of them can reflect the new selection.
     */
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        this.childAccountItemAdapter.setSelectedPosition(position);
        FlatButton flatButton = (FlatButton) this.getView().findViewById(R.id.btn_login);
        Intrinsics.checkExpressionValueIsNotNull(flatButton, "btn_login");
        flatButton.setEnabled(true);
        this.childAccountItemAdapter.notifyDataSetChanged();
    }

    public int getLayoutId() {
        return R.layout.login_fragment_select_child_account;
    }

    public SelectChildAccountFragment() {
        final SelectChildAccountFragment fragment = this;
        // The store and factory lambdas run only when getLoginViewModel is first called.
        // requireActivity throws IllegalStateException if the fragment is not attached at that
        // moment. The result is shared with other users of the same activity's store.
        this.loginViewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(LoginViewModel.class), new Function0<ViewModelStore>() {
            @NotNull
            public final ViewModelStore invoke() {
                FragmentActivity activity = SelectChildAccountFragment.this.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                ViewModelStore viewModelStore = activity.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            }
        }, new Function0<ViewModelProvider.Factory>() {
            @NotNull
            public final ViewModelProvider.Factory invoke() {
                FragmentActivity activity = SelectChildAccountFragment.this.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
            }
        });
    }

    public static final class Factory {
        @NotNull
        public final SelectChildAccountFragment newInstance(@NotNull String smsCodeKey, @NotNull ArrayList<ChildInfo> childInfoList) {
            Intrinsics.checkNotNullParameter(smsCodeKey, "smsCodeKey");
            Intrinsics.checkNotNullParameter(childInfoList, "childInfoList");
            SelectChildAccountFragment fragment = new SelectChildAccountFragment();
            Bundle bundle = new Bundle();
            bundle.putString(EXTRA_SMS_CODE_KEY, smsCodeKey);
            bundle.putParcelableArrayList(EXTRA_CHILD_INFO_LIST, childInfoList);
            fragment.setArguments(bundle);
            return fragment;
        }

        public Factory() {
        }

        public Factory(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
