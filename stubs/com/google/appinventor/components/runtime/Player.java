// Stand-in for App Inventor's Player, written for this project from its callers.
package com.google.appinventor.components.runtime;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import java.io.IOException;

/**
 * Plays a sound file of the app's assets with a MediaPlayer.
 */
public class Player extends AndroidNonvisibleComponent {
  private MediaPlayer player;
  private String source = "";
  private int volume = 50;

  public Player(final ComponentContainer container) {
    super(container.$form());
  }

  public String Source() {
    return this.source;
  }

  /**
   * Loads the asset into a prepared player, in place of the one before.
   */
  public void Source(final String path) throws IOException {
    if (this.player != null) {
      this.player.release();
      this.player = null;
    }
    this.source = path;
    if (!path.isEmpty()) {
      try (AssetFileDescriptor fd = this.form.getAssets().openFd(path)) {
        final MediaPlayer player = new MediaPlayer();
        this.player = player;
        player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
        player.prepare();
        this.Volume(this.volume);
      }
    }
  }

  /**
   * The volume, from 0 to 100.
   */
  public void Volume(final int volume) {
    this.volume = volume;
    if (this.player != null) {
      this.player.setVolume(volume / 100f, volume / 100f);
    }
  }

  public void Start() {
    if (this.player != null) {
      this.player.start();
    }
  }

  public boolean IsPlaying() {
    return this.player != null && this.player.isPlaying();
  }
}
