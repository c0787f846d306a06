/*
 * Shows a bottom-anchored sheet with a film name, a list of actors and a list of category strings,
 * all passed in through newInstance. A tap on an actor or a category item is forwarded to the
 * caller's EventDialog. Tapping the close icon or the background layout dismisses the sheet. The
 * data is read once in initValue, so it must be set by newInstance before the view is built;
 * initFirst and onCreate only set position, touch behaviour and the slide animation style.
 */
package vn.zennorex.app.app_new.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseDialog
import vn.zennorex.app.app_new.ui.adapter.AdapterRCVListActor
import vn.zennorex.app.app_new.ui.adapter.AdapterRCVListCategory
import vn.zennorex.app.app_new.utils.initLayoutNew
import vn.zennorex.app.app_new.utils.extension.fastInitRecyclerView
import vn.zennorex.app.databinding.DialogListActorDirectorBinding
import vn.zennorex.app.lite.model.MovieDetails

class ListActorDialog :
    BaseDialog<DialogListActorDirectorBinding>(),
    View.OnClickListener {
    override val bindingInflater: (
        inflater: LayoutInflater,
        root: ViewGroup?,
        attachToRoot: Boolean
    ) -> DialogListActorDirectorBinding get() {
        return DialogListActorDirectorBinding::inflate
    }

    private var listener: EventDialog? = null
    /**
     * Read only once, in initRCVListActor, so reassigning this field after the view exists does
     * not update the list.
     */
    private var listActor: List<MovieDetails.ActorBean> = emptyList()
    private var listCategory: List<String> = emptyList()
    private var filmName: String = ""

    override fun initValue(savedInstanceState: Bundle?) {
        init()
        initListener()
        initRCVListActor()
        initRCVListCategory()
    }

    private fun init() {
        // If dialogMain is null, the layout setup is skipped, but the film name is still set.
        dialogMain?.let {
            it.initLayoutNew(binding.layoutContent)
        }

        binding.tvFilmName.text = filmName
    }

    private fun initListener() {
        binding.imgClose.setOnClickListener(this)
        binding.layoutRoot.setOnClickListener(this)
        // Giving the scroll view its own click listener makes it consume taps, so a tap on the
        // content does not reach layoutRoot and dismiss the sheet.
        binding.layoutScrollView.setOnClickListener(this)
    }

    private fun initRCVListActor() {
        // When the dialog has no context, no adapter is created and the list stays empty.
        context?.let {
            val adapter: AdapterRCVListActor = AdapterRCVListActor(
                it,
                object : AdapterRCVListActor.EventRecyclerView {
                    override fun onItemClicked(data: MovieDetails.ActorBean, position: Int) {
                        // A null listener makes item taps do nothing.
                        listener?.onClickItemActor(data = data)
                    }
                }
            )

            binding.rcvListActor.fastInitRecyclerView(adapter)
            // With nested scrolling off, the list moves together with the enclosing scroll view
            // instead of scrolling on its own.
            binding.rcvListActor.isNestedScrollingEnabled = false

            adapter.updateList(listActor)
        }
    }

    private fun initRCVListCategory() {
        context?.let {
            val adapter: AdapterRCVListCategory = AdapterRCVListCategory(
                it,
                object : AdapterRCVListCategory.EventRecyclerView {
                    override fun onItemClicked(data: String, position: Int) {
                        listener?.onClickItemCategory(data = data)
                    }
                }
            )

            binding.rcvListCategory.fastInitRecyclerView(adapter)
            binding.rcvListCategory.isNestedScrollingEnabled = false

            adapter.updateList(listCategory)
        }
    }

    override val isFullScreenTheme: Boolean get() {
        return true
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The background and the close icon both dismiss the sheet. Any other registered view
            // falls through and is ignored.
            R.id.layoutRoot, R.id.imgClose -> {
                dismiss()
            }
        }
    }

    override fun initFirst() {
        setMarginDialog(0)
        setTouchCancel(true)
        setGravityDialog(Gravity.BOTTOM)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyleDialog(R.style.DialogSlideAnimation)
    }

    interface EventDialog {
        /**
         * Both parameters are nullable, although the adapters here always pass their non-null
         * item.
         */
        fun onClickItemActor(data: MovieDetails.ActorBean?)
        fun onClickItemCategory(data: String?)
    }

    companion object {
        /**
         * Unlike the fields' empty defaults, every argument is required here, including the
         * listener.
         */
        fun newInstance(
            listActor: List<MovieDetails.ActorBean>,
            listCategory: List<String>,
            filmName: String,
            listener: EventDialog
        ): ListActorDialog {
            val dialog: ListActorDialog = ListActorDialog()
            dialog.listActor = listActor
            dialog.listCategory = listCategory
            dialog.filmName = filmName
            dialog.listener = listener
            return dialog
        }
    }

}
