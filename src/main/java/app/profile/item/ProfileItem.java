/*
 * Builds one row of the profile settings list and handles taps on it. createView inflates the row
 * layout, stores it in rootView and binds the icon, title, arrow and, for the about route, the app
 * version. It returns the view with full-width, 70dp-high params. A tap runs the optional onClick
 * and then either opens route with extras or starts login when login is required and missing.
 * setValue updates the value text afterwards and needs createView to have run first.
 */
package app.profile.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.view.ViewKt;

import com.fenrozo.common.utility.context.BaseApplication;
import com.fenrozo.commonbusiness.account.LoginExtra;
import com.fenrozo.commonbusiness.service.account.ILoginService;
import com.belnodex.edu.ei.R;

import app.common.ViewContextKt;
import app.service.locator.ServiceLocator;
import ui.antishake.ViewClickKt;

import app.router.RouteBuilder;
import app.router.Router;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public class ProfileItem implements ItemFactory {
   /**
    * Assigned by createView; setValue throws if it is called before then.
    */
   public View rootView;
   @Nullable
   public final String route;
   @Nullable
   public final Integer iconRes;
   @NotNull
   public final String title;
   /**
    * When true, a tap from a logged-out user starts login instead of opening the route.
    */
   public final boolean requiresLogin;
   public final boolean showArrow;
   @Nullable
   public final Bundle extras;
   /**
    * Runs first on every tap, before the login and route handling, whether or not a page opens.
    */
   @Nullable
   public final Function0<Unit> onClick;

   @Override
   @SuppressLint({"InflateParams"})
   @NotNull
   public Pair<View, LinearLayout.LayoutParams> createView(@NotNull Context context) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      // Inflated without a parent, so the returned layout params alone decide the row's size in
      // the list.
      View view = LayoutInflater.from(context).inflate(R.layout.profile_item_new_style_layout, null, false);
      Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(cont\u2026tyle_layout, null, false)");
      this.rootView = view;
      if(this.rootView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("rootView");
      }

      // Taps go through onItemClick, so a subclass that overrides it changes the click behaviour
      // of this row.
      ViewClickKt.setUnShakeOnClickBlock(view, clicked -> {
         onItemClick(context);
         return Unit.INSTANCE;
      });
      if(this.rootView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("rootView");
      }

      ImageView icon = (ImageView)view.findViewById(R.id.iv_icon);
      if(icon != null) {
         // -1 is treated like null, so iconRes -1 leaves the icon GONE.
         if(this.iconRes != null && !Intrinsics.areEqual(this.iconRes, Integer.valueOf(-1))) {
            icon.setVisibility(View.VISIBLE);
            icon.setBackgroundResource(this.iconRes.intValue());
         } else {
            icon.setVisibility(View.GONE);
         }
      }

      // Only the row with exactly this route writes the app version into its value text.
      if(Intrinsics.areEqual(route, "//account/about")) {
         if(this.rootView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
         }
         final TextView version = (TextView)view.findViewById(R.id.tv_item_value);
         String v = BaseApplication.Companion.getInstance().getAppContext().getVersion();
         // A null or blank version ends up as an empty string, so the text shows nothing rather
         // than whitespace.
         if(v == null || !(StringsKt.isBlank((CharSequence)v) ^ true)) {
            v = null;
         }
         String vNum = v;
         if(vNum == null) {
            vNum = "";
         }

         version.setText((CharSequence)vNum);

         ViewContextKt.visible(version);
      }

      if(this.rootView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("rootView");
      }

      TextView title = (TextView)view.findViewById(R.id.tv_item_title);
      if(title != null) {
         title.setText((CharSequence)this.title);
      }

      if(this.rootView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("rootView");
      }

      ImageView arrow = (ImageView)view.findViewById(R.id.iv_right_icon);
      if(arrow != null) {
         // showArrow switches the right arrow between visible and gone.
         ViewKt.setVisible(arrow, this.showArrow);
      }

      if(this.rootView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("rootView");
      }

      Resources resources = BaseApplication.Companion.getInstance().getResources();
      Intrinsics.checkExpressionValueIsNotNull(resources, "BaseApplication.instance.resources");
      // Converts 70 dp to pixels with the display density; at density 2.0 this gives 140 px,
      // truncated to an int.
      int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70.0F, resources.getDisplayMetrics());
      return TuplesKt.to(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
   }

   public void onItemClick(@NotNull Context context) {
      Intrinsics.checkParameterIsNotNull(context, "context");

      Function0<Unit> it;
      if(this.onClick != null) {
         it = this.onClick;
         it.invoke();
      }

      final ILoginService loginService = ServiceLocator.getService(ILoginService.class);
      // The route opens when login is not required or the user is logged in; in the login branch
      // this method does not open the route afterwards.
      if(!this.requiresLogin || loginService.isLogin()) {
         if(!(route == null || StringsKt.isBlank((CharSequence)route))) {
            RouteBuilder builder = Router.buildRoute(context, this.route);
            Bundle extras = this.extras;
            // Missing extras become an empty Bundle, so withParams always receives a bundle.
            if(extras == null) {
               extras = new Bundle();
            }

            builder.withParams(extras);
            builder.open();
         }
      } else {
         ILoginService.LoginServiceDefaults.loginWithDefaults(loginService, context, new LoginExtra("mine_page", false, 2, null), null, null, null, 28, null);
      }

   }

   /**
    * Always makes the value text visible, but only applies the text or color when that argument is
    * non-null; setValue(null, null) just reveals the current text.
    */
   public final void setValue(@Nullable String value, @Nullable Integer textColor) {
      if(this.rootView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("rootView");
      }

      View view = rootView;
      if(view != null) {
         TextView item = (TextView)view.findViewById(R.id.tv_item_value);
         Intrinsics.checkExpressionValueIsNotNull(item, "item");
         item.setVisibility(View.VISIBLE);
         if(value != null) {
            item.setText((CharSequence)value);
         }

         if(textColor != null) {
            textColor.intValue();
            item.setTextColor(textColor.intValue());
         }
      }

   }

   /**
    * Only title must be non-null; the other arguments may be null.
    */
   public ProfileItem( @Nullable String route, @DrawableRes @Nullable Integer iconRes, @NotNull String title,  boolean requiresLogin, boolean showArrow, @Nullable Bundle extras, @Nullable Function0<Unit> onClick) {
      Intrinsics.checkParameterIsNotNull(title, "title");
      this.route = route;
      this.iconRes = iconRes;
      this.title = title;
      this.requiresLogin = requiresLogin;
      this.showArrow = showArrow;
      this.extras = extras;
      this.onClick = onClick;
   }

   /**
    * Resolves titleRes to an app string and then delegates to the String constructor.
    */
   public ProfileItem( @Nullable String route,  @Nullable Integer iconRes, int titleRes, boolean requiresLogin, boolean showArrow, @Nullable Bundle extras, @Nullable Function0<Unit> onClick) {
      this(route, iconRes, ViewContextKt.getAppString(titleRes), requiresLogin, showArrow, extras, onClick);
   }
}
