package vn.zennorex.app.ui.fragments

/**
 * The social-login screen whose token observers and Momo runnable (AtokenObserver, RtokenObserver,
 * MomoLoginRunnable) write the session and answer through its views.
 */
internal class SocialViewState(val fragment: ConnectSocialFragment)
