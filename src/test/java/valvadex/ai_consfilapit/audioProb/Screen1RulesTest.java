/*
 * Tests how failures in event handlers become alert dialogs, how EventDispatcher's registrations
 * route events to named and generic handlers, and what sendError passes on. Each test uses a
 * freshly launched Screen1. The bind helper replaces a form-environment binding with a Handler, so
 * a tap runs that Handler in place of the blocks' own code. Alerts are checked through
 * Robolectric's latest AlertDialog.
 */
package valvadex.ai_consfilapit.audioProb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static valvadex.ai_consfilapit.audioProb.Screen1Launch.tap;

import android.app.AlertDialog;
import android.os.Looper;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.StopBlocksExecution;
import com.google.appinventor.components.runtime.util.RetValManager;

import gnu.lists.LList;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kawa.lib.misc;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The rules that Screen1 rests on: errors, event routing and sendError.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SoundPoolShadow.class)
public class Screen1RulesTest {
  /**
   * The permission that the PermissionException tests throw, and then expect to see in the alert
   * text and in the handler's arguments.
   */
  private static final String RECORD_AUDIO = "android.permission.RECORD_AUDIO";
  /**
   * Replaced before each test by start.
   */
  private Screen1 screen;

  /**
   * A handler that keeps the arguments of each call, then throws what it is given to throw.
   */
  private static final class Handler extends Procedure {
    /**
     * One entry per call, with the arguments in order; a generic Click call on btnPlayA, for
     * example, gives [btnPlayA, FALSE].
     */
    private final List<List<Object>> calls = new ArrayList<>();
    /**
     * When this is null, the handler returns null and does not throw.
     */
    private final RuntimeException thrown;

    Handler(final RuntimeException thrown) {
      this.thrown = thrown;
    }

    @Override
    public Object applyN(final Object[] args) {
      // The arguments are recorded before any throw, so a failing call still counts in calls.
      this.calls.add(Arrays.asList(args));
      if (this.thrown != null) {
        throw this.thrown;
      }
      return null;
    }
  }

  @Before
  public void start() {
    // startScreen also makes the media players accept any source, so a source setter does not fail
    // during setup.
    this.screen = Screen1Launch.startScreen().get();
  }


  /**
   * Binds the name in the form environment to a new Handler, replacing whatever was bound there,
   * and returns the Handler so the test can read its calls.
   */
  private Handler bind(final String name, final RuntimeException thrown) {
    final Handler handler = new Handler(thrown);
    this.screen.addToFormEnvironment(misc.string$To$Symbol(name), handler);
    return handler;
  }

  /**
   * The title must match exactly, but the message only has to contain messagePart, so an empty
   * part accepts any message.
   */
  private static void assertAlert(final String title, final String messagePart) {
    final AlertDialog alert = (AlertDialog)ShadowAlertDialog.getLatestAlertDialog();
    assertEquals(title, shadowOf(alert).getTitle().toString());
    final String message = shadowOf(alert).getMessage().toString();
    assertTrue(message, message.contains(messagePart));
  }

