// Stand-in for App Inventor's Sound, written for this project from its callers.
package com.google.appinventor.components.runtime;

import android.content.res.AssetFileDescriptor;
import android.media.SoundPool;
import java.io.IOException;

/**
 * Plays a short sound of the app's assets from a SoundPool.
 */
public class Sound extends AndroidNonvisibleComponent {
  private final SoundPool soundPool = new SoundPool.Builder().setMaxStreams(10).build();
  private String source = "";
  private int soundId;
  private int streamId;

  public Sound(final ComponentContainer container) {
    super(container.$form());
  }

  public String Source() {
    return this.source;
  }

  /**
   * Loads the asset into the pool, in place of the sound before.
   */
  public void Source(final String path) throws IOException {
    this.soundPool.unload(this.soundId);
    this.source = path;
    if (!path.isEmpty()) {
      try (AssetFileDescriptor fd = this.form.getAssets().openFd(path)) {
        this.soundId = this.soundPool.load(fd, 1);
      }
    }
  }

  public void Play() {
    this.streamId = this.soundPool.play(this.soundId, 1f, 1f, 0, 0, 1f);
  }

  /**
   * Stops what plays.
   */
  public void Stop() {
    if (this.streamId != 0) {
      this.soundPool.stop(this.streamId);
      this.streamId = 0;
    }
  }
}
