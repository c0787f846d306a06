/*
 * Builds tracking-event payloads: a fixed, ordered array of parameter pairs, plus per-feature Gson
 * JsonObject contexts. Callers reach the pair builder through Default or another BaseParamsEvent
 * subclass, whose getParams passes each nullable field through checkNull and forwards it to the
 * private builder. That builder asks TrackingParam for one pair per field and then appends any
 * extra pairs. Most feature objects leave out a field that is still at its default, either an
 * empty string or a negative sentinel. Nothing is stored between calls, and every call builds new
 * collections.
 */
package vn.zennorex.tracking.utils

import com.google.gson.JsonObject

object ParamsEvent {
  /**
   * Reached only through BaseParamsEvent, which has already turned each nullable input into a
   * non-null String.
   */
  private fun getParams(
    paramsOther: Array<Pair<String, String>> = emptyArray(),
    collectorVersion: String = "",
    appCategory: String = "",
    eventCategory: String = "",
    onScreen: String = "",
    fromScreen: String = "",
    eventAction: String = "",
    directObjectType: String = "",
    directObjectId: String = "",
    directObjectProperty: String = "",
    indirectObjectType: String = "",
    indirectObjectId: String = "",
    indirectObjectProperty: String = "",
    mktSource: String = "",
    mktMedium: String = ""
  ): Array<Pair<String, String>> {
    // The fourteen standard pairs always come first and in this fixed order, whatever the input
    // values are, so an empty field still gets its own pair.
    val listParams = mutableListOf<Pair<String, String>>()
    listParams.add(TrackingParam.getCollectorVersion(collectorVersion))
    listParams.add(TrackingParam.getAppCategory(appCategory))
    listParams.add(TrackingParam.getEventCategory(eventCategory))
    listParams.add(TrackingParam.getOnScreen(onScreen))
    listParams.add(TrackingParam.getFromScreen(fromScreen))
    listParams.add(TrackingParam.getEventAction(eventAction))
    listParams.add(TrackingParam.getDirectObjectType(directObjectType))
    listParams.add(TrackingParam.getDirectObjectId(directObjectId))
    listParams.add(TrackingParam.getDirectObjectProperty(directObjectProperty))
    listParams.add(TrackingParam.getIndirectObjectType(indirectObjectType))
    listParams.add(TrackingParam.getIndirectObjectId(indirectObjectId))
    listParams.add(TrackingParam.getIndirectObjectProperty(indirectObjectProperty))
    listParams.add(TrackingParam.getMktSource(mktSource))
    listParams.add(TrackingParam.getMktMedium(mktMedium))
    // Extra pairs are appended after the standard ones, skipping nulls
    for (pair in paramsOther) {
      pair?.let {
        listParams.add(it)
      }
    }
    // The result holds fourteen pairs plus paramsOther.size. For example, two extras give sixteen.
    // Nothing is deduplicated, so an extra pair is appended even if it repeats a standard one.
    return listParams.toTypedArray()
  }

  /**
   * Every field defaults to an empty string, and overrides inherit these defaults. Here mktMedium
   * comes before mktSource, the reverse of the private builder, so positional callers must follow
   * this order.
   */
  interface ParamsEventHelper {
    fun getParams(
      paramsOther: Array<Pair<String, String>> = emptyArray(),
      collectorVersion: String? = "",
      appCategory: String? = "",
      eventCategory: String? = "",
      onScreen: String? = "",
      fromScreen: String? = "",
      eventAction: String? = "",
      directObjectType: String? = "",
      directObjectId: String? = "",
      directObjectProperty: String? = "",
      indirectObjectType: String? = "",
      indirectObjectId: String? = "",
      indirectObjectProperty: String? = "",
      mktMedium: String? = "",
      mktSource: String? = ""
    ): Array<Pair<String, String>>
  }

  /**
   * A concrete entry point with no overrides, so it behaves exactly as BaseParamsEvent does.
   */
  object Default : BaseParamsEvent()

  object ImaAVOD {
    /**
     * An empty status or reason is left out, so calling with no arguments returns an empty object.
     */
    fun getContextValue(status: String = "", reason: String = ""): JsonObject {
      val context = JsonObject()
      if (status.isNotEmpty()) {
        context.addProperty("status", status)
      }
      if (!reason.isNullOrEmpty()) {
        context.addProperty("reason", reason)
      }
      return context
    }
  }

  object LoginAndOnBoarding {
    fun getContextValue(
      phone: String = "",
      telcoBrand: String = "",
      isOnboard: Int = -1,
      isNewUser: Int = -1,
      failedReason: String = "",
      categoryOrder: Int = -1,
      email: String = "",
      bioAuthType: String = ""
    ): JsonObject {
      // Strings are skipped when empty and Ints when they equal -1, so 0 is still written. For
      // example, phone "x" with isNewUser 0 gives {"phone":"x","is_new_user":0}. Gson's JsonObject
      // keeps keys in the order they were added.
      val context = JsonObject()
      if (categoryOrder != -1) {
        context.addProperty("category_order", categoryOrder)
      }
      if (isOnboard != -1) {
        context.addProperty("is_onboard", isOnboard)
      }
      if (phone.isNotEmpty()) {
        context.addProperty("phone", phone)
      }
      if (telcoBrand.isNotEmpty()) {
        context.addProperty("telco_brand", telcoBrand)
      }
      if (isNewUser != -1) {
        context.addProperty("is_new_user", isNewUser)
      }
      if (failedReason.isNotEmpty()) {
        context.addProperty("failed_reason", failedReason)
      }
      if (email.isNotEmpty()) {
        context.addProperty("email", email)
      }
      if (bioAuthType.isNotEmpty()) {
        context.addProperty("bio_auth_type", bioAuthType)
      }
      return context
    }
  }

