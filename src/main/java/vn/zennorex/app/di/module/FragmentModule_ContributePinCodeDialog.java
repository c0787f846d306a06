/*
 * Makes PinCodeDialog injectable: the nested subcomponent injects the dialog, and its factory is
 * bound into the class-keyed map of injector factories that dagger.android reads when the dialog
 * requests injection.
 */
package vn.zennorex.app.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import vn.zennorex.app.lite.fragment.PinCodeDialog;

@dagger.Module(subcomponents = FragmentModule_ContributePinCodeDialog.PinCodeDialogSubcomponent.class)
public abstract class FragmentModule_ContributePinCodeDialog {
  private FragmentModule_ContributePinCodeDialog() {}

  /**
   * A fresh subcomponent is created for each injection.
   */
  @Binds
  @IntoMap
  @ClassKey(PinCodeDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PinCodeDialogSubcomponent.Factory builder);

  @Subcomponent
  public interface PinCodeDialogSubcomponent extends AndroidInjector<PinCodeDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PinCodeDialog> {}
  }
}
