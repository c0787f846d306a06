/*
 * Declares typed references to the views of the fragment_introduce layout: a ViewPagerNoSwipe, a
 * dots indicator, a LinearLayout, a Guideline, bold and regular title texts, login and skip
 * buttons, and a StatefulLayout. The static inflate and bind overloads all resolve to that one
 * layout id through ViewDataBinding. They use DataBindingUtil's default component when none is
 * given.
 */
package vn.zennorex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.zennorex.app.R;

/**
 * Two concrete subclasses fill these fields from identical slot tables, so code written against
 * this type works with either one.
 */
public abstract class FragmentIntroduceBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.Button btnLogin;
    @NonNull
    public final android.widget.Button btnSkip;
    @NonNull
    public final vn.zennorex.app.lite.customview.indicator.DotsIndicator dotsIndicator;
    /**
     * A Guideline only positions other views and draws nothing. It has a field here because the
     * layout gives it an id.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline g1;
    @NonNull
    public final android.widget.LinearLayout llDots;
    /**
     * Kept with its spelling as sfLoadding. Both subclasses fill it from index 0, the root view,
     * so it is the top of this screen's hierarchy.
     */
    @NonNull
    public final vn.zennorex.app.lite.customview.StatefulLayout sfLoadding;
    @NonNull
    public final vn.zennorex.app.lite.customview.GlxTextViewRegular tvSubTitle;
    @NonNull
    public final vn.zennorex.app.lite.customview.GlxTextViewBold tvTitle;
    @NonNull
    public final vn.zennorex.app.utils.ViewPagerNoSwipe viewPager;
    /**
     * Calls the base constructor first, then stores each view in the field of the same name.
     * Subclasses must keep this exact argument order.
     */
    protected FragmentIntroduceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnLogin, android.widget.Button btnSkip, vn.zennorex.app.lite.customview.indicator.DotsIndicator dotsIndicator, androidx.constraintlayout.widget.Guideline g1, android.widget.LinearLayout llDots, vn.zennorex.app.lite.customview.StatefulLayout sfLoadding, vn.zennorex.app.lite.customview.GlxTextViewRegular tvSubTitle, vn.zennorex.app.lite.customview.GlxTextViewBold tvTitle, vn.zennorex.app.utils.ViewPagerNoSwipe viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.btnSkip = btnSkip;
        this.dotsIndicator = dotsIndicator;
        this.g1 = g1;
        this.llDots = llDots;
        this.sfLoadding = sfLoadding;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }
    @NonNull
    public static FragmentIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the registered default component, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The caller picks the parent for layout params and whether the root is attached at once.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
   @NonNull
    public static FragmentIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path reaches this call with R.layout.fragment_introduce.
        return ViewDataBinding.<FragmentIntroduceBinding>inflateInternal(inflater, R.layout.fragment_introduce, root, attachToRoot, component);
    }
    @Deprecated
   @NonNull
    public static FragmentIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent and no attaching, so the root gets no parent layout params.
        return ViewDataBinding.<FragmentIntroduceBinding>inflateInternal(inflater, R.layout.fragment_introduce, null, false, component);
    }
    public static FragmentIntroduceBinding bind(@NonNull View view) {
        // Binds an already inflated view of this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentIntroduceBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the base bind returning the binding registered for this layout id.
        return (FragmentIntroduceBinding)bind(component, view, R.layout.fragment_introduce);
    }
}
