/*
 * Mutable holder for an action on a title, with a name, subtitle, position, asset id, price type,
 * trailer and ad link.
 */
package vn.zennorex.app.lite.model

import vn.zennorex.app.app_new.utils.checkNull

class ActionVO {

    var action: String? = null
    lateinit var titleIdid: String
    var titleNameMovie = ""
    var mCurrestSubTitle = ""
    var position: Long = 0
    /**
     * ALID and alid share this one field, so reading either before one is set throws.
     */
    lateinit var ALID: String

    /** The same asset id under the name the lite views use. */
    var alid: String
        get() = ALID
        set(value) {
            ALID = value
        }
    var priceType = ""
    var urlTrailer = ""
    var linkAds: String? = ""

    constructor()
    /**
     * The nullable name and ad link pass through checkNull before being stored.
     */
    constructor(action: String?, id: String, titleNameMovie: String?, linkAds: String?) {
        this.action = action
        this.titleIdid = id
        this.titleNameMovie = checkNull(titleNameMovie)
        this.linkAds = checkNull(linkAds)
    }
}
