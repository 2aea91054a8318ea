// Stand-in for com.bytedance.news.common.service.manager.IService of the ServiceManager SDK, which no registry
// serves: the marker interface that the SDK's service interfaces extend (ITTStorageManagerService).
package com.bytedance.news.common.service.manager;

public interface IService {
}
