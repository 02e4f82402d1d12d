/*
 * Routes calls made through Kawa ModuleMethod objects to Screen1's code. Each applyN method
 * switches on the method's selector and calls either a static Screen1 method or an instance method
 * on $main, casting and converting the arguments that method needs. A selector not listed for that
 * argument count goes to ModuleBody's own handling. Instance selectors rely on $main being set
 * first, while static ones do not.
 */
package valvadex.ai_consfilapit.audioProb;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;

/**
 * The frame behind Screen1's ModuleMethods: each apply method runs the method that the selector
 * number names, with as many arguments as it was given. The instance methods run on $main.
 */
public class Screen1$frame extends ModuleBody
{
  /**
   * The Screen1 that instance selectors run on; while it is null, those cases throw
   * NullPointerException, but the static cases still work.
   */
  public Screen1 $main;

  @Override
  public Object apply0(final ModuleMethod method) throws Throwable {
    // The no-argument selectors: component setup and initial values are static, while $define,
    // Screen1$Initialize and the five Click handlers run on $main.
    switch (method.selector) {
      case 18:
        return Screen1.nullValue();
      case 19:
        // $define returns nothing, so this selector answers null to the caller.
        this.$main.$define();
        return null;
      case 20:
        return Screen1.nrInitialValue();
      case 21:
        return Screen1.setFileRepl();
      case 22:
        return Screen1.setFileValue();
      case 23:
        return Screen1.setFileInit();
      case 24:
        return Screen1.midFileInitialValue();
      case 25:
        return Screen1.pngFileInitialValue();
      case 26:
        return Screen1.formSetup();
      case 27:
        return this.$main.Screen1$Initialize();
      case 28:
        return Screen1.initLabel1Repl();
      case 29:
        return Screen1.initLabel1();
      case 30:
        return Screen1.initArrangement1Repl();
      case 31:
        return Screen1.initArrangement1();
      case 32:
        return Screen1.initBtnPlayARepl();
      case 33:
        return Screen1.initBtnPlayA();
      case 34:
        return this.$main.btnPlayA$Click();
      case 35:
        return Screen1.initBtnStopARepl();
      case 36:
        return Screen1.initBtnStopA();
      case 37:
        return this.$main.btnStopA$Click();
      case 38:
        return Screen1.initArrangement2Repl();
      case 39:
        return Screen1.initArrangement2();
      case 40:
        return Screen1.initBtnGuessNoteRepl();
      case 41:
        return Screen1.initBtnGuessNote();
      case 42:
        return this.$main.btnGuessNote$Click();
      case 43:
        return Screen1.initBtnShowNoteRepl();
      case 44:
        return Screen1.initBtnShowNote();
      case 45:
        return this.$main.btnShowNote$Click();
      case 46:
        return Screen1.initBtnNextRepl();
      case 47:
        return Screen1.initBtnNext();
      case 48:
        return this.$main.btnNext$Click();
      case 49:
        return Screen1.initImage1Repl();
      case 50:
        return Screen1.initImage1();
      case 51:
        return Screen1.initPlayer1Repl();
      case 52:
        return Screen1.initPlayer1();
      case 53:
        return Screen1.initSoundARepl();
      case 54:
        return Screen1.initSoundA();
      case 55:
        return Screen1.initSoundRestRepl();
      case 56:
        return Screen1.initSoundRest();
      // Any other selector, including one that belongs to another argument count, is handed to
      // ModuleBody rather than answered here.
      default:
        return super.apply0(method);
    }
  }

  @Override
  public Object apply1(final ModuleMethod method, final Object arg1) throws Throwable {
    // The casts below, such as (Bundle) and (Symbol), throw ClassCastException when the caller
    // passes an argument of another type.
    switch (method.selector) {
      case 1:
        return this.$main.getSimpleName(arg1);
      case 2:
        this.$main.onCreate((Bundle)arg1);
        return null;
      case 3:
        this.$main.androidLogForm(arg1);
        return null;
      // Selector 5 is handled in both apply1 and apply2; the argument count picks which
      // lookupInFormEnvironment overload runs.
      case 5:
        return this.$main.lookupInFormEnvironment((Symbol)arg1);
      case 7:
        // The boolean result is boxed as one of the shared Boolean constants, so callers can
        // compare it by identity.
        return this.$main.isBoundInFormEnvironment((Symbol)arg1) ? Boolean.TRUE : Boolean.FALSE;
      case 12:
        this.$main.addToFormDoAfterCreation(arg1);
        return null;
      case 13:
        this.$main.sendError(arg1);
        return null;
      case 14:
        this.$main.processException(arg1);
        return null;
      default:
        return super.apply1(method, arg1);
    }
  }

  @Override
  public Object apply2(final ModuleMethod method, final Object arg1, final Object arg2) throws Throwable {
    switch (method.selector) {
      case 4:
        this.$main.addToFormEnvironment((Symbol)arg1, arg2);
        return null;
      case 5:
        return this.$main.lookupInFormEnvironment((Symbol)arg1, arg2);
      case 8:
        this.$main.addToGlobalVarEnvironment((Symbol)arg1, arg2);
        return null;
      case 9:
        this.$main.addToEvents(arg1, arg2);
        return null;
      case 11:
        this.$main.addToGlobalVars(arg1, arg2);
        return null;
      case 17:
        return this.$main.lookupHandler(arg1, arg2);
      default:
        return super.apply2(method, arg1, arg2);
    }
  }

  @Override
  public Object apply4(final ModuleMethod method, final Object arg1, final Object arg2, final Object arg3, final Object arg4) throws Throwable {
    switch (method.selector) {
      case 10:
        this.$main.addToComponents(arg1, arg2, arg3, arg4);
        return null;
      case 15:
        // The two name arguments are turned into Strings, and arg4 must already be an Object[] or
        // the cast fails.
        return this.$main.dispatchEvent((Component)arg1, text(arg2), text(arg3), (Object[])arg4) ? Boolean.TRUE : Boolean.FALSE;
      case 16:
        // Only Boolean.FALSE counts as false here, so null or any other object, for example an
        // IntNum 0, passes true.
        this.$main.dispatchGenericEvent((Component)arg1, text(arg2), arg3 != Boolean.FALSE, (Object[])arg4);
        return null;
      default:
        return super.apply4(method, arg1, arg2, arg3, arg4);
    }
  }

  /**
   * Turns any object into its toString text, so a non-String name object still reaches the
   * dispatch methods as a String; null stays null rather than throwing.
   */
  private static String text(final Object arg) {
    return (arg == null) ? null : arg.toString();
  }
}
