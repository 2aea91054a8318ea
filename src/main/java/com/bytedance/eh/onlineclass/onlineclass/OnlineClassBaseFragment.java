/*
 * Empty abstract base fragment for online-class screens, adding nothing to BaseFragment.
 */
package com.bytedance.eh.onlineclass.onlineclass;

import com.fenrozo.commonbusiness.context.BaseFragment;

public abstract class OnlineClassBaseFragment extends BaseFragment {
}
