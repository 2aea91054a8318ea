/*
 * Initializer handed to `lazy`: creates an empty MutableLiveData for the equipment state store,
 * with no value until the first post.
 */
package app.classroom.userinfo

import androidx.lifecycle.MutableLiveData
import app.classroom.equipment.ClassroomUserStateStore

internal object EquipmentLiveDataFactory : Function0<MutableLiveData<ClassroomUserStateStore>> {
  override fun invoke(): MutableLiveData<ClassroomUserStateStore> {
    return MutableLiveData()
  }
}
