/*
 * Component contract for building a WebViewContainer from an Android Context and settings that may
 * be null.
 */
package webx.container.factory;

import android.content.Context;

import androidx.annotation.Nullable;

import com.bytedance.webx.core.webview.WebViewContainer;

import app.plugin.Component2;
import app.plugin.Settings2;

public interface ContainerFactory extends Component2 {
  WebViewContainer createContainer(
      Context context, @Nullable final Settings2 settings);
}
