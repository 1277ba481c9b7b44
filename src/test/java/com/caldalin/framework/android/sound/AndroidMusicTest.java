/*
 * Exercises the Android music class on Robolectric's media player shadow: isPlaying follows play,
 * pause, stop and replay; looping carries a track past its end while a non-looping one stops and
 * can play again; a missing asset throws on creation.
 */
package com.caldalin.framework.android.sound;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.caldalin.framework.general.sound.Music;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AndroidMusicTest
{
    private AndroidAudio audio;

    @Before
    public void setUp()
    {
        // Every data source reports a 1000 ms track with no preparation delay, so playback timing
        // follows the main looper's clock.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        audio = new AndroidAudio(Robolectric.buildActivity(Activity.class).setup().get());
    }

    @Test
    public void musicPlaysPausesResumesStopsAndLoops()
    {
        Music music = audio.newMusic("test_music.wav");
        music.play();
        assertTrue(music.isPlaying());
        music.pause();
        assertFalse(music.isPlaying());
        music.play();
        assertTrue(music.isPlaying());
        music.stop();
        assertFalse(music.isPlaying());
        music.play();
        assertTrue(music.isPlaying());
        music.dispose();
    }

    @Test
    public void loopingMusicKeepsPlayingAndFinishedMusicStartsOver()
    {
        Music music = audio.newMusic("test_music.wav");
        music.setLooping(true);
        music.play();
        // 1500 ms is past the 1000 ms end, so still playing here needs looping.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(music.isPlaying());
        music.setLooping(false);
        // Another 1500 ms is longer than the whole 1000 ms track, so the end is crossed with
        // looping off whatever the position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertFalse(music.isPlaying());
        music.play();
        assertTrue(music.isPlaying());
    }

    @Test
    public void missingAssetThrows()
    {
        assertThrows(RuntimeException.class, () -> audio.newMusic("missing.ogg"));
    }
}
