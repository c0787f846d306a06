package vn.zennorex.app.lite.model

/** A genre of the category list: its shown name and slug. */
class GenreVO(var display: String? = null, var slug: String? = null) {
    var type: String? = null
}
