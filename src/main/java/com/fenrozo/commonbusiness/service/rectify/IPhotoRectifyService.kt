/*
 * Declares a model lifecycle: load by index from an AssetManager, rectify a Bitmap into an Int
 * result while filling a caller-owned confidence array, then release.
 */
package com.fenrozo.commonbusiness.service.rectify

import android.content.res.AssetManager
import android.graphics.Bitmap

interface IPhotoRectifyService {

    /**
     * 初始化模型
     * [modelIndex] 模型索引
     */
    fun initModel(assetManager: AssetManager, modelIndex: Int)

    /**
     * 拍照矫正
     * [outConfidence] 矫正置信度
     */
    fun photoRectify(sourceImg: Bitmap, outConfidence: FloatArray): Int

    /**
     * 释放模型
     */
    fun releaseModel()
}
