/*
 * Builds a text ShareContent from the field and shows the default share panel on the fragment's
 * activity; null or empty text returns first.
 */
package com.fenrozo.business.debug

import androidx.appcompat.widget.AppCompatEditText
import com.bytedance.ug.sdk.share.api.entity.ShareContent
import com.bytedance.ug.sdk.share.api.entity.ShareContentType
import com.fenrozo.commonbusiness.service.share.IShareService
import f.g.f0.b.b.a.a.d
import f.g.o.a.b

class ShareTextEdit(private val fragment: DebugPageFragment): (AppCompatEditText) -> Unit {
    override fun invoke(editText: AppCompatEditText) {
        val title = editText.text?.takeIf { it.isNotEmpty() }?.toString() ?: return
        val shareContent = ShareContent(null)
        val shareContentType = ShareContentType.TEXT
        if (shareContentType != null) {
            shareContent.mShareContentType = shareContentType
        }
        shareContent.mTitle = title
        // The same text fills both the title and the body.
        shareContent.mText = title

        shareContent.mImageUrl =
            "http://images.example/obj/em-algorithm-benchmark/query_5k_1204/Q11.jpg" //设置图片地址
        shareContent.mTargetUrl = "www.baidu.com" //设置targetURL
        // Fills the token generator from d.a() only when none is set yet.
        if (shareContent.mShareTokenGenerator == null) {
            shareContent.mShareTokenGenerator = d.a()
        }
        // requireActivity throws if the fragment is detached; the ShareCallback passed here
        // ignores every result.
        b.b(IShareService::class.java).showDefaultSharePanel(fragment.requireActivity(), shareContent, ShareCallback())
    }

}
