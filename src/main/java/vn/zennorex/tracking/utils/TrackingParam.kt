/*
 * Turns single tracking values into key/value pairs whose keys are fixed snake_case strings kept
 * in the nested KeyParam companion. Every builder but one takes a String and returns a
 * Pair<String, String> of its matching constant and the argument, passed through unchanged.
 * getContextValue is the exception: it takes a nullable JsonObject and returns a nullable Pair.
 * Nothing is stored between calls, so the builders have no shared mutable state and can be called
 * in any order.
 */
package vn.zennorex.tracking.utils

import com.google.gson.JsonObject

object TrackingParam {

    /**
     * The value is paired as given, with no trimming or validation, so an empty string still
     * yields a pair such as ("app_version", "").
     */
    fun getAppVersion(appVersion: String) = Pair(KeyParam.keyAppVersion, appVersion)
    /**
     * The key string is abbreviated to "app_env" even though the function and constant say
     * Environment, so a receiver sees app_env.
     */
    fun getAppEnvironment(appEnvironment: String) = Pair(KeyParam.keyAppEnvironment, appEnvironment)
    fun getAppCategory(appCategory: String) = Pair(KeyParam.keyAppCategory, appCategory)
    /**
     * The collector version is a separate field from the app version and gets its own key,
     * "collector_version".
     */
    fun getCollectorVersion(collectorVersion: String) =
        Pair(KeyParam.keyCollectorVersion, collectorVersion)

    /**
     * The session id is paired unchanged under "session_id", with no generation or formatting
     * here.
     */
    fun getSessionId(sessionId: String) = Pair(KeyParam.keySessionId, sessionId)
    /**
     * The token text goes into the pair verbatim under "jwt_token", so whatever string is passed
     * ends up as that field's value.
     */
    fun getJwtToken(jwtToken: String) = Pair(KeyParam.keyJwtToken, jwtToken)
    /**
     * The timestamp is already a String here, so its format and unit are whatever the caller
     * produced; nothing is parsed or converted.
     */
    fun getClientTimestamp(clientTimestamp: String) =
        Pair(KeyParam.keyClientTimestamp, clientTimestamp)

    /**
     * The timezone is likewise a caller-formatted String, so its representation is not fixed by
     * this code.
     */
    fun getClientTimezone(clientTimezone: String) =
        Pair(KeyParam.keyClientTimezone, clientTimezone)

    /**
     * Client id, IP and agent are three independent keys; none of them is derived from another
     * here.
     */
    fun getClientId(clientId: String) = Pair(KeyParam.keyClientId, clientId)
    fun getClientIp(clientIp: String) = Pair(KeyParam.keyClientIp, clientIp)
    fun getClientAgent(clientAgent: String) = Pair(KeyParam.keyClientAgent, clientAgent)
    fun getDevicePlatform(devicePlatform: String) =
        Pair(KeyParam.keyDevicePlatform, devicePlatform)

    /**
     * Model id, device model and model name map to three distinct keys ("model_id",
     * "device_model", "model_name"), so picking the wrong builder puts the value under a different
     * field.
     */
    fun getDevicePartner(devicePartner: String) = Pair(KeyParam.keyDevicePartner, devicePartner)
    fun getDeviceId(deviceId: String) = Pair(KeyParam.keyDeviceId, deviceId)
    fun getModelId(modelId: String) = Pair(KeyParam.keyModelId, modelId)
    fun getDeviceModel(deviceModel: String) = Pair(KeyParam.keyDeviceModel, deviceModel)
    fun getModelName(modelName: String) = Pair(KeyParam.keyModelName, modelName)
    /**
     * The OS name and OS version are kept as two separate pairs rather than one combined string.
     */
    fun getDeviceOsName(deviceOsName: String) = Pair(KeyParam.keyDeviceOsName, deviceOsName)
    fun getDeviceOsVersion(deviceOsVersion: String) =
        Pair(KeyParam.keyDeviceOsVersion, deviceOsVersion)

    /**
     * Country and city are independent; supplying one does not require the other.
     */
    fun getGeoCountry(geoCountry: String) = Pair(KeyParam.keyGeoCountry, geoCountry)
    fun getGeoCity(geoCity: String) = Pair(KeyParam.keyGeoCity, geoCity)
    /**
     * The guest flag is typed as String, not Boolean, so its textual form (for example "true" or
     * "1") is chosen by the caller.
     */
    fun getUserGuest(userGuest: String) = Pair(KeyParam.keyUserGuest, userGuest)
    fun getUserId(userId: String) = Pair(KeyParam.keyUserId, userId)
    fun getUserPackageName(userPackageName: String) =
        Pair(KeyParam.keyUserPackageName, userPackageName)

