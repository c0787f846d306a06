/*
 * Registers RepositoryManager as a Koin singleton, built from an ApiService resolved from the
 * container and the Android context.
 */
package vn.zennorex.app.app_new.network

import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

internal val repositoryModule = module {
    single {
        provideRepositoryManager(get(), androidContext())
    }
}

private fun provideRepositoryManager(
    service: ApiService,
    context: Context
): RepositoryManager {
    return RepositoryManager(service, context)
}
