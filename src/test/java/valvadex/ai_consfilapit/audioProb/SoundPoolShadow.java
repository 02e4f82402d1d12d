package valvadex.ai_consfilapit.audioProb;

import android.media.SoundPool;

import com.google.appinventor.components.runtime.Sound;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * Robolectric's SoundPool, which also tells whether a stream plays: play starts one, stop ends it.
 */
@Implements(SoundPool.class)
public class SoundPoolShadow extends ShadowSoundPool {
  private boolean playing;

  /**
   * The shadow of the Sound component's pool.
   */
  public static SoundPoolShadow of(final Sound sound) throws ReflectiveOperationException {
    final java.lang.reflect.Field pool = Sound.class.getDeclaredField("soundPool");
    pool.setAccessible(true);
    return Shadow.extract(pool.get(sound));
  }

  @Override
  protected int _play(final int soundId, final float leftVolume, final float rightVolume, final int priority, final int loop, final float rate) {
    this.playing = true;
    return super._play(soundId, leftVolume, rightVolume, priority, loop, rate);
  }

  @Implementation
  protected void stop(final int streamId) {
    this.playing = false;
  }

  public boolean isPlaying() {
    return this.playing;
  }
}
