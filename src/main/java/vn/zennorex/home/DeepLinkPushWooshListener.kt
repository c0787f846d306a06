package vn.zennorex.home

import vn.zennorex.a.HomeActivity

/** The home screen that a push message's deep link acts on (the select-tab runnables' outer reference). */
class DeepLinkPushWooshListener(val activity: HomeActivity)

/** The home screen that a deep link acts on (the outer reference of the deep-link callbacks). */
class HomeActivityDeepLinkTask(val activity: HomeActivity)
