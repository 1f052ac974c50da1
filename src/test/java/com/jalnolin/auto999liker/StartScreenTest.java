/*
 * Robolectric tests of the start screen reached through SplashActivity: the apps list fetched over
 * HTTP, switches and device checks that show or hide buttons, the screen each button and menu item
 * opens, the rewarded video behind rate, ads, back-to-exit and the clock animation. AsyncTask work
 * goes to a paused executor, so a test chooses when the fetch runs; launchAndFetch drains it and
 * idles the main looper to deliver the result. setUp turns every switch on and tearDown restores
 * the server URL and stops the local server, because both are static and would leak into the next
 * test.
 */
package com.jalnolin.auto999liker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.jalnolin.auto999liker.helpers.AdManager;
import com.jalnolin.auto999liker.helpers.AppConstants;
import com.jalnolin.auto999liker.helpers.PP_Activity;
import com.jalnolin.auto999liker.helpers.SplashActivity;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    /**
     * Names of SplashActivity's static switches, set by reflection; their order does not follow
     * FEATURE_VIEWS.
     */
    static final String[] FLAGS = {"rateMode", "playerEnabled", "tubeEnabled", "chatEnabled", "showboxEnabled",
            "fbLikerEnabled", "down1Enabled", "down2Enabled"};
    /**
     * Each of these is visible with all switches on, on a non-Nexus device at Lollipop or later,
     * and gone otherwise.
     */
    static final int[] FEATURE_VIEWS = {R.id.ll_main_sec, R.id.ll_btn_player, R.id.ll_btn_tube, R.id.ll_btn_chat,
            R.id.ll_main_third, R.id.ll_btn_showbox, R.id.ll_main_four, R.id.ll_btn_fbliker, R.id.ll_btn_down1,
            R.id.ll_btn_down2};

    /**
     * Read when JUnit builds the instance, before any test points the app elsewhere, so tearDown
     * can put it back.
     */
    private final String defaultServerUrl = AppConstants.serverUrl;
    private final PausedExecutorService background = new PausedExecutorService();
    private HttpServer server;

    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(background);
        // Reset each time because a test may leave the static switches at false.
        setFlags("true");
    }

    @After
    public void tearDown() {
        background.shutdownNow();
        AppConstants.serverUrl = defaultServerUrl;
        if (server != null) {
            server.stop(0);
        }
    }

    private static void setFlags(String value) {
        for (String flag : FLAGS) {
            ReflectionHelpers.setStaticField(SplashActivity.class, flag, value);
        }
    }

    /** Launches the app as the system does: SplashActivity, then the screen it opens. */
    static ActivityController<New_Start_Activity> launch() {
        // setup runs create, start and resume; the splash has already finished by then.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.isFinishing());
        // The start screen gets the exact intent the splash sent, as the system would hand it
        // over.
        return Robolectric.buildActivity(New_Start_Activity.class, shadowOf(splash).getNextStartedActivity()).setup();
    }

    /** Launches the app, runs the apps list's fetch and hands its result to the screen. */
    static New_Start_Activity launchAndFetch(PausedExecutorService background) {
        New_Start_Activity activity = launch().get();
        // runAll executes the queued fetch and waits for it; the idle then delivers its result on
        // the main thread.
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Serves one answer on a free port of this machine and points the app at it. */
    private void serve(int status, String body) throws Exception {
        // Port 0 asks for any free port, so parallel runs do not collide; backlog 0 takes the
        // system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The length counts chars, which equals the byte count only because every body here is
            // ASCII.
            exchange.sendResponseHeaders(status, body.length());
            exchange.getResponseBody().write(body.getBytes());
            exchange.close();
        });
        server.start();
        // The chosen port is only known after start, so the URL is built here.
        AppConstants.serverUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/apps.json";
    }

    private static String app(String name, int arrangeId) {
        return "{'at_app_name':'" + name + "','at_store_link':'market://details?id=app." + arrangeId
                + "','at_arrange_id':'" + arrangeId + "','at_account_no':'7','at_attachment':''}";
    }

    private static String opened(Activity activity) {
        // Each call takes the next started intent off the queue, and throws if nothing was
        // started.
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    private static String openedScreen(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName();
    }

    private static void selectMenuItem(Activity activity, int id) {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
    }

    @Test
    public void launchOpensStartScreenWithToolbarButtonsAndMenu() {
        New_Start_Activity activity = launch().get();
        assertEquals(Build.MODEL, SplashActivity.deviceName);
        assertNotNull(activity.getSupportActionBar());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_btn_start).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_btn_rate).getVisibility());
        assertNotNull(((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_ad));
    }

    @Test
    public void appsListShowsTheArrangeIdOneAppsAndOpensTheTappedOne() throws Exception {
        // Two entries have arrange id 1, yet only Gamma is expected; Beta, Alpha and the entry
        // named Rangoli & Mehndi Designs must be left out.
        serve(200, "{'attend':[" + app("Beta", 2) + "," + app("Gamma", 1) + ","
                + app("Rangoli & Mehndi Designs", 1) + "," + app("Alpha", 0) + "]}");
        New_Start_Activity activity = launchAndFetch(background);
        AdapterView<?> list = activity.findViewById(R.id.hl_second);
        assertEquals(1, list.getCount());
        assertEquals("Gamma", ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());
        assertNull(ShadowToast.getLatestToast());

        // Position 0 is Gamma, so its store link is the one opened.
        list.performItemClick(null, 0, 0);
        assertEquals("market://details?id=app.1", opened(activity));
    }

    @Test
    public void serverErrorOrNoJsonShowsUnableToFetch() throws Exception {
        // A 500 status fails even with a valid apps body; the second server sends HTML with 200,
        // so the parse fails instead.
        serve(500, "{'attend':[]}");
        launchAndFetch(background);
        assertEquals("Unable to fetch data from server", ShadowToast.getTextOfLatestToast());
        // Stopping the first server and clearing toasts keeps the second assertion from passing on
        // the first toast.
        server.stop(0);
        ShadowToast.reset();
        serve(200, "<html>down</html>");
        launchAndFetch(background);
        assertEquals("Unable to fetch data from server", ShadowToast.getTextOfLatestToast());
    }

    private static void offline() {
        Context context = RuntimeEnvironment.getApplication();
        // A null active network reads as offline, both to the screen and to the rewarded video
        // load.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void noActiveNetworkFetchesNothing() {
        offline();
        launch();
        // Nothing queued shows the screen checks the network before starting the fetch.
        assertFalse(background.hasQueuedTasks());
    }

    @Test
    public void featureSwitchesShowTheButtonsAndTubeHidesGridAndClock() {
        New_Start_Activity activity = launch().get();
        for (int id : FEATURE_VIEWS) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        // With tube on, the grid and the clock are hidden while the feature buttons show.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_main_grid).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_clock).getVisibility());
        assertRateButton(activity, "FB Liker", R.drawable.ic_main_fblikera);
    }

    @Test
    public void nexusOrSwitchesOffHideTheFeatureButtons() {
        // A Nexus model hides the features with every switch on; a Pixel model with every switch
        // off does the same.
        ShadowBuild.setModel("Nexus 5");
        assertFeaturesHidden(launch().get());
        ShadowBuild.setModel("Pixel 8");
        setFlags("false");
        assertFeaturesHidden(launch().get());
    }

    @Test
    public void playerStaysHiddenBeforeLollipop() {
        int sdk = Build.VERSION.SDK_INT;
        // KITKAT is below LOLLIPOP; the value is static and shared, so finally restores it for
        // later tests.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.KITKAT);
        try {
            assertEquals(View.GONE, launch().get().findViewById(R.id.ll_btn_player).getVisibility());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    private static void assertFeaturesHidden(New_Start_Activity activity) {
        for (int id : FEATURE_VIEWS) {
            assertEquals(View.GONE, activity.findViewById(id).getVisibility());
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_main_grid).getVisibility());
        assertRateButton(activity, "Rate", R.drawable.rate_usa);
    }

    private static void assertRateButton(New_Start_Activity activity, String word, int icon) {
        assertEquals(word, ((TextView) activity.findViewById(R.id.tv_rate)).getText().toString());
        ImageView rateIcon = activity.findViewById(R.id.iv_rate);
        // The drawable is matched by the resource id it was created from.
        assertEquals(icon, shadowOf(rateIcon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void startAndFeatureButtonsOpenTheirScreensAndCountClicks() {
        New_Start_Activity activity = launch().get();
        int[] buttons = {R.id.ll_btn_start, R.id.ll_btn_player, R.id.ll_btn_tube, R.id.ll_btn_chat,
                R.id.ll_btn_showbox, R.id.ll_btn_fbliker, R.id.ll_btn_down1, R.id.ll_btn_down2};
        String[] screens = {".realinsta.MainActivity", ".main.MainActivity", ".MainActivityNewDown",
                ".chat.view.InitActivity", ".MovieShowBox.ui.FrmSplash", ".TinyMusic.MainActivity", ".MainActivity",
                ".MainActivity_you"};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            assertEquals(screens[i], openedScreen(activity));
        }
        // Eight buttons tapped once each give a count of eight in the clicks file.
        assertEquals(8, activity.getSharedPreferences("clicks", Context.MODE_PRIVATE).getInt("count", 0));
    }

    @Test
    public void rateWatchesTheRewardedVideoThenOpensMachineLiker() {
        New_Start_Activity activity = launch().get();
        View rate = activity.findViewById(R.id.ll_btn_rate);
        // The first tap opens MachineLiker at once.
        rate.performClick();
        assertEquals(".MachineLiker.MainActivity", openedScreen(activity));

        // The second tap finds no video ready, so a waiting dialog shows and nothing opens until
        // the main looper runs its pending callbacks, which close the dialog and open
        // MachineLiker.
        rate.performClick();
        Dialog waiting = ShadowDialog.getLatestDialog();
        assertTrue(waiting.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(waiting.isShowing());
        assertEquals(".MachineLiker.MainActivity", openedScreen(activity));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void videoFailingToLoadOpensMachineLikerOnlyAfterARateTap() {
        offline();
        New_Start_Activity activity = launch().get();
        shadowOf(Looper.getMainLooper()).idle();
        // A failed load alone opens nothing; only a rate tap does.
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.findViewById(R.id.ll_btn_rate).performClick();
        Dialog waiting = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(waiting.isShowing());
        assertEquals(".MachineLiker.MainActivity", openedScreen(activity));
    }

    @Test
    public void closingTheVideoUnrewardedAsksToWatchItWhole() {
        New_Start_Activity activity = launch().get();
        // Reads the activity's rewardedVideoAd field and that object's listener by name, so both
        // field names must match.
        RewardedVideoAdListener listener = ReflectionHelpers.getField(
                ReflectionHelpers.getField(activity, "rewardedVideoAd"), "listener");
        listener.onRewardedVideoAdOpened();
        // Opened then closed with no onRewarded between them counts as unwatched: a toast, and no
        // screen opens.
        listener.onRewardedVideoAdClosed();
        assertEquals("Please Watch Full Video to Get Unlimited FB Likes.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void rateOpensTheStoreRatePageWhenRateModeIsOffOrOnNexus() {
        // With rateMode false the tap opens the app's own store page instead of the video.
        SplashActivity.rateMode = "false";
        New_Start_Activity activity = launch().get();
        activity.findViewById(R.id.ll_btn_rate).performClick();
        assertEquals("market://details?id=com.jalnolin.auto999liker", opened(activity));

        SplashActivity.rateMode = "true";
        // A Nexus model takes the same path even with rateMode true.
        ShadowBuild.setModel("Nexus 5");
        activity = launch().get();
        activity.findViewById(R.id.ll_btn_rate).performClick();
        assertEquals("market://details?id=com.jalnolin.auto999liker", opened(activity));
    }

    @Test
    public void privacyPolicyOpensFromTextAndMenuAndShowsThePolicy() {
        New_Start_Activity activity = launch().get();
        selectMenuItem(activity, R.id.action_pp);
        assertEquals(".helpers.PP_Activity", openedScreen(activity));
        activity.findViewById(R.id.tv_pp).performClick();
        PP_Activity policy = Robolectric.buildActivity(PP_Activity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        ViewGroup content = policy.findViewById(android.R.id.content);
        // The content view holds the ScrollView, which holds the policy TextView.
        TextView shown = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(policy.getString(R.string.privacy_policy), shown.getText().toString());
    }

    @Test
    public void moreAppsOpensTheDeveloperPageFromTextAndMenu() {
        New_Start_Activity activity = launch().get();
        // Built from the developer id, as the more apps text and menu item are expected to do.
        String page = "https://play.google.com/store/apps/developer?id=" + SplashActivity.developerId;
        activity.findViewById(R.id.tv_moreapp).performClick();
        assertEquals(page, opened(activity));
        selectMenuItem(activity, R.id.action_ad);
        assertEquals(page, opened(activity));
    }

    @Test
    public void adContainerHoldsTheBannerAndTheNativeAd() {
        ViewGroup ads = launch().get().findViewById(R.id.ad_container);
        // The banner is the first child, and its load sets the Ad text; the native ad is found by
        // its id.
        assertEquals("Ad", ((TextView) ads.getChildAt(0)).getText().toString());
        assertTrue(ads.findViewById(R.id.native_adView).isShown());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        New_Start_Activity activity = launch().get();
        // The first back only warns; after two seconds the window has passed, so the next back
        // warns again and the third, inside the window, finishes.
        activity.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void clockSwingsWhileShownAndStopsWhenPaused() {
        ActivityController<New_Start_Activity> controller = launch();
        // The clock animates after resume; pause clears the animation.
        assertNotNull(AdManager.clockLayout.getAnimation());
        controller.pause();
        assertNull(AdManager.clockLayout.getAnimation());
    }
}
