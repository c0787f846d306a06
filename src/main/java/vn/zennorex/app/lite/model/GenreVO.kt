package vn.zennorex.app.lite.model

/** A genre of the category list: its shown name and type (a menu page, or "all"); a genre from the server also has its slug. */
class GenreVO(var display: String? = null, var type: String? = null) : java.io.Serializable {
    var slug: String? = null
}
