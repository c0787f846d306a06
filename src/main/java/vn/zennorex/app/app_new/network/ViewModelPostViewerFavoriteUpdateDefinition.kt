/*
 * Koin definition that creates a new PostViewerFavoriteUpdateVM whenever invoked; the scope and
 * parameters are not consulted, so the view model gets no injected dependencies.
 */
package vn.zennorex.app.app_new.network

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import vn.zennorex.app.app_new.ui.view_model.lobby.PostViewerFavoriteUpdateVM

internal object ViewModelPostViewerFavoriteUpdateDefinition : Function2<Scope, ParametersHolder,
    PostViewerFavoriteUpdateVM> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): PostViewerFavoriteUpdateVM =
      PostViewerFavoriteUpdateVM()
}
