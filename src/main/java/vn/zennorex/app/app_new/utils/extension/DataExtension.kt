/*
 * Helpers for the app's data: formatting prices in VND, copying promotion offer models into the
 * billing offer beans, choosing which promotion popup to show, wrapping movie-pass names onto
 * lines, filtering mini games by session flags, reading Parcelable extras on every SDK level,
 * turning maps into JSON and reading Play Billing product details. The functions are independent
 * of each other apart from the three JSON converters, which call one another recursively to walk
 * nested maps and lists. Most of them turn null, empty or failing input into a default value
 * rather than throwing.
 */
package vn.zennorex.app.app_new.utils.extension

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.android.billingclient.api.ProductDetails
import java.text.DecimalFormat
import java.text.NumberFormat
import java.time.Period
import java.util.Currency
import java.util.Locale
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import vn.zennorex.app.R
import vn.zennorex.app.app_new.model.DataItemMiniGameModel
import vn.zennorex.app.app_new.model.popup_promotion.PopupPromotionModel
import vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer.ItemPromotionOfferMoviePassModel
import vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer.ItemSVODModel
import vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer.ItemTVODModel
import vn.zennorex.app.app_new.network.jsonParser
import vn.zennorex.app.app_new.pref.SessionManager
import vn.zennorex.app.app_new.utils.TimeUtils
import vn.zennorex.app.app_new.utils.asDrawable
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.getTimeStampMillis
import vn.zennorex.app.app_new.utils.isLastIndexOfList
import vn.zennorex.app.app_new.utils.printLog
import vn.zennorex.app.lite.common.ScreenUtils
import vn.zennorex.app.lite.model.MovieDetails
import vn.zennorex.app.lite.model.OfferBean.SvodOfferBean
import vn.zennorex.app.lite.model.OfferBean.TvodOfferBean

/**
 * Takes the default-locale currency format, switches its currency to VND, blanks the symbol and
 * drops decimals, then appends 'đ'. In an en-US locale, 1500000 becomes "1,500,000đ"; the grouping
 * separator follows the device locale. Null input, or any exception such as the DecimalFormat cast
 * failing, gives "".
 */
fun formatVND(value: Long?): String {
    return try {
        if (value == null) "" else {
            val formatter = NumberFormat.getCurrencyInstance()
            formatter.maximumFractionDigits = 0
            formatter.currency = Currency.getInstance("VND")
            val symbols = (formatter as DecimalFormat).decimalFormatSymbols
            symbols.currencySymbol = ""
            formatter.decimalFormatSymbols = symbols
            formatter.format(value).trim() + 'đ'
        }
    } catch (e: Exception) {
        ""
    }
}

/**
 * The tag check uses substring matching, so any tag that contains one of the three markers counts.
 * A null or empty posterTag is false.
 */
fun MovieDetails.isMoviePass(): Boolean {
    return (posterTag?.isNotEmpty() == true) && (posterTag!!.contains("movie_pass_viet") ||
            posterTag!!.contains("movie_pass_hollywood") || posterTag!!.contains("movie_pass_unlimited"))
}

/**
 * Copies each field one by one into a new bean, and null input gives null. A field added to the
 * model is dropped unless it is also copied here.
 */
fun swapTVODOfferBean(dataTVOD: ItemTVODModel?): TvodOfferBean? {
    if (dataTVOD == null) return null
    return TvodOfferBean().also {
        it.productId = dataTVOD.productId
        it.price = dataTVOD.price
        it.priceGoogle = dataTVOD.priceGoogle
        it.productType = dataTVOD.productType
        it.profileCode = dataTVOD.profileCode
        it.productName = dataTVOD.productName
        it.aLID = dataTVOD.aLID
        it.channelType = dataTVOD.channelType
        it.offerType = dataTVOD.offerType
        it.totalPriceOffer = dataTVOD.totalPriceOffer
        it.productNameKnownAs = dataTVOD.productNameKnownAs
        it.payload = dataTVOD.payload
        it.titleId = dataTVOD.titleId
        it.userId = dataTVOD.userId
        it.profileType = dataTVOD.profileType
        it.addons = dataTVOD.addons
        it.content_name = dataTVOD.content_name
        it.content_id = dataTVOD.content_id
        it.content_type = dataTVOD.content_type
    }
}

