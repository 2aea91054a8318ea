package com.fenrozo.business.debug

import f.g.w.z.e

class OpenQuestionListAction(private val fragment: DebugPageFragment): () -> Unit {
    override fun invoke() {
        // requireContext throws if the fragment is not attached to a context.
        e.a(fragment.requireContext(), "//tutor/question_list").b()
    }
}
