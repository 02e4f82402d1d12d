package valvadex.ai_consfilapit.audioProb;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.appinventor.components.runtime.Button;

import java.io.FileOutputStream;
import java.io.OutputStream;

import kawa.lib.misc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start: opens Screen1 as the launcher does, taps the buttons named in -Dtaps (comma
 * separated) in order, prints what the screen shows and what plays after the start and after each
 * tap, and saves the window as target/screen.png.
 * <p>
 * {@code mvn -q test -Dtest=Screen1Launch -Dtaps=btnPlayA,btnGuessNote}
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = SoundPoolShadow.class)
public class Screen1Launch {
  private static final String[] BUTTONS = {"btnPlayA", "btnStopA", "btnGuessNote", "btnShowNote", "btnNext"};

  /**
   * Starts Screen1 as the launcher does, on a device that plays any media source it is given.
   */
  static ActivityController<Screen1> startScreen() {
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    return Robolectric.buildActivity(Screen1.class).setup();
  }

  /**
   * Taps the button's view, as a person would, and lets the main looper run what follows.
   */
  static void tap(final Button button) {
    button.getView().performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void launch() throws Exception {
    final Screen1 screen = startScreen().get();
    this.print(screen, "start");
    for (String name : System.getProperty("taps", "").split(",")) {
      if (name.isEmpty()) {
        continue;
      }
      final Object component = screen.lookupInFormEnvironment(misc.string$To$Symbol(name));
      if (!(component instanceof Button)) {
        System.out.println(name + " is no button: skipped");
        continue;
      }
      tap((Button)component);
      this.print(screen, "after tapping " + name);
    }
    final View window = screen.getWindow().getDecorView();
    final Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
    window.draw(new Canvas(bitmap));
    try (OutputStream out = new FileOutputStream("target/screen.png")) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("window saved as target/screen.png");
  }

  private void print(final Screen1 screen, final String step) throws ReflectiveOperationException {
    final StringBuilder out = new StringBuilder("== " + step + "\n");
    out.append("title: ").append(screen.getTitle()).append('\n');
    out.append("Label1: ").append(((TextView)screen.Label1.getView()).getText()).append('\n');
    for (String name : BUTTONS) {
      final Button button = (Button)screen.lookupInFormEnvironment(misc.string$To$Symbol(name));
      out.append(name).append(": ").append(button.Image().isEmpty() ? "text \"" + ((TextView)button.getView()).getText() + "\"" : "image " + button.Image()).append('\n');
    }
    out.append("Image1: picture \"").append(screen.Image1.Picture()).append("\"\n");
    out.append("Player1: ").append(screen.Player1.Source()).append(screen.Player1.IsPlaying() ? ", playing" : ", not playing").append('\n');
    out.append("SoundA: ").append(screen.SoundA.Source()).append(SoundPoolShadow.of(screen.SoundA).isPlaying() ? ", playing" : ", not playing").append('\n');
    out.append("g$nr: ").append(screen.globalVarEnvironment.get(Screen1.NR_SYMBOL));
    System.out.println(out);
  }
}
