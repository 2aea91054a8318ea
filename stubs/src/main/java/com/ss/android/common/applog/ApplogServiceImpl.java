// Stand-in for the applog SDK's service implementation (no registry serves it): statistics, nothing is sent.
package com.ss.android.common.applog;

import com.service.middleware.applog.ApplogService;

public class ApplogServiceImpl implements ApplogService {
}
