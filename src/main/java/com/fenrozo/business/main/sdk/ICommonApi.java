package com.fenrozo.business.main.sdk;

import f.g.x.b;
import f.g.x.c0.a;
import f.g.x.c0.d0;
import f.g.x.c0.f_2;
import f.g.x.c0.g;
import f.g.x.c0.h;
import f.g.x.c0.l;
import f.g.x.c0.n;
import f.g.x.c0.s_2;

import java.util.List;
import java.util.Map;

/**
 * Every parameter is bound by its annotation, so a parameter must keep its annotation if the
 * parameters are reordered.
 */
public interface ICommonApi {
    @h
    b<String> get(@n int maxLength, @d0 String url, @l List<f.g.x.b0.b> headers, @a boolean addCommonParams);

    @s_2
    b<String> postData(@n int maxLength, @d0 String url, @f.g.x.c0.b f.g.x.e0.h body, @l List<f.g.x.b0.b> headers, @a boolean addCommonParams);

    @g
    @s_2
    b<String> postForm(@n int maxLength, @d0 String url, @f_2(encode = true) Map<String, String> fields, @l List<f.g.x.b0.b> headers, @a boolean addCommonParams);
}
