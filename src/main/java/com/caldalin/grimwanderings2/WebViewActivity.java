/*
 * Hosts the game as a local HTML page in a full-screen WebView and links it to native code.
 * onCreate sets up the window, enables script, storage and file access, registers the
 * JavaScriptInterface bridge, and creates the ad and save objects before loading the page.
 * Lifecycle events reach page script as calls such as pauseActivity and resumeActivity, while
 * isActive tells the music player whether playback may start. Billing callbacks are forwarded only
 * after the page has set isNativeEnvironmentInitiated through the bridge.
 */
package com.caldalin.grimwanderings2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.caldalin.framework.android.saves.GameSaveLoader;
import com.caldalin.framework.android.utils.billing.AdMob;
import com.caldalin.framework.android.utils.billing.AndroidBillingManagerAbstract;

public class WebViewActivity extends Activity
{
    public WebView           webView;
    public AdMob             adMob;
    public JavaScriptInterface javaScriptInterface;
    public GameSaveLoader    gameSaveLoader;
    /**
     * Read by MusicPlayer, which refuses to start or resume music while this is false, between
     * onPause and onResume.
     */
    public Boolean           isActive = true;
    public AndroidBillingManagerAbstract billingManager;
    public Boolean           isNativeEnvironmentInitiated = false;

    @Override
    protected void onCreate(Bundle savedInstance)
    {
        super.onCreate(savedInstance);

        if (isNativeEnvironmentInitiated)
        {
            billingManager.onCreate(savedInstance);
        }

        Window window = this.getWindow();
        // The title feature must be requested before setContentView adds content, or the platform
        // throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.web_view);

        javaScriptInterface = new JavaScriptInterface(this);

        this.webView = this.findViewById(R.id.webView);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        this.webView.getSettings().setDomStorageEnabled(true);
        this.webView.getSettings().setDatabaseEnabled(true);
        this.webView.getSettings().setAllowFileAccessFromFileURLs(true);
        this.webView.setInitialScale(100);
        this.webView.setWebChromeClient(new WebChromeClient());
        // Registered before the page loads, so its script finds the bridge on its first run.
        this.webView.addJavascriptInterface(this.javaScriptInterface, JavaScriptInterface.ANDROID_JS_INTERFACE);
        this.webView.setWebViewClient(new WebViewClient()
        {
            // Returning false keeps every link inside this WebView instead of handing it to a
            // browser.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) { return false; }
        });
        this.webView.clearCache(true);

        this.adMob = new AdMob();
        // Both exist before loadUrl, so bridge calls made as the page starts find them set.
        this.gameSaveLoader = new GameSaveLoader(this);

        // Load the HTML file from assets
        this.webView.loadUrl("file:///android_asset/index.html");
    }

    @Override
    public void onResume()
    {
        super.onResume();

        this.isActive = true;
        // Cleared on return, so the next onPause reports an ad only if the flag is set again after
        // this point.
        this.adMob.isAdShowing = false;

        if (isNativeEnvironmentInitiated)
        {
            billingManager.onResume();
            this.webView.loadUrl("javascript:resumeActivity()");
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();

        this.isActive = false;
        String isAdShown = (this.adMob.isAdShowing) ? "true" : "false";
        // Builds a script call such as pauseActivity(true), telling the page whether an ad was
        // showing when it paused.
        this.webView.loadUrl("javascript:pauseActivity(" + isAdShown + ")");
    }

    @Override
    public void onDestroy()
    {
        // Frees the sound pool and the music stream before the activity goes; playing after this
        // point is not expected.
        this.javaScriptInterface.soundPlayer.release();
        this.javaScriptInterface.musicPlayer.release();
        super.onDestroy(); // Always call the superclass
    }

    @Override
    public void onBackPressed()
    {
        this.webView.loadUrl("javascript:backButtonPress()");
    }

    @Override
    public void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);

        if (isNativeEnvironmentInitiated)
        {
            billingManager.onNewIntent(intent);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        // The system can reveal the bars when focus is lost, so immersive mode is reapplied on
        // each regain.
        if (hasFocus)
        {
            hideSystemUI();
        }
    }

    private void hideSystemUI()
    {
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // Hides navigation bar (if possible)
                        | View.SYSTEM_UI_FLAG_FULLSCREEN      // Hides status bar
                        | View.SYSTEM_UI_FLAG_IMMERSIVE);     // Keeps bars hidden while the user interacts
    }
}
