/*
 * Supplies the fragment's arguments Bundle when invoked, throwing IllegalStateException if the
 * fragment has no arguments.
 */
package vn.zennorex.app.ui.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment

class NavArgsLambda(val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
