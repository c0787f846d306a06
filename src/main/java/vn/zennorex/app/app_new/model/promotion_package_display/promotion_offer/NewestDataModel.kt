/*
 * Holds one promotion offer's feature comparison, with playback, device, download, quality, price
 * and ribbon details as nested objects and a plain title, read from JSON by kotlinx.serialization
 * and passed between Android components as a Parcelable.
 */
package vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a JSON object missing any key still decodes, giving an empty
 * nested object or an empty title.
 */
@Parcelize
@Serializable
data class NewestDataModel(
    @SerialName("computerTvPlay") val computerTvPlay: ComputerTvPlay = ComputerTvPlay(),
    @SerialName("devicePlay") val devicePlay: DevicePlay = DevicePlay(),
    @SerialName("devicePlayQuantity") val devicePlayQuantity: DevicePlayQuantity = DevicePlayQuantity(),
    @SerialName("download") val download: Download = Download(),
    @SerialName("mobileTablePlay") val mobileTablePlay: MobileTablePlay = MobileTablePlay(),
    @SerialName("playTVOD") val playTVOD: PlayTVOD = PlayTVOD(),
    @SerialName("price") val price: Price = Price(),
    @SerialName("resolution") val resolution: Resolution = Resolution(),
    @SerialName("title") val title: String = "",
    @SerialName("videoQuality") val videoQuality: VideoQuality = VideoQuality(),
    @SerialName("ribbon") val ribbon: RibbonNewestDataModel = RibbonNewestDataModel()
):Parcelable
