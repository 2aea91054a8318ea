// Stand-in for the update SDK's checker (no registry serves the SDK): no update server, nothing to check.
package com.ss.android.update;

public class SSUpdateChecker implements UpdateCheckerService {
}
