package com.caldalin.framework.general.sound;

/**
 * Short effects kept whole in memory and played with a per-call volume, as opposed to streamed
 * Music.
 */
public abstract class Sound
{
    /**
     * Plays the sound.
     * @param volume the playback volume.
     */
    public abstract void play(float volume);

    /**
     * Stops playback of the sound.
     */
    public abstract void stop();

    /**
     * Disposes the sound.
     */
    public abstract void dispose();
}
