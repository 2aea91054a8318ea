/*
 * A zero-argument function that always returns the fragment it was built with; PoemDetailFragment
 * passes it to ViewModelStoreProducer to find the fragment whose store holds its view model.
 */
package com.fenrozo.business.valnetro.poem.fragment;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda<Fragment>
  implements Function0<Fragment>
{
  public final Fragment fragment;

  public FragmentProvider(Fragment fragment)
  {
    super(0);
    this.fragment = fragment;
  }

  @Override
  @NotNull
  public final Fragment invoke()
  {
    return fragment;
  }
}
