/*
 * Abstract Parcelable base type for procedure results, with no members.
 */
package com.q.bralarix_core.core.procedure;

import android.os.Parcelable;

public abstract class ProcedureResult implements Parcelable {
}
