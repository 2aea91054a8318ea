/*
 * A reload manager with no added behavior, used as the load view's placeholder.
 */
package com.fenrozo.business.msgcenter.list;

import app.reload.impl.ReloadManager;

public final class PageListener extends ReloadManager {
}
