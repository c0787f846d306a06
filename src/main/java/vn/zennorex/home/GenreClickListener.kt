/*
 * Click handler for the genre picker on the home screen, whose list depends on which top-menu
 * category is active. The activity's mPosCategory chooses the source: 1 uses the cached
 * listGenreVO (SVOD page), 2 uses listGenreTvod (TV series page), and any other value only takes
 * the lock. A cached, non-empty list opens CategoryFragment at once, with the current mPosGener as
 * its selection. Otherwise the list is fetched, cached on the activity and a click on tvGenre is
 * replayed. Request failures are ignored, so the list stays null and the next click fetches it
 * again.
 */
package vn.zennorex.home

import android.view.View
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import vn.zennorex.a.HomeActivity
import vn.zennorex.app.R
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.lite.fragment.CategoryFragment
import vn.zennorex.app.lite.model.DisplayStyle
import vn.zennorex.app.lite.model.GenreVO

class GenreClickListener(val activity: HomeActivity): View.OnClickListener{
    override fun onClick(view: View?) {
        activity.checkNetNetwork()
        activity.isShowGenre = false
        // Work is skipped while the activity's lock is held; startLock takes it before any
        // fragment or request is started.
        if (!activity.isLock()) {
            activity.startLock()
            when (activity.mPosCategory) {
                1 -> {
                    if (activity.listGenreVO != null && activity.listGenreVO!!.isNotEmpty()) {
                        if (!activity.isFinishing)
                            // The dialog is not shown once the activity is finishing.
                            CategoryFragment(activity.listGenreVO!!, activity, activity.mPosGener).show(activity.supportFragmentManager, "genrefragment")
                    } else {
                        // A fresh service is built on every uncached click and stored on the
                        // activity, replacing the previous one.
                        activity.cmService = ApiUtils.createCmService(activity)
                        activity.cmService?.getListGenre(DisplayStyle.PAGE_SVOD)?.enqueue(object : Callback<List<GenreVO>> {
                            override fun onResponse(call: Call<List<GenreVO>>, response: Response<List<GenreVO>>) {
                                if (response.isSuccessful) {
                                    // A new list is built on each success, with a synthetic "all"
                                    // entry always at index 0. For example, a body of 3 genres
                                    // gives 4 entries, and a null body gives only the "all" entry.
                                    activity.listGenreVO = ArrayList<GenreVO>()
                                    activity.listGenreVO?.add(GenreVO(activity.getString(R.string.str_all_category), "all"))
                                    activity.listGenreVO?.addAll(response.body() ?: listOf())
                                    if (!activity.isFinishing) {
                                        // Replaying the click runs tvGenre's click handler again,
                                        // so the list now cached can be shown; this is skipped if
                                        // the activity is finishing.
                                        activity.binding.tvGenre?.performClick()
                                    }
                                }
                            }

                            override fun onFailure(call: Call<List<GenreVO>>, t: Throwable) {
                            }
                        })
                    }
                }
                2 -> {
                    if (activity.listGenreTvod != null && activity.listGenreTvod!!.isNotEmpty()) {
                        // Unlike case 1, isFinishing is not checked before showing the dialog.
                        CategoryFragment(activity.listGenreTvod!!, activity, activity.mPosGener).show(activity.supportFragmentManager, "genrefragment")
                    } else {
                        activity.cmService = ApiUtils.createCmService(activity)
                        activity.cmService?.getListGenre(DisplayStyle.PAGE_TVSERIES)?.enqueue(object : Callback<List<GenreVO>> {
                            override fun onResponse(call: Call<List<GenreVO>>, response: Response<List<GenreVO>>) {
                                if (response.isSuccessful) {
                                    activity.listGenreTvod = ArrayList<GenreVO>()
                                    activity.listGenreTvod?.add(GenreVO(activity.getString(R.string.str_all_category), "all"))
                                    activity.listGenreTvod?.addAll(response.body() ?: listOf())
                                    // The list holds at least the "all" entry here, so the click
                                    // is replayed after every successful response.
                                    if (activity.listGenreTvod?.isNotEmpty() == true)
                                        activity.binding.tvGenre?.performClick()
                                }
                            }

                            override fun onFailure(call: Call<List<GenreVO>>, t: Throwable) {
                            }
                        })
                    }
                }
            }
        }
    }
}
