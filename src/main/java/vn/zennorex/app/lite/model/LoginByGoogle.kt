package vn.zennorex.app.lite.model

/** The answer to the daily session refresh (AccountService.refreshTokenAfter1Day); its caller reads nothing from it. */
class LoginByGoogle
