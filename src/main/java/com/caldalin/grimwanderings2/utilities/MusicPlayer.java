package com.caldalin.grimwanderings2.utilities;

import com.caldalin.framework.android.sound.AndroidAudio;
import com.caldalin.framework.general.sound.Music;
import com.caldalin.grimwanderings2.WebViewActivity;

public class MusicPlayer
{
    private WebViewActivity webViewActivity; //you need to deactivate sounds when user minimalize the game
    private Music music;
    private AndroidAudio audio;
    private String currentMusicPath; //path to song resource

    public MusicPlayer(WebViewActivity webViewActivity)
    {
        this.webViewActivity = webViewActivity;
        this.audio = new AndroidAudio(this.webViewActivity);
    }

    public void setMusicPath(String path)
    {
        // Setting the same path again keeps the current stream playing.
        if (this.currentMusicPath != null && this.currentMusicPath.equals(path)) return;

        if (this.music != null)
        {
            // The old stream is stopped and freed before the path changes, so play loads the new
            // track.
            this.music.stop();
            this.music.dispose();
            this.music = null;
        }

        this.currentMusicPath = path;
    }

    public void play()
    {
        if (this.currentMusicPath == null) return;

        //check if music is playing
        if (this.music != null && this.music.isPlaying()) return;

        //if user have minimalized the game we should avoid music playing
        if (!this.webViewActivity.isActive) return;

        // A new stream is built on every play that gets this far, and it always loops; a paused or
        // stopped old stream is freed first.
        if (this.music != null)
        {
            this.music.dispose();
            this.music = null;
        }
        this.music = this.audio.newMusic(this.currentMusicPath);
        this.music.setLooping(true); // Set to loop
        this.music.play();
    }

    public void resume()
    {
        //if user have minimalized the game we should avoid music playing
        if (!this.webViewActivity.isActive) return;
        if (this.currentMusicPath == null) return;

        // Nothing loaded yet, or the path changed since: load through play. Otherwise resume the
        // paused stream.
        if (this.music == null)
        {
            this.play();
        }
        else
        {
            this.music.play();
        }
    }

    public void stop()
    {
        if (this.music != null) this.music.stop();
    }

    public void pause()
    {
        if (this.music != null) this.music.pause();
    }

    public void release()
    {
        if (this.music != null) this.music.dispose();
    }
}
