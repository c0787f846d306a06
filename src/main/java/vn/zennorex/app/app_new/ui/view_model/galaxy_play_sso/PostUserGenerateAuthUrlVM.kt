/*
 * Asks the Galaxy Play SSO repository to generate an auth URL and returns the Retrofit response
 * typed as UserGenerateAuthUrlModel.
 */
package vn.zennorex.app.app_new.ui.view_model.galaxy_play_sso

import retrofit2.Response

import vn.zennorex.app.app_new.core.viewmodel.BaseViewModelNew
import vn.zennorex.app.app_new.model.data_api.DataUserGenerateAuthUrlPostAPI
import vn.zennorex.app.app_new.model.galaxy_play_sso.UserGenerateAuthUrlModel
import vn.zennorex.app.app_new.network.RepositoryManager

/**
 * Extends BaseViewModelNew, while the lobby and mini game view models here extend BaseViewModel.
 */
class PostUserGenerateAuthUrlVM : BaseViewModelNew<DataUserGenerateAuthUrlPostAPI, UserGenerateAuthUrlModel>(){
    /**
     * Only delegates, so status code and error body are left to whoever handles the returned
     * Response.
     */
    override suspend fun getRequest(dataPostAPI: DataUserGenerateAuthUrlPostAPI): Response<UserGenerateAuthUrlModel> {
        return RepositoryManager.repoGalaxyPlaySSO.postUserGenerateAuthUrl(dataPostAPI)
    }
}
