/*
 * Adds an OnBoardActivity entry to the class-keyed injector-factory map. Its subcomponent lists no
 * modules, so it injects only what the parent graph supplies.
 */
package vn.zennorex.app.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import vn.zennorex.app.ui.activities.OnBoardActivity;

@dagger.Module(subcomponents = ActivityModule_ContributeOnBoardActivity$app_productRelease.OnBoardActivitySubcomponent.class)
public abstract class ActivityModule_ContributeOnBoardActivity$app_productRelease {
  private ActivityModule_ContributeOnBoardActivity$app_productRelease() {}

  @Binds
  @IntoMap
  @ClassKey(OnBoardActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OnBoardActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface OnBoardActivitySubcomponent extends AndroidInjector<OnBoardActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OnBoardActivity> {}
  }
}
