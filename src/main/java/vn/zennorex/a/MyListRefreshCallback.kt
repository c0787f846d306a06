/*
 * Handles the tags response for the home screen's my-list: on success it pushes the returned docs
 * into the static adapter and list view held on HomeActivity and shows or hides the list title.
 * Failed HTTP codes and network failures change nothing.
 */
package vn.zennorex.a

import android.view.View
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import vn.zennorex.app.lite.model.MinInfo
import vn.zennorex.app.lite.model.TagsResponse

class MyListRefreshCallback : Callback<TagsResponse> {

    override fun onResponse(call: Call<TagsResponse>, response: Response<TagsResponse>) {
        if (response.isSuccessful) {
            // The adapter is refreshed only when the body and its docs are non-null.
            response.body()?.docs?.let { HomeActivity.myListAdapter?.refresh(it as ArrayList<MinInfo>) }
            try {
                // Example: docs that are null or of size 0 hide the title, while three docs show
                // it.
                if (response.body()?.docs == null || response.body()?.docs!!.size == 0) {
                    HomeActivity.tvTitleMyList?.visibility = View.GONE
                } else {
                    HomeActivity.tvTitleMyList?.visibility = View.VISIBLE
                }
            } catch (ex: Exception) {
            }
            if (HomeActivity.mylistView != null) {
                response.body()?.docs?.let { HomeActivity.mylistView?.refresh(it as ArrayList<MinInfo>) }
            }
        }
    }

    override fun onFailure(call: Call<TagsResponse>, t: Throwable) {}
}
