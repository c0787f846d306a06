/*
 * create first looks the requested class up as a key. Failing that, it scans the entries for a
 * bound class that is a subtype of the requested one, so asking for a base class yields the first
 * matching subclass in the map's iteration order. A class with no match throws
 * IllegalArgumentException naming that class.
 */
package vn.zennorex.app.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

/**
 * Makes the view models bound into Dagger's map (ViewModelModule), by their class or, failing
 * that, by the first bound class the requested one can be assigned from.
 */
@Singleton
class ViewModelFactory @Inject constructor(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val creator = creators[modelClass]
            ?: creators.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }?.value
            ?: throw IllegalArgumentException("Unknown view model class $modelClass")
        @Suppress("UNCHECKED_CAST")
        return creator.get() as T
    }
}
