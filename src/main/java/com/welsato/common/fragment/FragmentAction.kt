/*
 * Describes one fragment to create: its class name, tag, argument bundle, optional transaction
 * setup and optional result target. The action hands itself to a FragmentExecutor, which builds
 * the Fragment. Only the name, tag and bundle, after whatever the Action base writes, survive
 * parceling. An action rebuilt from a Parcel therefore has no executor, and execute() reports a
 * FragmentException to ErrorDispatcher, returning a placeholder fragment when the dispatcher
 * returns true. dialogFragment and isExecuted are stored through ActionFlagDelegate, bound to this
 * action with fixed values.
 */
package com.welsato.common.fragment

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.fragment.commit.ActionFlagDelegate
import app.fragment.commit.ErrorDispatcher
import app.fragment.commit.FragmentExecutor

@Keep
class FragmentAction(
    private var executor: FragmentExecutor? = null
) : Action(), Parcelable {

    var fragmentName = ""
    var fragmentTag = ""

    var transactionBlock: (FragmentTransaction.() -> Unit)? = null

    var bundle: Bundle? = null

    internal var inst: Fragment? = null
    var fragment: Fragment? = null

    var callbackFragment: Fragment? = null
    var callbackCode: Int = 0

    internal var dialogFragment by ActionFlagDelegate(this, 64)
    var isExecuted by ActionFlagDelegate(this, 1073741824)
        internal set

    /**
     * The error is dispatched only when no executor was supplied at construction; otherwise the
     * call goes straight to execute(executor).
     */
    fun execute(): Fragment {
        if (executor == null && ErrorDispatcher.instance.dispatchWithOwner(
                null,
                FragmentException("should use execute(executor) since this FragmentAction from parcelable bundle"),
                true
            )
        ) {
            return makeDeadFragment()
        }
        return execute(executor!!)
    }

    fun execute(executor: FragmentExecutor): Fragment {
        return executor.createFragment(this)
    }

    /**
     * Prefers the fragment already set; otherwise it creates fragmentName by reflection. Any
     * failure, such as an unknown class name or no public no-arg constructor, yields a plain
     * Fragment.
     */
    internal fun makeDeadFragment(): Fragment {
        return try {
            fragment ?: Class.forName(fragmentName).newInstance() as Fragment
        } catch (e: Exception) {
            Fragment()
        }
    }

    @Suppress("MemberVisibilityCanPrivate")
    constructor(parcel: Parcel) : this() {
        readFromParcel(parcel)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        // The runtime class of a live fragment wins over fragmentName, so the rebuilt action names
        // that class. readFromParcel must read these three values in the same order.
        dest.writeString(fragment?.javaClass?.name ?: fragmentName)
        dest.writeString(fragmentTag)
        dest.writeBundle(bundle)
    }

    override fun readFromParcel(parcel: Parcel) {
        super.readFromParcel(parcel)
        // A null string from the parcel leaves the current value in place.
        fragmentName = parcel.readString() ?: fragmentName
        fragmentTag = parcel.readString() ?: fragmentTag
        bundle = parcel.readBundle()
    }

    /**
     * Unless replace is true, the previous bundle's entries are copied into the new bundle, and
     * copied keys win. For example, old {a=1} and new {a=2, b=3} give {a=1, b=3}. The bundle
     * passed in is itself changed, and the copy is skipped when the same bundle object is passed
     * again.
     */
    fun setBundle(bundle: Bundle, replace: Boolean = false): Action {

        val old: Bundle? = this.bundle
        this.bundle = bundle

        if (old != null && !replace && old != bundle) {
            bundle.putAll(old)
        }

        return this
    }

    /**
     * Records the fragment and code that should receive a result; both are left out of
     * writeToParcel.
     */
    fun setCallback(fragment: Fragment, callbackCode: Int): Action {
        this.callbackFragment = fragment
        this.callbackCode = callbackCode
        return this
    }

    companion object {
        /**
         * Required by Parcelable; createFromParcel goes through the Parcel constructor, so every
         * instance it creates has a null executor.
         */
        @JvmField
        @Keep
        val CREATOR: Parcelable.Creator<FragmentAction> = object : Parcelable.Creator<FragmentAction> {
            override fun createFromParcel(source: Parcel): FragmentAction = FragmentAction(source)

            override fun newArray(size: Int): Array<FragmentAction?> = arrayOfNulls(size)
        }
    }
}
