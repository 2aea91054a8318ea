package common.activity

/**
 * A fragment that its activity asks first when Back is pressed (SelectRoleActivity does): true
 * means the fragment handled it, false lets the activity finish.
 */
interface BackPressHandler {
    fun onBackPressed(): Boolean
}
