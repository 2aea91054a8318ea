/*
 * Shows a generic error card with a title, an error image and a button that closes the card's
 * container; it takes no data.
 */
package com.fenrozo.business.voiceassistant.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnodex.edu.ei.R;

import java.io.Serializable;

import app.voiceassist.container.CardContainer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FallbackCardFragment extends BaseCardFragment {

  /**
   * Ignores the payload, so this override leaves the argument bundle unset.
   */
  @Override
  public void setData(@Nullable Serializable data) {
  }

  @Override
  public void initViews(@NotNull View rootView) {
    super.initViews(rootView);
    TextView loadErrorTitleTextView = rootView.findViewById(R.id.load_error_title);
    TextView loadErrorTextView = rootView.findViewById(R.id.load_error_btn);
    ImageView loadErrorImageView = rootView.findViewById(R.id.load_error_img);
    loadErrorTitleTextView.setText("未知错误");
    loadErrorTextView.setText("关闭");
    // When no container is found, the click does nothing.
    loadErrorTextView.setOnClickListener((v) -> {
      CardContainer container = getCardContainer();
      if (container != null) {
        container.close();
      }
    });
    // Image and layout both use the shared load-error resources.
    loadErrorImageView.setImageResource(R.drawable.uhdi_load_status_error);
  }

  @Override
  public int getLayoutId() {
    return R.layout.uhdi_load_status_error;
  }

}
