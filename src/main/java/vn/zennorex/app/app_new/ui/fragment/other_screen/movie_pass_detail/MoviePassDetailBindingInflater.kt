/*
 * Adapts FragmentMoviePassDetailBinding.inflate to a function value with the same three
 * parameters.
 */
package vn.zennorex.app.app_new.ui.fragment.other_screen.movie_pass_detail

import android.view.LayoutInflater
import android.view.ViewGroup

import vn.zennorex.app.databinding.FragmentMoviePassDetailBinding

//region INFLATOR

private object MoviePassDetailBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentMoviePassDetailBinding {
    /**
     * With attachToParent true and a non-null parent, the inflated root is added to that parent.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
        FragmentMoviePassDetailBinding.inflate(inflater, parent, attachToParent)
}

//endregion
