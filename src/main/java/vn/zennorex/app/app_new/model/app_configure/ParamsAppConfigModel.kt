/*
 * Holds the app's configuration parameters as one immutable value decoded with
 * kotlinx.serialization, including a nested ActiveFeaturesModel. Every property has a default, so
 * a key missing from the input gives false, 0, an empty string or a default ActiveFeaturesModel
 * rather than a decoding error.
 */
package vn.zennorex.app.app_new.model.app_configure

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ParamsAppConfigModel(
    val activeFeatures: ActiveFeaturesModel = ActiveFeaturesModel(),
    val allowAddingCreditCardNumber: Boolean = false,
    val allowCard: Boolean = false,
    val allowIAP: Boolean = false,
    val allowMOMO: Boolean = false,
    val allowMobifone: Boolean = false,
    val allowMobifoneLogin: Boolean = false,
    val allowMultiCard: Boolean = false,
    val allowMultiMomo: Boolean = false,
    val allowPromocode: Boolean = false,
    @SerialName("AllowRatingPopup")
    val allowRatingPopup: Int = 0,  // kiểu là số
    val allowSmartlink: Boolean = false,
    val allowWebcharge: Boolean = false,
    @SerialName("apiKey_CAS")
    val apiKeyCAS: String = "",
    val cardItemRedirectLink: String = "",
    val cardPackageRedirectLink: String = "",
    val check3G: Boolean = false,
    val dataLoadingTimeout: Int = 0, // kiểu là số
    val defaultItemsPerPage: Int = 0, // kiểu là số
    val drmClientLicense: String = "",
    val drmServerLicense: String = "",
    val enableBlockUnverifiedAccount: Boolean = false,
    val enableChromeCast: Boolean = false,
    val enableEmailEditing: Boolean = false,
    val enableGravityLog: Int = 0, // kiểu là số
    val enableSignUpWithReferralCode: Boolean = false,
    val zennorexOTPCodeLength: Int = 0,  // kiểu là số
    val forcedLogin3GMBF: Boolean = false,
    val inviteURL: String = "",
    val maxPasswordLength: Int = 0, // kiểu là số
    val messageNotAllowIAP: String = "",
    val minPasswordLength: Int = 0, // kiểu là số
    val mobiAccountURL: String = "",
    val mobifoneSMSNumber: String = "",
    val mobifoneSMSSyntaxMovie: String = "",
    val mobifoneSMSSyntaxPackage: String = "",
    val momoOTPCodeLength: Int = 0,
    @SerialName("serviceName_Billing")
    val serviceNameBilling: String = "",
    @SerialName("serviceName_CM")
    val serviceNameCM: String = "",
    @SerialName("serviceName_Payment")
    val serviceNamePayment: String = "",
    val showAccountOption: Int = 0, // kiểu là số
    val showAreaCodeField: Boolean = false,
    val smartlinkItemRedirectLink: String = "",
    val smartlinkPackageRedirectLink: String = "",
    val stripeID: String = "",
    val supportPhoneNumber: String = "",
    val termsOfUseURL: String = "",
    val useExternalSafariForPurchasing: Boolean = false,
    val useInAppPurchaseOnly: Boolean = false
)
