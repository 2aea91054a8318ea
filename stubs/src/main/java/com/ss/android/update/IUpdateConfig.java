// Stand-in for the update SDK's config hook (no registry serves the SDK): the app hands the SDK its
// update config through it (app.sdk.core.update.StreamCopier is that config).
package com.ss.android.update;

import app.sdk.core.update.StreamCopier;

public interface IUpdateConfig {
    StreamCopier getUpdateConfig();
}
