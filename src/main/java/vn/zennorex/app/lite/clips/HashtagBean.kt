/*
 * Holds a hashtag's url and name, both defaulting to empty strings.
 */
package vn.zennorex.app.lite.clips

class HashtagBean {

    var url: String = ""
    var name: String = ""
}
