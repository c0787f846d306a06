package vn.zennorex.app.lite.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import vn.zennorex.app.R
import vn.zennorex.app.databinding.GenreFragmentBinding
import vn.zennorex.app.lite.adapter.SeasonAdapter
import vn.zennorex.app.lite.model.ContainsSeasonBean

/**
 * Dialog listing a series' seasons with the one at mPos marked selected; a chosen season goes to
 * mCallBack and closes the dialog (the season picker of LiteSeasonEpisode, laid out as the genre one).
 * A picker the system recreates closes, as its callback was held only by LiteSeasonEpisode.
 */
class SeasonFragment(private val mList: List<ContainsSeasonBean>, var mCallBack: SeasonAdapter.CallBack, private var mPos: Int) : DialogFragment() {
    lateinit var binding: GenreFragmentBinding

    /** The system recreates the picker through this constructor; onCreate then closes it. */
    constructor() : this(listOf(), object : SeasonAdapter.CallBack {
        override fun onItemClick(genreVO: ContainsSeasonBean, position: Int) {}
    }, 0)

    init {
        setStyle(STYLE_NO_FRAME, R.style.DialogSlideAnim)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        GenreFragmentBinding.inflate(inflater).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivCloseDialog.setOnClickListener { dismiss() }
        binding.rvGenre.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvGenre.adapter = SeasonAdapter(mList, requireContext()).apply {
            positionSelect = mPos
            mCallback = object : SeasonAdapter.CallBack {
                override fun onItemClick(genreVO: ContainsSeasonBean, position: Int) {
                    mCallBack.onItemClick(genreVO, position)
                    dismiss()
                }
            }
        }
    }
}
