/*
 * Binds the fragment_detail layout to a DetailViewModel by observing three of its LiveData values:
 * the image string, the film's DetailModel and the actor text. setViewModel and invalidateAll
 * raise bits that every group's mask includes, while a LiveData change raises only its own bit
 * through onFieldChange. executeBindings snapshots and clears the bits, then re-registers and
 * reads only the dirty groups. It pushes the results into imvDetail and the seven detail text
 * views. Every read and write of mDirtyFlags in these methods sits inside synchronized(this), so a
 * change that arrives during a bind is kept for the next pass.
 */
package vn.zennorex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;
import vn.zennorex.app.utils.BindingAdapterKt;

public class FragmentDetailBindingImpl extends FragmentDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline3, 9);
        sViewsWithIds.put(R.id.cnlDetail, 10);
        sViewsWithIds.put(R.id.textView56, 11);
        sViewsWithIds.put(R.id.textView61, 12);
        sViewsWithIds.put(R.id.imageView22, 13);
        sViewsWithIds.put(R.id.imageView21, 14);
        sViewsWithIds.put(R.id.imageView20, 15);
        sViewsWithIds.put(R.id.textView57, 16);
        sViewsWithIds.put(R.id.textView58, 17);
        sViewsWithIds.put(R.id.textView59, 18);
        sViewsWithIds.put(R.id.ctlWtach, 19);
        sViewsWithIds.put(R.id.imvPlay, 20);
        sViewsWithIds.put(R.id.imvHD, 21);
        sViewsWithIds.put(R.id.txtWatchNow, 22);
        sViewsWithIds.put(R.id.txtPrice, 23);
        sViewsWithIds.put(R.id.tabsDetail, 24);
        sViewsWithIds.put(R.id.vpDetail, 25);
    }
    /**
     * The root ConstraintLayout from slot 0. It is kept here because the abstract class has no
     * field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots: 0 to 8 for the root and the bound views, 9 to 25 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields give one observer slot each to viewModel.image (0), viewModel.detailFilm
        // (1) and viewModel.actor (2). These are the same numbers used with
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[20]
            , (com.google.android.material.tabs.TabLayout) bindings[24]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (androidx.viewpager2.widget.ViewPager2) bindings[25]
            );
        // Clears the tags of the bound views (slots 0 to 8) before setRootTag stores this binding
        // on the root for later lookups.
        this.imvDetail.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtActor.setTag(null);
        this.txtContentRating.setTag(null);
        this.txtDatePublished.setTag(null);
        this.txtDirector.setTag(null);
        this.txtDis.setTag(null);
        this.txtDuration.setTag(null);
        this.txtGenre.setTag(null);
        setRootTag(root);
        // Marks every group dirty so the first executeBindings fills all bound views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 belongs to all three read masks (0x19, 0x1a and 0x1c), so one full pass
                // refreshes the image, the detail texts and the actor text.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, which includes the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 12 is the one setViewModel also announces through notifyPropertyChanged. Any other id
        // returns false, and a value of the wrong type makes the cast throw ClassCastException.
        if (12 == variableId) {
            setViewModel((vn.zennorex.app.viewmodels.DetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable vn.zennorex.app.viewmodels.DetailViewModel ViewModel) {
        // Setting a model raises 0x8, which all three masks include, so the next pass re-registers
        // all three LiveData against this model. Passing null unregisters them, and every bound
        // view is then set from null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // First tells property listeners on this binding that the view-model property changed,
        // then schedules the rebind that will read the new model.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Returning true tells
        // ViewDataBinding that the change needs a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDetailFilm((androidx.lifecycle.LiveData<vn.zennorex.app.models.DetailModel>) object, fieldId);
            case 2 :
                return onChangeViewModelActor((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImage(androidx.lifecycle.LiveData<java.lang.String> ViewModelImage, int fieldId) {
        // LiveData updates arrive with fieldId 0, and any other fieldId is ignored. Bit 0x1
        // matches mask 0x19 but not 0x1a or 0x1c, so only the image is refreshed.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelDetailFilm(androidx.lifecycle.LiveData<vn.zennorex.app.models.DetailModel> ViewModelDetailFilm, int fieldId) {
        // Bit 0x2 matches only mask 0x1a, so a new DetailModel refreshes the six detail texts and
        // leaves the image and actor text alone.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelActor(androidx.lifecycle.LiveData<java.lang.String> ViewModelActor, int fieldId) {
        // Bit 0x4 matches only mask 0x1c, so only txtActor is reset.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and clears them in one locked step. A change raised while
        // this pass runs therefore sets fresh bits and schedules another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<java.lang.String> viewModelDetailFilmGetDataGenre = null;
        java.lang.String viewModelActorValue = null;
        java.lang.Integer viewModelDetailFilmDataDatePublished = null;
        java.lang.String stringValueOfViewModelDetailFilmDataDatePublished = null;
        java.util.List<java.lang.String> viewModelDetailFilmGetDataDirector = null;
        java.lang.String viewModelImageValue = null;
        vn.zennorex.app.viewmodels.DetailViewModel viewModel = mViewModel;
        vn.zennorex.app.models.DetailModel viewModelDetailFilmGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelImage = null;
        java.lang.String viewModelDetailFilmGetDataContentRating = null;
        java.lang.String viewModelDetailFilmGetDataDuration = null;
        androidx.lifecycle.LiveData<vn.zennorex.app.models.DetailModel> viewModelDetailFilm = null;
        java.lang.String viewModelDetailFilmDataDisambiguatingDescription = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelActor = null;

        // 0x1f covers all five bits. If none is set, no LiveData is read or registered.
        if ((dirtyFlags & 0x1fL) != 0) {


            // For example, after setViewModel the flags are 0x8, and 0x8 & 0x19 is nonzero, so the
            // image group runs.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.image
                        viewModelImage = viewModel.getImage();
                    }
                    // Runs even when the image LiveData is null, which drops the observer left on
                    // a previous model. Registering before getValue means later posts to this
                    // LiveData reach onChangeViewModelImage.
                    updateLiveDataRegistration(0, viewModelImage);


                    if (viewModelImage != null) {
                        // read viewModel.image.getValue()
                        viewModelImageValue = viewModelImage.getValue();
                    }
            }
            // For example, flags 0x2 from a DetailModel update give 0x2 & 0x1a = 0x2, so this
            // group runs, while 0x2 & 0x19 and 0x2 & 0x1c are both zero.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.detailFilm
                        viewModelDetailFilm = viewModel.getDetailFilm();
                    }
                    // Re-registers slot 1 with the current model's detailFilm, or with null to
                    // drop the old observer when there is no model.
                    updateLiveDataRegistration(1, viewModelDetailFilm);


                    if (viewModelDetailFilm != null) {
                        // read viewModel.detailFilm.getValue()
                        viewModelDetailFilmGetValue = viewModelDetailFilm.getValue();
                    }


                    // When the DetailModel is null, all six locals stay null, so the detail text
                    // views are set from null.
                    if (viewModelDetailFilmGetValue != null) {
                        // read viewModel.detailFilm.getValue().getGenre()
                        viewModelDetailFilmGetDataGenre = viewModelDetailFilmGetValue.getGenre();
                        // read viewModel.detailFilm.getValue().getContentRating()
                        viewModelDetailFilmGetDataContentRating = viewModelDetailFilmGetValue.getContentRating();
                        // read viewModel.detailFilm.getValue().getDirector()
                        viewModelDetailFilmGetDataDirector = viewModelDetailFilmGetValue.getDirector();
                        // read viewModel.detailFilm.getValue().getDatePublished()
                        viewModelDetailFilmDataDatePublished = viewModelDetailFilmGetValue.getDatePublished();
                        // read viewModel.detailFilm.getValue().getDuration()
                        viewModelDetailFilmGetDataDuration = viewModelDetailFilmGetValue.getDuration();
                        // read viewModel.detailFilm.getValue().getDisambiguatingDescription()
                        viewModelDetailFilmDataDisambiguatingDescription = viewModelDetailFilmGetValue.getDisambiguatingDescription();
                    }


                    // The Integer is turned into text as is; for example, 2019 becomes "2019". A
                    // null date stays null.
                    if (viewModelDetailFilmDataDatePublished != null) {
                        // read viewModel.detailFilm.getValue().getDatePublished().toString()
                        stringValueOfViewModelDetailFilmDataDatePublished = viewModelDetailFilmDataDatePublished.toString();
                    }

            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.actor
                        viewModelActor = viewModel.getActor();
                    }
                    // Keeps slot 2 pointed at the current model's actor LiveData, so actor updates
                    // keep flowing after the model is replaced.
                    updateLiveDataRegistration(2, viewModelActor);


                    if (viewModelActor != null) {
                        // read viewModel.actor.getValue()
                        viewModelActorValue = viewModelActor.getValue();
                    }
            }
        }
        // Uses the same mask as the read block, so viewModelImageValue was filled in this pass.
        // BindingAdapterKt.bindImage receives it even when it is null.
        if ((dirtyFlags & 0x19L) != 0) {

            BindingAdapterKt.bindImage(this.imvDetail, viewModelImageValue);
        }
        // A null model, LiveData or value leaves viewModelActorValue null, and that null is what
        // goes to txtActor.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtActor, viewModelActorValue);
        }
        // All six texts come from the one DetailModel read in this pass, so they stay consistent
        // with each other.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtContentRating, viewModelDetailFilmGetDataContentRating);
            // Gets the string built from getDatePublished, or null when the model or its date is
            // missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDatePublished, stringValueOfViewModelDetailFilmDataDatePublished);
            // Only the first director is shown. A null or empty list gives empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDirector, ((viewModelDetailFilmGetDataDirector) == null || viewModelDetailFilmGetDataDirector.isEmpty()) ? null : viewModelDetailFilmGetDataDirector.get(0));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDis, viewModelDetailFilmDataDisambiguatingDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDuration, viewModelDetailFilmGetDataDuration);
            // Only the first genre is shown. A null or empty list gives empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtGenre, ((viewModelDetailFilmGetDataGenre) == null || viewModelDetailFilmGetDataGenre.isEmpty()) ? null : viewModelDetailFilmGetDataGenre.get(0));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.image
        flag 1 (0x2L): viewModel.detailFilm
        flag 2 (0x4L): viewModel.actor
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
