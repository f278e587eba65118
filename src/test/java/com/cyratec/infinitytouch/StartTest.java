/*
 * Launches the splash screen under three server and network conditions and advances the clock by
 * one second. It then checks where the splash routes: to Home, to an update dialog with no
 * activity started, or to the network screen, whose retry closes it only once the network is back.
 */
package com.cyratec.infinitytouch;

import android.app.Activity;

import com.cyratec.infinitytouch.activity.Home;
import com.cyratec.infinitytouch.activity.NetworkStateHelperActivity;
import com.cyratec.infinitytouch.activity.SplashScreen;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Launch and network wait. */
public class StartTest extends AppTestBase {

    @Test
    public void upToDateAndOnlineWithNoAccountEndsOnHome() {
        SplashScreen splash = launch(SplashScreen.class);
        wait(1000);
        follow(splash, Home.class);
    }

    @Test
    public void outdatedAppShowsTheUpdateDialogAndRoutesNowhere() {
        // The test expects a server latest version code of 21 to mark the app as outdated. The
        // splash then shows the dialog instead of routing anywhere.
        server.setLatestVersionCode(21);
        SplashScreen splash = launch(SplashScreen.class);
        wait(1000);
        assertNotNull(splash.getSupportFragmentManager().findFragmentByTag("updateAppDialog"));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void offlineWithNoAccountOpensTheNetworkScreenWhichRetries() {
        goOffline();
        SplashScreen splash = launch(SplashScreen.class);
        wait(1000);
        Activity network = follow(splash, NetworkStateHelperActivity.class);
        // Retrying while offline leaves the network screen open. After going online, the same
        // retry finishes the screen within the 500 ms wait.
        network.findViewById(R.id.ivBtn_networkStateHelper_retry).performClick();
        wait(500);
        assertFalse(network.isFinishing());
        goOnline();
        network.findViewById(R.id.ivBtn_networkStateHelper_retry).performClick();
        wait(500);
        assertTrue(network.isFinishing());
    }
}
