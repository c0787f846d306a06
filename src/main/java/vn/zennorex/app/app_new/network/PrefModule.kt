/*
 * Registers Koin singletons for the preference session classes and the billing client. Koin
 * creates each one the first time it is resolved and then shares that instance across the
 * container. Every session class is built from the Android context, while the billing client
 * receives the Application. The private provider functions just call constructors, so a changed
 * constructor signature only needs its matching provider edited.
 */
package vn.zennorex.app.app_new.network

import android.app.Application
import android.content.Context
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import vn.zennorex.app.app_new.pref.SessionApp
import vn.zennorex.app.app_new.pref.SessionBiometric
import vn.zennorex.app.app_new.pref.SessionLobby
import vn.zennorex.app.app_new.pref.SessionManager
import vn.zennorex.app.app_new.pref.SessionMiniGameCheckInManager
import vn.zennorex.app.app_new.pref.SessionMiniGameLuckyMoneyManager
import vn.zennorex.app.app_new.pref.SessionPopupPromotion
import vn.zennorex.app.app_new.pref.billing.BillingClientSingleton

internal val prefModule = module {
    // Koin keys each single by the type it returns, so each class should be declared only once
    // here unless qualifiers are added.
    single {
        provideSessionBiometric(androidContext())
    }
    single {
        provideSessionMiniGameCheckInManager(androidContext())
    }
    single {
        provideSessionMiniGameLuckyMoneyManager(androidContext())
    }
    single {
        provideSessionManager(androidContext())
    }
    single {
        provideSessionLobby(androidContext())
    }

    single {
        provideSessionApp(androidContext())
    }

    single {
        provideSessionPopupPromotion(androidContext())
    }

    // androidApplication() returns the Application registered when Koin started, and
    // BillingClientSingleton takes that Application rather than a plain Context.
    single {
        provideBillingClientSingleton(androidApplication())
    }
}

private fun provideSessionBiometric(context: Context): SessionBiometric {
    return SessionBiometric(context)
}

private fun provideSessionLobby(context: Context): SessionLobby {
    return SessionLobby(context)
}

private fun provideSessionApp(context: Context): SessionApp {
    return SessionApp(context)
}

private fun provideSessionPopupPromotion(context: Context): SessionPopupPromotion {
    return SessionPopupPromotion(context)
}

private fun provideSessionManager(context: Context): SessionManager {
    return SessionManager(context)
}

private fun provideSessionMiniGameCheckInManager(context: Context): SessionMiniGameCheckInManager {
    return SessionMiniGameCheckInManager(context)
}

private fun provideSessionMiniGameLuckyMoneyManager(context: Context): SessionMiniGameLuckyMoneyManager {
    return SessionMiniGameLuckyMoneyManager(context)
}

private fun provideBillingClientSingleton(application: Application): BillingClientSingleton{
    return BillingClientSingleton(application)
}
