/*
 * Lets dagger.android inject PaymentHistoryNewFragment: a dedicated subcomponent does the
 * injecting, and its Factory, which Dagger generates, is bound into the injector map under the
 * fragment's class key.
 */
package vn.zennorex.app.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import vn.zennorex.app.app_new.ui.fragment.account.PaymentHistoryNewFragment;

@dagger.Module(subcomponents = FragmentModule_ContributePaymentHistoryNewFragment.PaymentHistoryNewFragmentSubcomponent.class)
public abstract class FragmentModule_ContributePaymentHistoryNewFragment {
  private FragmentModule_ContributePaymentHistoryNewFragment() {}

  /**
   * This entry is separate from the PaymentHistoryFragment one; each class needs its own key and
   * subcomponent.
   */
  @Binds
  @IntoMap
  @ClassKey(PaymentHistoryNewFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PaymentHistoryNewFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PaymentHistoryNewFragmentSubcomponent extends AndroidInjector<PaymentHistoryNewFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PaymentHistoryNewFragment> {}
  }
}
