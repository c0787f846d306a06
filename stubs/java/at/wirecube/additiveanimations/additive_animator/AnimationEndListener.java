// Stand-in for additive_animations' AnimationEndListener (at.wirecube:additive_animations is not
// served by any registry reachable here): told once when an AdditiveAnimator's animation ends.
package at.wirecube.additiveanimations.additive_animator;

public interface AnimationEndListener {
    void onAnimationEnd(boolean wasCancelled);
}
