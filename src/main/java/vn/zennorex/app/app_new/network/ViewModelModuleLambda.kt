/*
 * Registers how the container builds each view model the app requests, so screens obtain them by
 * type (and for two entries also by a string qualifier) instead of calling constructors
 * themselves. Each entry is a Koin factory, so its lambda runs again on every lookup and returns a
 * new instance that Koin does not keep; the caller holds it and decides how long it lives. Most
 * entries call a no-argument constructor inline, while seven hand Koin a ready-made definition
 * object whose return type decides which type is registered. This module has to be loaded into
 * Koin before any of these types is requested, otherwise the lookup finds no definition and fails.
 */
package vn.zennorex.app.app_new.network

import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import vn.zennorex.app.app_new.ui.view_model.IMEInsetsViewModel
import vn.zennorex.app.app_new.ui.view_model.SavedStateViewModel
import vn.zennorex.app.app_new.ui.view_model.account.GetAccountCheckVersionVM
import vn.zennorex.app.app_new.ui.view_model.account.GetAccountDeviceIsIpVnVM
import vn.zennorex.app.app_new.ui.view_model.account.GetAccountInfoPackageVM
import vn.zennorex.app.app_new.ui.view_model.account.GetAccountInfoVM
import vn.zennorex.app.app_new.ui.view_model.account.GetAccountIssuesVM
import vn.zennorex.app.app_new.ui.view_model.account.GetAccountLogoutVM
import vn.zennorex.app.app_new.ui.view_model.account.GetCheckPhoneVM
import vn.zennorex.app.app_new.ui.view_model.account.GetConfigureVM
import vn.zennorex.app.app_new.ui.view_model.account.GetDevicesCountVM
import vn.zennorex.app.app_new.ui.view_model.account.GetDevicesVM
import vn.zennorex.app.app_new.ui.view_model.account.GetHistoryTransactionVM
import vn.zennorex.app.app_new.ui.view_model.account.GetSocialAccountVM
import vn.zennorex.app.app_new.ui.view_model.account.PostAccountCreateIssueVM
import vn.zennorex.app.app_new.ui.view_model.account.PostAccountDeleteAccountVM
import vn.zennorex.app.app_new.ui.view_model.account.PostAccountDeviceRevokeVM
import vn.zennorex.app.app_new.ui.view_model.account.PostAccountEmailRegisterVM
import vn.zennorex.app.app_new.ui.view_model.account.PostAccountEmailVerifyVM
import vn.zennorex.app.app_new.ui.view_model.account.PostAccountLoginSocialVM
import vn.zennorex.app.app_new.ui.view_model.account.PostAccountLoginVM
import vn.zennorex.app.app_new.ui.view_model.account.PostAccountPhoneRegisterVM
import vn.zennorex.app.app_new.ui.view_model.account.PostAccountQuickLoginConfirmOTPVM
import vn.zennorex.app.app_new.ui.view_model.account.PostAccountRestoreAccountVM
import vn.zennorex.app.app_new.ui.view_model.account.PostAccountSocialLinkVM
import vn.zennorex.app.app_new.ui.view_model.account.PostAccountSocialUnlinkVM
import vn.zennorex.app.app_new.ui.view_model.account.PostCheckPhoneOnly2VM
import vn.zennorex.app.app_new.ui.view_model.account.PostCheckPhoneOnlyVM
import vn.zennorex.app.app_new.ui.view_model.account.PostGetOTPForgotVM
import vn.zennorex.app.app_new.ui.view_model.account.PostGetOTPRegisterVM
import vn.zennorex.app.app_new.ui.view_model.account.PostRefreshTokenVM
import vn.zennorex.app.app_new.ui.view_model.account.PostResendEmailValidVM
import vn.zennorex.app.app_new.ui.view_model.account.PostUpdatePasswordVM
import vn.zennorex.app.app_new.ui.view_model.account.PostUpdateProfileVM
import vn.zennorex.app.app_new.ui.view_model.account.PostValidPasswordUserVM
import vn.zennorex.app.app_new.ui.view_model.account.PutAccountTermConditionConfirmVM
import vn.zennorex.app.app_new.ui.view_model.app.GetAllAppConfigVM
import vn.zennorex.app.app_new.ui.view_model.app.GetAppConfigVM
import vn.zennorex.app.app_new.ui.view_model.content.GetActorSearchVM
import vn.zennorex.app.app_new.ui.view_model.content.GetContentGenreTypeVM
import vn.zennorex.app.app_new.ui.view_model.content.GetContentRatingMovieVM
import vn.zennorex.app.app_new.ui.view_model.content.GetContentRibbonByCategoryVM
import vn.zennorex.app.app_new.ui.view_model.content.GetContentRibbonByGenreVM
import vn.zennorex.app.app_new.ui.view_model.content.GetContentRibbonByPageVM
import vn.zennorex.app.app_new.ui.view_model.content.GetContentRibbonBySlugVM
import vn.zennorex.app.app_new.ui.view_model.content.GetContentRibbonByUrlVM
import vn.zennorex.app.app_new.ui.view_model.content.GetContentSearchVM
import vn.zennorex.app.app_new.ui.view_model.content.GetContentTitleVM
import vn.zennorex.app.app_new.ui.view_model.content.GetHomeDataVM
import vn.zennorex.app.app_new.ui.view_model.content.PostRatingMovieVM
import vn.zennorex.app.app_new.ui.view_model.galaxy_play_sso.PostUserGenerateAuthUrlVM
import vn.zennorex.app.app_new.ui.view_model.lobby.GetViewerVM
import vn.zennorex.app.app_new.ui.view_model.lobby.PostSaveViewerVM
import vn.zennorex.app.app_new.ui.view_model.lobby.PostViewerDeleteVM
import vn.zennorex.app.app_new.ui.view_model.lobby.PostViewerFavoriteUpdateVM
import vn.zennorex.app.app_new.ui.view_model.lobby.PostViewerPinCodeSetVM
import vn.zennorex.app.app_new.ui.view_model.lobby.PostViewerPinCodeValidateVM
import vn.zennorex.app.app_new.ui.view_model.lobby.PutViewerUpdateVM
import vn.zennorex.app.app_new.ui.view_model.mini_game.GetGameListVM
import vn.zennorex.app.app_new.ui.view_model.mini_game.GetMiniGameInfoVM
import vn.zennorex.app.app_new.ui.view_model.mini_game.GetResultMiniGameVM
import vn.zennorex.app.app_new.ui.view_model.mini_game.PostCheckInMiniGameVM
import vn.zennorex.app.app_new.ui.view_model.mini_game.PostShareMiniGameVM
import vn.zennorex.app.app_new.ui.view_model.mini_game.PostUpdateFinalMiniGameVM
import vn.zennorex.app.app_new.ui.view_model.movie_pass.GetContentMoviePassVM
import vn.zennorex.app.app_new.ui.view_model.movie_pass.GetContentRibbonRelatedVM
import vn.zennorex.app.app_new.ui.view_model.notification.GetNotificationIsSeenVM
import vn.zennorex.app.app_new.ui.view_model.notification.GetNotificationListIsSeenVM
import vn.zennorex.app.app_new.ui.view_model.notification.GetNotificationLobbyMessageVM
import vn.zennorex.app.app_new.ui.view_model.notification.GetNotificationMessageNewVM
import vn.zennorex.app.app_new.ui.view_model.notification.GetNotificationVM
import vn.zennorex.app.app_new.ui.view_model.notification.PostNotificationQuickViewVM
import vn.zennorex.app.app_new.ui.view_model.payment.PostAndroidCallbackVM
import vn.zennorex.app.app_new.ui.view_model.payment.PostAndroidCreateTxnVM
import vn.zennorex.app.app_new.ui.view_model.payment.PostSubscriptionBuyVM
import vn.zennorex.app.app_new.ui.view_model.popup_promotion.GetPopupPromotionListVM
import vn.zennorex.app.app_new.ui.view_model.popup_promotion.PostPopupPromotionSettingVM
import vn.zennorex.app.app_new.ui.view_model.promotion.GetAddonListVM
import vn.zennorex.app.app_new.ui.view_model.promotion.GetListPromoCodeVM
import vn.zennorex.app.app_new.ui.view_model.promotion.GetPromotionCheckTrialVM
import vn.zennorex.app.app_new.ui.view_model.promotion.GetPromotionOnBoardVM
import vn.zennorex.app.app_new.ui.view_model.promotion.GetPromotionPackageDisplayVM
import vn.zennorex.app.app_new.ui.view_model.promotion.GetPromotionPartnerVM
import vn.zennorex.app.app_new.ui.view_model.promotion.PostActivePromoCodeVM
import vn.zennorex.app.app_new.ui.view_model.promotion.PostAddonActiveVM
import vn.zennorex.app.app_new.ui.view_model.promotion.PostAddonListAllVM
import vn.zennorex.app.app_new.ui.view_model.promotion.PostAddonValidVM
import vn.zennorex.app.app_new.ui.view_model.promotion.PostAddonsListVM
import vn.zennorex.app.app_new.ui.view_model.promotion.PostBillingSubscriptionBuyVM
import vn.zennorex.app.app_new.ui.view_model.promotion.PostGetCinemaBranchVM
import vn.zennorex.app.app_new.ui.view_model.promotion.PostPromotionOfferMoviePassVM
import vn.zennorex.app.app_new.ui.view_model.promotion.PostPromotionOfferVM
import vn.zennorex.app.app_new.ui.view_model.referral.PostAccountReferralCheckUserInvitedVM
import vn.zennorex.app.app_new.ui.view_model.referral.PostAccountReferralGetCodeVM
import vn.zennorex.app.app_new.ui.view_model.search.GetCategorySearchVM
import vn.zennorex.app.app_new.ui.view_model.search.GetContentInitSearchVM
import vn.zennorex.app.app_new.ui.view_model.search.GetRibbonVM
import vn.zennorex.app.app_new.ui.view_model.search.GetSuggestSearchVM
import vn.zennorex.app.app_new.ui.view_model.subscription.GetCheckLastTransactionMethodVM
import vn.zennorex.app.app_new.ui.view_model.subscription.GetCheckSubsExistVM
import vn.zennorex.app.app_new.ui.view_model.subscription.GetSubscriptionVM
import vn.zennorex.app.app_new.ui.view_model.user.GetFloatingDisplayVM
import vn.zennorex.app.app_new.ui.view_model.user.GetListAvatar2VM
import vn.zennorex.app.app_new.ui.view_model.utils.DownloadFileVM
import vn.zennorex.app.app_new.ui.view_model.utils.PostCreateSessionLoginMomoVM
import vn.zennorex.app.app_new.ui.view_model.utils.PostRequestGoogleApiVM
import vn.zennorex.app.app_new.ui.view_model.watch.GetWatchALIDVM

