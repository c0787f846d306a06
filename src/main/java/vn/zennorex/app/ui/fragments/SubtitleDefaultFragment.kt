package vn.zennorex.app.ui.fragments

import androidx.fragment.app.Fragment

/**
 * The older screen the Dagger graph registers (FragmentModule); nothing else names its members, and its subcomponent injects none.
 */
class SubtitleDefaultFragment : Fragment()
