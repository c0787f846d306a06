/*
 * Declares the Retrofit endpoints for content: ribbons, pages, titles, search, my list and clip
 * feeds. The same ribbon address is declared many times with Call, Observable, Single or suspend
 * returns, with or without extra query parameters. Same-named overloads are told apart by their
 * parameter lists. PATH is joined into the annotation strings at compile time, and paths with a
 * leading slash resolve against the host root.
 */
package vn.zennorex.app.lite.api

import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import vn.zennorex.app.lite.clips.ClipResponse
import vn.zennorex.app.lite.clips.MoreResponse
import vn.zennorex.app.lite.model.AutoCompleterResponse
import vn.zennorex.app.lite.model.CollectionVO
import vn.zennorex.app.lite.model.GenreVO
import vn.zennorex.app.lite.model.HomeResponseV2
import vn.zennorex.app.lite.model.MovieDetails
import vn.zennorex.app.lite.model.TagsResponse

interface CMService {


     companion object {
         const val API_ROOT = "https://api.streaming.example/"
         const val PATH = "/content"
     }

    /**
     * With encoded = true, tag is inserted as given, without percent-encoding, so the caller must
     * pass an already encoded value. Overloads without this flag let Retrofit encode the tag.
     */
    @GET(PATH + "/ribbon/{tag}")
    suspend fun getDataByTagsSuspend(@Path(value = "tag",encoded = true) tag: String,
                             @Query(value = "page") page : Int,
                             @Query(value = "output") type : String,
                             @Query(value = "size") size : Int): TagsResponse

    @GET(PATH + "/ribbon/{tag}")
    suspend fun getCollectionByTagsSuspend(@Path(value = "tag") tag: String,
                             @Query(value = "page") page : Int,
                             @Query(value = "output") type : String): List<CollectionVO>

    @GET(PATH + "/ribbon/{tag}")
    fun getCollectionByTagsRx(@Path(value = "tag") tag: String,
                              @Query(value = "page") page : Int,
                              @Query(value = "output") type : String): Observable<List<CollectionVO>>


    @GET(PATH + "/ribbon/{tag}")
    fun getDataByTagsRx(@Path(value = "tag",encoded = true) tag: String, @Query(value = "page") page : Int,@Query(value = "output") type : String): Observable<TagsResponse>
    @GET(PATH + "/ribbon/{tag}")
    fun getDataByTags(@Path(value = "tag",encoded = true) tag: String, @Query(value = "page") page : Int,@Query(value = "output") type : String): Call<TagsResponse>
    @GET(PATH + "/ribbon/{tag}")
    suspend fun getDataByTagsSuspend(@Path(value = "tag",encoded = true) tag: String, @Query(value = "page") page : Int,@Query(value = "output") type : String): TagsResponse

    /**
     * This overload adds the query parameter rbtype. Unlike the three-argument form, it lets
     * Retrofit encode tag.
     */
    @GET(PATH + "/ribbon/{tag}")
    suspend fun getDataByTagsSuspend(@Path(value = "tag") tag: String, @Query(value = "page") page : Int,@Query(value = "output") type : String,@Query(value = "rbtype") rbtype: String): TagsResponse

    @GET(PATH + "/ribbon/{tag}")
    fun getDataByTags(@Path(value = "tag") tag: String, @Query(value = "page") page : Int, @Query(value = "output") type : String, @Query(value = "rbtype") rbtype: String): Call<TagsResponse>


    /**
     * The body is declared as Any, so callers get whatever object the converter builds and cannot
     * rely on a field layout.
     */
    @GET(PATH + "/comingsoonseen")
    suspend fun readAllComingSoon(): Any



 @GET(PATH + "/ribbon/cntwatching")
    fun getCntWatching(@Query(value = "page") page : Int,@Query(value = "output") type : String): Call<TagsResponse>

    @GET(PATH + "/ribbon/comingsoon")
    fun getComingSoon(@Query(value = "page") page : Int,@Query(value = "output") type : String): Call<TagsResponse>