/**
 * The price goes through setPrice rather than a property assignment, unlike every other field
 * here.
 */
fun swapSVODOfferBean(dataSVOD: ItemSVODModel?): SvodOfferBean? {
    if (dataSVOD == null) return null
    return SvodOfferBean().also {
        it.productId = dataSVOD.productId
        it.setPrice(dataSVOD.price)
        it.priceGoogle = dataSVOD.priceGoogle
        it.productType = dataSVOD.productType
        it.planType = dataSVOD.planType
        it.productName = dataSVOD.productName
        it.plan = dataSVOD.plan
        it.channelType = dataSVOD.channelType
        it.offerType = dataSVOD.offerType
        it.totalPriceOffer = dataSVOD.totalPriceOffer
        it.productNameKnownAs = dataSVOD.productNameKnownAs
        it.payload = dataSVOD.payload
        it.userId = dataSVOD.userId
        it.addons = dataSVOD.addons
        it.displayConfig = dataSVOD.displayConfig
        it.content_name = dataSVOD.content_name
        it.content_id = dataSVOD.content_id
        it.content_type = dataSVOD.content_type
    }
}

/**
 * Builds the same SvodOfferBean as the SVOD mapping above, but it copies no addons.
 */
fun swapMoviePassOfferBean(dataMoviePass: ItemPromotionOfferMoviePassModel?) : SvodOfferBean?{
    if (dataMoviePass == null) return null
    return SvodOfferBean().also {
        it.productId = dataMoviePass.productId
        it.setPrice(dataMoviePass.price)
        it.priceGoogle = dataMoviePass.priceGoogle
        it.productType = dataMoviePass.productType
        it.planType = dataMoviePass.planType
        it.productName = dataMoviePass.productName
        it.plan = dataMoviePass.plan
        it.channelType = dataMoviePass.channelType
        it.offerType = dataMoviePass.offerType
        it.totalPriceOffer = dataMoviePass.totalPriceOffer
        it.productNameKnownAs = dataMoviePass.productNameKnownAs
        it.payload = dataMoviePass.payload
        it.userId = dataMoviePass.userId
        it.displayConfig = dataMoviePass.displayConfig
        it.content_name = dataMoviePass.content_name
        it.content_id = dataMoviePass.content_id
        it.content_type = dataMoviePass.content_type
    }
}

/**
 * Keeps the highest priority and breaks ties by updatedAt. The candidate's time gets one extra
 * second before the isAfter test, so an item with the same timestamp also replaces the current
 * one, and the later item in the list wins. Priorities 2, 5, 5 (times 10:00 and 09:00) give the
 * first 5. An empty list gives null.
 */
fun List<PopupPromotionModel>.getItemPriorityMax(): PopupPromotionModel? {
    if (this.isEmpty() == true) return null
    var temp = this[0]
    this.forEach {
        if (temp.priority <= it.priority) {
            if (temp.priority == it.priority) {
                // on equal priority, the later updated item wins
                val oldDate = TimeUtils.getLocalDateTime(temp.updatedAt, "yyyy-MM-dd'T'HH:mm:ss'Z'")
                val newDate =
                    TimeUtils.getLocalDateTime(it.updatedAt, "yyyy-MM-dd'T'HH:mm:ss'Z'")?.plusSeconds(1)
                if (newDate?.isAfter(oldDate) == true) {
                    temp = it
                }
              // Acts as a continue, so an older tie never reaches the unconditional replacement
              // below.
              return@forEach
            }
            temp = it
        }
    }
    return temp
}

/**
 * Packs words greedily into lines of about 10 characters, joined by "\n". "Movie Pass Hollywood":
 * Movie (5) and Pass (5+4=9) fit, then 10+9>10 flushes "Movie Pass", adds a newline, and appends
 * the last word directly, giving "Movie Pass\nHollywood".
 */
