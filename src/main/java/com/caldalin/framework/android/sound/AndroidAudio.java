/*
 * Android audio factory: music is loaded from files packaged in the app's assets, opened as file
 * descriptors and handed to AndroidMusic.
 */
package com.caldalin.framework.android.sound;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;

import com.caldalin.framework.general.sound.Audio;
import com.caldalin.framework.general.sound.Sound;

import java.io.IOException;

public class AndroidAudio extends Audio {
    private AssetManager assets;

    public AndroidAudio(Activity activity) {
        // Makes the hardware volume keys adjust the music stream while this activity is in front.
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        this.assets = activity.getAssets();
    }

    @Override
    public AndroidMusic newMusic(String filename) {
        // Try-with-resources closes the descriptor once AndroidMusic has been built. An unreadable
        // asset becomes an unchecked RuntimeException naming the file.
        try (AssetFileDescriptor assetDescriptor = assets.openFd(filename)) {
            return new AndroidMusic(assetDescriptor);
        } catch (IOException e) {
            throw new RuntimeException("Невозможно загрузить музыку '" + filename + "'");
        }
    }

    @Override
    public Sound newSound(String filename) {
        return null;
    }
}
