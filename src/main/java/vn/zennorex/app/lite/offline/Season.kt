/*
 * Room entity for the season table, with one row per seasonId, linked to its title through
 * titleId.
 */
package vn.zennorex.app.lite.offline

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "season")
class Season  {
    var name:String? = null
    var seasonNumber:Int = 0
    var titleId: String?=null
    var alternateName: String?=null
    @PrimaryKey
    var seasonId:String = ""
    var image:String?= null
    var priceType:String?= null
}
