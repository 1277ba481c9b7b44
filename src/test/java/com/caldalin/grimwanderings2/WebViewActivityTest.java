/*
 * Drives WebViewActivity through GamePage, which for each test starts it with the store app, a
 * signed-in user, Wi-Fi and a local billing backend. Tests call the JavaScript bridge as the page
 * would and check the scripts sent back, each script returned once by newScripts or waitForScript.
 * Background billing results are awaited with waitFor, which advances the main looper in 50 ms
 * steps up to 20 s.
 */
package com.caldalin.grimwanderings2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.caldalin.framework.general.sound.Music;
import com.caldalin.grimwanderings2.utilities.FireBaseCloudMessages;
import com.obvator.paylib.paylibnative.ui.R;
import com.obvator.paylib.paylibnative.ui.rootcontainer.PaylibNativeActivity;
import com.obvator.paylib.paylibnative.ui.screens.banks.BanksFragment;
import com.obvator.paylib.paylibnative.ui.screens.deeplinkresult.DeeplinkResultFragment;
import com.obvator.paylib.paylibnative.ui.screens.invoice.InvoiceFragment;
import com.obvator.paylib.paylibnative.ui.widgets.paymentways.PaymentWayItems;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * GamePage needs this shadow to collect the javascript: URLs every script assertion reads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GamePage.PageWebView.class)
public class WebViewActivityTest
{
    /** The store's return deeplink as a bank app sends it back after a payment by SBP. */
    private static final String RETURN_DEEPLINK = "grimwanderings2://ru.rustore.sdk.billingclient.back?paylib_details="
            + Uri.encode("{\"source_state\":null,\"deeplink_payment_type\":{\"type\":\"sbp\"}}");

    private GamePage page;

    @Before
    public void setUp()
    {
        page = new GamePage();
    }

    @After
    public void tearDown()
    {
        page.close();
    }

