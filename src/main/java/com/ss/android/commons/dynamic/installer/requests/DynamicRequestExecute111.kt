/*
 * Stateless singleton function object that maps each request item to its id string, for example as
 * a key selector.
 */
package com.ss.android.commons.dynamic.installer.requests

import com.ss.android.commons.dynamic.installer.model.IDynamicRequestItem

internal object DynamicRequestExecute111 : (IDynamicRequestItem) -> String {
    override fun invoke(item: IDynamicRequestItem) = item.id
}
