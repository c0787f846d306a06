/*
 * Binds the lucky-money countdown layout, which holds a close button, a LayoutCountDownTimeView,
 * guidelines, two text views and an optional view. inflate builds the tree from the layout
 * resource and passes its root to bind, which performs the lookups in field order. Five children
 * are looked up as required and make bind throw if absent. guidelineTopBolder and
 * imgBolderLuckyMoney may be null, so callers must check those two before use. layoutMain and
 * getRoot are the same ConstraintLayout.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.views.countdown_time.LayoutCountDownTimeView;

public final class LayoutCountDownLuckyMoneyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnCloseCountDown;
    @NonNull
    public final LayoutCountDownTimeView countDownView;
    @NonNull
    public final Guideline guidelineCountDownTop;
    /**
     * Null when the inflated layout has no view with this id; bind stores whatever the lookup
     * returned.
     */
    @Nullable
    public final Guideline guidelineTopBolder;
    /**
     * Typed only as View and may be null, for the same reason as guidelineTopBolder.
     */
    @Nullable
    public final View imgBolderLuckyMoney;
    @NonNull
    public final ConstraintLayout layoutMain;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvSubContent;

    private LayoutCountDownLuckyMoneyBinding(@NonNull ConstraintLayout rootView,
        @NonNull MaterialButton btnCloseCountDown,
        @NonNull LayoutCountDownTimeView countDownView,
        @NonNull Guideline guidelineCountDownTop, @Nullable Guideline guidelineTopBolder,
        @Nullable View imgBolderLuckyMoney, @NonNull ConstraintLayout layoutMain,
        @NonNull TextView tvContent, @NonNull TextView tvSubContent) {
        this.rootView = rootView;
        this.btnCloseCountDown = btnCloseCountDown;
        this.countDownView = countDownView;
        this.guidelineCountDownTop = guidelineCountDownTop;
        this.guidelineTopBolder = guidelineTopBolder;
        this.imgBolderLuckyMoney = imgBolderLuckyMoney;
        this.layoutMain = layoutMain;
        this.tvContent = tvContent;
        this.tvSubContent = tvSubContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCountDownLuckyMoneyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCountDownLuckyMoneyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so attaching is left to addView below; when attachToParent is
        // true, parent must not be null.
        View root = inflater.inflate(R.layout.layout_count_down_lucky_money, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCountDownLuckyMoneyBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.btnCloseCountDown;
            MaterialButton btnCloseCountDown = ViewBindings.findChildViewById(rootView, id);
            if (btnCloseCountDown == null) {
                break missingId;
            }

            id = R.id.countDownView;
            LayoutCountDownTimeView countDownView = ViewBindings.findChildViewById(rootView, id);
            if (countDownView == null) {
                break missingId;
            }

            id = R.id.guidelineCountDownTop;
            Guideline guidelineCountDownTop = ViewBindings.findChildViewById(rootView, id);
            if (guidelineCountDownTop == null) {
                break missingId;
            }

            // Optional views: not present in every layout variant.
            Guideline guidelineTopBolder = ViewBindings.findChildViewById(rootView, R.id.guidelineTopBolder);

            // These two lookups leave id untouched because a null result never leads to the throw;
            // id still holds the guidelineCountDownTop id until tvContent is checked.
            View imgBolderLuckyMoney = ViewBindings.findChildViewById(rootView, R.id.imgBolderLuckyMoney);

            // The root is reused as layoutMain; a root of another type throws ClassCastException
            // here, after the first three lookups succeeded.
            ConstraintLayout layoutMain = (ConstraintLayout) rootView;

            // Example: with tvContent absent and both optional views absent, bind reports only
            // tvContent, because the optional misses were already accepted.
            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvSubContent;
            TextView tvSubContent = ViewBindings.findChildViewById(rootView, id);
            if (tvSubContent == null) {
                break missingId;
            }

            // All required references are non-null at this point; the two optional ones pass
            // through exactly as found.
            return new LayoutCountDownLuckyMoneyBinding((ConstraintLayout) rootView,
                    btnCloseCountDown, countDownView, guidelineCountDownTop, guidelineTopBolder,
                    imgBolderLuckyMoney, layoutMain, tvContent, tvSubContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
