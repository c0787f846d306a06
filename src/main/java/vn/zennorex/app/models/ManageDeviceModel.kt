/*
 * Holds one device record whose server fields are nullable strings, adds defaulted display fields,
 * and derives a readable update time.
 */
package vn.zennorex.app.models

import java.text.SimpleDateFormat
import java.util.TimeZone
import kotlinx.serialization.Serializable
import vn.zennorex.app.app_new.utils.checkNull

@Serializable
data class ManageDeviceModel(
	val agent: String?,
	val createdAt: String?,
	val id: String?,
	val ip: String?,
	val macAddress: String?,
	val manufactureId: String?,
	val platform: String?,
	val pushToken: String?,
	val updatedAt: String?,
	val deviceName: String = "",
	val icon: String = "",
	val using: Int = 0,
	val online: Boolean = false,
	val location: String = "",
) {
	// Converts the UTC timestamp in updatedAt into a GMT+7 "dd/MM/yyyy HH:mm" string.
	val updateAtTime: String
		get() {
			try {
				// A null or empty updatedAt leaves this empty.
				var result = ""
				if (!updatedAt.isNullOrEmpty()) {
					// Input must match this pattern exactly, milliseconds included; anything else
					// throws ParseException into the catch.
					val formatUtc = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
					formatUtc.timeZone = TimeZone.getTimeZone("GMT")
					val formatGmt7 = SimpleDateFormat("dd/MM/yyyy HH:mm")
					formatGmt7.timeZone = TimeZone.getTimeZone("GMT+07:00")
					// For example, 17:30 UTC formats as 00:30 on the next day.
					val date = formatUtc.parse(updatedAt)
					if (date != null) {
						result = formatGmt7.format(date)
					}
				}
				return result
			} catch (e: Exception) {
				// An unparseable timestamp is returned as the raw value passed through checkNull.
				return updatedAt.checkNull()
			}
		}
}