  @Test
  public void failingHandlerShowsTheErrorAlertWhoseButtonEndsTheApp() {
    // An asset name with no file behind it, so Guess Note's attempt to load it fails.
    this.screen.addToGlobalVarEnvironment(misc.string$To$Symbol("g$file_mid"), "nothing.mid");
    tap(this.screen.btnGuessNote);
    assertAlert("Asset not found", "nothing.mid");
    final AlertDialog alert = (AlertDialog)ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("End Application", alert.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
    // The neutral button ends the app; idling the looper lets the click run, after which the
    // activity reports that it is finishing.
    alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(this.screen.isFinishing());
  }

  @Test
  public void alertIsTitledWithTheYailErrorTypeOrRuntimeError() {
    // An empty list in place of a file name makes the Picture setter reject its argument, and the
    // alert title then names that property.
    this.screen.addToGlobalVarEnvironment(misc.string$To$Symbol("g$file_png"), LList.Empty);
    tap(this.screen.btnShowNote);
    assertAlert("Bad arguments to Picture", "Picture");
    // A string where the procedure is expected makes the call fail with an error that has no YAIL
    // type, so the generic title is shown.
    this.screen.addToGlobalVarEnvironment(misc.string$To$Symbol("p$set_file"), "no procedure");
    tap(this.screen.btnNext);
    assertAlert("Runtime Error", "");
    // A form that no longer holds Image1: Show Note can't find it.
    final Environment environment = this.screen.formEnvironment;
    // The fresh environment holds only the button and its Click handler. The old environment is
    // kept just to fetch that handler, so its lookup of Image1 fails.
    this.screen.formEnvironment = Environment.make("Screen1");
    this.screen.addToFormEnvironment(misc.string$To$Symbol("btnShowNote"), this.screen.btnShowNote);
    this.screen.addToFormEnvironment(misc.string$To$Symbol("btnShowNote$Click"), environment.get(misc.string$To$Symbol("btnShowNote$Click")));
    tap(this.screen.btnShowNote);
    assertAlert("Problem with application", "Image1");
  }

  @Test
  public void errorInASetupPassShowsTheAlertAndEndsThePasses() {
    // Built without setup, so soundAThunk can be replaced before the creation passes run.
    final ActivityController<Screen1> controller = Robolectric.buildActivity(Screen1.class);
    // SoundA's properties would show a note before one is picked: there is no picture "0".
    Screen1.soundAThunk = controller.get().btnShowNoteClickProc;
    // setup runs the passes. Player1's source is already set when the error stops them, while
    // SoundRest's stays "" because the passes ended first.
    this.screen = controller.setup().get();
    assertAlert("Asset not found", "0");
    assertEquals("la440.mid", this.screen.Player1.Source());
    assertEquals("", this.screen.SoundRest.Source());
  }

  @Test
  public void eventReachesOnlyTheHandlerOfTheObjectThatFiredIt() throws Exception {
    // After NEXT, nothing shows and nothing plays, which is the baseline for the check below.
    tap(this.screen.btnNext);
    assertEquals("", this.screen.Image1.Picture());
    assertFalse(this.screen.Player1.IsPlaying());
    assertFalse(SoundPoolShadow.of(this.screen.SoundA).isPlaying());
    // btnNext's event sent under btnShowNote's name returns false and runs no handler, so the
    // picture stays "".
    assertFalse(this.screen.dispatchEvent(this.screen.btnNext, "btnShowNote", "Click", new Object[0]));
    assertEquals("", this.screen.Image1.Picture());
  }

  @Test
  public void eventOfANameNoLongerBoundIsUnregistered() {
    EventDispatcher.registerEventForDelegation(this.screen, "Ghost", "Click");
    // This tap dispatches under Ghost while nothing is bound to that name.
    tap(this.screen.btnNext);
    // Bound now, Ghost would take every Click: it is no longer registered, so it takes none.
    this.screen.addToFormEnvironment(misc.string$To$Symbol("Ghost"), this.screen.btnNext);
    final Handler ghost = this.bind("Ghost$Click", null);
    tap(this.screen.btnNext);
    assertTrue(ghost.calls.isEmpty());
  }

  @Test
  public void genericHandlerGetsTheComponentAndWhetherTheEventWasNotHandled() {
    // A generic handler is named any$<type>$<event>; it receives the component and whether no
    // named handler took the event.
    final Handler generic = this.bind("any$Button$Click", null);
    tap(this.screen.btnPlayA);
    // btnPlayA's own handler took the tap, so the second argument is FALSE.
    assertEquals(Arrays.asList(this.screen.btnPlayA, Boolean.FALSE), generic.calls.get(0));
    // A handler ended by StopBlocksExecution stops quietly and leaves the event not handled.
    this.bind("btnNext$Click", new StopBlocksExecution());
    tap(this.screen.btnNext);
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
    assertEquals(Arrays.asList(this.screen.btnNext, Boolean.TRUE), generic.calls.get(1));
  }

  @Test
  public void permissionDeniedGoesToTheScreensHandlerOrTheAlert() {
    // With no PermissionDenied handler registered, the failure becomes a Permission Denied alert
    // that names the permission.
    this.bind("btnNext$Click", new PermissionException(RECORD_AUDIO));
    tap(this.screen.btnNext);
    assertAlert("Permission Denied", RECORD_AUDIO);
    final Handler denied = this.bind("Screen1$PermissionDenied", null);
    EventDispatcher.registerEventForDelegation(this.screen, "Screen1", "PermissionDenied");
    // Clearing the alerts means a null latest alert afterwards proves that this second tap showed
    // none.
    ShadowAlertDialog.reset();
    tap(this.screen.btnNext);
    // The screen's handler gets the component, the event name and the permission.
    assertEquals(Arrays.asList(this.screen.btnNext, "Click", RECORD_AUDIO), denied.calls.get(0));
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
    // The form's own PermissionNeeded event is an error of its own.
    this.bind("Screen1$PermissionNeeded", new PermissionException(RECORD_AUDIO));
    this.screen.dispatchEvent(this.screen, "Screen1", "PermissionNeeded", new Object[0]);
    assertAlert("Runtime Error", RECORD_AUDIO);
    // The PermissionNeeded failure did not reach the PermissionDenied handler.
    assertEquals(1, denied.calls.size());
  }

  @Test
  public void sendErrorHandsTheTextToRetValManager() throws Throwable {
    // Drains anything queued earlier, so only the two calls below are compared.
    RetValManager.fetch();
    this.screen.sendErrorProc.apply1("Screen1 failed");
    // A null text is passed on as null.
    this.screen.sendErrorProc.apply1(null);
    assertEquals(Arrays.asList("Screen1 failed", null), RetValManager.fetch());
  }
}
