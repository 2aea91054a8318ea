/*
 * Where a picture came from: camera, gallery, or neither.
 */
package com.fenrozo.commonbusiness.service.submit

enum class PicFrom {
    CAMERA,GALLERY,NULL
}
