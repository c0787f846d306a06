/*
 * Robolectric tests of PlayerSDK's start-up and plugin registry on a plain Application. The test
 * JVM lacks the SDK's native libraries, so start-up fails with UnsatisfiedLinkError whatever
 * licence code is given. The SDK then refuses getContext with its "not initialized" error and
 * chains the start-up failure as the cause. The registry keeps one plugin per class.
 */
package com.branovex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlayerSdkLicenceCheckTest {

    @Test
    public void startUpEndsInTheSdksErrorPathWithoutItsNativeLibrariesWhateverTheLicence() {
        PlayerSDK.init(RuntimeEnvironment.getApplication(), "any-licence-code");
        try {
            // UnsatisfiedLinkError is an Error, not an Exception, so Throwable must be caught for
            // the type check to run.
            PlayerSDK.waitForInitialization();
            fail("the SDK started without its licence check");
        } catch (Throwable t) {
            assertTrue(String.valueOf(t), t instanceof UnsatisfiedLinkError);
        }
        try {
            PlayerSDK.getContext();
            fail("the SDK kept its context after the failed start");
        } catch (RuntimeException e) {
            assertEquals("branoVex SDK not initialized!", e.getMessage());
            // A non-null cause shows that the refusal carries the failed start-up, not a bare
            // missing-init error.
            assertNotNull(e.getCause());
        }
    }

    /** A plugin of its own class, so no other registration interferes. */
    public static class CountingPlugin extends Plugin {
        /**
         * Counts register calls so the test can tell which of the two instances the SDK actually
         * registered.
         */
        int registrations;

        @Override
        protected void register() {
            registrations++;
        }

        @Override
        public String getId() {
            return "counting";
        }
    }

    @Test
    public void aSecondPluginOfTheSameClassIsIgnored() {
        CountingPlugin first = new CountingPlugin();
        CountingPlugin second = new CountingPlugin();
        PlayerSDK.register(first);
        // Same class as the first, so the SDK keeps the first instance and never calls the
        // second's register.
        PlayerSDK.register(second);
        assertSame(first, PlayerSDK.getPlugin(CountingPlugin.class));
        assertEquals(1, first.registrations);
        assertEquals(0, second.registrations);
    }
}
