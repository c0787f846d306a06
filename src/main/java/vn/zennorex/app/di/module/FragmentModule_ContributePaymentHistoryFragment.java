/*
 * Injection wiring for PaymentHistoryFragment: the nested subcomponent injects the fragment's
 * members, and its factory is multibound into the map of AndroidInjector factories under the
 * fragment's class, where the dispatcher finds it at injection time.
 */
package vn.zennorex.app.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import vn.zennorex.app.ui.fragments.PaymentHistoryFragment;

@dagger.Module(subcomponents = FragmentModule_ContributePaymentHistoryFragment.PaymentHistoryFragmentSubcomponent.class)
public abstract class FragmentModule_ContributePaymentHistoryFragment {
  private FragmentModule_ContributePaymentHistoryFragment() {}

  /**
   * The key is this exact class, so a subclass of the fragment finds no entry.
   */
  @Binds
  @IntoMap
  @ClassKey(PaymentHistoryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PaymentHistoryFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PaymentHistoryFragmentSubcomponent extends AndroidInjector<PaymentHistoryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PaymentHistoryFragment> {}
  }
}