    fun getUserPackageId(userPackageId: String) = Pair(KeyParam.keyUserPackageId, userPackageId)
    fun getUserGroupContent(userGroupContent: String) =
        Pair(KeyParam.keyUserGroupContent, userGroupContent)

    fun getUserCampaignType(userCampaignType: String) =
        Pair(KeyParam.keyUserCampaignType, userCampaignType)

    fun getUserSubscriptionId(userSubscriptionId: String) =
        Pair(KeyParam.keyUserSubscriptionId, userSubscriptionId)

    /**
     * getUserProfileId and getProfileId produce different keys for similar data:
     * getUserProfileId("7") gives ("user_profile_id", "7") while getProfileId("7") gives
     * ("profile_id", "7").
     */
    fun getUserProfileId(userProfileId: String) = Pair(KeyParam.keyUserProfileId, userProfileId)
    fun getProfileId(profileId: String) = Pair(KeyParam.keyProfileId, profileId)
    fun getUserProfileName(userProfileName: String) =
        Pair(KeyParam.keyUserProfileName, userProfileName)

    /**
     * Same split as the profile id: this writes "profile_name", whereas getUserProfileName writes
     * "user_profile_name".
     */
    fun getProfileName(profileName: String) = Pair(KeyParam.keyProfileName, profileName)
    /**
     * The kid-mode flag is a String, so its textual form is up to the caller.
     */
    fun getUserProfileKidMode(userProfileKidMode: String) =
        Pair(KeyParam.keyUserProfileKidMode, userProfileKidMode)

    /**
     * The event timestamp is distinct from the client timestamp key and is also passed through
     * unformatted.
     */
    fun getEventTimestamp(eventTimestamp: String) =
        Pair(KeyParam.keyEventTimestamp, eventTimestamp)

    fun getEventCategory(eventCategory: String) = Pair(KeyParam.keyEventCategory, eventCategory)
    fun getEventId(eventId: String) = Pair(KeyParam.keyEventId, eventId)
    fun getEventAction(eventAction: String) = Pair(KeyParam.keyEventAction, eventAction)
    /**
     * The direct_object_* and indirect_object_* builders mirror each other; each type, id and
     * property goes under its own prefixed key.
     */
    fun getDirectObjectType(directObjectType: String) =
        Pair(KeyParam.keyDirectObjectType, directObjectType)

    fun getDirectObjectId(directObjectId: String) = Pair(KeyParam.keyDirectObjectId, directObjectId)
    fun getDirectObjectProperty(directObjectProperty: String) =
        Pair(KeyParam.keyDirectObjectProperty, directObjectProperty)

    fun getIndirectObjectType(indirectObjectType: String) =
        Pair(KeyParam.keyIndirectObjectType, indirectObjectType)

    fun getIndirectObjectId(indirectObjectId: String) =
        Pair(KeyParam.keyIndirectObjectId, indirectObjectId)

    fun getIndirectObjectProperty(indirectObjectProperty: String) =
        Pair(KeyParam.keyIndirectObjectProperty, indirectObjectProperty)

    /**
     * The on-screen and from-screen keys are separate, so a navigation can carry both the current
     * and the previous screen.
     */
    fun getOnScreen(onScreen: String) = Pair(KeyParam.keyOnScreen, onScreen)
    fun getFromScreen(fromScreen: String) = Pair(KeyParam.keyFromScreen, fromScreen)
    fun getContextFormat(contextFormat: String) = Pair(KeyParam.keyContextFormat, contextFormat)
    /**
     * A null argument yields null instead of a pair, so callers must drop or skip the result. A
     * non-null JsonObject is kept as an object, not stringified, giving Pair<String, JsonObject>?:
     * getContextValue(null) returns null, and getContextValue(obj) returns ("context_value", obj).
     */
    fun getContextValue(contextValue: JsonObject?) =
        if (contextValue != null) Pair(KeyParam.keyContextValue, contextValue) else null

    /**
     * The played_* builders each wrap one playback field; durations such as tov and sum_tov arrive
     * as strings, and nothing is summed or computed here.
     */
    fun getPlayedSessionId(playedSessionId: String) =
        Pair(KeyParam.keyPlayedSessionId, playedSessionId)