fun String.formatNameMoviePass(context: Context): String {
    var nameDisplay = ""
    val listWord = this.split(" ")
    var temp = ""
    fun addToResult(s: String) {
        nameDisplay += s
    }

    fun addToTemp(s: String) {
        if (temp.isNotEmpty()) temp += " "
        temp += s
    }
    listWord.forEachIndexed { index, s ->
        if (temp.length + s.length > 10) {
            addToResult(temp)
            temp = ""
            if (nameDisplay.isNotEmpty()) addToResult("\n")
            if (index.isLastIndexOfList(listWord)) {
                addToResult(s)
            } else addToTemp(s)
        } else if (index.isLastIndexOfList(listWord)) {
            // A last word that still fits goes on the same line on tablets, but on phones it
            // always goes onto a new line.
            if (ScreenUtils.isTablet1(context)) addToResult("$temp $s") else addToResult("$temp\n$s")
        } else {
            addToTemp(s)
        }
    }
    return nameDisplay
}

// check-in (id 1) and lucky money (id 2) games are kept only when the session allows them
fun List<DataItemMiniGameModel>.getListGameValid(context: Context): List<DataItemMiniGameModel> {
    // Keeps the input order, and ids other than 1 and 2 always pass through unchanged.
    return ArrayList<DataItemMiniGameModel>().also {
        this.forEach { mini ->
            when (mini.id.toString()) {
                "1" -> {
                    if (SessionManager.getInstance().checkShowMiniGameCheckIn(context)) {
                        it.add(mini)
                    }
                }

                "2" -> {
                    if (SessionManager.getInstance().checkShowMiniGameLuckyMoney(context)) {
                        it.add(mini)
                    }
                }

                else -> {
                    it.add(mini)
                }
            }
        }
    }
}

/**
 * Any unrecognized package type falls back to the mobile icon.
 */
fun Context.getImagePackageSVOD(typePackageSVOD: String): Drawable? {
    return when (typePackageSVOD) {
        "MOBILE" -> R.drawable.ic_cup_mobile_svg.asDrawable(this)
        "PLATINUM" -> R.drawable.ic_cup_platinum_svg.asDrawable(this)
        "VIP" -> R.drawable.ic_cup_vip_svg.asDrawable(this)
        "PREMIUM" -> R.drawable.ic_cup_premium_svg.asDrawable(this)
        else -> R.drawable.ic_cup_mobile_svg.asDrawable(this)
    }
}

fun getLinkAds(linkAds: String?): String {
    // Appends a fresh millisecond timestamp as correlator, so each call yields a distinct URL.
    // This expects linkAds to already carry a query string, since the parameter is joined with
    // '&'.
    return if (linkAds.isNullOrEmpty()) "" else linkAds.checkNull() + "&correlator=${getTimeStampMillis()}"
}

// width of search images
fun Context.getSizeWidthImageSearch(): Int {
    return if (ScreenUtils.isTablet1(this)) 380 else 280
}

// size image full Screen
fun Context.getSizeWidthImageFullScreen(): Int {
    return if (ScreenUtils.isTablet1(this)) 1920 else 720
}

/**
 * On API 33 and above it uses the type-checked getter. Below that it uses the deprecated untyped
 * getter, and the safe cast turns a value of the wrong type into null.
 */
