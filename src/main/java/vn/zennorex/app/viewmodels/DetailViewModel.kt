/*
 * Loads one film's detail from Service in a coroutine started at construction and exposes it as
 * read-only LiveData. The result is split three ways: the whole DetailModel, a WebP poster URL
 * built by ImageUtils, and a joined actor string. Any exception is only logged.
 */
package vn.zennorex.app.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber
import vn.zennorex.app.models.DetailModel
import vn.zennorex.app.network.Service
import vn.zennorex.app.utils.ImageUtils
import javax.inject.Inject

class DetailViewModel @Inject constructor(private val service: Service) : ViewModel(){

    private var viewModelJob: CompletableJob = Job()
    /**
     * The Main dispatcher lets the coroutine assign LiveData.value, which must happen on the main
     * thread.
     */
    private val coroutineScope = CoroutineScope(viewModelJob + Dispatchers.Main)
    val titleId = MutableLiveData<Any>()

    private val _detailFilm = MutableLiveData<DetailModel>()

    private val _imageString = MutableLiveData<String>()

    private val _actor = MutableLiveData<String>()

    init {
        getDetail()
    }


    /**
     * Sets the title id used to load the detail
     */
    fun setTitleID(id: String) {
        // This only stores the id, because the single load starts from init and not here.
        titleId.value = id
    }

    val detailFilm: LiveData<DetailModel>
        get() = _detailFilm

    val image: LiveData<String>
        get() = _imageString

    val actor: LiveData<String>
        get() = _actor


    private fun getDetail() {

        coroutineScope.launch {
            val id = titleId.value.toString()
            try {
                // Inside the try, so a network failure or server error reaches the handler below.
                val getDetail = service.getDetailByIdAsync(id)

                // This is set before the !! checks below, so a missing image, poster or actor list
                // leaves detailFilm filled while image and actor stay unset.
                _detailFilm.value = getDetail
                _imageString.value =
                    getDetail.image!!.posterSponsor?.let { ImageUtils.imageUrlBuildWebP(it, 500, ImageUtils.Companion.ImageRatio.R21_9) }!!
                // Names are joined with ", ", so actors A and B give "A, B".
                _actor.value = getDetail.actor?.joinToString { "${it.name}" }!!

                Timber.i("respone: ")

            } catch (e: Exception) {
                Timber.i("error: $e")
            }
        }
    }

}
