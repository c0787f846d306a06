/*
 * Binds the views of the fragment_list_movie_pass layout to typed final fields, so callers can use
 * them without repeated lookups. Callers get an instance through one of the inflate overloads,
 * which inflate the layout and pass its root to bind, or they call bind directly on a root that is
 * already inflated. bind looks up each required child by id in a fixed order. It stops at the
 * first id that is absent and throws an exception naming that id; otherwise it passes all found
 * views to the private constructor. The fields ending in 1, 2 and 3 form three parallel sets with
 * matching view types.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.ButtonProgressView;

/**
 * Instances are immutable: each field is final and set once by the private constructor, and that
 * constructor is reached only through bind. Holding a binding therefore keeps references to the
 * whole inflated view tree, including the root.
 */
public final class FragmentListMoviePassBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. Its LinearLayout type comes from the cast in
     * bind, so the layout's root element must be a LinearLayout for binding to succeed.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The seven horizontal Barrier fields are ConstraintLayout helpers that position other views.
     * bind requires them to be present even though nothing else in this class reads them.
     */
    @NonNull
    public final Barrier barrierHorizontal1;

    @NonNull
    public final Barrier barrierHorizontal2;

    @NonNull
    public final Barrier barrierHorizontal3;

    @NonNull
    public final Barrier barrierHorizontal4;

    @NonNull
    public final Barrier barrierHorizontal5;

    @NonNull
    public final Barrier barrierHorizontal6;

    @NonNull
    public final Barrier barrierHorizontal7;

    /**
     * The vertical barriers are held alongside the horizontal ones and are required by bind in the
     * same way.
     */
    @NonNull
    public final Barrier barrierVertical1;

    @NonNull
    public final Barrier barrierVertical2;

    @NonNull
    public final Barrier barrierVertical3;

    /**
     * Each RadioButton in this numbered set is checked for presence by bind but not linked to the
     * others here. Any grouping or exclusive checking between the three must come from the layout
     * or the calling code.
     */
    @NonNull
    public final RadioButton btnCheck1;

    @NonNull
    public final RadioButton btnCheck2;

    @NonNull
    public final RadioButton btnCheck3;

    /**
     * Typed as the app's own ButtonProgressView rather than a platform widget. The view found
     * under R.id.btnConfirm must be that class or a subclass, or the assignment in bind fails with
     * a ClassCastException.
     */
    @NonNull
    public final ButtonProgressView btnConfirm;

    /**
     * A plain ImageView; bind only requires it to exist. Any click behaviour is attached by code
     * that uses this binding.
     */
    @NonNull
    public final ImageView imgBack;

    /**
     * The three layoutTitle fields are ConstraintLayout containers, numbered to match the other
     * 1/2/3 sets. Because they are ViewGroups, callers can read their children directly as well as
     * through the fields here.
     */
    @NonNull
    public final ConstraintLayout layoutTitle1;

    @NonNull
    public final ConstraintLayout layoutTitle2;

    @NonNull
    public final ConstraintLayout layoutTitle3;

    /**
     * A single TextView with no numbered counterparts, unlike most of the fields that follow.
     */
    @NonNull
    public final TextView tvContentTermsOfUse;

    /**
     * The tvDuration, tvLabel, tvName and tvPrice fields each come in three numbered TextViews,
     * one per set.
     */
    @NonNull
    public final TextView tvDuration1;

    @NonNull
    public final TextView tvDuration2;

    @NonNull
    public final TextView tvDuration3;

    @NonNull
    public final TextView tvLabel1;

    @NonNull
    public final TextView tvLabel2;

    @NonNull
    public final TextView tvLabel3;

    @NonNull
    public final TextView tvName1;

    @NonNull
    public final TextView tvName2;

    @NonNull
    public final TextView tvName3;

    @NonNull
    public final TextView tvPrice1;

    @NonNull
    public final TextView tvPrice2;

    @NonNull
    public final TextView tvPrice3;

    /**
     * The tvTitle fields are unnumbered TextViews, one per row name. Each appears to pair with a
     * numbered set of tvValue fields that share the same suffix after "Title" or "Value".
     */
    @NonNull
    public final TextView tvTitleContent;

    @NonNull
    public final TextView tvTitleDownload;

    @NonNull
    public final TextView tvTitleNumberOfDevicesWatchingTogether;

    @NonNull
    public final TextView tvTitleResolution;

    @NonNull
    public final TextView tvTitleSupportDevice;

    @NonNull
    public final TextView tvTitleVideoQuality;

    /**
     * The tvValue fields, three for each row, are declared in the same 1/2/3 order as the other
     * numbered sets.
     */
    @NonNull
    public final TextView tvValueContent1;

    @NonNull
    public final TextView tvValueContent2;

    @NonNull
    public final TextView tvValueContent3;

    /**
     * Despite the tv prefix, these three fields are RelativeLayout containers, not TextViews, so
     * setText is not available on them. Code that changes them to TextView must also change the
     * matching declaration, constructor parameter and the local type in bind.
     */
    @NonNull
    public final RelativeLayout tvValueDownload1;

    @NonNull
    public final RelativeLayout tvValueDownload2;

    @NonNull
    public final RelativeLayout tvValueDownload3;

    @NonNull
    public final TextView tvValueNumberOfDevicesWatchingTogether1;

    @NonNull
    public final TextView tvValueNumberOfDevicesWatchingTogether2;

    @NonNull
    public final TextView tvValueNumberOfDevicesWatchingTogether3;

    @NonNull
    public final TextView tvValueResolution1;

    @NonNull
    public final TextView tvValueResolution2;

    @NonNull
    public final TextView tvValueResolution3;

    @NonNull
    public final TextView tvValueSupportDevice1;

    @NonNull
    public final TextView tvValueSupportDevice2;

    @NonNull
    public final TextView tvValueSupportDevice3;

    @NonNull
    public final TextView tvValueVideoQuality1;

    @NonNull
    public final TextView tvValueVideoQuality2;

    @NonNull
    public final TextView tvValueVideoQuality3;

    /**
     * The viewChecked fields are typed as plain View, so any View subclass found under these ids
     * is accepted by bind without a cast failure.
     */
    @NonNull
    public final View viewChecked1;

    @NonNull
    public final View viewChecked2;

    @NonNull
    public final View viewChecked3;

    /**
     * Private, so the only way to build a binding is through bind, which guarantees that every
     * argument passed here is non-null. The parameter order must match the argument order in
     * bind's return statement exactly. Because many parameters share a type, swapping two of them
     * would still compile but would wire the wrong views to the fields.
     */
    private FragmentListMoviePassBinding(@NonNull LinearLayout rootView,
            @NonNull Barrier barrierHorizontal1, @NonNull Barrier barrierHorizontal2,
            @NonNull Barrier barrierHorizontal3, @NonNull Barrier barrierHorizontal4,
            @NonNull Barrier barrierHorizontal5, @NonNull Barrier barrierHorizontal6,
            @NonNull Barrier barrierHorizontal7, @NonNull Barrier barrierVertical1,
            @NonNull Barrier barrierVertical2, @NonNull Barrier barrierVertical3,
            @NonNull RadioButton btnCheck1, @NonNull RadioButton btnCheck2,
            @NonNull RadioButton btnCheck3, @NonNull ButtonProgressView btnConfirm,
            @NonNull ImageView imgBack, @NonNull ConstraintLayout layoutTitle1,
            @NonNull ConstraintLayout layoutTitle2, @NonNull ConstraintLayout layoutTitle3,
            @NonNull TextView tvContentTermsOfUse, @NonNull TextView tvDuration1,
            @NonNull TextView tvDuration2, @NonNull TextView tvDuration3,
            @NonNull TextView tvLabel1, @NonNull TextView tvLabel2, @NonNull TextView tvLabel3,
            @NonNull TextView tvName1, @NonNull TextView tvName2, @NonNull TextView tvName3,
            @NonNull TextView tvPrice1, @NonNull TextView tvPrice2, @NonNull TextView tvPrice3,
            @NonNull TextView tvTitleContent, @NonNull TextView tvTitleDownload,
            @NonNull TextView tvTitleNumberOfDevicesWatchingTogether,
            @NonNull TextView tvTitleResolution, @NonNull TextView tvTitleSupportDevice,
            @NonNull TextView tvTitleVideoQuality, @NonNull TextView tvValueContent1,
            @NonNull TextView tvValueContent2, @NonNull TextView tvValueContent3,
            @NonNull RelativeLayout tvValueDownload1, @NonNull RelativeLayout tvValueDownload2,
            @NonNull RelativeLayout tvValueDownload3,
            @NonNull TextView tvValueNumberOfDevicesWatchingTogether1,
            @NonNull TextView tvValueNumberOfDevicesWatchingTogether2,
            @NonNull TextView tvValueNumberOfDevicesWatchingTogether3,
            @NonNull TextView tvValueResolution1, @NonNull TextView tvValueResolution2,
            @NonNull TextView tvValueResolution3, @NonNull TextView tvValueSupportDevice1,
            @NonNull TextView tvValueSupportDevice2, @NonNull TextView tvValueSupportDevice3,
            @NonNull TextView tvValueVideoQuality1, @NonNull TextView tvValueVideoQuality2,
            @NonNull TextView tvValueVideoQuality3, @NonNull View viewChecked1,
            @NonNull View viewChecked2, @NonNull View viewChecked3) {
        // Plain field assignments with no checks; the @NonNull annotations document the guarantee
        // that bind already enforces rather than enforcing it here.
        this.rootView = rootView;
        this.barrierHorizontal1 = barrierHorizontal1;
        this.barrierHorizontal2 = barrierHorizontal2;
        this.barrierHorizontal3 = barrierHorizontal3;
        this.barrierHorizontal4 = barrierHorizontal4;
        this.barrierHorizontal5 = barrierHorizontal5;
        this.barrierHorizontal6 = barrierHorizontal6;
        this.barrierHorizontal7 = barrierHorizontal7;
        this.barrierVertical1 = barrierVertical1;
        this.barrierVertical2 = barrierVertical2;
        this.barrierVertical3 = barrierVertical3;
        this.btnCheck1 = btnCheck1;
        this.btnCheck2 = btnCheck2;
        this.btnCheck3 = btnCheck3;
        this.btnConfirm = btnConfirm;
        this.imgBack = imgBack;
        this.layoutTitle1 = layoutTitle1;
        this.layoutTitle2 = layoutTitle2;
        this.layoutTitle3 = layoutTitle3;
        this.tvContentTermsOfUse = tvContentTermsOfUse;
        this.tvDuration1 = tvDuration1;
        this.tvDuration2 = tvDuration2;
        this.tvDuration3 = tvDuration3;
        this.tvLabel1 = tvLabel1;
        this.tvLabel2 = tvLabel2;
        this.tvLabel3 = tvLabel3;
        this.tvName1 = tvName1;
        this.tvName2 = tvName2;
        this.tvName3 = tvName3;
        this.tvPrice1 = tvPrice1;
        this.tvPrice2 = tvPrice2;
        this.tvPrice3 = tvPrice3;
        this.tvTitleContent = tvTitleContent;
        this.tvTitleDownload = tvTitleDownload;
        this.tvTitleNumberOfDevicesWatchingTogether = tvTitleNumberOfDevicesWatchingTogether;
        this.tvTitleResolution = tvTitleResolution;
        this.tvTitleSupportDevice = tvTitleSupportDevice;
        this.tvTitleVideoQuality = tvTitleVideoQuality;
        this.tvValueContent1 = tvValueContent1;
        this.tvValueContent2 = tvValueContent2;
        this.tvValueContent3 = tvValueContent3;
        this.tvValueDownload1 = tvValueDownload1;
        this.tvValueDownload2 = tvValueDownload2;
        this.tvValueDownload3 = tvValueDownload3;
        this.tvValueNumberOfDevicesWatchingTogether1 = tvValueNumberOfDevicesWatchingTogether1;
        this.tvValueNumberOfDevicesWatchingTogether2 = tvValueNumberOfDevicesWatchingTogether2;
        this.tvValueNumberOfDevicesWatchingTogether3 = tvValueNumberOfDevicesWatchingTogether3;
        this.tvValueResolution1 = tvValueResolution1;
        this.tvValueResolution2 = tvValueResolution2;
        this.tvValueResolution3 = tvValueResolution3;
        this.tvValueSupportDevice1 = tvValueSupportDevice1;
        this.tvValueSupportDevice2 = tvValueSupportDevice2;
        this.tvValueSupportDevice3 = tvValueSupportDevice3;
        this.tvValueVideoQuality1 = tvValueVideoQuality1;
        this.tvValueVideoQuality2 = tvValueVideoQuality2;
        this.tvValueVideoQuality3 = tvValueVideoQuality3;
        this.viewChecked1 = viewChecked1;
        this.viewChecked2 = viewChecked2;
        this.viewChecked3 = viewChecked3;
    }

    /**
     * Narrows the ViewBinding return type from View to LinearLayout, so callers can use
     * LinearLayout methods on the root without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same root instance on every call; it is never re-inflated.
        return rootView;
    }

    /**
     * Convenience overload for callers with no parent view, such as code that passes the root
     * straight to setContentView.
     */
    @NonNull
    public static FragmentListMoviePassBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false. Without a parent, the inflater
        // has no container from which to build layout params, so the root's own layout_width and
        // layout_height values may not be honoured until it is added somewhere.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and optionally adds its root to parent. When attachToParent is true,
     * parent must be non-null, because parent.addView is called on it. When it is false, parent is
     * used only during inflation.
     */
    @NonNull
    public static FragmentListMoviePassBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false for attachment even when the caller asked to attach. That way
        // LayoutInflater.inflate returns the layout's own root rather than the parent, and bind
        // always receives the LinearLayout it expects. Parent is still passed so the root gets
        // layout params generated for that container.
        View root = inflater.inflate(R.layout.fragment_list_movie_pass, parent, false);
        // Attachment is done by hand after inflation to keep the returned root independent of the
        // caller's choice. addView appends the root as the last child of parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attachment, so a missing-view failure in bind is thrown only
        // after the root has already been added to parent.
        return bind(root);
    }

    /**
     * Builds a binding from an existing root, for example one inflated elsewhere. Each required id
     * is looked up in declaration order. The first absent id jumps out of the labelled block to
     * the throw at the end, and if every lookup succeeds the method returns from inside the block.
     * rootView must be a LinearLayout, or the cast in the return statement throws
     * ClassCastException.
     */
    @NonNull
    public static FragmentListMoviePassBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so its last value is still readable after a break.
        // That value is always the id whose lookup just failed, which is what the error message
        // reports.
        int id;
        // A labelled block, not a loop: break missingId skips every remaining lookup and the
        // constructor call. Control then lands on the statement after the block. Falling off the
        // end of the block is impossible, because its last statement is a return.
        missingId: {
            // id is assigned before each lookup so that, if the lookup fails, id already holds the
            // failing id. If the assignment came after the null check, the error would name the
            // previous, successfully found view instead.
            id = R.id.barrierHorizontal1;
            // ViewBindings.findChildViewById searches rootView's child views for the id and
            // returns null when none matches. It does not match rootView itself. Its generic
            // return type means a view of the wrong class fails with ClassCastException at this
            // assignment, not with the missing-view exception.
            Barrier barrierHorizontal1 = ViewBindings.findChildViewById(rootView, id);
            // Every view in this layout is treated as required: a null result from any lookup ends
            // binding. No field is annotated @Nullable.
            if (barrierHorizontal1 == null) {
                break missingId;
            }

            id = R.id.barrierHorizontal2;
            Barrier barrierHorizontal2 = ViewBindings.findChildViewById(rootView, id);
            if (barrierHorizontal2 == null) {
                break missingId;
            }

            id = R.id.barrierHorizontal3;
            Barrier barrierHorizontal3 = ViewBindings.findChildViewById(rootView, id);
            if (barrierHorizontal3 == null) {
                break missingId;
            }

            id = R.id.barrierHorizontal4;
            Barrier barrierHorizontal4 = ViewBindings.findChildViewById(rootView, id);
            if (barrierHorizontal4 == null) {
                break missingId;
            }

            id = R.id.barrierHorizontal5;
            Barrier barrierHorizontal5 = ViewBindings.findChildViewById(rootView, id);
            if (barrierHorizontal5 == null) {
                break missingId;
            }

            id = R.id.barrierHorizontal6;
            Barrier barrierHorizontal6 = ViewBindings.findChildViewById(rootView, id);
            if (barrierHorizontal6 == null) {
                break missingId;
            }

            id = R.id.barrierHorizontal7;
            Barrier barrierHorizontal7 = ViewBindings.findChildViewById(rootView, id);
            if (barrierHorizontal7 == null) {
                break missingId;
            }

            id = R.id.barrierVertical1;
            Barrier barrierVertical1 = ViewBindings.findChildViewById(rootView, id);
            if (barrierVertical1 == null) {
                break missingId;
            }

            id = R.id.barrierVertical2;
            Barrier barrierVertical2 = ViewBindings.findChildViewById(rootView, id);
            if (barrierVertical2 == null) {
                break missingId;
            }

            id = R.id.barrierVertical3;
            Barrier barrierVertical3 = ViewBindings.findChildViewById(rootView, id);
            if (barrierVertical3 == null) {
                break missingId;
            }

            // The checks run in field-declaration order. When several ids are absent, only the
            // first in this order is reported. For example, if both btnCheck2 and tvName1 are
            // missing, the message names btnCheck2, and tvName1 is never looked up.
            id = R.id.btnCheck1;
            RadioButton btnCheck1 = ViewBindings.findChildViewById(rootView, id);
            if (btnCheck1 == null) {
                break missingId;
            }

            id = R.id.btnCheck2;
            RadioButton btnCheck2 = ViewBindings.findChildViewById(rootView, id);
            if (btnCheck2 == null) {
                break missingId;
            }

            id = R.id.btnCheck3;
            RadioButton btnCheck3 = ViewBindings.findChildViewById(rootView, id);
            if (btnCheck3 == null) {
                break missingId;
            }

            // This local must have the same ButtonProgressView type as the field. The lookup's
            // generic return is cast to it here, before the null check runs.
            id = R.id.btnConfirm;
            ButtonProgressView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.imgBack;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            // ConstraintLayout locals like this one receive any view found under the id cast to
            // ConstraintLayout. A view of a different class in the layout fails at this line
            // rather than later.
            id = R.id.layoutTitle1;
            ConstraintLayout layoutTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle1 == null) {
                break missingId;
            }

            id = R.id.layoutTitle2;
            ConstraintLayout layoutTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle2 == null) {
                break missingId;
            }

            id = R.id.layoutTitle3;
            ConstraintLayout layoutTitle3 = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle3 == null) {
                break missingId;
            }

            // The following TextView lookups all follow the same pattern: assign id, look up,
            // break on null. Adding a view to the binding requires a new block here, plus a new
            // field, constructor parameter and argument in matching positions.
            id = R.id.tvContentTermsOfUse;
            TextView tvContentTermsOfUse = ViewBindings.findChildViewById(rootView, id);
            if (tvContentTermsOfUse == null) {
                break missingId;
            }

            id = R.id.tvDuration1;
            TextView tvDuration1 = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration1 == null) {
                break missingId;
            }

            id = R.id.tvDuration2;
            TextView tvDuration2 = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration2 == null) {
                break missingId;
            }

            id = R.id.tvDuration3;
            TextView tvDuration3 = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration3 == null) {
                break missingId;
            }

            id = R.id.tvLabel1;
            TextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel1 == null) {
                break missingId;
            }

            id = R.id.tvLabel2;
            TextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel2 == null) {
                break missingId;
            }

            id = R.id.tvLabel3;
            TextView tvLabel3 = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel3 == null) {
                break missingId;
            }

            id = R.id.tvName1;
            TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
            if (tvName1 == null) {
                break missingId;
            }

            id = R.id.tvName2;
            TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
            if (tvName2 == null) {
                break missingId;
            }

            id = R.id.tvName3;
            TextView tvName3 = ViewBindings.findChildViewById(rootView, id);
            if (tvName3 == null) {
                break missingId;
            }

            id = R.id.tvPrice1;
            TextView tvPrice1 = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice1 == null) {
                break missingId;
            }

            id = R.id.tvPrice2;
            TextView tvPrice2 = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice2 == null) {
                break missingId;
            }

            id = R.id.tvPrice3;
            TextView tvPrice3 = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice3 == null) {
                break missingId;
            }

            // The unnumbered title TextViews are looked up between the numbered price fields and
            // the numbered value fields, matching their declaration order above.
            id = R.id.tvTitleContent;
            TextView tvTitleContent = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleContent == null) {
                break missingId;
            }

            id = R.id.tvTitleDownload;
            TextView tvTitleDownload = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleDownload == null) {
                break missingId;
            }

            id = R.id.tvTitleNumberOfDevicesWatchingTogether;
            TextView tvTitleNumberOfDevicesWatchingTogether = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleNumberOfDevicesWatchingTogether == null) {
                break missingId;
            }

            id = R.id.tvTitleResolution;
            TextView tvTitleResolution = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleResolution == null) {
                break missingId;
            }

            id = R.id.tvTitleSupportDevice;
            TextView tvTitleSupportDevice = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleSupportDevice == null) {
                break missingId;
            }

            id = R.id.tvTitleVideoQuality;
            TextView tvTitleVideoQuality = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleVideoQuality == null) {
                break missingId;
            }

            id = R.id.tvValueContent1;
            TextView tvValueContent1 = ViewBindings.findChildViewById(rootView, id);
            if (tvValueContent1 == null) {
                break missingId;
            }

            id = R.id.tvValueContent2;
            TextView tvValueContent2 = ViewBindings.findChildViewById(rootView, id);
            if (tvValueContent2 == null) {
                break missingId;
            }

            id = R.id.tvValueContent3;
            TextView tvValueContent3 = ViewBindings.findChildViewById(rootView, id);
            if (tvValueContent3 == null) {
                break missingId;
            }

            // These three locals are RelativeLayout, matching their fields. A TextView placed
            // under these ids in the layout would throw ClassCastException at this assignment.
            id = R.id.tvValueDownload1;
            RelativeLayout tvValueDownload1 = ViewBindings.findChildViewById(rootView, id);
            if (tvValueDownload1 == null) {
                break missingId;
            }

            id = R.id.tvValueDownload2;
            RelativeLayout tvValueDownload2 = ViewBindings.findChildViewById(rootView, id);
            if (tvValueDownload2 == null) {
                break missingId;
            }

            id = R.id.tvValueDownload3;
            RelativeLayout tvValueDownload3 = ViewBindings.findChildViewById(rootView, id);
            if (tvValueDownload3 == null) {
                break missingId;
            }

            id = R.id.tvValueNumberOfDevicesWatchingTogether1;
            TextView tvValueNumberOfDevicesWatchingTogether1 = ViewBindings.findChildViewById(rootView, id);
            if (tvValueNumberOfDevicesWatchingTogether1 == null) {
                break missingId;
            }

            id = R.id.tvValueNumberOfDevicesWatchingTogether2;
            TextView tvValueNumberOfDevicesWatchingTogether2 = ViewBindings.findChildViewById(rootView, id);
            if (tvValueNumberOfDevicesWatchingTogether2 == null) {
                break missingId;
            }

            id = R.id.tvValueNumberOfDevicesWatchingTogether3;
            TextView tvValueNumberOfDevicesWatchingTogether3 = ViewBindings.findChildViewById(rootView, id);
            if (tvValueNumberOfDevicesWatchingTogether3 == null) {
                break missingId;
            }

            id = R.id.tvValueResolution1;
            TextView tvValueResolution1 = ViewBindings.findChildViewById(rootView, id);
            if (tvValueResolution1 == null) {
                break missingId;
            }

            id = R.id.tvValueResolution2;
            TextView tvValueResolution2 = ViewBindings.findChildViewById(rootView, id);
            if (tvValueResolution2 == null) {
                break missingId;
            }

            id = R.id.tvValueResolution3;
            TextView tvValueResolution3 = ViewBindings.findChildViewById(rootView, id);
            if (tvValueResolution3 == null) {
                break missingId;
            }

            id = R.id.tvValueSupportDevice1;
            TextView tvValueSupportDevice1 = ViewBindings.findChildViewById(rootView, id);
            if (tvValueSupportDevice1 == null) {
                break missingId;
            }

            id = R.id.tvValueSupportDevice2;
            TextView tvValueSupportDevice2 = ViewBindings.findChildViewById(rootView, id);
            if (tvValueSupportDevice2 == null) {
                break missingId;
            }

            id = R.id.tvValueSupportDevice3;
            TextView tvValueSupportDevice3 = ViewBindings.findChildViewById(rootView, id);
            if (tvValueSupportDevice3 == null) {
                break missingId;
            }

            id = R.id.tvValueVideoQuality1;
            TextView tvValueVideoQuality1 = ViewBindings.findChildViewById(rootView, id);
            if (tvValueVideoQuality1 == null) {
                break missingId;
            }

            id = R.id.tvValueVideoQuality2;
            TextView tvValueVideoQuality2 = ViewBindings.findChildViewById(rootView, id);
            if (tvValueVideoQuality2 == null) {
                break missingId;
            }

            id = R.id.tvValueVideoQuality3;
            TextView tvValueVideoQuality3 = ViewBindings.findChildViewById(rootView, id);
            if (tvValueVideoQuality3 == null) {
                break missingId;
            }

            // The viewChecked lookups use plain View as the target type, so no class check beyond
            // being a View is applied to them.
            id = R.id.viewChecked1;
            View viewChecked1 = ViewBindings.findChildViewById(rootView, id);
            if (viewChecked1 == null) {
                break missingId;
            }

            id = R.id.viewChecked2;
            View viewChecked2 = ViewBindings.findChildViewById(rootView, id);
            if (viewChecked2 == null) {
                break missingId;
            }

            // This is the last lookup; passing its null check means every required view was found.
            // Control can then reach only the return below, never the throw.
            id = R.id.viewChecked3;
            View viewChecked3 = ViewBindings.findChildViewById(rootView, id);
            if (viewChecked3 == null) {
                break missingId;
            }

            // Reached only when no lookup broke out, so every argument is non-null. The cast of
            // rootView to LinearLayout happens here, after all lookups. A root of another type is
            // therefore reported as a ClassCastException only once every child has been found.
            return new FragmentListMoviePassBinding((LinearLayout) rootView, barrierHorizontal1,
                    barrierHorizontal2, barrierHorizontal3, barrierHorizontal4, barrierHorizontal5,
                    barrierHorizontal6, barrierHorizontal7, barrierVertical1, barrierVertical2,
                    barrierVertical3, btnCheck1, btnCheck2, btnCheck3, btnConfirm, imgBack,
                    layoutTitle1, layoutTitle2, layoutTitle3, tvContentTermsOfUse, tvDuration1,
                    tvDuration2, tvDuration3, tvLabel1, tvLabel2, tvLabel3, tvName1, tvName2,
                    tvName3, tvPrice1, tvPrice2, tvPrice3, tvTitleContent, tvTitleDownload,
                    tvTitleNumberOfDevicesWatchingTogether, tvTitleResolution, tvTitleSupportDevice,
                    tvTitleVideoQuality, tvValueContent1, tvValueContent2, tvValueContent3,
                    tvValueDownload1, tvValueDownload2, tvValueDownload3,
                    tvValueNumberOfDevicesWatchingTogether1, tvValueNumberOfDevicesWatchingTogether2,
                    tvValueNumberOfDevicesWatchingTogether3, tvValueResolution1, tvValueResolution2,
                    tvValueResolution3, tvValueSupportDevice1, tvValueSupportDevice2,
                    tvValueSupportDevice3, tvValueVideoQuality1, tvValueVideoQuality2,
                    tvValueVideoQuality3, viewChecked1, viewChecked2, viewChecked3);
        }
        // Reached only through a break, with id holding the first missing id.
        // Resources.getResourceName turns it into its full package:type/entry name, so the message
        // identifies the view by name rather than by a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown rather than a null binding returned. Callers of bind
        // and inflate therefore never receive a partially bound instance. The inflate overloads
        // propagate this exception unchanged.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
