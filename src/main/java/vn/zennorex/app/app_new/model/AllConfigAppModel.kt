/*
 * Holds the app's remote configuration as decoded by kotlinx.serialization, mostly integer
 * switches plus a few nested objects and string lists. Every property has a default, so a key
 * missing from the payload leaves that default in place.
 */
package vn.zennorex.app.app_new.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import vn.zennorex.app.app_new.model.all_config.LobbyBackground
import vn.zennorex.app.app_new.model.all_config.TagPosterModel

@Serializable
data class AllConfigAppModel(
    var accountReferral: Int = 0,
    var paymentTrial: Int = 0,
    var download: Int = 1,
    var paymentSvod: Int = 1,
    var paymentTvod: Int = 1,
    var signupsigninFacebookSSO: Int = 1,
    var signupsigninGmailSSO: Int = 1,
    var signupsigninMomo: Int = 0,
    var signupsigninSMSOTP: Int = 1,
    var signupsigninVoiceOTP: Int = 1,
    var playerLikeMarker: Int = 0,
    var serverMaintenance: Int = 0,
    var signupsigninQuickLogin: Int = 0,
    var errorFeedback: Int = 0,
    var minigame: Int = 0,
    var minigameCheckin: Int = 0,
    var minigameLucky: Int = 0,
    var minigameCountdown: Int = 0,
    @SerialName("VoiceOTPVina")
    var voiceOTPVina: Int = 0,
    @SerialName("VoiceOTPMobi")
    var voiceOTPMobi: Int = 0,
    @SerialName("VoiceOTPViettel")
    var voiceOTPViettel: Int = 0,
    @SerialName("VoiceOTPVietnammobile")
    var voiceOTPVietnammobile: Int = 0,
    @SerialName("VoiceOTPGmobile")
    var voiceOTPGmobile: Int = 0,
    @SerialName("VoiceOTPOther")
    var voiceOTPOther: Int = 0,
    var notification: Int = 0,
    var promotionPosterPopup: Int = 0,
    var mobileInAppBrowser: Int = 0,
    var deleteAccount: Int = 1,
    var tagPoster: TagPosterModel = TagPosterModel(),
    var signupsigninBiometricAuthen: Int = 0,
    var lobbyBackground: LobbyBackground = LobbyBackground(),
    var paymentSupport: Int = 0,
    var autoPlay: Int = 0,
    var paymentComboTvod: Int = 0,
    var playerMovieClassify: Int = 1,
    var selectFavMovies: Int = 0,
    var trialOfferModal: Int = 0,
    var trialOfferOnboarding: Int = 0,
    var homepageExpiredModal: Int = 0,
    var logoAwards: List<String> = emptyList(),
    var tvodRequirePayment: List<String> = emptyList(),
    var cashbackATHomepage: Int = 0,
    var cashbackATAccountpage: Int = 0,
    var freemiumPopup: FreemiumPopupModel = FreemiumPopupModel(),
) {
    // Ignores every decoded field and always returns the same one-element list, so the
    // configuration payload cannot change it.
    fun getIdsDigitalCinema(): List<String> {
        return listOf("5ffea455ef914f4f39027513")
    }
}