    @Test
    public void startLoadsThePageWithTheBridge()
    {
        // assertSame shows the bridge registered under the interface name is the activity's own
        // field.
        assertEquals("file:///android_asset/index.html", shadowOf(page.activity.webView).getLastLoadedUrl());
        assertSame(page.activity.javaScriptInterface, page.bridge);
        assertTrue(page.activity.webView.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void savesKeepTheirSlotsAndABrokenSaveIsRemoved() throws IOException
    {
        // saveGame answers the string 1; each slot loads back its own JSON.
        assertEquals("1", page.bridge.saveGame(1, "Forest", "{\"hp\":3}", 1));
        assertEquals("1", page.bridge.saveGame(2, "Cave", "{\"hp\":5}", 2));
        assertEquals("{\"hp\":3}", page.bridge.loadGame(1));
        assertEquals("{\"hp\":5}", page.bridge.loadGame(2));
        assertEquals("Cave", page.bridge.getSaveTitle(2));

        // A deleted slot and the never-used slot 3 both read as null.
        assertEquals("1", page.bridge.deleteGame(1));
        assertNull(page.bridge.loadGame(1));
        assertNull(page.bridge.getSaveTitle(1));
        assertNull(page.bridge.loadGame(3));

        // A slot is a directory under files/saves named by its number; an unreadable gameMode.dat
        // makes loadGame return null and delete the slot.
        File slot = new File(page.activity.getFilesDir(), "saves/2");
        try (FileWriter writer = new FileWriter(new File(slot, "gameMode.dat")))
        {
            writer.write("broken");
        }
        assertNull(page.bridge.loadGame(2));
        assertFalse(slot.exists());
    }

    @Test
    public void musicFollowsThePageAndStaysSilentWhileTheActivityIsPaused()
    {
        page.bridge.setMusicPath("music/theme.wav");
        page.bridge.playMusic();
        Music music = music();
        assertTrue(music.isPlaying());
        page.bridge.pauseMusic();
        assertFalse(music.isPlaying());
        page.bridge.resumeMusic();
        assertTrue(music.isPlaying());
        // The same path again keeps the same Music rather than reloading.
        page.bridge.setMusicPath("music/theme.wav");
        page.bridge.playMusic();
        assertSame(music, music());
        assertTrue(music.isPlaying());
        page.bridge.stopMusic();
        assertFalse(music.isPlaying());

        // While the activity is paused neither call makes sound; once resumed, resumeMusic alone
        // restarts it.
        page.controller.pause();
        page.bridge.resumeMusic();
        page.bridge.playMusic();
        assertFalse(music().isPlaying());
        page.controller.resume();
        page.bridge.resumeMusic();
        assertTrue(music().isPlaying());

        // Played again after a pause, the track starts on a new stream and the old one is freed.
        MediaPlayer paused = ReflectionHelpers.getField(music(), "mediaPlayer");
        page.bridge.pauseMusic();
        page.bridge.playMusic();
        assertTrue(music().isPlaying());
        // END follows release, so the replaced player was freed.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(paused).getState());
    }

    @Test
    public void soundsPlayFromAssetsAndAFailedLoadWarnsThePage()
    {
        // Three calls record one playback, of click.wav's id as the warning below shows, and no
        // script.
        page.bridge.playSound("sounds/missing.wav");
        page.bridge.playSound("sounds/click.wav");
        page.bridge.playSound("sounds/click.wav");
        SoundPool pool = ReflectionHelpers.getField(page.bridge.soundPlayer, "soundPool");
        List<?> played = ReflectionHelpers.getField(shadowOf(pool), "playedSounds");
        assertEquals(1, played.size());
        assertEquals(Collections.emptyList(), page.newScripts());

        // The load listener fired with status 1, nonzero meaning failure, makes the player warn
        // the page.
        int soundId = ((ShadowSoundPool.Playback) played.get(0)).soundId;
        SoundPool.OnLoadCompleteListener loaded = ReflectionHelpers.getField(shadowOf(pool), "listener");
        loaded.onLoadComplete(pool, soundId, 1);
        assertEquals(Collections.singletonList("nativeWarning('Could not load sound: sounds/click.wav')"), page.newScripts());
    }

    @Test
    public void adsShowAndTheRewardExtendsGameTimeOnlyWhenAnAdIsReady()
    {
        // Startup checks purchases in the background; false means the full game is not owned, the
        // case in which ads show.
        page.bridge.initiateNativeEnvironment();
        page.waitForScript("updateIsFullGameVersion(false)");

        page.bridge.showAdd();
        assertTrue(page.activity.adMob.isAdShowing);
        // pauseActivity's argument says whether an ad was showing: true here, false in the pause
        // test with no ad.
        page.controller.pause();
        assertEquals(Collections.singletonList("pauseActivity(true)"), page.newScripts());
        assertFalse(page.activity.adMob.isAdShowing);
        page.controller.resume();
        // Resuming reruns the purchase check, awaited before going on.
        page.waitForScript("updateIsFullGameVersion(false)");

        // The first call finds no rewarded ad ready; the second grants the extra time.
        page.bridge.showRewardedAdd();
        page.bridge.showRewardedAdd();
        assertEquals(Arrays.asList("extendGameTimeAdIsNotReady()", "extendGameTime()"), page.newScripts());
    }

    @Test
    public void fullVersionIsPaidInABankAppAndTheReturnDeeplinkCompletesIt()
    {
        // One labelled bank app is installed, so the bank list below holds exactly one row.
        installApp("ru.alfabank.mobile.android", "Alfa");
        page.bridge.initiateNativeEnvironment();
        page.waitForScript("updateIsFullGameVersion(false)");

        // Robolectric only records the started intent, so the payment activity is built from it.
        page.bridge.buyFullGameVersion();
        Intent opened = shadowOf(page.activity.getApplication()).getNextStartedActivity();
        assertEquals(PaylibNativeActivity.class.getName(), opened.getComponent().getClassName());
        ActivityController<PaylibNativeActivity> sheet = Robolectric.buildActivity(PaylibNativeActivity.class, opened).setup();
        page.backend.setAcceptPayments(true);
        // The invoice loads in the background, so the test waits for its screen and shown payment
        // ways.
        GamePage.waitFor(() -> screen(sheet) instanceof InvoiceFragment && view(sheet, R.id.payment_ways).isShown());
        ViewGroup ways = view(sheet, R.id.payment_ways);
        for (int i = 0; i < ways.getChildCount(); i++)
        {
            if (ways.getChildAt(i).getTag() == PaymentWayItems.PaymentWayType.BISTRO) ways.getChildAt(i).performClick();
        }
        view(sheet, R.id.payment_button).performClick();
        // Paying leads to the bank list; its single row is the installed app.
        GamePage.waitFor(() -> screen(sheet) instanceof BanksFragment && this.<RecyclerView>view(sheet, R.id.banks_recycler_view).getChildCount() == 1);
        this.<RecyclerView>view(sheet, R.id.banks_recycler_view).getChildAt(0).performClick();
        GamePage.waitFor(() -> screen(sheet) instanceof DeeplinkResultFragment);
        // The sheet reaches its result screen and opens a link whose scheme is the bank app's
        // package.
        assertEquals("ru.alfabank.mobile.android", shadowOf(page.activity.getApplication()).getNextStartedActivity().getData().getScheme());

        // The bank app sends the player back by the store's deeplink, which the manifest routes to the game.
        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse(RETURN_DEEPLINK));
        // Resolving checks the manifest's filter without starting anything.
        assertEquals(WebViewActivity.class.getName(), page.activity.getPackageManager().resolveActivity(back, 0).activityInfo.name);
        // Paused while newIntent hands the game the deeplink and resumed after, as on a trip to
        // the bank app; the sheet then finishes.
        sheet.pause();
        page.controller.newIntent(back);
        sheet.resume();
        GamePage.waitFor(() -> sheet.get().isFinishing());
        sheet.pause().stop().destroy();
        page.waitForScript("updateIsFullGameVersion(true)");

        // With the full game owned, showAdd shows nothing.
        page.bridge.showAdd();
        assertFalse(page.activity.adMob.isAdShowing);
    }

    @Test
    public void linksOpenInTheBrowserAndExitEndsTheTask()
    {
        // openUrl sends a VIEW intent with exactly the given URL.
        page.bridge.openUrl("https://example.com/guide");
        Intent link = shadowOf(page.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(Uri.parse("https://example.com/guide"), link.getData());

        // rateApp opens the store's web page for this package.
        page.bridge.rateApp();
        Intent rate = shadowOf(page.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse("https://apps.rustore.ru/app/com.caldalin.grimwanderings2"), rate.getData());

        page.bridge.exitApp();
        assertTrue(page.activity.isFinishing());
    }

    @Test
    public void pauseResumeAndBackAreToldToThePage()
    {
        // Before startup, resuming sends no script and pausing without an ad sends
        // pauseActivity(false).
        page.controller.pause().resume();
        page.activity.onBackPressed();
        assertEquals(Arrays.asList("pauseActivity(false)", "backButtonPress()"), page.newScripts());

        page.bridge.initiateNativeEnvironment();
        page.waitForScript("updateIsFullGameVersion(false)");
        // After startup a resume adds resumeActivity() and a purchase check; waitForScript gathers
        // everything since the last look, so all three arrive in order.
        page.controller.pause().resume();
        assertEquals(Arrays.asList("pauseActivity(false)", "resumeActivity()", "updateIsFullGameVersion(false)"),
                page.waitForScript("updateIsFullGameVersion(false)"));
    }

    @Test
    public void pushServiceIsRegisteredAndHandlesAMessage()
    {
        // The messaging event action, limited to this package, must resolve to
        // FireBaseCloudMessages through the manifest.
        ResolveInfo service = page.activity.getPackageManager().resolveService(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(page.activity.getPackageName()), 0);
        assertEquals(FireBaseCloudMessages.class.getName(), service.serviceInfo.name);

        // One start command, flags 0 and start id 1, ends with the service stopping itself.
        ServiceController<FireBaseCloudMessages> controller = Robolectric.buildService(FireBaseCloudMessages.class).create();
        controller.startCommand(0, 1);
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
    }

    private void installApp(String packageName, String label)
    {
        // The label gives the app a name wherever installed apps are listed.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(page.activity.getPackageManager()).installPackage(info);
    }

    private static Fragment screen(ActivityController<PaylibNativeActivity> sheet)
    {
        // Null before a screen is attached; callers test instanceof first, which is false for
        // null.
        return sheet.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private <T extends View> T view(ActivityController<PaylibNativeActivity> sheet, int id)
    {
        // requireView throws without a view, so callers reach this only after waiting for the
        // screen.
        return screen(sheet).requireView().findViewById(id);
    }

    private Music music()
    {
        // Read afresh on each call, so it follows the player's current Music.
        return ReflectionHelpers.getField(page.bridge.musicPlayer, "music");
    }
}
