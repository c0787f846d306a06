// Stand-in for PreferenceRoom's runtime (not served by any registry reachable here): marks a field
// that a generated *_Injector fills.
package com.skydoves.preferenceroom;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface InjectPreference {
}
