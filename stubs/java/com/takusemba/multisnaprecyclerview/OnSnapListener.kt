// Stand-in for the listener interface of the MultiSnapRecyclerView library (takusemba). The
// library on Maven Central is built on the pre-AndroidX support library, so only this interface,
// which the app's own MultiSnapRecyclerView reports to, is given here.
package com.takusemba.multisnaprecyclerview

interface OnSnapListener {
    fun snapped(position: Int)
}
