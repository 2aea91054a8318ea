/*
 * Opens the "//tutor/question_list" route; requireContext throws if the fragment is detached.
 */
package com.fenrozo.business.debug

import app.router.Router

class OpenQuestionListAction(private val fragment: DebugPageFragment): () -> Unit {
    override fun invoke() {
        Router.build(fragment.requireContext(), "//tutor/question_list").open()
    }
}