    fun getPlayedId(playedId: String) = Pair(KeyParam.keyPlayedId, playedId)
    fun getPlayedStart(playedStart: String) = Pair(KeyParam.keyPlayedStart, playedStart)
    fun getPlayedAlid(playedAlid: String) = Pair(KeyParam.keyPlayedAlid, playedAlid)
    fun getPlayedEnd(playedEnd: String) = Pair(KeyParam.keyPlayedEnd, playedEnd)
    fun getPlayedRequest(playedRequest: String) = Pair(KeyParam.keyPlayedRequest, playedRequest)
    fun getPlayedStandard(playedStandard: String) = Pair(KeyParam.keyPlayedStandard, playedStandard)
    fun getPlayedProfile(playedProfile: String) = Pair(KeyParam.keyPlayedProfile, playedProfile)
    fun getPlayedTov(playedTov: String) = Pair(KeyParam.keyPlayedTov, playedTov)
    fun getPlayedSumTov(playedSumTov: String) = Pair(KeyParam.keyPlayedSumTov, playedSumTov)
    fun getMovieDuration(movieDuration: String) = Pair(KeyParam.keyMovieDuration, movieDuration)
    fun getMovieGroupContent(movieGroupContent: String) =
        Pair(KeyParam.keyMovieGroupContent, movieGroupContent)

    fun getMovieName(movieName: String) = Pair(KeyParam.keyMovieName, movieName)
    fun getMovieCategory(movieCategory: String) = Pair(KeyParam.keyMovieCategory, movieCategory)
    fun getMovieGender(movieGender: String) = Pair(KeyParam.keyMovieGender, movieGender)
    fun getMovieRegion(movieRegion: String) = Pair(KeyParam.keyMovieRegion, movieRegion)
    fun getMovieEpisode(movieEpisode: String) = Pair(KeyParam.keyMovieEpisode, movieEpisode)
    fun getMovieSeason(movieSeason: String) = Pair(KeyParam.keyMovieSeason, movieSeason)
    fun getMovieGenres(movieGenres: String) = Pair(KeyParam.keyMovieGenres, movieGenres)
    /**
     * getMovieIsTrailer and getIsTrailer write different keys, "movie_is_trailer" versus the
     * unprefixed "trailer", so they are not interchangeable.
     */
    fun getMovieIsTrailer(movieIsTrailer: String) =
        Pair(KeyParam.keyMovieIsTrailer, movieIsTrailer)

    fun getIsTrailer(isTrailer: String) =
        Pair(KeyParam.keyIsTrailer, isTrailer)


    fun getMoviePriceType(moviePriceType: String) =
        Pair(KeyParam.keyMoviePriceType, moviePriceType)

    fun getMoviePublisher(moviePublisher: String) = Pair(KeyParam.keyMoviePublisher, moviePublisher)
    fun getMovieId(movieId: String) = Pair(KeyParam.keyMovieId, movieId)
    /**
     * The free-to-view value is a String like the other flags, so its encoding comes from the
     * caller.
     */
    fun getMovieFreeToView(movieFreeToView: String) =
        Pair(KeyParam.keyMovieFreeToView, movieFreeToView)

    fun getMovieType(movieType: String) = Pair(KeyParam.keyMovieType, movieType)
    /**
     * The date parts are independent strings. getYearMonth does not combine year and month; it
     * pairs whatever ready-made value it receives under "year_month".
     */
    fun getYear(year: String) = Pair(KeyParam.keyYear, year)
    fun getQuarter(quarter: String) = Pair(KeyParam.keyQuarter, quarter)
    fun getMonth(month: String) = Pair(KeyParam.keyMonth, month)
    fun getYearMonth(yearMonth: String) = Pair(KeyParam.keyYearMonth, yearMonth)
    fun getDayOfMonth(dayOfMonth: String) = Pair(KeyParam.keyDayOfMonth, dayOfMonth)
    fun getDayOfWeek(dayOfWeek: String) = Pair(KeyParam.keyDayOfWeek, dayOfWeek)
    /**
     * The mkt_* builders take campaign attribution values as plain strings and do no parsing or
     * normalising.
     */
    fun getMktMedium(mktMedium: String) = Pair(KeyParam.keyMktMedium, mktMedium)
    fun getMktSource(mktSource: String) = Pair(KeyParam.keyMktSource, mktSource)
    fun getMktTerm(mktTerm: String) = Pair(KeyParam.keyMktTerm, mktTerm)
    fun getMktCampaign(mktCampaign: String) = Pair(KeyParam.keyMktCampaign, mktCampaign)
    fun getMktContent(mktContent: String) = Pair(KeyParam.keyMktContent, mktContent)

