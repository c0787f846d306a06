/*
 * Binds the countdown-time layout, a LinearLayout root holding a container, four
 * ItemCountDownTimeView cells (tvDay, tvHour, tvMinus, tvSecond), title, subtitle and content text
 * views, and three further views. inflate creates the tree and passes its root to bind. bind
 * checks twelve required children one after another and builds the binding only when all are
 * present. No field is nullable, so a caller holding a binding can use every view without checks.
 * layoutMain is the root itself and equals getRoot.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.countdown_time.ItemCountDownTimeView;

public final class LayoutCountDownTimeViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A LinearLayout found below the root, distinct from layoutMain, which is the root.
     */
    @NonNull
    public final LinearLayout layoutCountDownView;
    /**
     * Same object as rootView, taken by a cast in bind rather than by a lookup.
     */
    @NonNull
    public final LinearLayout layoutMain;
    @NonNull
    public final TextView tvContentCountDown1;
    @NonNull
    public final TextView tvContentCountDown2;
    /**
     * The four ItemCountDownTimeView fields are all required; a layout missing any of them makes
     * bind throw instead of returning.
     */
    @NonNull
    public final ItemCountDownTimeView tvDay;
    @NonNull
    public final ItemCountDownTimeView tvHour;
    @NonNull
    public final ItemCountDownTimeView tvMinus;
    @NonNull
    public final ItemCountDownTimeView tvSecond;
    @NonNull
    public final TextView tvSubTitleCountDown;
    @NonNull
    public final TextView tvTitleCountDown;
    /**
     * Typed only as View, so the layout may use any view class for these three; they are still
     * required like the rest.
     */
    @NonNull
    public final View viewSpacing1;
    @NonNull
    public final View viewSpacing2;
    @NonNull
    public final View viewSpacing3;

    private LayoutCountDownTimeViewBinding(@NonNull LinearLayout rootView,
        @NonNull LinearLayout layoutCountDownView, @NonNull LinearLayout layoutMain,
        @NonNull TextView tvContentCountDown1, @NonNull TextView tvContentCountDown2,
        @NonNull ItemCountDownTimeView tvDay, @NonNull ItemCountDownTimeView tvHour,
        @NonNull ItemCountDownTimeView tvMinus, @NonNull ItemCountDownTimeView tvSecond,
        @NonNull TextView tvSubTitleCountDown, @NonNull TextView tvTitleCountDown,
        @NonNull View viewSpacing1, @NonNull View viewSpacing2, @NonNull View viewSpacing3) {
        this.rootView = rootView;
        this.layoutCountDownView = layoutCountDownView;
        this.layoutMain = layoutMain;
        this.tvContentCountDown1 = tvContentCountDown1;
        this.tvContentCountDown2 = tvContentCountDown2;
        this.tvDay = tvDay;
        this.tvHour = tvHour;
        this.tvMinus = tvMinus;
        this.tvSecond = tvSecond;
        this.tvSubTitleCountDown = tvSubTitleCountDown;
        this.tvTitleCountDown = tvTitleCountDown;
        this.viewSpacing1 = viewSpacing1;
        this.viewSpacing2 = viewSpacing2;
        this.viewSpacing3 = viewSpacing3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCountDownTimeViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is left detached and without parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCountDownTimeViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here; attaching happens separately
        // below and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_count_down_time_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCountDownTimeViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Lookups run in field order; the first null breaks out of the block with id holding that
        // view's id, so later views are not searched at all.
        missingId: {
            id = R.id.layoutCountDownView;
            LinearLayout layoutCountDownView = ViewBindings.findChildViewById(rootView, id);
            if (layoutCountDownView == null) {
                break missingId;
            }

            // Casting the root into layoutMain throws ClassCastException if the root is not a
            // LinearLayout, but only after layoutCountDownView was found.
            LinearLayout layoutMain = (LinearLayout) rootView;

            id = R.id.tvContentCountDown1;
            TextView tvContentCountDown1 = ViewBindings.findChildViewById(rootView, id);
            if (tvContentCountDown1 == null) {
                break missingId;
            }

            id = R.id.tvContentCountDown2;
            TextView tvContentCountDown2 = ViewBindings.findChildViewById(rootView, id);
            if (tvContentCountDown2 == null) {
                break missingId;
            }

            // Example: if tvDay is present but tvHour and tvSecond are missing, the break happens
            // at tvHour and the message names only tvHour; tvSecond is never looked up.
            id = R.id.tvDay;
            ItemCountDownTimeView tvDay = ViewBindings.findChildViewById(rootView, id);
            if (tvDay == null) {
                break missingId;
            }

            id = R.id.tvHour;
            ItemCountDownTimeView tvHour = ViewBindings.findChildViewById(rootView, id);
            if (tvHour == null) {
                break missingId;
            }

            id = R.id.tvMinus;
            ItemCountDownTimeView tvMinus = ViewBindings.findChildViewById(rootView, id);
            if (tvMinus == null) {
                break missingId;
            }

            id = R.id.tvSecond;
            ItemCountDownTimeView tvSecond = ViewBindings.findChildViewById(rootView, id);
            if (tvSecond == null) {
                break missingId;
            }

            id = R.id.tvSubTitleCountDown;
            TextView tvSubTitleCountDown = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitleCountDown == null) {
                break missingId;
            }

            id = R.id.tvTitleCountDown;
            TextView tvTitleCountDown = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleCountDown == null) {
                break missingId;
            }

            id = R.id.viewSpacing1;
            View viewSpacing1 = ViewBindings.findChildViewById(rootView, id);
            if (viewSpacing1 == null) {
                break missingId;
            }

            id = R.id.viewSpacing2;
            View viewSpacing2 = ViewBindings.findChildViewById(rootView, id);
            if (viewSpacing2 == null) {
                break missingId;
            }

            id = R.id.viewSpacing3;
            View viewSpacing3 = ViewBindings.findChildViewById(rootView, id);
            if (viewSpacing3 == null) {
                break missingId;
            }

            // The root is cast a second time here; it already passed the cast into layoutMain, so
            // this one cannot fail.
            return new LayoutCountDownTimeViewBinding((LinearLayout) rootView, layoutCountDownView,
                    layoutMain, tvContentCountDown1, tvContentCountDown2, tvDay, tvHour, tvMinus,
                    tvSecond, tvSubTitleCountDown, tvTitleCountDown, viewSpacing1, viewSpacing2,
                    viewSpacing3);
        }
        // getResourceName turns the numeric id into a package:type/entry name for the message, and
        // the failure surfaces as a NullPointerException thrown by bind itself.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
