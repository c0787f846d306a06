/*
 * Implements BaseViewModel's getRequest by passing a DataEmptyPostAPI body to
 * RepositoryManager.repoUtils.postCreateSessionLoginMomo and returning the Retrofit Response,
 * parsed as SessionMomoLoginModel, with no checks of its own.
 */
package vn.zennorex.app.app_new.ui.view_model.utils

import retrofit2.Response
import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.SessionMomoLoginModel
import vn.zennorex.app.app_new.model.data_api.DataEmptyPostAPI
import vn.zennorex.app.app_new.network.RepositoryManager

class PostCreateSessionLoginMomoVM: BaseViewModel<DataEmptyPostAPI, SessionMomoLoginModel>() {
    override suspend fun getRequest(dataPostAPI: DataEmptyPostAPI): Response<SessionMomoLoginModel> {
        return RepositoryManager.repoUtils.postCreateSessionLoginMomo(dataPostAPI)
    }
}
