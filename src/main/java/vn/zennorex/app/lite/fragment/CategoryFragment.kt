package vn.zennorex.app.lite.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import vn.zennorex.a.HomeActivity
import vn.zennorex.app.R
import vn.zennorex.app.databinding.GenreFragmentBinding
import vn.zennorex.app.lite.adapter.GenreAdapter
import vn.zennorex.app.lite.model.GenreVO
import vn.zennorex.app.player.tracking.TrackingManager

/**
 * Dialog listing genres with the entry at mPos marked selected; a chosen genre goes to mCallBack.
 * List and position are kept in the arguments too, so a picker the system recreates lists them
 * again; its callback is taken from the activity when the activity was the callback, otherwise
 * the recreated picker closes, as nothing would get its choice.
 */
class CategoryFragment(list: List<GenreVO>, var mCallBack: GenreAdapter.CallBack, private var mPos: Int) : DialogFragment() {
    lateinit var binding: GenreFragmentBinding
    private var mList: List<GenreVO> = list

    /** The system recreates the picker through this constructor; onCreate then restores it. */
    constructor() : this(listOf(), object : GenreAdapter.CallBack {
        override fun onItemClick(genreVO: GenreVO, position: Int) {}
    }, 0)

    init {
        arguments = Bundle().apply {
            putSerializable("list", ArrayList(list))
            putInt("pos", mPos)
            putBoolean("callBackIsActivity", mCallBack is Activity)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = GenreFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivCloseDialog.setOnClickListener {
            dismiss()
        }
        initData()
    }

    fun initData() {
        // Without an attached context the adapter stays null and the list is left without one.
        val mAdapter = context?.let { GenreAdapter(mList, it) }
        mAdapter?.positionSelect = mPos
        mAdapter?.mCallback = (object : GenreAdapter.CallBack {
            override fun onItemClick(genreVO: GenreVO, position: Int) {
                // A fresh TrackingManager replaces the shared HomeActivity one on every click,
                // before the browse event is sent.
                HomeActivity.trackingManager = TrackingManager(context)
                HomeActivity.trackingManager?.sendLogBrowse("home", "home", "click", genreVO.slug, genreVO.display, "", "", "", "")
                // The outer callback runs before dismiss, while the dialog is still attached.
                mCallBack.onItemClick(genreVO, position)
                dismiss()
            }
        })
        binding.rvGenre.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvGenre.adapter = mAdapter

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Styles take effect only if set before the dialog is created, so this stays in onCreate.
        setStyle(STYLE_NO_FRAME, R.style.DialogSlideAnim)
        @Suppress("UNCHECKED_CAST")
        mList = requireArguments().getSerializable("list") as List<GenreVO>
        mPos = requireArguments().getInt("pos")
        if (savedInstanceState != null) {
            if (requireArguments().getBoolean("callBackIsActivity")) mCallBack = requireActivity() as GenreAdapter.CallBack
            else dismiss()
        }
    }
}
