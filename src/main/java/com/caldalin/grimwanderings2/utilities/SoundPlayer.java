/*
 * Plays short asset sounds through one shared SoundPool. The first request for a path only starts
 * an asynchronous load; the load-complete listener then plays it, or on failure sends a
 * nativeWarning call to page script with the path it finds in the reverse map. Later requests for
 * the same path play the cached id at once. release must be the last call, as it frees the pool.
 */
package com.caldalin.grimwanderings2.utilities;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.SoundPool;

import com.caldalin.grimwanderings2.WebViewActivity;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class SoundPlayer
{
    private AssetManager assets;
    private WebViewActivity webViewActivity; //you need to deactivate sounds when user minimalize the game
    private SoundPool soundPool;
    private final int volume = 1;
    private final int priority = 1;
    private Map<String, Integer> loadedSoundsCache;
    private Map<Integer, String> loadedSoundsCacheReverse;

    public SoundPlayer(WebViewActivity webViewActivity)
    {
        this.loadedSoundsCache = new HashMap<>();
        this.loadedSoundsCacheReverse = new HashMap<>();
        this.webViewActivity = webViewActivity;
        this.assets = this.webViewActivity.getAssets();
        // At most 20 sounds can play at the same time.
        this.soundPool = new SoundPool.Builder().setMaxStreams(20).build();
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int id, int status)
            {
                // a sound is played as soon as its first load completes
                if (status == 0)
                {
                    // Arguments are left and right volume 1, priority 1, no loop, and normal
                    // playback rate.
                    soundPool.play(id, volume, volume, priority, 0, 1);
                }
                else
                {
                    String path;
                    // Waits for playSound to finish storing the id, since the load may complete
                    // before the reverse entry exists.
                    synchronized (loadedSoundsCacheReverse)
                    {
                        path = loadedSoundsCacheReverse.get(id);
                    }
                    final String warning = "Could not load sound: " + path;

                    // The WebView must be touched on the UI thread, and this listener can run on
                    // another thread.
                    webViewActivity.runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            webViewActivity.webView.loadUrl("javascript:nativeWarning('" + warning + "')");
                        }
                    });
                }
            }
        });
    }

    public void playSound(String path)
    {
        // A path seen before, even one whose load is still running, is found here and not loaded
        // again.
        Integer soundId = this.loadedSoundsCache.get(path);

        if (soundId != null)
        {
            this.soundPool.play(soundId, volume, volume, priority, 0, 1);
        }
        else
        {
            try
            {
                AssetFileDescriptor afd = this.assets.openFd(path);
                // The load callback reads the reverse map on another thread, so it waits for it here.
                synchronized (this.loadedSoundsCacheReverse)
                {
                    soundId = this.soundPool.load(afd, priority);
                    this.loadedSoundsCache.put(path, soundId);
                    this.loadedSoundsCacheReverse.put(soundId, path);
                }
                afd.close();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
    }

    public void release()
    {
        this.soundPool.release();
    }
}
