/*
 * Pairs an int state with a text payload that defaults to empty.
 */
package com.belnodex.edu.ei.model

data class RequestState(val state: Int, val payload: String = "")
