/*
 * Fans a freshly loaded UserInfo2 out to UserInfoCallback listeners. ChangeListFactory creates the
 * listener list on the first call to getUserInfoChangeList, and that list is reused afterwards.
 * Because it is a CopyOnWriteArrayList, callers can add or remove callbacks from other threads
 * while dispatchUserInfo iterates.
 */
package userinfo.service;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import app.login.api.LoginManager;
import app.user.listener.UserInfoCallback;
import app.user.model.UserInfo2;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class UserInfoChangeNotifier implements LoginManager {
  public static final KProperty[] $$delegatedProperties;
  public final Lazy userInfoChangeList$delegate = LazyKt.lazy(ChangeListFactory.INSTANCE);

  static {
    // The array has one slot for the single lazy property, and getUserInfoChangeList reads slot 0.
    KProperty[] properties = new KProperty[1];
    PropertyReference1Impl changeListProperty =
        new PropertyReference1Impl(
            Reflection.getOrCreateKotlinClass(UserInfoChangeNotifier.class),
            "userInfoChangeList",
            "getUserInfoChangeList()Ljava/util/concurrent/CopyOnWriteArrayList;");
    Reflection.property1(changeListProperty);
    properties[0] = changeListProperty;
    $$delegatedProperties = properties;
  }

  public final void dispatchUserInfo(@NotNull UserInfo2 userInfo) {
    Intrinsics.checkParameterIsNotNull(userInfo, "userInfo");
    // The iterator walks a snapshot of the list, so a callback added or removed during dispatch
    // only affects later dispatches. Callbacks run in list order on the caller's thread.
    Iterator<UserInfoCallback> iterator = this.getUserInfoChangeList().iterator();
    Intrinsics.checkNotNullExpressionValue(iterator, "userInfoChangeList.iterator()");

    while (iterator.hasNext()) {
      iterator.next().onUserInfo(userInfo);
    }
  }

  public final CopyOnWriteArrayList<UserInfoCallback> getUserInfoChangeList() {
    Lazy delegate = this.userInfoChangeList$delegate;
    KProperty property = $$delegatedProperties[0];
    return (CopyOnWriteArrayList) delegate.getValue();
  }
}
