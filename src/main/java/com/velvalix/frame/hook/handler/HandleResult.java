package com.velvalix.frame.hook.handler;

import android.app.Activity;
import android.view.View;

/**
 * One interaction event: the view it happened on (none for a page event), its type ("page" ...)
 * and the activity it belongs to.
 */
public class HandleResult {

    private View view;
    private String type;
    private Activity activity;

    public HandleResult(View view, String type) {
        this.view = view;
        this.type = type;
    }

    public View getView() {
        return view;
    }

    public String getType() {
        return type;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