  object UserFeedback {
    /**
     * Unlike the other contexts, this one has no defaults and no skipping. Every key is always
     * written, with each nullable string passed through checkNull first.
     */
    fun getContextValue(
      aLid: String?,
      subState: String?,
      audioLang: String?,
      titleID: String?,
      trailer: Int,
      timeAt: Long,
      duration: Long,
      titleType: String?,
      priceType: String?,
      playedSessionId: String?,
      otherContent: String?
    ): JsonObject {
      val context = JsonObject()
      context.addProperty("price_type", checkNull(priceType))
      context.addProperty("trailer", trailer)
      context.addProperty("title_id", checkNull(titleID))
      context.addProperty("alid", checkNull(aLid))
      context.addProperty("title_type", checkNull(titleType))
      context.addProperty("audio_lang", checkNull(audioLang))
      // time_at and duration are turned into strings before they are added, so they come out as
      // JSON strings, while trailer stays a JSON number.
      context.addProperty("time_at", checkNull(timeAt.toString()))
      context.addProperty("duration", checkNull(duration.toString()))
      context.addProperty("played_session_id", checkNull(playedSessionId))
      context.addProperty("other_content", checkNull(otherContent))
      context.addProperty("sub_state", checkNull(subState))
      return context
    }
  }

  object Payment {
    fun getContextValue(
      modal: String = "",
      failedReason: String = "",
      isOnboard: Int = -1,
      bioAuthType: String = ""
    ): JsonObject {
      val context = JsonObject()
      // Each of the four fields is written only when it is non-empty or not -1, so the default
      // arguments add nothing.
      if (modal.isNotEmpty()) {
        context.addProperty("modal", modal)
      }
      if (failedReason.isNotEmpty()) {
        context.addProperty("failed_reason", failedReason)
      }
      if (isOnboard != -1) {
        context.addProperty("is_onboard", isOnboard)
      }
      if (bioAuthType.isNotEmpty()) {
        context.addProperty("bio_auth_type", bioAuthType)
      }
      return context
    }
  }

  object Referral {
    fun getContextValue(referralCode: String = "", failedReason: String = ""): JsonObject {
      val context = JsonObject()
      // An empty referralCode or failedReason is left out of the object.
      if (referralCode.isNotEmpty()) {
        context.addProperty("referral_code", referralCode)
      }
      if (failedReason.isNotEmpty()) {
        context.addProperty("failed_reason", failedReason)
      }
      return context
    }
  }

  object MiniGame {
    fun getContextValue(
      gameName: String = "",
      startDate: String = "",
      endDate: String = "",
      checkInDate: Int = -2,
      fromAction: String = ""
    ): JsonObject {
      val context = JsonObject()
      // game_name, start_date and end_date are always written, even as empty strings. Only the
      // last two fields are optional.
      context.addProperty("game_name", gameName)
      context.addProperty("start_date", startDate)
      context.addProperty("end_date", endDate)
      // The sentinel here is -2, not -1, so a checkInDate of -1 is written as a real value.
      if (checkInDate != -2) {
        context.addProperty("check_in_date", checkInDate)
      }
      if (fromAction.isNotEmpty()) {
        context.addProperty("from_action", fromAction)
      }
      return context
    }
  }

  object HomeSurf {
    fun getContextValue(
      ribbonSlug: String = "",
      ribbonNameVi: String = "",
      isFromNotification: Int = -1
    ): JsonObject {
      val context = JsonObject()
      // Empty strings and an isFromNotification of -1 are left out. For example, calling with only
      // ribbonSlug "a" gives {"ribbon_slug":"a"}.
      if (ribbonSlug.isNotEmpty()) {
        context.addProperty("ribbon_slug", ribbonSlug)
      }
      if (ribbonNameVi.isNotEmpty()) {
        context.addProperty("ribbon_name_vi", ribbonNameVi)
      }
      if (isFromNotification != -1) {
        context.addProperty("is_from_notification", isFromNotification)
      }
      return context
    }
  }

  abstract class BaseParamsEvent : ParamsEventHelper {
    /**
     * An override cannot declare its own default values, so callers get the interface's
     * empty-string defaults for any argument they leave out.
     */
    override fun getParams(
      paramsOther: Array<Pair<String, String>>,
      collectorVersion: String?,
      appCategory: String?,
      eventCategory: String?,
      onScreen: String?,
      fromScreen: String?,
      eventAction: String?,
      directObjectType: String?,
      directObjectId: String?,
      directObjectProperty: String?,
      indirectObjectType: String?,
      indirectObjectId: String?,
      indirectObjectProperty: String?,
      mktMedium: String?,
      mktSource: String?
    ): Array<Pair<String, String>> {
      // Arguments are passed by name, so the mktMedium and mktSource order, which differs between
      // the two signatures, cannot swap them.
      return ParamsEvent.getParams(
        paramsOther = paramsOther,
        collectorVersion = checkNull(collectorVersion),
        appCategory = checkNull(appCategory),
        eventCategory = checkNull(eventCategory),
        onScreen = checkNull(onScreen),
        fromScreen = checkNull(fromScreen),
        eventAction = checkNull(eventAction),
        directObjectType = checkNull(directObjectType),
        directObjectId = checkNull(directObjectId),
        directObjectProperty = checkNull(directObjectProperty),
        indirectObjectType = checkNull(indirectObjectType),
        indirectObjectId = checkNull(indirectObjectId),
        indirectObjectProperty = checkNull(indirectObjectProperty),
        mktSource = checkNull(mktSource),
        mktMedium = checkNull(mktMedium)
      )
    }
  }
}
