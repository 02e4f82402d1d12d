package valvadex.ai_consfilapit.audioProb;

import android.media.SoundPool;

import com.google.appinventor.components.runtime.Sound;

import java.util.HashSet;
import java.util.Set;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * Robolectric's SoundPool, which also tells whether a stream plays: each play starts one of its
 * own, as on a device, and stop ends the stream that it names.
 */
@Implements(SoundPool.class)
public class SoundPoolShadow extends ShadowSoundPool {
  private final Set<Integer> playing = new HashSet<>();
  private int lastStreamId;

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
    super._play(soundId, leftVolume, rightVolume, priority, loop, rate);
    this.playing.add(++this.lastStreamId);
    return this.lastStreamId;
  }

  @Implementation
  protected void stop(final int streamId) {
    this.playing.remove(streamId);
  }

  public boolean isPlaying() {
    return !this.playing.isEmpty();
  }
}
