/*
 * Makes PasswordDialog injectable through dagger.android: a subcomponent typed to the dialog
 * performs the injection, and its factory goes into the injector map under the dialog's class, the
 * key looked up at injection time.
 */
package vn.zennorex.app.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import vn.zennorex.app.lite.fragment.PasswordDialog;

@dagger.Module(subcomponents = FragmentModule_ContributePasswordDialog.PasswordDialogSubcomponent.class)
public abstract class FragmentModule_ContributePasswordDialog {
  /**
   * Private: the module is never instantiated.
   */
  private FragmentModule_ContributePasswordDialog() {}

  @Binds
  @IntoMap
  @ClassKey(PasswordDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PasswordDialogSubcomponent.Factory builder);

  @Subcomponent
  public interface PasswordDialogSubcomponent extends AndroidInjector<PasswordDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PasswordDialog> {}
  }
}
