/*
 * Exposes a presenter's view property as a bound, no-argument Kotlin property reference, with a
 * fixed owner class, name and getter signature; get reads view from the receiver passed in.
 */
package com.cyrerio.photosearchbiz.core.mvp

import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class BaseViewPropertyReference(receiver: BasePresenter) :
    PropertyReference0(receiver) {
    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(BasePresenter::class.java)
    }

    override val name: String
        get() = "view"

    override fun getSignature() = "getView()Lcom/cyrerio/photosearchbiz/core/mvp/BaseView;"

    override fun get() = (receiver as BasePresenter).view
}
