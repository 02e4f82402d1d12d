/*
 * Checks what Screen1 shows and does: its layout and properties after start, the sound or picture
 * each button gives, what it keeps across a turn to landscape, and the live path that a companion
 * drives. Each test starts from a Screen1 set up by Screen1Launch.startScreen, and taps go through
 * Screen1Launch.tap. The current note is read from the global environment, where g$nr must lie
 * between 0 and 87 and both file names must follow it.
 */
package valvadex.ai_consfilapit.audioProb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static valvadex.ai_consfilapit.audioProb.Screen1Launch.tap;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.appinventor.components.runtime.Button;
import com.google.youngandroid.runtime;

import gnu.lists.LList;

import gnu.math.IntNum;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * What Screen1 does, one test each, through the activity as the launcher starts it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SoundPoolShadow.class)
public class Screen1Test {
  /**
   * Kept so a test can send configuration changes and then fetch the resulting activity.
   */
  private ActivityController<Screen1> controller;
  private Screen1 screen;

  @Before
  public void start() {
    this.controller = Screen1Launch.startScreen();
    this.screen = this.controller.get();
  }

  private Object global(final String name) {
    return this.screen.globalVarEnvironment.get(kawa.lib.misc.string$To$Symbol(name));
  }


  private static String text(final Button button) {
    return ((TextView)button.getView()).getText().toString();
  }

  /**
   * The note's number and both file names that follow it.
   */
  private int assertNotePicked() {
    // Throws ClassCastException unless g$nr holds an IntNum.
    final int nr = ((IntNum)this.global("g$nr")).intValue();
    assertTrue("note " + nr, nr >= 0 && nr <= 87);
    // For example, nr 12 must give 01note-12.mid and 01note-12.png.
    assertEquals("01note-" + nr + ".mid", this.global("g$file_mid").toString());
    assertEquals("01note-" + nr + ".png", this.global("g$file_png").toString());
    return nr;
  }

  @Test
  public void startShowsTheScreenAndPicksTheFirstNote() {
    assertEquals("Aural -Auto- Auz - 1 Note", this.screen.getTitle().toString());
    final TextView label = (TextView)this.screen.Label1.getView();
    // The text size is 18 scaled pixels: at a scaledDensity of 1.0 it is 18.0, compared within
    // 0.01.
    assertEquals(18 * this.screen.getResources().getDisplayMetrics().scaledDensity, label.getTextSize(), 0.01);
    final Spanned html = (Spanned)label.getText();
    assertEquals("Guess The Note! - Press Play Note", html.toString());
    // The first StyleSpan is bold and covers exactly the words "Play Note".
    final StyleSpan bold = html.getSpans(0, html.length(), StyleSpan.class)[0];
    assertEquals(Typeface.BOLD, bold.getStyle());
    assertEquals("Play Note", html.subSequence(html.getSpanStart(bold), html.getSpanEnd(bold)).toString());
    // Compares the full opaque ARGB value of the row's background.
    assertEquals(0xFF00FFFF, ((ColorDrawable)this.screen.HorizontalArrangement1.getView().getBackground()).getColor());
    assertEquals("la440.png", this.screen.btnPlayA.Image());
    assertEquals("stop-la440.png", this.screen.btnStopA.Image());
    // The second row fills the width, and each of its three buttons has weight 1, so they share
    // that width equally.
    assertEquals(LinearLayout.LayoutParams.MATCH_PARENT, this.screen.HorizontalArrangement2.getView().getLayoutParams().width);
    for (Button button : new Button[] {this.screen.btnGuessNote, this.screen.btnShowNote, this.screen.btnNext}) {
      assertEquals(1, ((LinearLayout.LayoutParams)button.getView().getLayoutParams()).weight, 0);
    }
    assertEquals("Guess Note", text(this.screen.btnGuessNote));
    assertEquals("Show Note", text(this.screen.btnShowNote));
    assertEquals("NEXT", text(this.screen.btnNext));
    assertEquals("", this.screen.Image1.Picture());
    this.assertNotePicked();
  }

  @Test
  public void playAPlaysTheReferenceTone() throws Exception {
    assertFalse(SoundPoolShadow.of(this.screen.SoundA).isPlaying());
    tap(this.screen.btnPlayA);
    assertEquals("la440.mid", this.screen.SoundA.Source());
    assertTrue(SoundPoolShadow.of(this.screen.SoundA).isPlaying());
  }

  @Test
  public void stopAStopsTheReferenceTone() throws Exception {
    tap(this.screen.btnPlayA);
    tap(this.screen.btnStopA);
    assertFalse(SoundPoolShadow.of(this.screen.SoundA).isPlaying());
    // Tapped twice, Play A plays the tone twice over: Stop A ends both.
    tap(this.screen.btnPlayA);
    tap(this.screen.btnPlayA);
    // SoundPoolShadow tracks every stream, so isPlaying is false only once each stream started by
    // the two taps has been stopped.
    tap(this.screen.btnStopA);
    assertFalse(SoundPoolShadow.of(this.screen.SoundA).isPlaying());
  }

