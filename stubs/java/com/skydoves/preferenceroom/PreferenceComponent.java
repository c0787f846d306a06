// Stand-in for PreferenceRoom's runtime (not served by any registry reachable here): marks a
// component interface and names its entities; the generated component is checked in.
package com.skydoves.preferenceroom;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface PreferenceComponent {
    Class<?>[] entities();
}
