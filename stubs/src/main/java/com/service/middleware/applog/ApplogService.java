// Stand-in for the applog SDK's service type (no registry serves it); the app only registers it.
package com.service.middleware.applog;

public interface ApplogService {
}
