// Stand-in for PreferenceRoom's runtime (not served by any registry reachable here): inject() runs
// the generated <Class>_Injector next to the target's class, as the library does.
package com.skydoves.preferenceroom;

public final class PreferenceRoom {
    private PreferenceRoom() {
    }

    public static void inject(Object target) {
        try {
            Class<?> injector = Class.forName(target.getClass().getName() + "_Injector");
            injector.getConstructor(target.getClass()).newInstance(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No PreferenceRoom injector for " + target.getClass().getName(), e);
        }
    }
}
