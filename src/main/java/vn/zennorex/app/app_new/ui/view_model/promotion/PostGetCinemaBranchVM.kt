/*
 * Posts a DataCinemaBranchPostAPI to the promotion repository's postGetCinemaBranch and returns a
 * DataCinemaBranchModel, overriding only BaseViewModel.getRequest.
 */
package vn.zennorex.app.app_new.ui.view_model.promotion

import retrofit2.Response

import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.DataCinemaBranchModel
import vn.zennorex.app.app_new.model.data_api.DataCinemaBranchPostAPI
import vn.zennorex.app.app_new.network.RepositoryManager

class PostGetCinemaBranchVM : BaseViewModel<DataCinemaBranchPostAPI, DataCinemaBranchModel>() {
    /**
     * Suspending; an error status arrives inside the Response rather than as a thrown exception.
     */
    override suspend fun getRequest(dataPostAPI: DataCinemaBranchPostAPI): Response<DataCinemaBranchModel> {
        return RepositoryManager.repoPromotion.postGetCinemaBranch(dataPostAPI)
    }
}
