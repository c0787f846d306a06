/*
 * An empty, non-data class: instances hold no state and compare by identity.
 */
package vn.zennorex.app.models

class Features