  @Test
  public void guessNotePlaysTheNote() {
    final int nr = this.assertNotePicked();
    assertFalse(this.screen.Player1.IsPlaying());
    tap(this.screen.btnGuessNote);
    // Player1's source follows the picked number, as the file name check above requires.
    assertEquals("01note-" + nr + ".mid", this.screen.Player1.Source());
    assertTrue(this.screen.Player1.IsPlaying());
  }

  @Test
  public void showNoteShowsTheNotesPicture() {
    final int nr = this.assertNotePicked();
    tap(this.screen.btnShowNote);
    assertEquals("01note-" + nr + ".png", this.screen.Image1.Picture());
    // The picture is loaded from the asset as a BitmapDrawable.
    assertTrue(((ImageView)this.screen.Image1.getView()).getDrawable() instanceof BitmapDrawable);
    // Turned sideways, the screen keeps its note and the picture that it shows.
    final Configuration upright = this.screen.getResources().getConfiguration();
    // A copy of the current configuration turned to landscape, with width and height swapped as a
    // turned device reports them.
    final Configuration sideways = new Configuration(upright);
    sideways.orientation = Configuration.ORIENTATION_LANDSCAPE;
    sideways.screenWidthDp = upright.screenHeightDp;
    sideways.screenHeightDp = upright.screenWidthDp;
    this.controller.configurationChange(sideways);
    // controller.get() returns whichever activity the change leaves, so the check covers a
    // recreated screen too.
    assertEquals("01note-" + nr + ".png", this.controller.get().Image1.Picture());
  }

  /**
   * Shows the note, then taps NEXT: a note is drawn anew and the picture cleared.
   */
  private void assertNextDrawsANewNote() {
    tap(this.screen.btnShowNote);
    // A draw can give the same number again: a fresh binding of g$nr shows that it was drawn.
    final Object before = this.global("g$nr");
    tap(this.screen.btnNext);
    // A reference comparison rather than equals, so a rebinding to an equal number still passes.
    assertTrue(before != this.global("g$nr"));
    this.assertNotePicked();
    assertEquals("", this.screen.Image1.Picture());
    // Clearing the picture also removes the drawable from the view.
    assertEquals(null, ((ImageView)this.screen.Image1.getView()).getDrawable());
  }

  @Test
  public void nextPicksANewNoteAndClearsThePicture() {
    this.assertNextDrawsANewNote();
  }

  @Test
  public void liveModeDeclaresEachPartAtOnceOnTheCurrentForm() {
    // Built without setup, so the runtime globals can point at this screen before its creation
    // runs.
    final ActivityController<Screen1> controller = Robolectric.buildActivity(Screen1.class);
    // Saved so the finally block can restore it for the tests that follow.
    final Object form = runtime.$Stthis$Mnform$St;
    // The companion's part: it turns the mode on and makes the new screen the current form.
    runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
    runtime.$Stthis$Mnform$St = controller.get();
    try {
      this.screen = controller.setup().get();
      // In live mode nothing is queued for later: both lists stay empty because each part is
      // declared straight away.
      assertSame(LList.Empty, this.screen.componentsToCreate);
      assertSame(LList.Empty, this.screen.eventsToRegister);
      assertEquals("Aural -Auto- Auz - 1 Note", this.screen.getTitle().toString());
      assertEquals("Guess The Note! - Press Play Note", ((TextView)this.screen.Label1.getView()).getText().toString());
      assertEquals(0xFF00FFFF, ((ColorDrawable)this.screen.HorizontalArrangement1.getView().getBackground()).getColor());
      // btnStopA's view sits inside the first row's view, which shows that the container was wired
      // up.
      assertSame(this.screen.HorizontalArrangement1.getView(), this.screen.btnStopA.getView().getParent());
      assertEquals("stop-la440.png", this.screen.btnStopA.Image());
      assertEquals("NEXT", text(this.screen.btnNext));
      assertEquals("la440.mid", this.screen.Player1.Source());
      assertEquals("rest.mid", this.screen.SoundRest.Source());
      // In live mode p$set_file is bound to the REPL thunk.
      assertSame(Screen1.setFileReplThunk, this.global("p$set_file"));
      this.assertNotePicked();
      this.assertNextDrawsANewNote();
    }
    finally {
      // Restores both runtime globals even when an assertion fails, so later tests take the
      // classic path.
      runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
      runtime.$Stthis$Mnform$St = form;
    }
  }
}