inline fun <reified T : Parcelable> Intent.parcelable(key: String): T? = when {
    Build.VERSION.SDK_INT >= 33 -> getParcelableExtra(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelableExtra(key) as? T
}

inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? = when {
    Build.VERSION.SDK_INT >= 33 -> getParcelable(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelable(key) as? T
}

/**
 * On older SDKs the returned list is not checked against T, so a mismatch surfaces only when an
 * element is used.
 */
inline fun <reified T : Parcelable> Bundle.parcelableArrayList(key: String): java.util.ArrayList<T>? = when {
    Build.VERSION.SDK_INT >= 33 -> getParcelableArrayList(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelableArrayList(key)
}

inline fun <reified T : Parcelable> Intent.parcelableArrayList(key: String): java.util.ArrayList<T>? = when {
    Build.VERSION.SDK_INT >= 33 -> getParcelableArrayListExtra(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelableArrayListExtra(key)
}


/**
 * Serializes through the shared jsonParser after converting the map with toJsonObject.
 */
internal fun Map<*, *>.toJson(): String = jsonParser.encodeToString(this.toJsonObject())

/**
 * Keys are stringified with toString, so keys 1 and "1" both become "1" and the later entry wins
 * in toMap. A null key becomes "null".
 */
internal fun Map<*, *>.toJsonObject(): JsonObject = this.map {
    it.key.toString() to it.value.toJsonElement()
}.toMap().let(::JsonObject)

/**
 * Recurses through nested maps, iterables and arrays. Any other type, for example an enum or a
 * Char, becomes a JSON string of its toString().
 */
internal fun Any?.toJsonElement(): JsonElement = when (this) {
    null -> JsonNull
    is Number -> JsonPrimitive(this)
    is String -> JsonPrimitive(this)
    is Boolean -> JsonPrimitive(this)
    is Map<*, *> -> toJsonObject()
    is Iterable<*> -> map { it.toJsonElement() }.let(::JsonArray)
    is Array<*> -> map { it.toJsonElement() }.let(::JsonArray)
    else -> JsonPrimitive(toString())
}

/**
 * Returns true when productDetails is null, has no subscription offers, or throws. Otherwise it is
 * true only when some offer carries the tag "trial".
 */
fun hasTagTrialOffer(productDetails: ProductDetails?): Boolean {
    try {
        val offerDetails = productDetails?.subscriptionOfferDetails ?: return true
        return offerDetails.firstOrNull {
            it.offerTags.contains(
                "trial".lowercase(
                    Locale.ROOT
                )
            )
        } != null
    } catch (e: Exception) {
    }
    return true
}

// product Details
fun getOfferTokenProductDetails(data: ProductDetails, tag: String): String {
    // A non-empty tag selects the first offer whose tags contain the lowercased tag. An empty tag
    // selects the first offer with no offerId, which in Play Billing is the base plan. No
    // subscription offers or an exception yields "".
    try {
        val offerDetails = data.subscriptionOfferDetails ?: return ""
        val details : ProductDetails.SubscriptionOfferDetails?
        if (tag.isNotEmpty()) {
            details = offerDetails.firstOrNull {
                it.offerTags.contains(tag.lowercase(Locale.ROOT))
            }
        } else {
            details = offerDetails.firstOrNull {
                it.offerId.isNullOrEmpty()
            }
        }
        return details?.offerToken.checkNull()
    } catch (e: Exception) {
    }
    return ""
}

/**
 * Parses an ISO-8601 period: "P1M" gives days 0, months 1, years 0, and "P1W" gives 7 days. Empty
 * or unparsable text is logged when it fails and yields the default BillingPeriodFormat().
 */
fun getBillingPeriod(billingPeriod: String): BillingPeriodFormat {
    try {
        if (billingPeriod.isNotEmpty()) {
            val pr = Period.parse(billingPeriod)
            return BillingPeriodFormat(
                pr.days,
                pr.months,
                pr.years
            )
        }
    } catch (e: Exception) {
        e.printLog()
    }
    return BillingPeriodFormat()
}

/**
 * Maps 1, 2 and 3 to PREMIUM, PLATINUM and VIP. Any other index, including 0 and negatives, stays
 * MOBILE, which matches the keys getImagePackageSVOD accepts.
 */
fun getTypePackageSVODFromIndex(index: Int): String {
    var typePackage = "MOBILE"
    when (index) {
        1 -> {
            typePackage = "PREMIUM"
        }

        2 -> {
            typePackage = "PLATINUM"
        }

        3 -> {
            typePackage = "VIP"
        }
    }
    return typePackage
}

/**
 * Only exactly 1 counts as on, so 0, 2 and -1 are all off.
 */
fun Int.isOnConfig(): Boolean {
    return this == 1
}

/**
 * The JvmName is needed because this function and the Int extension above would both compile to a
 * static isOnConfig(int) in the same file class.
 */
@JvmName("isOnConfigOf")
fun isOnConfig(value: Int): Boolean = value.isOnConfig()