    /**
     * The constants live in a companion object, so they are reached as KeyParam.keyX without
     * creating an instance. Because they are const val, their values are inlined into callers at
     * compile time, so editing one changes the key sent on the wire and requires recompiling any
     * dependents.
     */
    class KeyParam {
        companion object {
            /**
             * From here through keyMktContent, each constant is referenced by exactly one builder
             * above; keeping the builder and the constant in step is what ties a field to its key.
             */
            const val keyAppVersion = "app_version"
            const val keyAppEnvironment = "app_env"
            const val keyAppCategory = "app_category"
            const val keyCollectorVersion = "collector_version"
            const val keySessionId = "session_id"
            const val keyJwtToken = "jwt_token"
            const val keyClientTimestamp = "client_timestamp"
            const val keyClientTimezone = "client_timezone"
            const val keyClientId = "client_id"
            const val keyClientIp = "client_ip"
            const val keyClientAgent = "client_agent"
            const val keyDevicePlatform = "device_platform"
            const val keyDevicePartner = "device_partner"
            const val keyDeviceId = "device_id"
            const val keyModelId = "model_id"
            const val keyDeviceModel = "device_model"
            const val keyModelName = "model_name"
            const val keyDeviceOsName = "device_os_name"
            const val keyDeviceOsVersion = "device_os_version"
            const val keyGeoCountry = "geo_country"
            const val keyGeoCity = "geo_city"
            const val keyUserGuest = "user_guest"
            const val keyUserId = "user_id"
            const val keyUserPackageName = "user_package_name"
            const val keyUserPackageId = "user_package_id"
            const val keyUserGroupContent = "user_group_content"
            const val keyUserCampaignType = "user_campaign_type"
            const val keyUserSubscriptionId = "user_subscription_id"
            const val keyUserProfileId = "user_profile_id"
            const val keyProfileId = "profile_id"
            const val keyUserProfileName = "user_profile_name"
            const val keyProfileName = "profile_name"
            const val keyUserProfileKidMode = "user_profile_kid_mode"
            const val keyEventTimestamp = "event_timestamp"
            const val keyEventCategory = "event_category"
            const val keyEventId = "event_id"
            const val keyEventAction = "event_action"
            const val keyDirectObjectType = "direct_object_type"
            const val keyDirectObjectId = "direct_object_id"
            const val keyDirectObjectProperty = "direct_object_property"
            const val keyIndirectObjectType = "indirect_object_type"
            const val keyIndirectObjectId = "indirect_object_id"
            const val keyIndirectObjectProperty = "indirect_object_property"
            const val keyOnScreen = "on_screen"
            const val keyFromScreen = "from_screen"
            const val keyContextFormat = "context_format"
            /**
             * This is the only key whose paired value is a JsonObject rather than a String.
             */
            const val keyContextValue = "context_value"

            const val keyPlayedSessionId = "played_session_id"
            const val keyPlayedId = "played_id"
            const val keyPlayedStart = "played_start"
            const val keyPlayedAlid = "played_alid"
            const val keyPlayedEnd = "played_end"
            const val keyPlayedRequest = "played_request"
            const val keyPlayedStandard = "played_standard"
            const val keyPlayedProfile = "played_profile"
            const val keyPlayedTov = "played_tov"
            const val keyPlayedSumTov = "played_sum_tov"
            const val keyMovieDuration = "movie_duration"
            const val keyMovieGroupContent = "movie_group_content"
            const val keyMovieName = "movie_name"
            const val keyMovieCategory = "movie_category"
            const val keyMovieGender = "movie_gender"
            const val keyMovieRegion = "movie_region"
            const val keyMovieEpisode = "movie_episode"
            const val keyMovieSeason = "movie_season"
            const val keyMovieGenres = "movie_genres"
            const val keyMovieIsTrailer = "movie_is_trailer"

            /**
             * Unlike its neighbours, this key has no "movie_" prefix, so it stays distinct from
             * keyMovieIsTrailer's "movie_is_trailer".
             */
            const val keyIsTrailer = "trailer"


            const val keyMoviePriceType = "movie_price_type"
            const val keyMoviePublisher = "movie_publisher"
            const val keyMovieId = "movie_id"
            const val keyMovieFreeToView = "movie_free_to_view"
            const val keyMovieType = "movie_type"
            const val keyYear = "year"
            const val keyQuarter = "quarter"
            const val keyMonth = "month"
            const val keyYearMonth = "year_month"
            const val keyDayOfMonth = "day_of_month"
            const val keyDayOfWeek = "day_of_week"
            const val keyMktMedium = "mkt_medium"
            const val keyMktSource = "mkt_source"
            const val keyMktCampaign = "mkt_campaign"
            const val keyMktTerm = "mkt_term"
            const val keyMktContent = "mkt_content"
            /**
             * These two tag keys have no matching builder in this object, so any pair for them has
             * to be formed from the constant directly.
             */
            const val keyAbTestingTag = "abtesting_tag"
            const val keyTestingTag = "testing_tag"
        }
    }
}
