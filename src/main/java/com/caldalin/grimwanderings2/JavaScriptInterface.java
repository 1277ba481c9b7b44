/*
 * Exposes a bridge object to the game page in the WebView. Each annotated method can be called
 * from page script through the name in ANDROID_JS_INTERFACE, and hands the work to the music or
 * sound player, the activity's ad and billing objects, the save loader, or an Android view intent.
 * Results go back to script as strings, with "1" and "0" standing for success and failure.
 * initiateNativeEnvironment must run before buyFullGameVersion, since only it sets the billing
 * manager and the flag that the activity's lifecycle callbacks check.
 */
package com.caldalin.grimwanderings2;

import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import com.caldalin.framework.android.saves.SaveGame;
import com.caldalin.framework.android.utils.billing.AndroidBillingManagerFactory;
import com.caldalin.grimwanderings2.utilities.MusicPlayer;
import com.caldalin.grimwanderings2.utilities.SoundPlayer;

public class JavaScriptInterface
{
    /**
     * Name under which WebViewActivity registers this object, so page script reaches it as a
     * global of that name.
     */
    public static String ANDROID_JS_INTERFACE = "AndroidJsInterface";
    private WebViewActivity webViewActivity;
    public MusicPlayer musicPlayer;
    public SoundPlayer soundPlayer;

    /**
     * Both players are built here once, so the activity's onDestroy can release them through these
     * fields.
     */
    public JavaScriptInterface(WebViewActivity webViewActivity)
    {
        this.webViewActivity = webViewActivity;
        this.musicPlayer = new MusicPlayer(webViewActivity);
        this.soundPlayer = new SoundPlayer(webViewActivity);
    }

    @JavascriptInterface
    public void exitApp()
    {
        webViewActivity.finishAndRemoveTask();
    }

    @JavascriptInterface
    public void rateApp()
    {
        openUrl("https://apps.rustore.ru/app/com.caldalin.grimwanderings2");
    }

    @JavascriptInterface
    public void setMusicPath(String path)
    {
        musicPlayer.setMusicPath(path);
    }

    @JavascriptInterface
    public void playMusic()
    {
        musicPlayer.play();
    }

    @JavascriptInterface
    public void playSound(String path)
    {
        soundPlayer.playSound(path);
    }

    @JavascriptInterface
    public void resumeMusic()
    {
        musicPlayer.resume();
    }

    @JavascriptInterface
    public void stopMusic()
    {
        musicPlayer.stop();
    }

    @JavascriptInterface
    public void pauseMusic()
    {
        musicPlayer.pause();
    }

    @JavascriptInterface
    public void showAdd()
    {
        webViewActivity.adMob.showInterstitialAd();
    }

    @JavascriptInterface
    public void showRewardedAdd()
    {
        webViewActivity.adMob.showRewardedAd();
    }

    @JavascriptInterface
    public void initiateNativeEnvironment()
    {
        // Setting the flag after the manager exists lets onResume and onNewIntent forward to it
        // only once it is ready.
        webViewActivity.billingManager = AndroidBillingManagerFactory.create(webViewActivity);
        webViewActivity.isNativeEnvironmentInitiated = true;
    }

    @JavascriptInterface
    public void buyFullGameVersion()
    {
        webViewActivity.billingManager.initiatePurchaseFlow("full_game_version");
    }

    @JavascriptInterface
    public void openUrl(String url)
    {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);

        browserIntent.setData(Uri.parse(url));

        webViewActivity.startActivity(browserIntent);
    }

    /**
     * The save loader's boolean result becomes "1" or "0" for the script side.
     */
    @JavascriptInterface
    public String saveGame(int slot, String saveTitle, String data, int dataVersion)
    {
        SaveGame saveGame = new SaveGame(slot, saveTitle, data, dataVersion);

        return webViewActivity.gameSaveLoader.saveGame(saveGame) ? "1" : "0";
    }

    @JavascriptInterface
    public String loadGame(int slot)
    {
        SaveGame saveGame = webViewActivity.gameSaveLoader.loadGame(slot);

        // An empty slot, for which the loader returns null, is returned as null rather than as an
        // empty string.
        return saveGame == null ? null : saveGame.data;
    }

    @JavascriptInterface
    public String deleteGame(int slot)
    {
        return webViewActivity.gameSaveLoader.deleteSave(slot) ? "1" : "0";
    }

    @JavascriptInterface
    public String getSaveTitle(int slot)
    {
        return webViewActivity.gameSaveLoader.getSaveTitle(slot);
    }
}
