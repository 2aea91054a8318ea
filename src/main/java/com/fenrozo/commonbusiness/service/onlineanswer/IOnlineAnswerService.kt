/*
 * Declares a settable submit-success counter and a getter and setter pair for a home-entry
 * visibility flag.
 */
package com.fenrozo.commonbusiness.service.onlineanswer

interface IOnlineAnswerService {
    
    var submitSucessCount:Int
    
    fun isHomeOnlineEntryShouldShow():Boolean
    fun setHomeOnlineEntryShow(show:Boolean)

}
