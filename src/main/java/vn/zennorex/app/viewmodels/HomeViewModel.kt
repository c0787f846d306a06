/*
 * Builds the home screen's ribbon data from a home response. For each widget, a coroutine on the
 * main dispatcher fetches content through CMService, adds the accepted results to an accumulator
 * list and republishes that list as LiveData. A status LiveData moves from NORMAL to LOADING and
 * then to DONE or ERROR. When a load ends, the accumulator is emptied, which lets getHomeData
 * start another load.
 */
package vn.zennorex.app.viewmodels

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import timber.log.Timber
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.lite.api.CMService
import vn.zennorex.app.lite.model.DisplayStyle
import vn.zennorex.app.lite.model.HomeResponseV2
import vn.zennorex.app.lite.model.TagsResponse
import vn.zennorex.app.player.SFUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

class HomeViewModel {
    private val _status = MutableLiveData<HomeResponseApiStatus>()
    private val status: LiveData<HomeResponseApiStatus>
        get() = _status
    private val _listTagResponse = MutableLiveData<ArrayList<TagsResponse>>()
    val listTagsResponse: LiveData<ArrayList<TagsResponse>>
        get() = _listTagResponse
    /**
     * Accumulator for one load; listTagsResponse publishes this same instance, so later changes to
     * it, including clear(), reach the value observers already hold.
     */
    private val listTagsReponse1 = ArrayList<TagsResponse>()

    private val job = Job()

    /**
     * The main dispatcher keeps every LiveData value assignment on the main thread, as setValue
     * requires. The init block's assignment also means the instance must be created on that
     * thread.
     */
    private val coroutineScope = CoroutineScope(job + Dispatchers.Main)

    init {
        _status.value = HomeResponseApiStatus.NORMAL
    }

    /**
     * Cancels the scope's job for good, since the job is never recreated; coroutines started by
     * later getHomeData calls begin already cancelled.
     */
    fun cancelCorountine() {
        try {
            coroutineScope.cancel()
        } catch (e:Exception) {
            e.printStackTrace()
        }
    }


    fun getHomeData(mActivity: Activity, homeResponse: HomeResponseV2?) {
        // A load starts only when none is running and the accumulator is empty; for example, a
        // second call while the status is LOADING does nothing.
        if(_status.value!=HomeResponseApiStatus.LOADING && listTagsReponse1.size==0) {
            _status.value = HomeResponseApiStatus.LOADING
            Timber.i("listTagsResponse status: %s", _status.value)
            coroutineScope.async {
                val cmService: CMService? = ApiUtils.createCmServiceCoroutine(mActivity)
                // A missing or empty widget list ends at DONE with an empty published list; this
                // return comes before the try, so the finally block does not run.
                if (homeResponse?.widgets == null || homeResponse.widgets!!.size <= 0) {
                    clear()
                    _status.value = HomeResponseApiStatus.DONE
                    Timber.i("listTagsResponse status: %s", _status.value)
                    return@async
                }
                try {
                    val size = homeResponse.widgets!!.size
                    for (i in 0 until size) {
                        var isSave = false
                        val widgetsBean = homeResponse.widgets!![i]
                        // Collection widgets are kept only when the collection fetch returns a
                        // non-empty list.
                        if (widgetsBean?.displayType == "Collection") {
                            val listCollection =
                                cmService?.getCollectionByTagsSuspend(widgetsBean?.slug.orEmpty(), 0, "med_info")
                            if (listCollection != null && listCollection.isNotEmpty()) {
                                val tagsResponse = TagsResponse()
                                tagsResponse.widgetsBean = widgetsBean
                                tagsResponse.listCollection = listCollection
                                listTagsReponse1.add(tagsResponse)
                                isSave = true
                            }
                        } else {
                            var tagsResponse: TagsResponse
                            if (widgetsBean?.displayType == "Spotlight") {
                                // The !! throws if the service or the result is null; the
                                // exception reaches the catch, which sets ERROR and skips the
                                // remaining widgets.
                                tagsResponse =
                                    cmService?.getDataByTagsSuspend(widgetsBean.slug.orEmpty(), 0, "med_info", "spotlight")!!
                            } else {
                                tagsResponse = cmService?.getDataByTagsSuspend(widgetsBean?.slug.orEmpty(), 0, "med_info")!!
                            }
                            Timber.i("doInBackground: %s", widgetsBean?.displayType)
                            // Lite_Mylist widgets are kept whenever docs is non-null, even if it
                            // is empty.
                            if (widgetsBean?.displayType == DisplayStyle.Lite_Mylist) {
                                if (tagsResponse.docs != null) {
                                    tagsResponse.widgetsBean = widgetsBean
                                    listTagsReponse1.add(tagsResponse)
                                    isSave = true
                                }
                            } else {
                                // Other widgets need non-empty docs, except those whose original
                                // type is Rentals, Lite_CntWatching or Lite_TOPTEN, which are kept
                                // even when empty.
                                if (!tagsResponse.docs.isNullOrEmpty()) {
                                    tagsResponse.widgetsBean = widgetsBean
                                    listTagsReponse1.add(tagsResponse)
                                    isSave = true
                                } else if (widgetsBean?.displayTypeOriginal == "Rentals" || widgetsBean?.displayTypeOriginal == DisplayStyle.Lite_CntWatching
                                    || widgetsBean?.displayTypeOriginal == DisplayStyle.Lite_TOPTEN
                                ) {
                                    tagsResponse.widgetsBean = widgetsBean
                                    listTagsReponse1.add(tagsResponse)
                                    isSave = true
                                }
                            }
                            // This runs after the keep-or-skip decision, so the ids are stored
                            // even for a widget that was not kept.
                            if (widgetsBean?.displayTypeOriginal == DisplayStyle.mylist) {
                                val listMyList = ArrayList<String?>()
                                // Stores the doc ids as a JSON array under the "mylist" key; a
                                // null docs list stores an empty array and docs without an _id are skipped.
                                for (infoBeanX in tagsResponse.docs.orEmpty()) {
                                    infoBeanX._id?.let { listMyList.add(it) }
                                }
                                val gson = Gson()
                                val jsonInString = gson.toJson(listMyList)
                                SFUtils(mActivity).putString("mylist", jsonInString)
                            }
                        }
                        // Publishing after each kept widget lets observers see the list grow one
                        // widget at a time.
                        if(isSave)
                        _listTagResponse.value = listTagsReponse1
                    }

                    // Holds the LOADING status for two seconds after the last widget.
                    delay(2000L)
                    _status.value = HomeResponseApiStatus.DONE
                    Timber.i("listTagsResponse status: %s", _status.value)
                } catch (e:Exception) {
                    _status.value = HomeResponseApiStatus.ERROR
                    Timber.e(e,"listTagsResponse status: %s", _status.value)
                    e.printStackTrace()
                } finally {
                    // Runs on both success and failure: it empties and republishes the
                    // accumulator, which allows a new load, and then cancels this async coroutine.
                    clear()
                    this.cancel()
                }
            }
        }
    }

    /**
     * Empties the accumulator and publishes it through setValue, so it must be called on the main
     * thread.
     */
    fun clear() {
        listTagsReponse1.clear()
        _listTagResponse.value = listTagsReponse1
    }



}
