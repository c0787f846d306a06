/*
 * Holds an actor's name and a role of unconstrained type, both nullable.
 */
package vn.zennorex.app.models

data class Actor(
    val name: String?,
    val role: Any?
)