    /**
     * This sends a PATCH to the same address that readAllComingSoon reads with GET, carrying the
     * caller's body.
     */
    @PATCH(PATH + "/comingsoonseen")
    suspend fun readComingSoon(@Body data : RequestBody): Any

    @POST(PATH + "/ribbon/mylist")
    fun addMylist(@Body data: RequestBody) : Call<Any>

    @HTTP(method = "DELETE", path = PATH + "/ribbon/mylist", hasBody = true)
    fun deleleMylist(@Body data: RequestBody) : Call<Any>


     @GET(PATH + "/suggest")
     fun getAutocompleter(@Query("q") id : String): Call<AutoCompleterResponse>


    /**
     * Query parameters are added in declaration order: q, output, page, size.
     */
    @GET(PATH + "/search")
    fun search(@Query(value="q") q: String, @Query(value = "output") type : String, @Query(value = "page") page : Int,@Query(value = "size") size : Int):Call<TagsResponse>


    @GET(PATH + "/ribbon/rentals")
    fun getRental(@Query(value = "page") page : Int,@Query(value = "output") type : String): Call<TagsResponse>

    @GET(PATH + "/page/home")
    fun getHomeDataByTag(): Call<HomeResponseV2>

    @GET(PATH + "/page/{tag}")
    fun getHomeDataByTagV2(@Path(value = "tag") tag: String): Call<HomeResponseV2>


    @GET(PATH + "/page/{tag}")
    fun getHomeDataByTagV2Rx(@Path(value = "tag") tag: String): Observable<HomeResponseV2>
    
    

    @GET(PATH + "/lite/page/home")
    fun getHomeClips(@Query(value = "page") page : Int): Call<ClipResponse>

    @GET(PATH + "/lite/page/clips")
    fun getClips(@Query(value = "page") page : Int): Call<ClipResponse>

    @GET("/content/title/{id}")
    fun getFullInfoMovie(@Path(value = "id") id :String): Call<MovieDetails>

    /**
     * This adds getBy as a query parameter to the same title address that getFullInfoMovie uses.
     */
    @GET("/content/title/{id}")
    fun getFullInfoMovieBySlug(@Path(value = "id") id : String,@Query(value = "getBy") getBy: String): Call<MovieDetails>

    @GET("/content/title/{id}")
    fun getFullInfoMovieRx(@Path(value = "id") id :String): Observable<MovieDetails>

    @GET("/content/title/{id}")
    suspend fun getFullInfoMovieSuspen(@Path(value = "id") id :String): MovieDetails

    /**
     * The argument priceType is sent as the query parameter type.
     */
    @GET(PATH + "/genre")
    fun getListGenre(@Query(value = "type") priceType :String): Call<List<GenreVO>>


    @GET(PATH + "/ribbon/mylist")
    fun mylist(@Query(value = "output") type : String): Call<TagsResponse>



    @GET(PATH + "/ribbon/related/{id}")
    fun related(@Path("id") id: String,@Query(value = "output") type : String): Call<TagsResponse>

      @GET
      fun getSubLanguage(@Url url: String?): Call<JsonObject>
    @GET
    fun getSubLanguageRx(@Url url: String?): Observable<JsonObject>

      @GET
      fun searchByAutocomple(@Url url: String?): Call<TagsResponse>
      @GET
      fun searchByAutocomple1(@Url url: String?): Call<TagsResponse?>

    /**
     * The Single form sends only page, while getRXDataByTags below also sends output. Single
     * delivers one TagsResponse or an error.
     */
    @GET(PATH + "/ribbon/{id}")
    fun getRXSingleDataByTags(@Path(value = "id") id: String,@Query("page") page : Int): Single<TagsResponse>
    @GET(PATH + "/ribbon/{id}")
    fun getRXDataByTags(@Path(value = "id") id: String,@Query("page") page : Int,@Query("output") output : String): Observable<TagsResponse>
    @GET
    fun downloadFileWithDynamicUrlSync(@Url fileUrl: String): Call<ResponseBody>
     @GET
     fun getListCollectionBySlug(@Url url: String?): Call<MoreResponse>

 }
