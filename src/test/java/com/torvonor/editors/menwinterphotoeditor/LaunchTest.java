/*
 * Tests the launch path with Robolectric: Splash_activity loading the ad response into a static
 * field and setting a pref flag, and Start_Activity filling its cards and banner lists from that
 * response or its own request. It also covers store-page taps, the offline and exit dialogs, and
 * Back_Activity. A local server on port 8089 answers; it is either AdServer or a JDK HttpServer
 * that records request bodies or holds its replies. Replies arrive on network threads while the
 * main looper runs only when idled, so the waits idle the looper and sleep in turns until a
 * condition holds or time runs out.
 */
package com.torvonor.editors.menwinterphotoeditor;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import adserver.AdServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {
    /**
     * Prefix of the store details page; tapped ads and banners are expected to open it with a
     * package name appended.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";
    private AdServer server;
    private HttpServer other;

    @Before
    public void setUp() throws Exception {
        // The response field is static, so clearing it makes each test wait for its own fetch.
        Splash_activity.adsResponse = null;
        long end = System.currentTimeMillis() + 20000;
        // Binding 8089 is retried every 200 ms for up to 20 s, since the previous test's server
        // may still hold the port; after that, the BindException fails setUp.
        while (server == null) {
            try {
                server = AdServer.start(8089);
            } catch (BindException e) {
                if (System.currentTimeMillis() > end) {
                    throw e;
                }
                Thread.sleep(200);
            }
        }
    }

    @After
    public void tearDown() {
        server.stop();
        if (other != null) {
            other.stop(0);
        }
        Glide.tearDown();
    }

    private static boolean await(BooleanSupplier done) throws InterruptedException {
        return await(30000, done);
    }

    /**
     * Idles the main looper so that callbacks posted from network threads run, and returns the
     * final check, so a timeout yields false. Awaiting a condition that is never true is a plain
     * wait that keeps the looper turning.
     */
    private static boolean await(long millis, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        return done.getAsBoolean();
    }

    private static boolean loaded(View parent) {
        // A banner item counts as loaded once its img view has a drawable.
        return parent != null && ((ImageView) parent.findViewById(R.id.img)).getDrawable() != null;
    }

    @Test
    public void launchGoesFromSplashToStartScreenFilledFromServer() throws Exception {
        ActivityController<Splash_activity> splashController = Robolectric.buildActivity(Splash_activity.class).setup();
        Splash_activity splash = splashController.get();
        SharedPreferences prefs = splash.getSharedPreferences("my_pref", Context.MODE_PRIVATE);
        View text = splash.findViewById(R.id.tv);
        // The splash has finished its work when the response is in, the pref flag is 1 and the tv
        // view is invisible; no screen may start yet.
        assertTrue(await(() -> Splash_activity.adsResponse != null && prefs.getInt("isadd_indownload", 0) == 1
                && text.getVisibility() == View.INVISIBLE));
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Three more seconds of looper time start Start_Activity and finish the splash.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Start_Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        splashController.pause().stop().destroy();
        // After destroy, at most one visibility change in 1.6 s shows that the tv view has stopped
        // alternating.
        assertTrue(toggles(text, 1600) <= 1);

        ActivityController<Start_Activity> controller = Robolectric.buildActivity(Start_Activity.class, next).setup();
        Start_Activity start = controller.get();
        // These texts, card visibilities and banner counts are what AdServer's response leads to.
        assertEquals("Snow Collage", start.appName1.getText().toString());
        assertEquals("Frosty lettering for pictures", start.appDesc3.getText().toString());
        assertEquals(View.VISIBLE, start.adCard3.getVisibility());
        assertEquals(View.GONE, start.adCard4.getVisibility());
        assertEquals(View.GONE, start.fbAdCard3.getVisibility());
        assertEquals(3, start.bannerList1.getAdapter().getItemCount());
        assertEquals(2, start.bannerList2.getAdapter().getItemCount());
        assertEquals(3, start.bannerList3.getAdapter().getItemCount());
        assertEquals(0, start.bannerList4.getAdapter().getItemCount());
        // The logos and the first banner image of list 2 load after setup, so they are polled for.
        assertTrue(await(() -> start.appLogo1.getDrawable() != null && start.adLogo2.getDrawable() != null
                && loaded(start.bannerList2.getChildAt(0))));

        controller.pause().stop().destroy();
        assertBannerTimerStopped();
    }

    /** How often the view turns visible or invisible within the given time. */
    private static int toggles(View view, long millis) throws InterruptedException {
        // Polls every 20 ms, idling the looper each time, and counts each change from the last
        // visibility seen.
        int count = 0;
        int last = view.getVisibility();
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
            if (view.getVisibility() != last) {
                count++;
                last = view.getVisibility();
            }
        }
        return count;
    }

    /** The banner task advances the static indexes every 4 s while its screen lives. */
    private static void assertBannerTimerStopped() {
        int index = Start_Activity.bannerIndex1;
        // Nine seconds of looper time cover more than two 4 s steps, so an unchanged index means
        // the task no longer runs.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals(index, Start_Activity.bannerIndex1);
    }

    @Test
    public void pingWithOtherStatusLeavesFlagUnset() throws Exception {
        server.stop();
        AtomicInteger hits = new AtomicInteger();
        List<String> sent = new CopyOnWriteArrayList<>();
        other = HttpServer.create(new InetSocketAddress(8089), 0);
        // Records every request body and answers with status false, counting a hit after each
        // reply is sent.
        other.createContext("/", exchange -> {
            sent.add(new String(exchange.getRequestBody().readAllBytes()));
            byte[] body = "{\"status\":\"false\"}".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
            hits.incrementAndGet();
        });
        other.start();

        Splash_activity splash = Robolectric.buildActivity(Splash_activity.class).setup().get();
        // The splash makes at least two requests and Start_Activity one more; the 300 ms wait lets
        // any late handling finish before the flag is checked to still be 0.
        assertTrue(await(() -> Splash_activity.adsResponse != null && hits.get() >= 2));
        Robolectric.buildActivity(Start_Activity.class).setup();
        assertTrue(await(() -> hits.get() >= 3));
        await(300, () -> false);
        assertEquals(0, splash.getSharedPreferences("my_pref", Context.MODE_PRIVATE).getInt("isadd_indownload", 0));
        for (String body : sent) {
            // Every body must begin with package_name= followed by the app's package.
            assertTrue(body, body.startsWith("package_name=" + splash.getPackageName()));
        }
    }

    @Test
    public void startScreenSurvivesOneLogoAndLeavingBeforeTheReply() throws Exception {
        server.stop();
        AtomicInteger hits = new AtomicInteger();
        CountDownLatch left = new CountDownLatch(1);
        other = HttpServer.create(new InetSocketAddress(8089), 0);
        other.createContext("/", exchange -> {
            try {
                // Holds every reply until the first Start_Activity has been destroyed.
                left.await();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            // One app with an empty icon and no banners in data2, and one app in data1.
            byte[] body = ("{\"status\":\"false\",\"data2\":[{\"app_name\":\"A\",\"package_name\":\"a\",\"app_icon\":\"\","
                    + "\"description\":\"d\",\"banner\":[]}],\"data1\":[{\"app_name\":\"B\",\"package_name\":\"b\","
                    + "\"app_icon\":\"\",\"description\":\"e\"}]}").getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
            hits.incrementAndGet();
        });
        other.start();

        Robolectric.buildActivity(Start_Activity.class).setup().pause().stop().destroy();
        left.countDown();
        // The replies then reach the destroyed screen, which must not break the run; the 500 ms
        // wait gives their handling time.
        assertTrue(await(() -> hits.get() >= 2));
        await(500, () -> false);

        ActivityController<Start_Activity> controller = Robolectric.buildActivity(Start_Activity.class).setup();
        Start_Activity start = controller.get();
        // A fresh screen ends with one item in each list and shows app A.
        assertTrue(await(() -> start.appItems.size() == 1 && Start_Activity.appList.size() == 1));
        assertEquals("A", start.appName1.getText().toString());
        controller.pause().stop().destroy();
        assertBannerTimerStopped();
    }

    @Test
    public void startScreenFetchesAdsItselfAndTapsOpenStorePages() throws Exception {
        Start_Activity start = Robolectric.buildActivity(Start_Activity.class).setup().get();
        // AdServer's response gives three app items and two list entries.
        assertTrue(await(() -> start.appItems.size() == 3 && Start_Activity.appList.size() == 2));
        assertEquals("Frost Frames", start.appName2.getText().toString());

        start.adCard1.performClick();
        assertEquals(STORE + "com.example.snowcollage", shadowOf(start).getNextStartedActivity().getDataString());
        start.adLogo2.performClick();
        assertEquals(STORE + "com.example.coldfilters", shadowOf(start).getNextStartedActivity().getDataString());
        assertTrue(await(() -> start.bannerList3.getChildCount() > 0));
        start.bannerList3.getChildAt(0).performClick();
        Intent banner = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, banner.getAction());
        assertEquals(STORE + "com.example.icetext", banner.getDataString());
        start.adCard4.performClick();
        // Card 4 is hidden with this response, and tapping it starts nothing.
        assertNull(shadowOf(start).getNextStartedActivity());
        start.startButton.performClick();
        assertEquals(home_activity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineShowsNoInternetDialogAndExitDialogOnBack() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network, the screen shows its no-internet dialog, which cannot be
        // cancelled.
        shadowOf(cm).setActiveNetworkInfo(null);
        Start_Activity start = Robolectric.buildActivity(Start_Activity.class).setup().get();
        Dialog noInternet = ShadowDialog.getLatestDialog();
        assertTrue(noInternet.isShowing());
        assertFalse(shadowOf(noInternet).isCancelable());

        // While offline, back shows the Exit dialog and starts nothing.
        start.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Exit", shadowOf(exit).getTitle().toString());
        assertNull(shadowOf(start).getNextStartedActivity());
        exit.dismiss();

        shadowOf(cm).setActiveNetworkInfo(network);
        // Restoring the network and sending CONNECTIVITY_ACTION dismisses the dialog; back then
        // opens Back_Activity.
        start.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(getMainLooper()).idle();
        assertFalse(noInternet.isShowing());
        start.onBackPressed();
        assertEquals(Back_Activity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void exitScreenYesClosesAppNoGoesBack() {
        Back_Activity back = Robolectric.buildActivity(Back_Activity.class).setup().get();
        // No finishes without starting any screen; yes also finishes.
        back.findViewById(R.id.no).performClick();
        assertTrue(back.isFinishing());
        assertNull(shadowOf(back).getNextStartedActivity());

        back = Robolectric.buildActivity(Back_Activity.class).setup().get();
        back.findViewById(R.id.yes).performClick();
        assertTrue(back.isFinishing());
    }
}
