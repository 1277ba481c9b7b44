package com.caldalin.grimwanderings2;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

/**
 * The program's start on Robolectric, run by the README's command (not a test): starts WebViewActivity on the
 * stand-ins, then calls the bridge as index.html does (on load, then each button in the page's order, then the
 * back key) and prints each call's result, the activities it opened and the scripts the activity sent to the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GamePage.PageWebView.class)
public class GameStart
{
    private GamePage page;

    @Test
    public void start() throws Exception
    {
        // Built inside the test so that Robolectric's application exists.
        page = new GamePage();
        System.out.println("WebViewActivity loaded " + shadowOf(page.activity.webView).getLastLoadedUrl()
                + " with " + JavaScriptInterface.ANDROID_JS_INTERFACE + " = " + page.bridge.getClass().getName());
        JavaScriptInterface js = page.bridge;
        // The page's window.onload; the purchases are asked for in the background.
        js.initiateNativeEnvironment();
        System.out.println("initiateNativeEnvironment");
        // Waits for the purchase check to answer before any button is pressed.
        page.waitForScript("updateIsFullGameVersion(").forEach(GameStart::sent);
        run("setMusicPath('music/theme.wav')", () -> js.setMusicPath("music/theme.wav"));
        run("playMusic", () -> js.playMusic());
        run("pauseMusic", () -> js.pauseMusic());
        run("resumeMusic", () -> js.resumeMusic());
        run("stopMusic", () -> js.stopMusic());
        run("playSound('sounds/click.wav')", () -> js.playSound("sounds/click.wav"));
        // call prints the bridge's return value; run is for void calls.
        call("saveGame(1, 'Save 1', '{}', 1)", () -> js.saveGame(1, "Save 1", "{}", 1));
        call("loadGame(1)", () -> js.loadGame(1));
        call("getSaveTitle(1)", () -> js.getSaveTitle(1));
        call("deleteGame(1)", () -> js.deleteGame(1));
        // Read again after deleteGame to show the emptied slot.
        call("getSaveTitle(1)", () -> js.getSaveTitle(1));
        run("buyFullGameVersion", () -> js.buyFullGameVersion());
        run("showAdd", () -> js.showAdd());
        run("showRewardedAdd", () -> js.showRewardedAdd());
        run("rateApp", () -> js.rateApp());
        run("openUrl('https://example.com')", () -> js.openUrl("https://example.com"));
        run("back key", () -> page.activity.onBackPressed());
        run("exitApp", () -> js.exitApp());
        System.out.println("  activity finishing: " + page.activity.isFinishing());
        // Clears the backend URL property and stops the backend.
        page.close();
    }

    private void run(String name, Runnable call)
    {
        call.run();
        System.out.println(name);
        afterCall();
    }

    private void call(String name, Callable<String> call) throws Exception
    {
        System.out.println(name + " -> " + call.call());
        afterCall();
    }

    /** Prints the activities the call opened and the scripts it sent to the page. */
    private void afterCall()
    {
        Intent started;
        // Drains every started activity, so the next call prints only its own.
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null)
        {
            // Explicit intents print their class; implicit ones print action and data.
            System.out.println("  opens " + (started.getComponent() != null ? started.getComponent().getClassName()
                    : started.getAction() + " " + started.getData()));
        }
        page.newScripts().forEach(GameStart::sent);
    }

    private static void sent(String script)
    {
        System.out.println("  page <- " + script);
    }
}
