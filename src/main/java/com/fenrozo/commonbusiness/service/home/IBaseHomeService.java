package com.fenrozo.commonbusiness.service.home;

/**
 * The base of the home service (IHomeService): inflates the home views ahead of time, before the
 * home screen asks for them.
 */
public interface IBaseHomeService {
    void asyncInflate();
}
