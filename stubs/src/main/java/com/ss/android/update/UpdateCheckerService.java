// Stand-in for the update SDK's checker service type (no registry serves the SDK); the app only
// looks it up.
package com.ss.android.update;

public interface UpdateCheckerService {
}
