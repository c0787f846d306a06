/*
 * yes runs its block only when the receiver is true, wrapping the result in WithData, and
 * otherwise returns Otherwise. otherWise unwraps WithData or runs its own block.
 */
package vn.zennorex.app.lite.model

/** `condition.yes { a }.otherWise { b }`: a when the condition holds, else b. */
sealed class BooleanExt<out T>

object Otherwise : BooleanExt<Nothing>()

class WithData<T>(val data: T) : BooleanExt<T>()

/**
 * Both functions are inline, so a bare return inside either block returns from the calling
 * function.
 */
inline fun <T> Boolean.yes(block: () -> T): BooleanExt<T> = if (this) WithData(block()) else Otherwise

inline fun <T> BooleanExt<T>.otherWise(block: () -> T): T = when (this) {
    is Otherwise -> block()
    is WithData -> data
}
