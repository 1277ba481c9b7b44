package com.caldalin.grimwanderings2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.IBinder;
import android.os.Looper;
import android.webkit.WebView;

import com.obvator.paylib.backend.BillingBackendStandIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import ru.vk.store.provider.PayTokenProviderService;
import ru.vk.store.provider.StoreAccount;
import ru.vk.store.provider.UserProfileContentProvider;

/**
 * The game as a player starts it, on the stand-ins: the billing backend on this machine (the billing client's URL
 * setting points at it), the store app with its pay-token service and a signed-in user, internet on Wi-Fi. Holds
 * the started WebViewActivity, the bridge the page calls and the scripts the activity sends to the page.
 * Classes using it run with {@code @Config(shadows = GamePage.PageWebView.class)}.
 */
public class GamePage
{
    /**
     * Started before the constructor runs, so its base URL is ready for the property below.
     */
    public final BillingBackendStandIn backend = new BillingBackendStandIn().start();
    public final ActivityController<WebViewActivity> controller;
    public final WebViewActivity activity;
    public final JavaScriptInterface bridge;
    private final List<String> scripts;
    private int seen = 0;

    public GamePage()
    {
        // Set before the activity is built, so the billing client starts with this backend's URL.
        // close() clears it.
        System.setProperty(BACKEND_URL_PROPERTY, backend.getBaseUrl());
        Application app = RuntimeEnvironment.getApplication();
        // The store app and the network are set up before setup(), so the activity sees them from
        // its first start.
        installStoreApp(app);
        setInternet(app);
        // Every track lasts 1000 ms with no preparation delay, so music starts at once.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        controller = Robolectric.buildActivity(WebViewActivity.class).setup();
        activity = controller.get();
        // The object the activity registered under the interface name, not a fresh one.
        bridge = (JavaScriptInterface) shadowOf(activity.webView).getJavascriptInterface(JavaScriptInterface.ANDROID_JS_INTERFACE);
        // The list lives in this WebView's shadow and grows whenever the activity loads a
        // javascript: URL.
        scripts = ((PageWebView) Shadow.extract(activity.webView)).scripts;
    }

    /** The scripts sent to the page since the last call, once the main looper has run what is due. */
    public List<String> newScripts()
    {
        // Idling first lets posted work send its scripts before the slice is taken.
        shadowOf(Looper.getMainLooper()).idle();
        // Copied because subList is a view that later additions invalidate. With 5 scripts and
        // seen at 3, it returns scripts 3 and 4 and sets seen to 5.
        List<String> sent = new ArrayList<>(scripts.subList(seen, scripts.size()));
        seen = scripts.size();
        return sent;
    }

    /** Waits until the activity has sent the page a script starting so, and gives the scripts sent since the last look. */
    public List<String> waitForScript(String start)
    {
        // Keeps every script seen while waiting, not only the matching one.
        List<String> sent = new ArrayList<>();
        waitFor(() ->
        {
            sent.addAll(newScripts());
            return sent.stream().anyMatch(script -> script.startsWith(start));
        });
        return sent;
    }

    /** Runs the main looper, its clock going on, while the billing client's background work answers. */
    public static void waitFor(BooleanSupplier done)
    {
        // A wall-clock deadline: background threads run in real time, while the looper clock moves
        // only through idleFor.
        long deadline = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean())
        {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            // Each round moves the looper clock 50 ms and sleeps 10 ms of real time so IO threads
            // can answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try
            {
                Thread.sleep(10);
            }
            catch (InterruptedException e)
            {
                throw new RuntimeException(e);
            }
        }
    }

    public void close()
    {
        // Cleared so a later test does not inherit this backend's URL.
        System.clearProperty(BACKEND_URL_PROPERTY);
        backend.stop();
    }

    private static void installStoreApp(Application app)
    {
        // The signed-in user whose id the store app reports: 42.
        StoreAccount.INSTANCE.setUserId(42L);
        shadowOf(app.getPackageManager()).installPackage(packageInfo());
        // Registered under this authority so user profile lookups reach it.
        Robolectric.setupContentProvider(UserProfileContentProvider.class, "ru.vk.store.provider.user");
        ComponentName component = new ComponentName(STORE_PACKAGE, PayTokenProviderService.class.getName());
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(component);
        // Binding by this action resolves only once both the service and its intent filter are
        // registered.
        shadowOf(app.getPackageManager()).addIntentFilterForService(component, new IntentFilter(PAY_TOKEN_ACTION));
        // bindService hands back this binder instead of starting a real service.
        IBinder binder = Robolectric.setupService(PayTokenProviderService.class).onBind(new Intent(PAY_TOKEN_ACTION));
        shadowOf(app).setComponentNameAndServiceForBindService(component, binder);
    }

    private static PackageInfo packageInfo()
    {
        PackageInfo info = new PackageInfo();
        info.packageName = STORE_PACKAGE;
        return info;
    }

    private static void setInternet(Application app)
    {
        ConnectivityManager connectivityManager = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // Wi-Fi with internet on the active network, so network checks see a connection.
        shadowOf(connectivityManager).setNetworkCapabilities(connectivityManager.getActiveNetwork(), capabilities);
    }

    /** Keeps every javascript: URL the activity loads, in order. */
    @Implements(WebView.class)
    public static class PageWebView extends ShadowWebView
    {
        final List<String> scripts = new ArrayList<>();

        @Implementation
        @Override
        protected void loadUrl(String url, Map<String, String> additionalHttpHeaders)
        {
            // Only javascript: URLs are kept, stripped of the prefix; the load itself still goes
            // through.
            if (url.startsWith("javascript:")) scripts.add(url.substring("javascript:".length()));
            super.loadUrl(url, additionalHttpHeaders);
        }
    }

    private static final String BACKEND_URL_PROPERTY = "ru.rustore.sdk.billingclient.backendUrl";
    private static final String STORE_PACKAGE = "ru.vk.store";
    private static final String PAY_TOKEN_ACTION = "ru.vk.store.provider.RemotePayTokenProvider";
}
