/*
 * Builds the account row of the profile settings list and shows the login state in its value text.
 * createView inflates the base row, keeps its root view and then calls refreshLoginStatus.
 * refreshLoginStatus asks the login service and shows either the nickname or a not-logged-in
 * label. It may be called again later to update the row, but only after createView has set root.
 */
package app.profile.item;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenrozo.common.utility.context.BaseApplication;
import com.fenrozo.commonbusiness.service.account.ILoginService;
import com.belnodex.edu.ei.R;

import app.service.locator.ServiceLocator;

import org.jetbrains.annotations.NotNull;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class AccountItem extends ProfileItem {
   /**
    * Set by createView; if it is still null, refreshLoginStatus throws an uninitialized-property
    * exception.
    */
   public View root;

   public AccountItem() {
      // The row has an empty route, no icon and no arrow, and it requires login. A logged-out tap
      // starts login, while a logged-in tap opens nothing.
      super("", null, BaseApplication.Companion.getInstance().getString(R.string.profile_setting_account), true, false, null, null);
   }

   @Override
   @NotNull
   public Pair<View, LinearLayout.LayoutParams> createView( @NotNull Context context) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      Pair<View, LinearLayout.LayoutParams> pair = super.createView(context);
      this.root = pair.getFirst();
      // Must run after root is stored, because refreshLoginStatus looks up the value text view
      // under root.
      this.refreshLoginStatus();
      return pair;
   }

   public final void refreshLoginStatus() {
      // Both branches make the value view visible and apply the same text color; only the text
      // differs.
      if(ServiceLocator.getService(ILoginService.class).isLogin()) {
         View rootView = this.root;
         if(rootView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("root");
         }

         TextView valueView = (TextView)rootView.findViewById(R.id.tv_item_value);
         String nickName = ServiceLocator.getService(ILoginService.class).getNickName();
         Intrinsics.checkExpressionValueIsNotNull(valueView, "this");
         valueView.setText((CharSequence)nickName);
         valueView.setVisibility(View.VISIBLE);
         valueView.setTextColor(ContextCompat.getColor(BaseApplication.Companion.getInstance(), R.color.text02));
      } else {
         View rootView = this.root;
         if(rootView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("root");
         }

         TextView valueView = (TextView)rootView.findViewById(R.id.tv_item_value);
         Intrinsics.checkExpressionValueIsNotNull(valueView, "this");
         valueView.setText((CharSequence)BaseApplication.Companion.getInstance().getString(R.string.profile_setting_unlogin_status));
         valueView.setVisibility(View.VISIBLE);
         valueView.setTextColor(ContextCompat.getColor(BaseApplication.Companion.getInstance(), R.color.text02));
      }

   }
}
