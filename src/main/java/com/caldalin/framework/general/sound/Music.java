package com.caldalin.framework.general.sound;

/**
 * A Music instance represents a single stream as it is read from e.g. a file.
 * Normally, Music instances are too big to fit into memory as a whole and are streamed on demand.
 */
public interface Music
{
    /** Starts the playback of the music stream. In case the stream was paused this will resume the playback. If the stream has finished playing, it will be reset and started again. */
    public void play();

    /** Pauses the playback of the music stream. */
    public void pause();

    /** Stops the playback of the music stream.*/
    public void stop();

    /**
     * Sets whether the music stream is looping. If the stream is already playing and loop is set to true, the stream will continue looping.
     * If it is set to false and the stream reached the end of its file, it will be stopped.
     * If it is set to false and the stream is playing in loop mode, the stream will play until it reached the end and then will be stopped.
     *
     * @param isLooping whether to loop or not.
     */
    public void setLooping (boolean isLooping);

    /** Returns whether the music stream is playing.
     * @return whether the music stream is playing.
     */
    public boolean isPlaying();

    /** Sets the volume in the range of [0,1] relative to the current device volume
     * @param volume the volume in the range of [0,1]
     */
    public void setVolume (float volume);

    /**
     * dispose specified music.
     */
    public void dispose();
}
