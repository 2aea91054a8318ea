/*
 * Abstract Fragment base whose lifecycle overrides each pass the callback name to
 * printFragmentLifeLog before calling the superclass, so subclasses get the tracing without
 * writing it. The tag for those messages is set to the concrete subclass name at onAttach. A
 * helper swaps a fragment into a container of the host activity.
 */
package com.cyrerio.photosearchbiz.core.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {

    /**
     * Label for lifecycle messages. It keeps this default only until onAttach overwrites it with
     * the runtime subclass name.
     */
    var lifeTag = "BaseFragment"

    //-----------------life cycle--------------------------

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        printFragmentLifeLog("onActivityCreated()")
        super.onActivityCreated(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        // This is assigned before the log call so that the onAttach message and every later one
        // carry the subclass name.
        lifeTag = javaClass.simpleName
        printFragmentLifeLog("onAttach()")
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        printFragmentLifeLog("onCreate()")
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        printFragmentLifeLog("onCreateView()")
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        printFragmentLifeLog("onDestroy()")
        super.onDestroy()
    }

    override fun onDestroyView() {
        printFragmentLifeLog("onDestroyView()")
        super.onDestroyView()
    }

    override fun onDetach() {
        printFragmentLifeLog("onDetach()")
        super.onDetach()
    }

    override fun onPause() {
        printFragmentLifeLog("onPause()")
        super.onPause()
    }

    override fun onResume() {
        printFragmentLifeLog("onResume()")
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        printFragmentLifeLog("onSaveInstanceState()")
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        printFragmentLifeLog("onStart()")
        super.onStart()
    }

    override fun onStop() {
        printFragmentLifeLog("onStop()")
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        printFragmentLifeLog("onViewCreated()")
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * This goes through the host activity's fragment manager rather than childFragmentManager, so
     * the container is swapped at activity level. When this fragment has no activity, the
     * safe-call chain makes the call do nothing. commitAllowingStateLoss lets the commit run after
     * state is saved, but the change can then be lost on restore.
     */
    fun replaceFragment(containerViewId: Int, fragment: Fragment, tag: String = "") {
        activity?.supportFragmentManager?.beginTransaction()?.replace(containerViewId, fragment, tag)
            ?.commitAllowingStateLoss()
    }

    private fun printFragmentLifeLog(sMsg: String) {
    }
}
