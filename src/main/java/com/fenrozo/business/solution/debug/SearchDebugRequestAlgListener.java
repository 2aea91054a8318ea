/*
 * Stateless shared click listener that, on each click, creates a bridge from BridgeFactory and
 * sends it an image_process event with a null payload.
 */
package com.fenrozo.business.solution.debug;

import android.view.View;

import k.i.core.task.BridgeFactory;

public final class SearchDebugRequestAlgListener implements View.OnClickListener {
    public static final SearchDebugRequestAlgListener INSTANCE = new SearchDebugRequestAlgListener();

    @Override
    public final void onClick(View view) {
        BridgeFactory.instance.createBridge().notifyEvent("image_process", null);
    }
}
