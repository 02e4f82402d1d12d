// Stand-in for App Inventor's Sound, written for this project from its callers.
package com.google.appinventor.components.runtime;

import android.content.res.AssetFileDescriptor;
import android.media.SoundPool;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays a short sound of the app's assets from a SoundPool.
 */
public class Sound extends AndroidNonvisibleComponent {
  private final SoundPool soundPool = new SoundPool.Builder().setMaxStreams(10).build();
  private String source = "";
  private int soundId;
  private final List<Integer> streamIds = new ArrayList<>();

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
    this.streamIds.add(this.soundPool.play(this.soundId, 1f, 1f, 0, 0, 1f));
  }

  /**
   * Stops what plays, every stream that Play started.
   */
  public void Stop() {
    for (int streamId : this.streamIds) {
      this.soundPool.stop(streamId);
    }
    this.streamIds.clear();
  }
}
