// Stand-in for com.bytedance.news.common.service.manager.IServiceProxy of the ServiceManager SDK, which no registry
// serves: the generated "<Service>__ServiceProxy" classes implement it. No such proxy is generated here, so
// ServiceManager.createServiceProxy finds none and answers null.
package com.bytedance.news.common.service.manager;

public interface IServiceProxy<T> {
    T newInstance();
}
