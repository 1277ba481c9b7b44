package com.caldalin.framework.general.sound;

/**
 * The Audio class is in charge of loading {@link Music} and {@link Sound} instances.
 * It needs to be implemented for each backend.
 */

public abstract class Audio
{
    //GET DATA
    //---------------------------------------------------------------------------------------------
    /**
     * Creates a new Music instance with content depending on the specified file path.
     * @param filePath path to the music resource.
     * @return Return the ready for use Music interface.
     */
    public abstract Music newMusic(String filePath);

    /**
     * Creates a new Sound instance with content depending on the specified file path.
     * @param filePath path from assets.
     * @return Return the ready for use sound interface.
     */
    public abstract Sound newSound(String filePath);

    //CONTROL DATA
    //---------------------------------------------------------------------------------------------
    /**
     * Play specified sound.
     * @param sound the specified sound.
     */
    public void playSound(Sound sound)
    {
        // A null sound is ignored, so callers may pass a sound whose loading failed without
        // checking it first.
        if (sound != null)
        {
            // Always plays at full volume; a caller wanting another level must call play on the
            // sound directly.
            sound.play(1);
        }
    }

    /**
     * Disposes the specified sound.
     * @param sound The specified sound.
     */
    public void disposeSound(Sound sound)
    {
        // Null is ignored here as well, so disposing an absent sound is a no-op.
        if (sound != null) sound.dispose();
    }
}