/**
 * Koin module registering every view model as a factory in the root scope.
 */
val viewModelModule: Module = module {
    // ViewModelSavedStateDefinition is given as the definition, so the type bound here is inferred
    // from what that definition returns rather than written on this line. As a factory it runs
    // once per request, so two callers asking for that type get two separate objects.
    factory(definition = ViewModelSavedStateDefinition)
    // This constructor takes no arguments, like most below, so resolving it needs no other
    // registration; giving the class a constructor parameter would mean supplying it here, for
    // example with get(), and registering whatever that get() resolves.
    factory { IMEInsetsViewModel() }
    factory { GetFloatingDisplayVM() }
    factory { GetViewerVM() }
    factory { GetConfigureVM() }
    factory { PostRefreshTokenVM() }
    factory { PostSaveViewerVM() }
    factory { GetAccountInfoVM() }
    factory { GetSocialAccountVM() }
    // A definition object stands in for an inline lambda here; both forms are plain factories, so
    // switching between them changes only where construction is written, not how often it happens
    // or whether anything is cached.
    factory(definition = ViewModelGetAccountLogoutDefinition)
    factory { GetHistoryTransactionVM() }
    factory { GetActorSearchVM() }
    factory { GetContentSearchVM() }
    factory { PostAccountSocialLinkVM() }
    factory { PostRequestGoogleApiVM() }
    factory { PostCreateSessionLoginMomoVM() }
    factory { PostAccountReferralCheckUserInvitedVM() }
    factory { PostAccountReferralGetCodeVM() }
    factory { PostUpdateProfileVM() }
    factory { PostResendEmailValidVM() }
    factory { GetAppConfigVM() }
    factory { PostAccountEmailVerifyVM() }
    factory { PostAccountEmailRegisterVM() }
    // GetAllAppConfigVM is a different class from GetAppConfigVM above, so the two bind to
    // separate type keys without needing a qualifier.
    factory { GetAllAppConfigVM() }
    factory { GetSuggestSearchVM() }
    factory { GetCategorySearchVM() }
    factory { GetContentInitSearchVM() }
    factory { GetRibbonVM() }
    factory { PostAccountQuickLoginConfirmOTPVM() }
    factory { PostRatingMovieVM() }
    factory { GetContentTitleVM() }
    factory { GetContentRatingMovieVM() }
    factory { GetAccountDeviceIsIpVnVM() }
    factory { PostAccountSocialUnlinkVM() }
    factory { PostCheckPhoneOnlyVM() }
    factory { GetNotificationVM() }
    factory { GetNotificationMessageNewVM() }
    factory { GetNotificationIsSeenVM() }
    factory { GetNotificationListIsSeenVM() }
    factory { PostNotificationQuickViewVM() }
    factory { PostPromotionOfferVM() }
    factory { PostBillingSubscriptionBuyVM() }
    factory { GetPromotionPackageDisplayVM() }
    factory { GetCheckPhoneVM() }
    factory { GetMiniGameInfoVM() }
    factory { GetResultMiniGameVM() }
    factory { PostCheckInMiniGameVM() }
    factory { PostShareMiniGameVM() }
    factory { PostUpdateFinalMiniGameVM() }
    factory { GetListPromoCodeVM() }
    factory { PostActivePromoCodeVM() }
    factory { GetGameListVM() }
    factory { PostGetCinemaBranchVM() }
    factory { GetAddonListVM() }
    factory { PostAddonActiveVM() }
    factory { PostValidPasswordUserVM() }
    factory { PostAccountLoginVM() }
    factory { DownloadFileVM() }
    factory { GetDevicesVM() }
    // PostCheckPhoneOnly2VM is its own class, distinct from PostCheckPhoneOnlyVM, so each gets an
    // unqualified key of its own and neither registration replaces the other.
    factory { PostCheckPhoneOnly2VM() }
    factory { PostAccountLoginSocialVM() }
    factory { GetSubscriptionVM() }
    factory { PostUpdatePasswordVM() }
    factory { PostGetOTPForgotVM() }
    factory { PostGetOTPRegisterVM() }
    factory { PostAccountPhoneRegisterVM() }
    factory { GetAccountCheckVersionVM() }
    factory { GetPromotionOnBoardVM() }
    factory { GetNotificationLobbyMessageVM() }
    factory { GetListAvatar2VM() }
    factory { PostViewerPinCodeValidateVM() }
    factory { PostViewerPinCodeSetVM() }
    factory { PostViewerDeleteVM() }
    factory { PutViewerUpdateVM() }
    factory { PostAccountDeviceRevokeVM() }
    factory { PostAddonsListVM() }
    factory { PostAddonValidVM() }
    factory { PostAddonListAllVM() }
    factory { GetPopupPromotionListVM() }
    factory { PostAccountDeleteAccountVM() }
    factory { PostAccountRestoreAccountVM() }
    factory { GetAccountInfoPackageVM() }
    factory { GetContentMoviePassVM() }
    factory { GetContentRibbonRelatedVM() }
    factory { GetAccountIssuesVM() }
    factory { PostAccountCreateIssueVM() }
    factory { PostPromotionOfferMoviePassVM() }
    // Unqualified binding: a plain get or inject of GetContentRibbonBySlugVM with no qualifier
    // resolves to this line.
    factory { GetContentRibbonBySlugVM() }
    // The "RefreshData" qualifier gives the same class a second key, so only lookups that pass
    // named("RefreshData") land here; the string must match the caller's exactly. Both lines build
    // the class the same way, and because both are factories, an unqualified lookup and a
    // RefreshData lookup already return two distinct instances, so the qualifier affects only
    // which key a caller must use.
    factory(named("RefreshData")) { GetContentRibbonBySlugVM() }
    factory { GetContentRibbonByCategoryVM() }
    factory { GetContentGenreTypeVM() }
    factory { GetPromotionCheckTrialVM() }
    factory { GetContentRibbonByGenreVM() }
    factory { GetContentRibbonByUrlVM() }
    factory { GetDevicesCountVM() }
    factory { PostPopupPromotionSettingVM() }
    factory { GetWatchALIDVM() }
    factory { GetPromotionPartnerVM() }
    factory { GetContentRibbonByPageVM() }
    // This and the next three registrations take their construction from definition objects, so
    // each registered type comes from the object's return type. If two such definitions returned
    // the same type without a qualifier, they would resolve to one key and only one of them could
    // be reached by type.
    factory(definition = ViewModelPostViewerFavoriteUpdateDefinition)
    factory(definition = ViewModelGetCheckSubsExistDefinition)
    factory(definition = ViewModelGetCheckLastTransactionMethodDefinition)
    // Unqualified registration for what ViewModelGetHomeDataDefinition returns; a lookup of that
    // type with no qualifier is served here.
    factory(definition = ViewModelGetHomeDataDefinition)
    // Qualifier and definition are passed by position here, qualifier first. "HomeMoreData" keeps
    // this entry apart from the one above, so callers must ask with named("HomeMoreData") to get
    // what ViewModelGetHomeDataSecondDefinition builds; if both definitions return the same type,
    // dropping this qualifier would put the two lines on a single key.
    factory(named("HomeMoreData"), ViewModelGetHomeDataSecondDefinition)
    factory { PutAccountTermConditionConfirmVM() }
    factory { PostAndroidCreateTxnVM() }
    factory { PostAndroidCallbackVM() }
    // PostSubscriptionBuyVM comes from the payment package and is a different class from
    // PostBillingSubscriptionBuyVM registered earlier, so both bind under their own type with no
    // clash.
    factory { PostSubscriptionBuyVM() }
    // Final entry. New view models are added by appending another factory line; as long as each
    // type, or type plus qualifier, appears only once, the order of lines in this block does not
    // change which definition a lookup reaches.
    factory { PostUserGenerateAuthUrlVM() }
}
