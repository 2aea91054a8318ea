/*
 * Initializer handed to `lazy`: reads the uid by invoking the account's uid provider and casting
 * the result to String.
 */
package app.classroom.userinfo

import classroom.config.ClassroomConfig

internal object MyUidProvider : Function0<String> {
  override fun invoke(): String {
    return ClassroomConfig.getInstance().getAccountInfo().getUidProvider()() as String
  }
}
