// Stand-in for additive_animations' AdditiveAnimator (at.wirecube:additive_animations is not
// served by any registry reachable here). It animates the properties the app asks for (alpha,
// translation, rotation, height, margins, fade-visibility) from their current values to the
// targets with one ValueAnimator, the way the library's builder reads; only the members the app
// calls are here.
package at.wirecube.additiveanimations.additive_animator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class AdditiveAnimator {
    private static final int ALPHA = 0, TRANSLATION_X = 1, ROTATION = 2, HEIGHT = 3,
            LEFT_MARGIN = 4, TOP_MARGIN = 5, BOTTOM_MARGIN = 6;

    private static final class Target {
        final View view; final int property; final float to; float from;
        Target(View view, int property, float to) { this.view = view; this.property = property; this.to = to; }
    }

    private final List<View> views = new ArrayList<>();
    private final List<Target> targets = new ArrayList<>();
    private final List<AnimationEndListener> endActions = new ArrayList<>();
    private final List<Animator.AnimatorListener> listeners = new ArrayList<>();
    private Integer fadeVisibility;
    private long duration = 300;
    private long startDelay;

    public static AdditiveAnimator animate(View... views) {
        AdditiveAnimator animator = new AdditiveAnimator();
        for (View view : views) {
            if (view != null) animator.views.add(view);
        }
        return animator;
    }

    public AdditiveAnimator setDuration(long duration) { this.duration = duration; return this; }

    public AdditiveAnimator setStartDelay(long startDelay) { this.startDelay = startDelay; return this; }

    public AdditiveAnimator alpha(float alpha) { return add(ALPHA, alpha); }

    public AdditiveAnimator translationX(float translationX) { return add(TRANSLATION_X, translationX); }

    public AdditiveAnimator rotation(float rotation) { return add(ROTATION, rotation); }

    public AdditiveAnimator height(int height) { return add(HEIGHT, height); }

    public AdditiveAnimator leftMargin(int margin) { return add(LEFT_MARGIN, margin); }

    public AdditiveAnimator topMargin(int margin) { return add(TOP_MARGIN, margin); }

    public AdditiveAnimator bottomMargin(int margin) { return add(BOTTOM_MARGIN, margin); }

    /** VISIBLE fades in from the current alpha; GONE/INVISIBLE fade out and set it at the end. */
    public AdditiveAnimator fadeVisibility(int visibility) {
        fadeVisibility = visibility;
        return add(ALPHA, visibility == View.VISIBLE ? 1f : 0f);
    }

    public AdditiveAnimator addEndAction(AnimationEndListener listener) { endActions.add(listener); return this; }

    public AdditiveAnimator addListener(Animator.AnimatorListener listener) { listeners.add(listener); return this; }

    private AdditiveAnimator add(int property, float to) {
        for (View view : views) targets.add(new Target(view, property, to));
        return this;
    }

    public void start() {
        if (fadeVisibility != null && fadeVisibility == View.VISIBLE) {
            for (View view : views) {
                if (view.getVisibility() != View.VISIBLE) {
                    view.setAlpha(0f);
                    view.setVisibility(View.VISIBLE);
                }
            }
        }
        for (Target target : targets) target.from = read(target.view, target.property);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setStartDelay(startDelay);
        animator.addUpdateListener(a -> {
            float f = (float) a.getAnimatedValue();
            for (Target target : targets) write(target.view, target.property, target.from + (target.to - target.from) * f);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) { cancelled = true; }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (fadeVisibility != null && fadeVisibility != View.VISIBLE && !cancelled) {
                    for (View view : views) view.setVisibility(fadeVisibility);
                }
                for (AnimationEndListener endAction : endActions) endAction.onAnimationEnd(cancelled);
            }
        });
        for (Animator.AnimatorListener listener : listeners) animator.addListener(listener);
        animator.start();
    }

    private static float read(View view, int property) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        ViewGroup.MarginLayoutParams margins = params instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) params : null;
        switch (property) {
            case ALPHA: return view.getAlpha();
            case TRANSLATION_X: return view.getTranslationX();
            case ROTATION: return view.getRotation();
            case HEIGHT: return params != null && params.height >= 0 ? params.height : view.getHeight();
            case LEFT_MARGIN: return margins != null ? margins.leftMargin : 0;
            case TOP_MARGIN: return margins != null ? margins.topMargin : 0;
            default: return margins != null ? margins.bottomMargin : 0;
        }
    }

    private static void write(View view, int property, float value) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        switch (property) {
            case ALPHA: view.setAlpha(value); return;
            case TRANSLATION_X: view.setTranslationX(value); return;
            case ROTATION: view.setRotation(value); return;
            case HEIGHT:
                if (params == null) return;
                params.height = Math.round(value);
                break;
            default:
                if (!(params instanceof ViewGroup.MarginLayoutParams)) return;
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
                if (property == LEFT_MARGIN) margins.leftMargin = Math.round(value);
                else if (property == TOP_MARGIN) margins.topMargin = Math.round(value);
                else margins.bottomMargin = Math.round(value);
        }
        view.setLayoutParams(params);
    }
}
