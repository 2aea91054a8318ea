package com.velvalix.frame.jalvonia.event;

import android.content.Context;

/**
 * Posted by RJBaseWebViewActivity when the user leaves the word practice page that was opened from
 * book or version selection; mContext is the page being left.
 */
public class BackEvent {

    public Context mContext;
}
