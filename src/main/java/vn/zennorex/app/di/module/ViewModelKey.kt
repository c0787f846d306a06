/*
 * Dagger map-key annotation: its KClass value becomes the Class key of each @IntoMap ViewModel
 * binding, placed on binding methods or property accessors.
 */
package vn.zennorex.app.di.module

import androidx.lifecycle.ViewModel
import dagger.MapKey
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target
import kotlin.reflect.KClass

@MapKey
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_SETTER,
    AnnotationTarget.PROPERTY_GETTER
)
@Retention(
    AnnotationRetention.RUNTIME
)
annotation class ViewModelKey(
    val value: KClass<out ViewModel>
)
