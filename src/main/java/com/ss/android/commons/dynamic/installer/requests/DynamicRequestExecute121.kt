/*
 * Stateless singleton with the same mapping as DynamicRequestExecute111, returning each request
 * item's id.
 */
package com.ss.android.commons.dynamic.installer.requests

import com.ss.android.commons.dynamic.installer.model.IDynamicRequestItem

internal object DynamicRequestExecute121 : (IDynamicRequestItem) -> String {
    override fun invoke(item: IDynamicRequestItem) = item.id
}
