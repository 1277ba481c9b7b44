/*
 * Plays one asset as streamed music through a single MediaPlayer and tracks whether that player is
 * prepared. The constructor prepares it once. Stop and completion clear the flag, and play
 * prepares again before starting, because a stopped MediaPlayer cannot start without that. The
 * class registers itself as the completion listener, so a finished track goes through stop.
 */
package com.caldalin.framework.android.sound;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.caldalin.framework.general.sound.Music;

import java.io.IOException;

/**
 * Music streamed by a MediaPlayer from an asset file descriptor.
 */
public class AndroidMusic implements Music, MediaPlayer.OnCompletionListener {
    private final MediaPlayer mediaPlayer;
    private boolean isPrepared = false;

    public AndroidMusic(AssetFileDescriptor assetDescriptor) {
        mediaPlayer = new MediaPlayer();
        try {
            // The offset and length select this asset's bytes within the descriptor, which can
            // span the whole package file.
            mediaPlayer.setDataSource(assetDescriptor.getFileDescriptor(),
                    assetDescriptor.getStartOffset(), assetDescriptor.getLength());
            mediaPlayer.prepare();
            isPrepared = true;
            mediaPlayer.setOnCompletionListener(this);
        } catch (IOException e) {
            throw new RuntimeException("Невозможно загрузить музыку");
        }
    }

    @Override
    public void play() {
        // Returns early so that a second play call on a running track neither restarts nor
        // re-prepares it.
        if (mediaPlayer.isPlaying()) return;
        synchronized (this) {
            // A stopped or finished stream is prepared again before it starts over.
            if (!isPrepared) {
                try {
                    mediaPlayer.prepare();
                    isPrepared = true;
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
            mediaPlayer.start();
        }
    }

    @Override
    public void pause() {
        // The guard matters because pausing a stopped or unprepared MediaPlayer is an invalid
        // state call.
        if (mediaPlayer.isPlaying()) mediaPlayer.pause();
    }

    @Override
    public void stop() {
        mediaPlayer.stop();
        synchronized (this) {
            isPrepared = false;
        }
    }

    @Override
    public void setLooping(boolean isLooping) {
        mediaPlayer.setLooping(isLooping);
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    @Override
    public void setVolume(float volume) {
        mediaPlayer.setVolume(volume, volume);
    }

    @Override
    public void dispose() {
        if (mediaPlayer.isPlaying()) mediaPlayer.stop();
        // A released player cannot be used again, so no other method may be called after dispose.
        mediaPlayer.release();
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        // A finished stream is stopped, so the next play restarts it from the beginning.
        stop();
    }
}
