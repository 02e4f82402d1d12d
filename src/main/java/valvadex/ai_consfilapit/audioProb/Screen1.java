/*
 * Builds an App Inventor note-guessing screen. One button pair plays and stops a fixed sound,
 * SoundA. A random note's .mid file can be played with Guess Note, its .png picture revealed with
 * Show Note, and a new note drawn with NEXT. Startup goes through run(CallContext), which either
 * applies each global, property block, component and handler straight to the live form or queues
 * it in the form's lists; $define then drains those queues in a fixed order. The globals nr,
 * g$file_mid and g$file_png tie the handlers together: p$set_file writes all three, Guess Note
 * plays the .mid name and Show Note shows the .png name. Events reach the handlers bound in the
 * form environment through dispatchEvent and dispatchGenericEvent, and failures are shown through
 * processException.
 */
package valvadex.ai_consfilapit.audioProb;

import android.os.Bundle;

import com.google.appinventor.components.runtime.AppInventorCompatActivity;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.File;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.Image;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.Player;
import com.google.appinventor.components.runtime.Sound;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.StopBlocksExecution;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;

/**
 * A Form subclass that is also a Runnable. The Runnable side executes the module body, and the
 * Form side receives Android lifecycle calls and component events. Its public component fields
 * start null and are filled by name from $define.
 */
public class Screen1 extends Form implements Runnable
{
  /**
   * Reset to Boolean.FALSE each time run(CallContext) starts.
   */
  public Boolean debugForm;
  /**
   * Component fields are assigned by $define through SlotSet, using the symbol given to
   * addToComponents as the field name, so each field name has to match its component symbol
   * exactly.
   */
  public File File1;
  public HorizontalArrangement HorizontalArrangement1;
  public HorizontalArrangement HorizontalArrangement2;
  public Image Image1;
  public Label Label1;
  public Player Player1;
  public Sound SoundA;
  public Sound SoundRest;
  public Button btnGuessNote;
  public Button btnNext;
  public Button btnPlayA;
  public Button btnShowNote;
  public Button btnStopA;
  /**
   * Queues filled by the add-to-* methods during run(CallContext) when the form is not in REPL
   * mode. Each is built by prepending, so it holds entries newest first; $define reverses the
   * component, global and after-creation lists before using them.
   */
  public LList componentsToCreate;
  public LList eventsToRegister;
  public LList formDoAfterCreation;
  /**
   * Maps symbols to components, handler procedures and the form itself. dispatchEvent and
   * lookupHandler read it, so a handler or component is reachable only once its symbol is bound
   * here.
   */
  public Environment formEnvironment;
  public Symbol formNameSymbol;
  /**
   * Receives the computed value of each queued global in $define, kept apart from formEnvironment
   * under its own name.
   */
  public Environment globalVarEnvironment;
  public LList globalVarsToCreate;
  /**
   * Procedure objects for the form's own helper methods. The constructor ties each one to frame
   * with a distinct selector so it can be called as a procedure.
   */
  public final ModuleMethod getSimpleNameProc;
  public final ModuleMethod onCreateProc;
  public final ModuleMethod androidLogFormProc;
  public final ModuleMethod addToFormEnvironmentProc;
  public final ModuleMethod lookupInFormEnvironmentProc;
  public final ModuleMethod isBoundInFormEnvironmentProc;
  public final ModuleMethod addToGlobalVarEnvironmentProc;
  public final ModuleMethod addToEventsProc;
  public final ModuleMethod addToComponentsProc;
  public final ModuleMethod addToGlobalVarsProc;
  public final ModuleMethod addToFormDoAfterCreationProc;
  public final ModuleMethod sendErrorProc;
  public final ModuleMethod processExceptionProc;
  public final ModuleMethod dispatchEventProc;
  public final ModuleMethod dispatchGenericEventProc;
  public final ModuleMethod lookupHandlerProc;
  public final ModuleMethod defineProc;
  /**
   * Handler procedures. run(CallContext) binds each one under its Component$Event symbol, such as
   * btnNext$Click, in the form environment.
   */
  public final ModuleMethod screen1InitializeProc;
  public final ModuleMethod btnPlayAClickProc;
  public final ModuleMethod btnStopAClickProc;
  public final ModuleMethod btnGuessNoteClickProc;
  public final ModuleMethod btnShowNoteClickProc;
  public final ModuleMethod btnNextClickProc;
  /**
   * Static handle to the live form. It is cleared at the start of run(CallContext) and set to this
   * in $define after run has returned, so it is null while the module body executes.
   */
  public static Screen1 Screen1;
  /**
   * Zero-argument procedures created in the constructor. The *Repl variants are used when
   * runtime.$Stthis$Mnis$Mnthe$Mnrepl$St is not FALSE, and the others are queued for $define. They
   * are static, so constructing another Screen1 replaces them.
   */
  static ModuleMethod nullValueThunk;
  static ModuleMethod label1ReplThunk;
  static ModuleMethod label1Thunk;
  static ModuleMethod nrInitThunk;
  static ModuleMethod setFileReplThunk;
  static ModuleMethod setFileInitThunk;
  static ModuleMethod setFileValueThunk;
  static ModuleMethod midFileInitThunk;
  static ModuleMethod pngFileInitThunk;
  static ModuleMethod formSetupThunk;
  static ModuleMethod arrangement1ReplThunk;
  static ModuleMethod arrangement1Thunk;
  static ModuleMethod btnPlayAReplThunk;
  static ModuleMethod btnPlayAThunk;
  static ModuleMethod btnStopAReplThunk;
  static ModuleMethod btnStopAThunk;
  static ModuleMethod arrangement2ReplThunk;
  static ModuleMethod arrangement2Thunk;
  static ModuleMethod btnGuessNoteReplThunk;
  static ModuleMethod btnGuessNoteThunk;
  static ModuleMethod btnShowNoteReplThunk;
  static ModuleMethod btnShowNoteThunk;
  static ModuleMethod btnNextReplThunk;
  static ModuleMethod btnNextThunk;
  static ModuleMethod image1ReplThunk;
  static ModuleMethod image1Thunk;
  static ModuleMethod player1ReplThunk;
  static ModuleMethod player1Thunk;
  static ModuleMethod soundAReplThunk;
  static ModuleMethod soundAThunk;
  static ModuleMethod soundRestReplThunk;
  static ModuleMethod soundRestThunk;
  /**
   * Symbols naming helpers, components, properties, events and globals; they serve as the keys in
   * the form and global environments.
   */
  static final SimpleSymbol LOOKUP_HANDLER_SYMBOL;
  static final SimpleSymbol DISPATCH_GENERIC_EVENT_SYMBOL;
  static final SimpleSymbol DISPATCH_EVENT_SYMBOL;
  static final SimpleSymbol SEND_ERROR_SYMBOL;
  static final SimpleSymbol ADD_TO_FORM_DO_AFTER_CREATION_SYMBOL;
  static final SimpleSymbol ADD_TO_GLOBAL_VARS_SYMBOL;
  static final SimpleSymbol ADD_TO_COMPONENTS_SYMBOL;
  static final SimpleSymbol ADD_TO_EVENTS_SYMBOL;
  static final SimpleSymbol ADD_TO_GLOBAL_VAR_ENVIRONMENT_SYMBOL;
  static final SimpleSymbol IS_BOUND_IN_FORM_ENVIRONMENT_SYMBOL;
  static final SimpleSymbol LOOKUP_IN_FORM_ENVIRONMENT_SYMBOL;
  static final SimpleSymbol ADD_TO_FORM_ENVIRONMENT_SYMBOL;
  static final SimpleSymbol ANDROID_LOG_FORM_SYMBOL;
  static final SimpleSymbol GET_SIMPLE_NAME_SYMBOL;
  /**
   * Component class names as strings, used in pairs: the plain copy goes to addToComponents for
   * $define to instantiate, and the _REPL copy goes to runtime.addComponentWithinRepl.
   */
  static final FString SOUND_REST_TYPE;
  static final SimpleSymbol SOUND_REST_SYMBOL;
  static final FString SOUND_REST_TYPE_REPL;
  static final FString FILE1_TYPE;
  static final SimpleSymbol FILE1_SYMBOL;
  static final FString FILE1_TYPE_REPL;
  static final FString SOUND_A_TYPE;
  static final FString SOUND_A_TYPE_REPL;
  static final FString PLAYER1_TYPE;
  /**
   * Volume value of 100 given to Player1 by both of its init methods.
   */
  static final IntNum PLAYER1_VOLUME;
  static final SimpleSymbol VOLUME_SYMBOL;
  static final FString PLAYER1_TYPE_REPL;
  static final FString IMAGE1_TYPE;
  static final SimpleSymbol SCALE_PICTURE_TO_FIT_SYMBOL;
  static final FString IMAGE1_TYPE_REPL;
  static final SimpleSymbol BTN_NEXT_CLICK_SYMBOL;
  static final FString BTN_NEXT_TYPE;
  static final SimpleSymbol BTN_NEXT_SYMBOL;
  static final FString BTN_NEXT_TYPE_REPL;
  static final SimpleSymbol BTN_SHOW_NOTE_CLICK_SYMBOL;
  static final SimpleSymbol PICTURE_SYMBOL;
  static final SimpleSymbol IMAGE1_SYMBOL;
  static final FString BTN_SHOW_NOTE_TYPE;
  static final SimpleSymbol BTN_SHOW_NOTE_SYMBOL;
  static final FString BTN_SHOW_NOTE_TYPE_REPL;
  static final SimpleSymbol BTN_GUESS_NOTE_CLICK_SYMBOL;
  static final SimpleSymbol START_SYMBOL;
  static final SimpleSymbol SOURCE_SYMBOL;
  static final SimpleSymbol PLAYER1_SYMBOL;
  static final FString BTN_GUESS_NOTE_TYPE;
  static final SimpleSymbol BTN_GUESS_NOTE_SYMBOL;
  static final FString BTN_GUESS_NOTE_TYPE_REPL;
  static final FString ARRANGEMENT2_TYPE;
  /**
   * Width value applied to HorizontalArrangement2 and to the three buttons inside it; all four
   * share this one constant.
   */
  static final IntNum WIDTH_FILL_PARENT;
  static final SimpleSymbol WIDTH_SYMBOL;
  static final SimpleSymbol ARRANGEMENT2_SYMBOL;
  static final FString ARRANGEMENT2_TYPE_REPL;
  static final SimpleSymbol BTN_STOP_A_CLICK_SYMBOL;
  static final SimpleSymbol STOP_SYMBOL;
  static final FString BTN_STOP_A_TYPE;
  static final SimpleSymbol BTN_STOP_A_SYMBOL;
  static final FString BTN_STOP_A_TYPE_REPL;
  static final SimpleSymbol CLICK_SYMBOL;
  static final SimpleSymbol BTN_PLAY_A_CLICK_SYMBOL;
  static final SimpleSymbol PLAY_SYMBOL;
  static final SimpleSymbol SOUND_A_SYMBOL;
  static final FString BTN_PLAY_A_TYPE;
  static final SimpleSymbol IMAGE_SYMBOL;
  /**
   * Background colours are passed as plain integers. The arrangement's colour is built from two
   * words because, read as a positive number, it is larger than an int can hold.
   */
  static final IntNum BTN_PLAY_A_BACKGROUND_COLOR;
  static final SimpleSymbol BTN_PLAY_A_SYMBOL;
  static final FString BTN_PLAY_A_TYPE_REPL;
  static final FString ARRANGEMENT1_TYPE;
  static final IntNum ARRANGEMENT1_BACKGROUND_COLOR;
  static final SimpleSymbol BACKGROUND_COLOR_SYMBOL;
  static final SimpleSymbol ARRANGEMENT1_SYMBOL;
  static final FString ARRANGEMENT1_TYPE_REPL;
  static final FString LABEL1_TYPE;
  static final SimpleSymbol TEXT_SYMBOL;
  static final SimpleSymbol HTML_FORMAT_SYMBOL;
  static final IntNum LABEL1_FONT_SIZE;
  static final SimpleSymbol FONT_SIZE_SYMBOL;
  static final SimpleSymbol LABEL1_SYMBOL;
  static final FString LABEL1_TYPE_REPL;
  static final SimpleSymbol INITIALIZE_SYMBOL;
  static final SimpleSymbol SCREEN1_INITIALIZE_SYMBOL;
  static final SimpleSymbol TITLE_SYMBOL;
  static final SimpleSymbol SIZING_SYMBOL;
  static final SimpleSymbol BOOLEAN_TYPE_SYMBOL;
  static final SimpleSymbol SHOW_LISTS_AS_JSON_SYMBOL;
  static final SimpleSymbol APP_NAME_SYMBOL;
  static final SimpleSymbol NUMBER_TYPE_SYMBOL;
  /**
   * Value 3 for the screen's AlignHorizontal property, set both in formSetup and in the REPL
   * branch of run.
   */
  static final IntNum ALIGN_HORIZONTAL_CENTER;
  static final SimpleSymbol ALIGN_HORIZONTAL_SYMBOL;
  static final SimpleSymbol TEXT_TYPE_SYMBOL;
  static final SimpleSymbol ABOUT_SCREEN_SYMBOL;
  /**
   * Argument type lists for callYailPrimitive: three text slots for each join and two number slots
   * for random integer. The PairWithPosition form also stores a file name and position with each
   * element.
   */
  static final PairWithPosition JOIN_PNG_ARG_TYPES;
  static final PairWithPosition JOIN_MID_ARG_TYPES;
  static final PairWithPosition RANDOM_INTEGER_ARG_TYPES;
  static final PairWithPosition JOIN_PNG_ARG_TYPES_REPL;
  static final SimpleSymbol FILE_PNG_SYMBOL;
  static final PairWithPosition JOIN_MID_ARG_TYPES_REPL;
  static final SimpleSymbol FILE_MID_SYMBOL;
  static final PairWithPosition RANDOM_INTEGER_ARG_TYPES_REPL;
  /**
   * Upper bound of 87, passed with ZERO as the lower bound to random integer when a note number is
   * drawn.
   */
  static final IntNum NOTE_NUMBER_MAX;
  static final SimpleSymbol SET_FILE_SYMBOL;
  /**
   * ZERO serves both as the random lower bound and as the starting value of nr, g$file_mid and
   * g$file_png.
   */
  static final IntNum ZERO;
  static final SimpleSymbol NR_SYMBOL;
  /**
   * *the-null-value* is the global that $define appends to the queued globals, backed by
   * nullValueThunk.
   */
  static final SimpleSymbol THE_NULL_VALUE_SYMBOL;
  /**
   * Name of the part looked up on a caught exception in processException to read its message.
   */
  static final SimpleSymbol GET_MESSAGE_SYMBOL;
  static final SimpleSymbol SCREEN1_SYMBOL;

  static {
    // Interning each symbol through readResolve makes these constants the same objects the runtime
    // produces for the same names, so lookups by symbol match.
    try {
      LOOKUP_HANDLER_SYMBOL = (SimpleSymbol)new SimpleSymbol("lookup-handler").readResolve();
      DISPATCH_GENERIC_EVENT_SYMBOL = (SimpleSymbol)new SimpleSymbol("dispatchGenericEvent").readResolve();
      DISPATCH_EVENT_SYMBOL = (SimpleSymbol)new SimpleSymbol("dispatchEvent").readResolve();
      SEND_ERROR_SYMBOL = (SimpleSymbol)new SimpleSymbol("send-error").readResolve();
      ADD_TO_FORM_DO_AFTER_CREATION_SYMBOL = (SimpleSymbol)new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      ADD_TO_GLOBAL_VARS_SYMBOL = (SimpleSymbol)new SimpleSymbol("add-to-global-vars").readResolve();
      ADD_TO_COMPONENTS_SYMBOL = (SimpleSymbol)new SimpleSymbol("add-to-components").readResolve();
      ADD_TO_EVENTS_SYMBOL = (SimpleSymbol)new SimpleSymbol("add-to-events").readResolve();
      ADD_TO_GLOBAL_VAR_ENVIRONMENT_SYMBOL = (SimpleSymbol)new SimpleSymbol("add-to-global-var-environment").readResolve();
      IS_BOUND_IN_FORM_ENVIRONMENT_SYMBOL = (SimpleSymbol)new SimpleSymbol("is-bound-in-form-environment").readResolve();
      LOOKUP_IN_FORM_ENVIRONMENT_SYMBOL = (SimpleSymbol)new SimpleSymbol("lookup-in-form-environment").readResolve();
      ADD_TO_FORM_ENVIRONMENT_SYMBOL = (SimpleSymbol)new SimpleSymbol("add-to-form-environment").readResolve();
      ANDROID_LOG_FORM_SYMBOL = (SimpleSymbol)new SimpleSymbol("android-log-form").readResolve();
      GET_SIMPLE_NAME_SYMBOL = (SimpleSymbol)new SimpleSymbol("get-simple-name").readResolve();
      SOUND_REST_TYPE = new FString("com.google.appinventor.components.runtime.Sound");
      SOUND_REST_SYMBOL = (SimpleSymbol)new SimpleSymbol("SoundRest").readResolve();
      SOUND_REST_TYPE_REPL = new FString("com.google.appinventor.components.runtime.Sound");
      FILE1_TYPE = new FString("com.google.appinventor.components.runtime.File");
      FILE1_SYMBOL = (SimpleSymbol)new SimpleSymbol("File1").readResolve();
      FILE1_TYPE_REPL = new FString("com.google.appinventor.components.runtime.File");
      SOUND_A_TYPE = new FString("com.google.appinventor.components.runtime.Sound");
      SOUND_A_TYPE_REPL = new FString("com.google.appinventor.components.runtime.Sound");
      PLAYER1_TYPE = new FString("com.google.appinventor.components.runtime.Player");
      PLAYER1_VOLUME = IntNum.make(100);
      VOLUME_SYMBOL = (SimpleSymbol)new SimpleSymbol("Volume").readResolve();
      PLAYER1_TYPE_REPL = new FString("com.google.appinventor.components.runtime.Player");
      IMAGE1_TYPE = new FString("com.google.appinventor.components.runtime.Image");
      SCALE_PICTURE_TO_FIT_SYMBOL = (SimpleSymbol)new SimpleSymbol("ScalePictureToFit").readResolve();
      IMAGE1_TYPE_REPL = new FString("com.google.appinventor.components.runtime.Image");
      BTN_NEXT_CLICK_SYMBOL = (SimpleSymbol)new SimpleSymbol("btnNext$Click").readResolve();
      BTN_NEXT_TYPE = new FString("com.google.appinventor.components.runtime.Button");
      BTN_NEXT_SYMBOL = (SimpleSymbol)new SimpleSymbol("btnNext").readResolve();
      BTN_NEXT_TYPE_REPL = new FString("com.google.appinventor.components.runtime.Button");
      BTN_SHOW_NOTE_CLICK_SYMBOL = (SimpleSymbol)new SimpleSymbol("btnShowNote$Click").readResolve();
      PICTURE_SYMBOL = (SimpleSymbol)new SimpleSymbol("Picture").readResolve();
      IMAGE1_SYMBOL = (SimpleSymbol)new SimpleSymbol("Image1").readResolve();
      BTN_SHOW_NOTE_TYPE = new FString("com.google.appinventor.components.runtime.Button");
      BTN_SHOW_NOTE_SYMBOL = (SimpleSymbol)new SimpleSymbol("btnShowNote").readResolve();
      BTN_SHOW_NOTE_TYPE_REPL = new FString("com.google.appinventor.components.runtime.Button");
      BTN_GUESS_NOTE_CLICK_SYMBOL = (SimpleSymbol)new SimpleSymbol("btnGuessNote$Click").readResolve();
      START_SYMBOL = (SimpleSymbol)new SimpleSymbol("Start").readResolve();
      SOURCE_SYMBOL = (SimpleSymbol)new SimpleSymbol("Source").readResolve();
      PLAYER1_SYMBOL = (SimpleSymbol)new SimpleSymbol("Player1").readResolve();
      BTN_GUESS_NOTE_TYPE = new FString("com.google.appinventor.components.runtime.Button");
      BTN_GUESS_NOTE_SYMBOL = (SimpleSymbol)new SimpleSymbol("btnGuessNote").readResolve();
      BTN_GUESS_NOTE_TYPE_REPL = new FString("com.google.appinventor.components.runtime.Button");
      ARRANGEMENT2_TYPE = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      WIDTH_FILL_PARENT = IntNum.make(-2);
      WIDTH_SYMBOL = (SimpleSymbol)new SimpleSymbol("Width").readResolve();
      ARRANGEMENT2_SYMBOL = (SimpleSymbol)new SimpleSymbol("HorizontalArrangement2").readResolve();
      ARRANGEMENT2_TYPE_REPL = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      BTN_STOP_A_CLICK_SYMBOL = (SimpleSymbol)new SimpleSymbol("btnStopA$Click").readResolve();
      STOP_SYMBOL = (SimpleSymbol)new SimpleSymbol("Stop").readResolve();
      BTN_STOP_A_TYPE = new FString("com.google.appinventor.components.runtime.Button");
      BTN_STOP_A_SYMBOL = (SimpleSymbol)new SimpleSymbol("btnStopA").readResolve();
      BTN_STOP_A_TYPE_REPL = new FString("com.google.appinventor.components.runtime.Button");
      CLICK_SYMBOL = (SimpleSymbol)new SimpleSymbol("Click").readResolve();
      BTN_PLAY_A_CLICK_SYMBOL = (SimpleSymbol)new SimpleSymbol("btnPlayA$Click").readResolve();
      PLAY_SYMBOL = (SimpleSymbol)new SimpleSymbol("Play").readResolve();
      SOUND_A_SYMBOL = (SimpleSymbol)new SimpleSymbol("SoundA").readResolve();
      BTN_PLAY_A_TYPE = new FString("com.google.appinventor.components.runtime.Button");
      IMAGE_SYMBOL = (SimpleSymbol)new SimpleSymbol("Image").readResolve();
      BTN_PLAY_A_BACKGROUND_COLOR = IntNum.make(16777215);
      BTN_PLAY_A_SYMBOL = (SimpleSymbol)new SimpleSymbol("btnPlayA").readResolve();
      BTN_PLAY_A_TYPE_REPL = new FString("com.google.appinventor.components.runtime.Button");
      ARRANGEMENT1_TYPE = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      // 0xFF00FFFF as an unsigned two-word value
      ARRANGEMENT1_BACKGROUND_COLOR = IntNum.make(new int[] {0xFF00FFFF, 0});
      BACKGROUND_COLOR_SYMBOL = (SimpleSymbol)new SimpleSymbol("BackgroundColor").readResolve();
      ARRANGEMENT1_SYMBOL = (SimpleSymbol)new SimpleSymbol("HorizontalArrangement1").readResolve();
      ARRANGEMENT1_TYPE_REPL = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      LABEL1_TYPE = new FString("com.google.appinventor.components.runtime.Label");
      TEXT_SYMBOL = (SimpleSymbol)new SimpleSymbol("Text").readResolve();
      HTML_FORMAT_SYMBOL = (SimpleSymbol)new SimpleSymbol("HTMLFormat").readResolve();
      LABEL1_FONT_SIZE = IntNum.make(18);
      FONT_SIZE_SYMBOL = (SimpleSymbol)new SimpleSymbol("FontSize").readResolve();
      LABEL1_SYMBOL = (SimpleSymbol)new SimpleSymbol("Label1").readResolve();
      LABEL1_TYPE_REPL = new FString("com.google.appinventor.components.runtime.Label");
      INITIALIZE_SYMBOL = (SimpleSymbol)new SimpleSymbol("Initialize").readResolve();
      SCREEN1_INITIALIZE_SYMBOL = (SimpleSymbol)new SimpleSymbol("Screen1$Initialize").readResolve();
      TITLE_SYMBOL = (SimpleSymbol)new SimpleSymbol("Title").readResolve();
      SIZING_SYMBOL = (SimpleSymbol)new SimpleSymbol("Sizing").readResolve();
      BOOLEAN_TYPE_SYMBOL = (SimpleSymbol)new SimpleSymbol("boolean").readResolve();
      SHOW_LISTS_AS_JSON_SYMBOL = (SimpleSymbol)new SimpleSymbol("ShowListsAsJson").readResolve();
      APP_NAME_SYMBOL = (SimpleSymbol)new SimpleSymbol("AppName").readResolve();
      NUMBER_TYPE_SYMBOL = (SimpleSymbol)new SimpleSymbol("number").readResolve();
      ALIGN_HORIZONTAL_CENTER = IntNum.make(3);
      ALIGN_HORIZONTAL_SYMBOL = (SimpleSymbol)new SimpleSymbol("AlignHorizontal").readResolve();
      TEXT_TYPE_SYMBOL = (SimpleSymbol)new SimpleSymbol("text").readResolve();
      ABOUT_SCREEN_SYMBOL = (SimpleSymbol)new SimpleSymbol("AboutScreen").readResolve();
      JOIN_PNG_ARG_TYPES = PairWithPosition.make(TEXT_TYPE_SYMBOL, PairWithPosition.make(TEXT_TYPE_SYMBOL, PairWithPosition.make(TEXT_TYPE_SYMBOL, LList.Empty, "/tmp/1668846620167_0.524344897501257-0/youngandroidproject/../src/valvadex/ai_sampleuser/audioProb/Screen1.yail", 37256), "/tmp/1668846620167_0.524344897501257-0/youngandroidproject/../src/valvadex/ai_sampleuser/audioProb/Screen1.yail", 37251), "/tmp/1668846620167_0.524344897501257-0/youngandroidproject/../src/valvadex/ai_sampleuser/audioProb/Screen1.yail", 37245);
      JOIN_MID_ARG_TYPES = PairWithPosition.make(TEXT_TYPE_SYMBOL, PairWithPosition.make(TEXT_TYPE_SYMBOL, PairWithPosition.make(TEXT_TYPE_SYMBOL, LList.Empty, "/tmp/1668846620167_0.524344897501257-0/youngandroidproject/../src/valvadex/ai_sampleuser/audioProb/Screen1.yail", 37119), "/tmp/1668846620167_0.524344897501257-0/youngandroidproject/../src/valvadex/ai_sampleuser/audioProb/Screen1.yail", 37114), "/tmp/1668846620167_0.524344897501257-0/youngandroidproject/../src/valvadex/ai_sampleuser/audioProb/Screen1.yail", 37108);
      RANDOM_INTEGER_ARG_TYPES = PairWithPosition.make(NUMBER_TYPE_SYMBOL, PairWithPosition.make(NUMBER_TYPE_SYMBOL, LList.Empty, "/tmp/1668846620167_0.524344897501257-0/youngandroidproject/../src/valvadex/ai_sampleuser/audioProb/Screen1.yail", 36971), "/tmp/1668846620167_0.524344897501257-0/youngandroidproject/../src/valvadex/ai_sampleuser/audioProb/Screen1.yail", 36963);
      JOIN_PNG_ARG_TYPES_REPL = PairWithPosition.make(TEXT_TYPE_SYMBOL, PairWithPosition.make(TEXT_TYPE_SYMBOL, PairWithPosition.make(TEXT_TYPE_SYMBOL, LList.Empty, "/tmp/1668846620167_0.524344897501257-0/youngandroidproject/../src/valvadex/ai_sampleuser/audioProb/Screen1.yail", 37256), "/tmp/1668846620167_0.524344897501257-0/youngandroidproject/../src/valvadex/ai_sampleuser/audioProb/Screen1.yail", 37251), "/tmp/1668846620167_0.524344897501257-0/youngandroidproject/../src/valvadex/ai_sampleuser/audioProb/Screen1.yail", 37245);
      FILE_PNG_SYMBOL = (SimpleSymbol)new SimpleSymbol("g$file_png").readResolve();
      JOIN_MID_ARG_TYPES_REPL = PairWithPosition.make(TEXT_TYPE_SYMBOL, PairWithPosition.make(TEXT_TYPE_SYMBOL, PairWithPosition.make(TEXT_TYPE_SYMBOL, LList.Empty, "/tmp/1668846620167_0.524344897501257-0/youngandroidproject/../src/valvadex/ai_sampleuser/audioProb/Screen1.yail", 37119), "/tmp/1668846620167_0.524344897501257-0/youngandroidproject/../src/valvadex/ai_sampleuser/audioProb/Screen1.yail", 37114), "/tmp/1668846620167_0.524344897501257-0/youngandroidproject/../src/valvadex/ai_sampleuser/audioProb/Screen1.yail", 37108);
      FILE_MID_SYMBOL = (SimpleSymbol)new SimpleSymbol("g$file_mid").readResolve();
      RANDOM_INTEGER_ARG_TYPES_REPL = PairWithPosition.make(NUMBER_TYPE_SYMBOL, PairWithPosition.make(NUMBER_TYPE_SYMBOL, LList.Empty, "/tmp/1668846620167_0.524344897501257-0/youngandroidproject/../src/valvadex/ai_sampleuser/audioProb/Screen1.yail", 36971), "/tmp/1668846620167_0.524344897501257-0/youngandroidproject/../src/valvadex/ai_sampleuser/audioProb/Screen1.yail", 36963);
      NOTE_NUMBER_MAX = IntNum.make(87);
      SET_FILE_SYMBOL = (SimpleSymbol)new SimpleSymbol("p$set_file").readResolve();
      ZERO = IntNum.make(0);
      NR_SYMBOL = (SimpleSymbol)new SimpleSymbol("g$nr").readResolve();
      THE_NULL_VALUE_SYMBOL = (SimpleSymbol)new SimpleSymbol("*the-null-value*").readResolve();
      GET_MESSAGE_SYMBOL = (SimpleSymbol)new SimpleSymbol("getMessage").readResolve();
      SCREEN1_SYMBOL = (SimpleSymbol)new SimpleSymbol("Screen1").readResolve();
    }
    catch (Throwable thrown) {
      // Any failure while building the constants is rethrown as is, without wrapping.
      throw rethrow(thrown);
    }
  }

  /**
   * Module body. For every global, property block, handler and component it takes one of two
   * paths, chosen by runtime.$Stthis$Mnis$Mnthe$Mnrepl$St. When that is not FALSE, the item is
   * applied at once to the current form and any result goes to the context's consumer; otherwise
   * the item is only queued through the add-to-* methods for $define. The order of steps matters
   * because $define keeps it: each container is declared before its children, and the screen
   * before everything.
   */
  public final void run(final CallContext ctx) throws Throwable {
    // Sink for values written in REPL mode. run() swaps in VoidConsumer, so there these writes are
    // dropped.
    final Consumer result = ctx.consumer;
    ((Runnable)require.find("com.google.youngandroid.runtime")).run();
    this.debugForm = Boolean.FALSE;
    // The form environment is named after the screen symbol, and the globals environment adds
    // -global-vars to that name.
    this.formEnvironment = Environment.make(misc.symbol$To$String(SCREEN1_SYMBOL));
    this.globalVarEnvironment = Environment.make(strings.stringAppend(misc.symbol$To$String(SCREEN1_SYMBOL), "-global-vars").toString());
    // Stays null until $define has finished running this method.
    Screen1 = null;
    this.formNameSymbol = SCREEN1_SYMBOL;
    // Empties all four queues so $define sees only the items from this run.
    this.eventsToRegister = LList.Empty;
    this.componentsToCreate = LList.Empty;
    this.globalVarsToCreate = LList.Empty;
    this.formDoAfterCreation = LList.Empty;
    ((Runnable)require.find("com.google.youngandroid.runtime")).run();
    // In REPL mode nr is set to 0 directly; otherwise its init procedure is queued and evaluated
    // in $define.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(NR_SYMBOL, ZERO), result);
    }
    else {
      this.addToGlobalVars(NR_SYMBOL, nrInitThunk);
    }
    // In both modes p$set_file ends up holding a procedure, not a value. REPL mode stores
    // setFileReplThunk itself, while non-REPL mode queues setFileInitThunk, and setFileInit hands
    // back setFileValueThunk without calling it.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(SET_FILE_SYMBOL, setFileReplThunk), result);
    }
    else {
      this.addToGlobalVars(SET_FILE_SYMBOL, setFileInitThunk);
    }
    // The file-name globals start as the number 0 and become strings only once p$set_file is
    // applied, which Screen1$Initialize does.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(FILE_MID_SYMBOL, ZERO), result);
    }
    else {
      this.addToGlobalVars(FILE_MID_SYMBOL, midFileInitThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(FILE_PNG_SYMBOL, ZERO), result);
    }
    else {
      this.addToGlobalVars(FILE_PNG_SYMBOL, pngFileInitThunk);
    }
    // Screen properties are set immediately in REPL mode. Otherwise formSetupThunk is wrapped in a
    // Promise and forced in $define before any component is built. Only the result of the last
    // property set is written to the consumer.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(SCREEN1_SYMBOL, ABOUT_SCREEN_SYMBOL, "A simple program to recognize a sound. Press Play A for A 440hz to sound, then press Guess note to sound random note, guess it and verify it with Show Note. www.audio-notes.example", TEXT_TYPE_SYMBOL);
      runtime.setAndCoerceProperty$Ex(SCREEN1_SYMBOL, ALIGN_HORIZONTAL_SYMBOL, ALIGN_HORIZONTAL_CENTER, NUMBER_TYPE_SYMBOL);
      runtime.setAndCoerceProperty$Ex(SCREEN1_SYMBOL, APP_NAME_SYMBOL, "AutoAuz", TEXT_TYPE_SYMBOL);
      runtime.setAndCoerceProperty$Ex(SCREEN1_SYMBOL, SHOW_LISTS_AS_JSON_SYMBOL, Boolean.TRUE, BOOLEAN_TYPE_SYMBOL);
      runtime.setAndCoerceProperty$Ex(SCREEN1_SYMBOL, SIZING_SYMBOL, "Responsive", TEXT_TYPE_SYMBOL);
      Values.writeValues(runtime.setAndCoerceProperty$Ex(SCREEN1_SYMBOL, TITLE_SYMBOL, "Aural -Auto- Auz - 1 Note", TEXT_TYPE_SYMBOL), result);
    }
    else {
      this.addToFormDoAfterCreation(new Promise(formSetupThunk));
    }
    // Binds the Initialize handler under Screen1$Initialize so lookupHandler can find it. The
    // event registration that follows is what makes the form receive the event.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(SCREEN1_INITIALIZE_SYMBOL, this.screen1InitializeProc);
    }
    else {
      this.addToFormEnvironment(SCREEN1_INITIALIZE_SYMBOL, this.screen1InitializeProc);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Screen1", "Initialize");
    }
    else {
      this.addToEvents(SCREEN1_SYMBOL, INITIALIZE_SYMBOL);
    }
    // Each component field is set to null before its creation is queued; $define later stores the
    // new object into it by name.
    this.Label1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // Label1 goes directly into Screen1, with label1ReplThunk or label1Thunk to set its
      // properties.
      Values.writeValues(runtime.addComponentWithinRepl(SCREEN1_SYMBOL, LABEL1_TYPE_REPL, LABEL1_SYMBOL, label1ReplThunk), result);
    }
    else {
      this.addToComponents(SCREEN1_SYMBOL, LABEL1_TYPE, LABEL1_SYMBOL, label1Thunk);
    }
    this.HorizontalArrangement1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SCREEN1_SYMBOL, ARRANGEMENT1_TYPE_REPL, ARRANGEMENT1_SYMBOL, arrangement1ReplThunk), result);
    }
    else {
      this.addToComponents(SCREEN1_SYMBOL, ARRANGEMENT1_TYPE, ARRANGEMENT1_SYMBOL, arrangement1Thunk);
    }
    // btnPlayA and btnStopA name HorizontalArrangement1 as their container, so that arrangement
    // has to be queued before them. $define looks up the container in the form environment when it
    // builds each child.
    this.btnPlayA = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(ARRANGEMENT1_SYMBOL, BTN_PLAY_A_TYPE_REPL, BTN_PLAY_A_SYMBOL, btnPlayAReplThunk), result);
    }
    else {
      this.addToComponents(ARRANGEMENT1_SYMBOL, BTN_PLAY_A_TYPE, BTN_PLAY_A_SYMBOL, btnPlayAThunk);
    }
    // Each button's handler binding and event registration follow its creation step; a click
    // reaches the handler only when both have been done.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(BTN_PLAY_A_CLICK_SYMBOL, this.btnPlayAClickProc);
    }
    else {
      this.addToFormEnvironment(BTN_PLAY_A_CLICK_SYMBOL, this.btnPlayAClickProc);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "btnPlayA", "Click");
    }
    else {
      this.addToEvents(BTN_PLAY_A_SYMBOL, CLICK_SYMBOL);
    }
    this.btnStopA = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(ARRANGEMENT1_SYMBOL, BTN_STOP_A_TYPE_REPL, BTN_STOP_A_SYMBOL, btnStopAReplThunk), result);
    }
    else {
      this.addToComponents(ARRANGEMENT1_SYMBOL, BTN_STOP_A_TYPE, BTN_STOP_A_SYMBOL, btnStopAThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(BTN_STOP_A_CLICK_SYMBOL, this.btnStopAClickProc);
    }
    else {
      this.addToFormEnvironment(BTN_STOP_A_CLICK_SYMBOL, this.btnStopAClickProc);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "btnStopA", "Click");
    }
    else {
      this.addToEvents(BTN_STOP_A_SYMBOL, CLICK_SYMBOL);
    }
    // HorizontalArrangement2 is the container for btnGuessNote, btnShowNote and btnNext, which are
    // queued after it.
    this.HorizontalArrangement2 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SCREEN1_SYMBOL, ARRANGEMENT2_TYPE_REPL, ARRANGEMENT2_SYMBOL, arrangement2ReplThunk), result);
    }
    else {
      this.addToComponents(SCREEN1_SYMBOL, ARRANGEMENT2_TYPE, ARRANGEMENT2_SYMBOL, arrangement2Thunk);
    }
    this.btnGuessNote = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(ARRANGEMENT2_SYMBOL, BTN_GUESS_NOTE_TYPE_REPL, BTN_GUESS_NOTE_SYMBOL, btnGuessNoteReplThunk), result);
    }
    else {
      this.addToComponents(ARRANGEMENT2_SYMBOL, BTN_GUESS_NOTE_TYPE, BTN_GUESS_NOTE_SYMBOL, btnGuessNoteThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(BTN_GUESS_NOTE_CLICK_SYMBOL, this.btnGuessNoteClickProc);
    }
    else {
      this.addToFormEnvironment(BTN_GUESS_NOTE_CLICK_SYMBOL, this.btnGuessNoteClickProc);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "btnGuessNote", "Click");
    }
    else {
      this.addToEvents(BTN_GUESS_NOTE_SYMBOL, CLICK_SYMBOL);
    }
    this.btnShowNote = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(ARRANGEMENT2_SYMBOL, BTN_SHOW_NOTE_TYPE_REPL, BTN_SHOW_NOTE_SYMBOL, btnShowNoteReplThunk), result);
    }
    else {
      this.addToComponents(ARRANGEMENT2_SYMBOL, BTN_SHOW_NOTE_TYPE, BTN_SHOW_NOTE_SYMBOL, btnShowNoteThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(BTN_SHOW_NOTE_CLICK_SYMBOL, this.btnShowNoteClickProc);
    }
    else {
      this.addToFormEnvironment(BTN_SHOW_NOTE_CLICK_SYMBOL, this.btnShowNoteClickProc);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "btnShowNote", "Click");
    }
    else {
      this.addToEvents(BTN_SHOW_NOTE_SYMBOL, CLICK_SYMBOL);
    }
    this.btnNext = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(ARRANGEMENT2_SYMBOL, BTN_NEXT_TYPE_REPL, BTN_NEXT_SYMBOL, btnNextReplThunk), result);
    }
    else {
      this.addToComponents(ARRANGEMENT2_SYMBOL, BTN_NEXT_TYPE, BTN_NEXT_SYMBOL, btnNextThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(BTN_NEXT_CLICK_SYMBOL, this.btnNextClickProc);
    }
    else {
      this.addToFormEnvironment(BTN_NEXT_CLICK_SYMBOL, this.btnNextClickProc);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "btnNext", "Click");
    }
    else {
      this.addToEvents(BTN_NEXT_SYMBOL, CLICK_SYMBOL);
    }
    // Image1 shows the answer picture, Player1 plays the chosen note, SoundA plays the fixed
    // sound, and SoundRest has rest.mid as its source.
    this.Image1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SCREEN1_SYMBOL, IMAGE1_TYPE_REPL, IMAGE1_SYMBOL, image1ReplThunk), result);
    }
    else {
      this.addToComponents(SCREEN1_SYMBOL, IMAGE1_TYPE, IMAGE1_SYMBOL, image1Thunk);
    }
    this.Player1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SCREEN1_SYMBOL, PLAYER1_TYPE_REPL, PLAYER1_SYMBOL, player1ReplThunk), result);
    }
    else {
      this.addToComponents(SCREEN1_SYMBOL, PLAYER1_TYPE, PLAYER1_SYMBOL, player1Thunk);
    }
    this.SoundA = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SCREEN1_SYMBOL, SOUND_A_TYPE_REPL, SOUND_A_SYMBOL, soundAReplThunk), result);
    }
    else {
      this.addToComponents(SCREEN1_SYMBOL, SOUND_A_TYPE, SOUND_A_SYMBOL, soundAThunk);
    }
    this.File1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // File1 gets Boolean.FALSE in place of an init procedure; $define skips FALSE entries when
      // it runs component initializers.
      Values.writeValues(runtime.addComponentWithinRepl(SCREEN1_SYMBOL, FILE1_TYPE_REPL, FILE1_SYMBOL, Boolean.FALSE), result);
    }
    else {
      this.addToComponents(SCREEN1_SYMBOL, FILE1_TYPE, FILE1_SYMBOL, Boolean.FALSE);
    }
    this.SoundRest = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SCREEN1_SYMBOL, SOUND_REST_TYPE_REPL, SOUND_REST_SYMBOL, soundRestReplThunk), result);
    }
    else {
      this.addToComponents(SCREEN1_SYMBOL, SOUND_REST_TYPE, SOUND_REST_SYMBOL, soundRestThunk);
    }
    // Called last, once every item above has been applied or queued.
    runtime.initRuntime();
  }

  /**
   * Value of nr before p$set_file runs for the first time.
   */
  static IntNum nrInitialValue() {
    return ZERO;
  }

  /**
   * REPL version of the note picker. It draws a random integer from ZERO to NOTE_NUMBER_MAX,
   * stores it in nr, then builds both file names from nr. For a draw of 42, g$file_mid becomes
   * 01note-42.mid and g$file_png becomes 01note-42.png. The joins read nr back through the global
   * lookup, so nr has to be written first; in any other order the names would use the previous
   * number.
   */
  static Object setFileRepl() throws Throwable {
    runtime.addGlobalVarToCurrentFormEnvironment(NR_SYMBOL, runtime.callYailPrimitive(runtime.random$Mninteger, LList.list2(ZERO, NOTE_NUMBER_MAX), RANDOM_INTEGER_ARG_TYPES_REPL, "random integer"));
    runtime.addGlobalVarToCurrentFormEnvironment(FILE_MID_SYMBOL, runtime.callYailPrimitive(strings.string$Mnappend, LList.list3("01note-", runtime.lookupGlobalVarInCurrentFormEnvironment(NR_SYMBOL, runtime.$Stthe$Mnnull$Mnvalue$St), ".mid"), JOIN_MID_ARG_TYPES_REPL, "join"));
    return runtime.addGlobalVarToCurrentFormEnvironment(FILE_PNG_SYMBOL, runtime.callYailPrimitive(strings.string$Mnappend, LList.list3("01note-", runtime.lookupGlobalVarInCurrentFormEnvironment(NR_SYMBOL, runtime.$Stthe$Mnnull$Mnvalue$St), ".png"), JOIN_PNG_ARG_TYPES_REPL, "join"));
  }

  /**
   * Initializer for p$set_file outside REPL mode. It returns the setFileValueThunk procedure
   * without running it, so the global holds something that Screen1$Initialize and btnNext$Click
   * can apply.
   */
  static Procedure setFileInit() {
    return setFileValueThunk;
  }

  /**
   * Same three steps as setFileRepl, using the non-REPL argument type lists. It returns the value
   * of the last assignment.
   */
  static Object setFileValue() throws Throwable {
    runtime.addGlobalVarToCurrentFormEnvironment(NR_SYMBOL, runtime.callYailPrimitive(runtime.random$Mninteger, LList.list2(ZERO, NOTE_NUMBER_MAX), RANDOM_INTEGER_ARG_TYPES, "random integer"));
    runtime.addGlobalVarToCurrentFormEnvironment(FILE_MID_SYMBOL, runtime.callYailPrimitive(strings.string$Mnappend, LList.list3("01note-", runtime.lookupGlobalVarInCurrentFormEnvironment(NR_SYMBOL, runtime.$Stthe$Mnnull$Mnvalue$St), ".mid"), JOIN_MID_ARG_TYPES, "join"));
    return runtime.addGlobalVarToCurrentFormEnvironment(FILE_PNG_SYMBOL, runtime.callYailPrimitive(strings.string$Mnappend, LList.list3("01note-", runtime.lookupGlobalVarInCurrentFormEnvironment(NR_SYMBOL, runtime.$Stthe$Mnnull$Mnvalue$St), ".png"), JOIN_PNG_ARG_TYPES, "join"));
  }

  /**
   * Both file names hold the number 0 until p$set_file runs.
   */
  static IntNum midFileInitialValue() {
    return ZERO;
  }

  static IntNum pngFileInitialValue() {
    return ZERO;
  }

  /**
   * Deferred screen setup, forced from formDoAfterCreation in $define. It sets the same six
   * properties as the REPL branch of run.
   */
  static Object formSetup() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SCREEN1_SYMBOL, ABOUT_SCREEN_SYMBOL, "A simple program to recognize a sound. Press Play A for A 440hz to sound, then press Guess note to sound random note, guess it and verify it with Show Note. www.audio-notes.example", TEXT_TYPE_SYMBOL);
    runtime.setAndCoerceProperty$Ex(SCREEN1_SYMBOL, ALIGN_HORIZONTAL_SYMBOL, ALIGN_HORIZONTAL_CENTER, NUMBER_TYPE_SYMBOL);
    runtime.setAndCoerceProperty$Ex(SCREEN1_SYMBOL, APP_NAME_SYMBOL, "AutoAuz", TEXT_TYPE_SYMBOL);
    runtime.setAndCoerceProperty$Ex(SCREEN1_SYMBOL, SHOW_LISTS_AS_JSON_SYMBOL, Boolean.TRUE, BOOLEAN_TYPE_SYMBOL);
    runtime.setAndCoerceProperty$Ex(SCREEN1_SYMBOL, SIZING_SYMBOL, "Responsive", TEXT_TYPE_SYMBOL);
    return runtime.setAndCoerceProperty$Ex(SCREEN1_SYMBOL, TITLE_SYMBOL, "Aural -Auto- Auz - 1 Note", TEXT_TYPE_SYMBOL);
  }

  /**
   * Handler for Screen1's Initialize event. setThisForm comes first so the global lookup runs
   * against this form. The procedure stored in p$set_file is then applied with no arguments to
   * pick the first note.
   */
  public Object Screen1$Initialize() throws Throwable {
    runtime.setThisForm();
    return Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(SET_FILE_SYMBOL, runtime.$Stthe$Mnnull$Mnvalue$St));
  }

  /**
   * Label1 gets FontSize 18 with HTMLFormat on, so the <b> tags in its Text are treated as markup.
   */
  static Object initLabel1Repl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(LABEL1_SYMBOL, FONT_SIZE_SYMBOL, LABEL1_FONT_SIZE, NUMBER_TYPE_SYMBOL);
    runtime.setAndCoerceProperty$Ex(LABEL1_SYMBOL, HTML_FORMAT_SYMBOL, Boolean.TRUE, BOOLEAN_TYPE_SYMBOL);
    return runtime.setAndCoerceProperty$Ex(LABEL1_SYMBOL, TEXT_SYMBOL, "Guess The Note! -  Press <b>Play Note</b>", TEXT_TYPE_SYMBOL);
  }

  static Object initLabel1() throws Throwable {
    runtime.setAndCoerceProperty$Ex(LABEL1_SYMBOL, FONT_SIZE_SYMBOL, LABEL1_FONT_SIZE, NUMBER_TYPE_SYMBOL);
    runtime.setAndCoerceProperty$Ex(LABEL1_SYMBOL, HTML_FORMAT_SYMBOL, Boolean.TRUE, BOOLEAN_TYPE_SYMBOL);
    return runtime.setAndCoerceProperty$Ex(LABEL1_SYMBOL, TEXT_SYMBOL, "Guess The Note! -  Press <b>Play Note</b>", TEXT_TYPE_SYMBOL);
  }

  /**
   * Background colour for HorizontalArrangement1, coerced as a number.
   */
  static Object initArrangement1Repl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(ARRANGEMENT1_SYMBOL, BACKGROUND_COLOR_SYMBOL, ARRANGEMENT1_BACKGROUND_COLOR, NUMBER_TYPE_SYMBOL);
  }

  static Object initArrangement1() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(ARRANGEMENT1_SYMBOL, BACKGROUND_COLOR_SYMBOL, ARRANGEMENT1_BACKGROUND_COLOR, NUMBER_TYPE_SYMBOL);
  }

  /**
   * btnPlayA shows the la440.png image on the BTN_PLAY_A_BACKGROUND_COLOR background; no Text is
   * set for it.
   */
  static Object initBtnPlayARepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(BTN_PLAY_A_SYMBOL, BACKGROUND_COLOR_SYMBOL, BTN_PLAY_A_BACKGROUND_COLOR, NUMBER_TYPE_SYMBOL);
    return runtime.setAndCoerceProperty$Ex(BTN_PLAY_A_SYMBOL, IMAGE_SYMBOL, "la440.png", TEXT_TYPE_SYMBOL);
  }

  static Object initBtnPlayA() throws Throwable {
    runtime.setAndCoerceProperty$Ex(BTN_PLAY_A_SYMBOL, BACKGROUND_COLOR_SYMBOL, BTN_PLAY_A_BACKGROUND_COLOR, NUMBER_TYPE_SYMBOL);
    return runtime.setAndCoerceProperty$Ex(BTN_PLAY_A_SYMBOL, IMAGE_SYMBOL, "la440.png", TEXT_TYPE_SYMBOL);
  }

  /**
   * Plays SoundA, whose source is la440.mid. It changes no other state, so it can be pressed at
   * any time.
   */
  public Object btnPlayA$Click() throws Throwable {
    runtime.setThisForm();
    return runtime.callComponentMethod(SOUND_A_SYMBOL, PLAY_SYMBOL, LList.Empty, LList.Empty);
  }

  static Object initBtnStopARepl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(BTN_STOP_A_SYMBOL, IMAGE_SYMBOL, "stop-la440.png", TEXT_TYPE_SYMBOL);
  }

  static Object initBtnStopA() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(BTN_STOP_A_SYMBOL, IMAGE_SYMBOL, "stop-la440.png", TEXT_TYPE_SYMBOL);
  }

  /**
   * Stops SoundA only; Player1, which plays the chosen note, is left alone.
   */
  public Object btnStopA$Click() throws Throwable {
    runtime.setThisForm();
    return runtime.callComponentMethod(SOUND_A_SYMBOL, STOP_SYMBOL, LList.Empty, LList.Empty);
  }

  /**
   * Applies the shared width constant to HorizontalArrangement2's Width.
   */
  static Object initArrangement2Repl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(ARRANGEMENT2_SYMBOL, WIDTH_SYMBOL, WIDTH_FILL_PARENT, NUMBER_TYPE_SYMBOL);
  }

  static Object initArrangement2() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(ARRANGEMENT2_SYMBOL, WIDTH_SYMBOL, WIDTH_FILL_PARENT, NUMBER_TYPE_SYMBOL);
  }

  /**
   * Guess Note label plus the shared width constant.
   */
  static Object initBtnGuessNoteRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(BTN_GUESS_NOTE_SYMBOL, TEXT_SYMBOL, "Guess Note", TEXT_TYPE_SYMBOL);
    return runtime.setAndCoerceProperty$Ex(BTN_GUESS_NOTE_SYMBOL, WIDTH_SYMBOL, WIDTH_FILL_PARENT, NUMBER_TYPE_SYMBOL);
  }

  static Object initBtnGuessNote() throws Throwable {
    runtime.setAndCoerceProperty$Ex(BTN_GUESS_NOTE_SYMBOL, TEXT_SYMBOL, "Guess Note", TEXT_TYPE_SYMBOL);
    return runtime.setAndCoerceProperty$Ex(BTN_GUESS_NOTE_SYMBOL, WIDTH_SYMBOL, WIDTH_FILL_PARENT, NUMBER_TYPE_SYMBOL);
  }

  /**
   * Points Player1 at the current g$file_mid, then starts it. Source is set before Start so the
   * current note plays rather than the previous one; for nr 42 that is 01note-42.mid. Pressing
   * again replays the same note until btnNext picks a new one.
   */
  public Object btnGuessNote$Click() throws Throwable {
    runtime.setThisForm();
    runtime.setAndCoerceProperty$Ex(PLAYER1_SYMBOL, SOURCE_SYMBOL, runtime.lookupGlobalVarInCurrentFormEnvironment(FILE_MID_SYMBOL, runtime.$Stthe$Mnnull$Mnvalue$St), TEXT_TYPE_SYMBOL);
    return runtime.callComponentMethod(PLAYER1_SYMBOL, START_SYMBOL, LList.Empty, LList.Empty);
  }

  /**
   * Show Note label plus the shared width constant.
   */
  static Object initBtnShowNoteRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(BTN_SHOW_NOTE_SYMBOL, TEXT_SYMBOL, "Show Note", TEXT_TYPE_SYMBOL);
    return runtime.setAndCoerceProperty$Ex(BTN_SHOW_NOTE_SYMBOL, WIDTH_SYMBOL, WIDTH_FILL_PARENT, NUMBER_TYPE_SYMBOL);
  }

  static Object initBtnShowNote() throws Throwable {
    runtime.setAndCoerceProperty$Ex(BTN_SHOW_NOTE_SYMBOL, TEXT_SYMBOL, "Show Note", TEXT_TYPE_SYMBOL);
    return runtime.setAndCoerceProperty$Ex(BTN_SHOW_NOTE_SYMBOL, WIDTH_SYMBOL, WIDTH_FILL_PARENT, NUMBER_TYPE_SYMBOL);
  }

  /**
   * Reveals the answer by loading g$file_png into Image1. That name comes from the same nr as the
   * note last chosen, so the picture matches the sound.
   */
  public Object btnShowNote$Click() throws Throwable {
    runtime.setThisForm();
    return runtime.setAndCoerceProperty$Ex(IMAGE1_SYMBOL, PICTURE_SYMBOL, runtime.lookupGlobalVarInCurrentFormEnvironment(FILE_PNG_SYMBOL, runtime.$Stthe$Mnnull$Mnvalue$St), TEXT_TYPE_SYMBOL);
  }

  /**
   * NEXT label plus the shared width constant.
   */
  static Object initBtnNextRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(BTN_NEXT_SYMBOL, TEXT_SYMBOL, "NEXT", TEXT_TYPE_SYMBOL);
    return runtime.setAndCoerceProperty$Ex(BTN_NEXT_SYMBOL, WIDTH_SYMBOL, WIDTH_FILL_PARENT, NUMBER_TYPE_SYMBOL);
  }

  static Object initBtnNext() throws Throwable {
    runtime.setAndCoerceProperty$Ex(BTN_NEXT_SYMBOL, TEXT_SYMBOL, "NEXT", TEXT_TYPE_SYMBOL);
    return runtime.setAndCoerceProperty$Ex(BTN_NEXT_SYMBOL, WIDTH_SYMBOL, WIDTH_FILL_PARENT, NUMBER_TYPE_SYMBOL);
  }

  /**
   * Picks a new note by applying p$set_file, then clears Image1 with an empty Picture so the
   * previous answer is hidden. The new number is drawn independently and can equal the old one.
   * The note is not played here; Guess Note does that.
   */
  public Object btnNext$Click() throws Throwable {
    runtime.setThisForm();
    Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(SET_FILE_SYMBOL, runtime.$Stthe$Mnnull$Mnvalue$St));
    return runtime.setAndCoerceProperty$Ex(IMAGE1_SYMBOL, PICTURE_SYMBOL, "", TEXT_TYPE_SYMBOL);
  }

  /**
   * Turns ScalePictureToFit on for Image1.
   */
  static Object initImage1Repl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(IMAGE1_SYMBOL, SCALE_PICTURE_TO_FIT_SYMBOL, Boolean.TRUE, BOOLEAN_TYPE_SYMBOL);
  }

  static Object initImage1() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(IMAGE1_SYMBOL, SCALE_PICTURE_TO_FIT_SYMBOL, Boolean.TRUE, BOOLEAN_TYPE_SYMBOL);
  }

  /**
   * Player1 starts with la440.mid at Volume 100; btnGuessNote$Click replaces the source before
   * each play.
   */
  static Object initPlayer1Repl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(PLAYER1_SYMBOL, SOURCE_SYMBOL, "la440.mid", TEXT_TYPE_SYMBOL);
    return runtime.setAndCoerceProperty$Ex(PLAYER1_SYMBOL, VOLUME_SYMBOL, PLAYER1_VOLUME, NUMBER_TYPE_SYMBOL);
  }

  static Object initPlayer1() throws Throwable {
    runtime.setAndCoerceProperty$Ex(PLAYER1_SYMBOL, SOURCE_SYMBOL, "la440.mid", TEXT_TYPE_SYMBOL);
    return runtime.setAndCoerceProperty$Ex(PLAYER1_SYMBOL, VOLUME_SYMBOL, PLAYER1_VOLUME, NUMBER_TYPE_SYMBOL);
  }

  /**
   * SoundA keeps la440.mid as its source; nothing shown here changes it.
   */
  static Object initSoundARepl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SOUND_A_SYMBOL, SOURCE_SYMBOL, "la440.mid", TEXT_TYPE_SYMBOL);
  }

  static Object initSoundA() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SOUND_A_SYMBOL, SOURCE_SYMBOL, "la440.mid", TEXT_TYPE_SYMBOL);
  }

  /**
   * Gives SoundRest rest.mid as its source.
   */
  static Object initSoundRestRepl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SOUND_REST_SYMBOL, SOURCE_SYMBOL, "rest.mid", TEXT_TYPE_SYMBOL);
  }

  static Object initSoundRest() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SOUND_REST_SYMBOL, SOURCE_SYMBOL, "rest.mid", TEXT_TYPE_SYMBOL);
  }

  /**
   * Returns the simple class name of a component, such as Button for a button;
   * dispatchGenericEvent builds its any$ handler names from this.
   */
  public String getSimpleName(final Object component) {
    return component.getClass().getSimpleName();
  }

  /**
   * Classic mode is set before super.onCreate so it is already in effect while the form is being
   * created.
   */
  @Override
  public void onCreate(final Bundle icicle) {
    AppInventorCompatActivity.setClassicModeFromYail(true);
    super.onCreate(icicle);
  }

  /**
   * Does nothing with the message, though callers still format or fetch its text before calling.
   */
  public void androidLogForm(final Object message) {
  }

  /**
   * Environment.put replaces any earlier binding, so binding the same symbol twice keeps the later
   * value.
   */
  public void addToFormEnvironment(final Symbol name, final Object component) {
    this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.formEnvironment, component));
    this.formEnvironment.put(name, component);
  }

  /**
   * Returns defaultValue when the environment is null or the name is unbound, so callers can test
   * for that value instead of catching an error.
   */
  public Object lookupInFormEnvironment(final Symbol name, final Object defaultValue) {
    return (this.formEnvironment != null && this.formEnvironment.isBound(name)) ? this.formEnvironment.get(name) : defaultValue;
  }

  /**
   * Unlike lookupInFormEnvironment, this reads formEnvironment with no null check, so
   * run(CallContext) has to have created the environment before it is called.
   */
  public boolean isBoundInFormEnvironment(final Symbol name) {
    return this.formEnvironment.isBound(name);
  }

  /**
   * Called from $define with each queued global's computed value.
   */
  public void addToGlobalVarEnvironment(final Symbol name, final Object obj) {
    this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.globalVarEnvironment, obj));
    this.globalVarEnvironment.put(name, obj);
  }

  /**
   * Prepends a (component . event) pair. $define walks this list without reversing it, so events
   * are registered newest first.
   */
  public void addToEvents(final Object componentName, final Object eventName) {
    this.eventsToRegister = lists.cons(lists.cons(componentName, eventName), this.eventsToRegister);
  }

  /**
   * Each entry is (container type name init). $define reverses the list so components are built in
   * declaration order, and reads the four parts with car, cadr, caddr and cadddr.
   */
  public void addToComponents(final Object containerName, final Object componentType, final Object componentName, final Object initThunk) {
    this.componentsToCreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk), this.componentsToCreate);
  }

  /**
   * Entries are (symbol init-thunk); $define reverses them and stores each thunk's result as the
   * global's value.
   */
  public void addToGlobalVars(final Object symbol, final Object thunk) {
    this.globalVarsToCreate = lists.cons(LList.list2(symbol, thunk), this.globalVarsToCreate);
  }

  /**
   * Holds Promises, which $define forces in declaration order before building any component.
   */
  public void addToFormDoAfterCreation(final Object thunk) {
    this.formDoAfterCreation = lists.cons(thunk, this.formDoAfterCreation);
  }

  /**
   * Sends null when error is null, otherwise its toString text.
   */
  public void sendError(final Object error) {
    RetValManager.sendError((error == null) ? null : error.toString());
  }

  /**
   * Gets the message by calling getMessage by name, so it works on any exception object. The alert
   * title is the YailRuntimeError's error type, or Runtime Error for anything else, and the button
   * reads End Application. A failure inside this method is rethrown as is.
   */
  public void processException(final Object ex) {
    try {
      final Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, GET_MESSAGE_SYMBOL));
      RuntimeErrorAlert.alert(this, (message == null) ? null : message.toString(), ex instanceof YailRuntimeError ? ((YailRuntimeError)ex).getErrorType() : "Runtime Error", "End Application");
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Routes a component event to its handler. The component's name has to be bound in the form
   * environment to this very component object. If the name is unbound, the delegation is dropped;
   * if a different object is bound, the event is ignored. Returns true only when the handler ran
   * without throwing.
   */
  @Override
  public boolean dispatchEvent(final Component component, final String componentName, final String eventName, final Object[] args) {
    boolean handled = true;
    final SimpleSymbol componentSymbol = misc.string$To$Symbol(componentName);
    if (this.isBoundInFormEnvironment(componentSymbol)) {
      // Identity check: an event from any object other than the one bound under this name is not
      // handled.
      if (this.lookupInFormEnvironment(componentSymbol) == component) {
        final Object handler = this.lookupHandler(componentName, eventName);
        try {
          // The event's argument array, from index 0, becomes the handler's argument list.
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
        }
        catch (StopBlocksExecution exception) {
          handled = false;
        }
        catch (PermissionException exception) {
          exception.printStackTrace();
          if (this == component && IsEqual.apply(eventName, "PermissionNeeded")) {
            this.processException(exception);
          }
          else {
            this.PermissionDenied(component, eventName, exception.getPermissionNeeded());
          }
          handled = false;
        }
        catch (Throwable exception) {
          this.androidLogForm(exception.getMessage());
          exception.printStackTrace();
          this.processException(exception);
          handled = false;
        }
      }
      else {
        handled = false;
      }
    }
    else {
      // No binding exists for this component name, so the form stops receiving this event for it.
      EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
      handled = false;
    }
    return handled;
  }

  /**
   * Handles events addressed to every component of one type. The handler name joins any$, the
   * component's simple name and the event name, for example any$Button$Click. The handler receives
   * the component, then whether the event was already handled, then the event arguments. Nothing
   * happens when no such handler is bound.
   */
  @Override
  public void dispatchGenericEvent(final Component component, final String eventName, final boolean notAlreadyHandled, final Object[] args) {
    final SimpleSymbol eventSymbol = misc.string$To$Symbol(strings.stringAppend("any$", this.getSimpleName(component), "$", eventName));
    final Object handler = this.lookupInFormEnvironment(eventSymbol);
    // lookupInFormEnvironment returns Boolean.FALSE for an unbound name, which is the no-handler
    // case.
    if (handler != Boolean.FALSE) {
      try {
        // The Java boolean is converted to Boolean.TRUE or Boolean.FALSE before being placed in
        // front of the event arguments.
        Scheme.apply.apply2(handler, lists.cons(component, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
      }
      catch (StopBlocksExecution exception) {
      }
      catch (PermissionException exception) {
        exception.printStackTrace();
        if (this == component && IsEqual.apply(eventName, "PermissionNeeded")) {
          this.processException(exception);
        }
        else {
          this.PermissionDenied(component, eventName, exception.getPermissionNeeded());
        }
      }
      catch (Throwable exception) {
        this.androidLogForm(exception.getMessage());
        exception.printStackTrace();
        this.processException(exception);
      }
    }
  }

  /**
   * Builds the full event name with EventDispatcher.makeFullEventName and looks it up. Handlers
   * are bound under names like btnNext$Click, so a result other than FALSE needs the built name to
   * take that form. A null part is passed on as null.
   */
  public Object lookupHandler(final Object componentName, final Object eventName) {
    return this.lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName((componentName == null) ? null : componentName.toString(), (eventName != null) ? eventName.toString() : null)));
  }

  /**
   * Builds the live screen. run() executes the module body; then the form binds itself, registers
   * events, forces the deferred screen setup, creates components, computes globals, runs component
   * initializers and finally calls each component's Initialize. Each stage depends on earlier
   * ones: children need their containers in the environment, and initializers set properties on
   * objects that have to exist already.
   */
  @Override
  public void $define() {
    try {
      // Scheme is made the default language before the module body runs.
      Language.setDefaults(Scheme.getInstance());
      try {
        this.run();
      }
      catch (Exception exception) {
        this.androidLogForm(exception.getMessage());
        this.processException(exception);
      }
      // Binding Screen1 in the form environment lets components whose container is Screen1 find
      // it.
      Screen1 = this;
      this.addToFormEnvironment(SCREEN1_SYMBOL, this);
      // Each entry is a (component . event) pair; both parts are passed on as strings.
      for (Object rest = this.eventsToRegister; rest != LList.Empty; rest = ((Pair)rest).getCdr()) {
        final Object eventInfo = ((Pair)rest).getCar();
        final Object componentName = lists.car.apply1(eventInfo);
        final String componentNameText = (componentName == null) ? null : componentName.toString();
        final Object eventName = lists.cdr.apply1(eventInfo);
        EventDispatcher.registerEventForDelegation(this, componentNameText, (eventName == null) ? null : eventName.toString());
      }
      try {
        // Reversed once and reused by the three loops below, so each sees declaration order:
        // Label1, HorizontalArrangement1, btnPlayA, btnStopA, HorizontalArrangement2,
        // btnGuessNote, btnShowNote, btnNext, Image1, Player1, SoundA, File1, SoundRest.
        final LList components = lists.reverse(this.componentsToCreate);
        // Added after run's globals, so once the list is reversed *the-null-value* is created
        // last.
        this.addToGlobalVars(THE_NULL_VALUE_SYMBOL, nullValueThunk);
        // Deferred screen setup runs before any component exists.
        for (Object rest = lists.reverse(this.formDoAfterCreation); rest != LList.Empty; rest = ((Pair)rest).getCdr()) {
          misc.force(((Pair)rest).getCar());
        }
        // Creates each component with its container as the constructor argument, stores it in the
        // field of the same name and binds it in the environment, so later children can find it as
        // their container.
        for (Object rest = components; rest != LList.Empty; rest = ((Pair)rest).getCdr()) {
          final Object componentInfo = ((Pair)rest).getCar();
          final Object componentName = lists.caddr.apply1(componentInfo);
          final Object componentType = lists.cadr.apply1(componentInfo);
          // The container lookup returns FALSE if the container was not bound earlier, which is
          // why declaration order matters.
          final Object componentContainer = this.lookupInFormEnvironment((Symbol)lists.car.apply1(componentInfo));
          final Object componentObject = Invoke.make.apply2(componentType, componentContainer);
          SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
          this.addToFormEnvironment((Symbol)componentName, componentObject);
        }
        // Globals are created in declaration order: nr, p$set_file, g$file_mid, g$file_png, then
        // *the-null-value*. Each stored value is whatever its thunk returns, so p$set_file holds a
        // procedure.
        for (Object rest = lists.reverse(this.globalVarsToCreate); rest != LList.Empty; rest = ((Pair)rest).getCdr()) {
          final Object varVal = ((Pair)rest).getCar();
          final Object var = lists.car.apply1(varVal);
          final Object valThunk = lists.cadr.apply1(varVal);
          this.addToGlobalVarEnvironment((Symbol)var, Scheme.applyToArgs.apply1(valThunk));
        }
        // Property initializers run only after all components and globals exist; FALSE marks a
        // component without one, as File1 is.
        for (Object rest = components; rest != LList.Empty; rest = ((Pair)rest).getCdr()) {
          final Object initThunk = lists.cadddr.apply1(((Pair)rest).getCar());
          if (initThunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(initThunk);
          }
        }
        // Finally each component field is read back by name and passed to callInitialize.
        for (Object rest = components; rest != LList.Empty; rest = ((Pair)rest).getCdr()) {
          this.callInitialize(SlotGet.field.apply2(this, lists.caddr.apply1(((Pair)rest).getCar())));
        }
        return;
      }
      catch (YailRuntimeError exception) {
        this.processException(exception);
      }
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  // Joins the names of the given symbols into a new symbol.
  public static SimpleSymbol symbolAppend(final Object[] argsArray) throws Throwable {
    // Names are collected newest first and reversed in place before the join; for symbols a and bc
    // the result is the symbol abc.
    LList names = LList.Empty;
    Object rest = LList.makeList(argsArray, 0);
    while (rest != LList.Empty) {
      final Pair pair = (Pair)rest;
      rest = pair.getCdr();
      // Each argument has to be a Symbol, or the cast fails.
      names = Pair.make(misc.symbol$To$String((Symbol)pair.getCar()), names);
    }
    return misc.string$To$Symbol((CharSequence)Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names)));
  }

  /**
   * Supplies a Java null.
   */
  static Object nullValue() {
    return null;
  }

  /**
   * Registers the module, then creates one frame whose $main is this form, and wraps each helper,
   * handler and initializer in a ModuleMethod on that frame. Each ModuleMethod gets its own
   * selector number, which frame uses to pick the method to run.
   */
  public Screen1() {
    ModuleInfo.register(this);
    final Screen1$frame frame = new Screen1$frame();
    frame.$main = this;
    this.getSimpleNameProc = new ModuleMethod(frame, 1, GET_SIMPLE_NAME_SYMBOL, 4097);
    this.onCreateProc = new ModuleMethod(frame, 2, "onCreate", 4097);
    this.androidLogFormProc = new ModuleMethod(frame, 3, ANDROID_LOG_FORM_SYMBOL, 4097);
    this.addToFormEnvironmentProc = new ModuleMethod(frame, 4, ADD_TO_FORM_ENVIRONMENT_SYMBOL, 8194);
    this.lookupInFormEnvironmentProc = new ModuleMethod(frame, 5, LOOKUP_IN_FORM_ENVIRONMENT_SYMBOL, 8193);
    this.isBoundInFormEnvironmentProc = new ModuleMethod(frame, 7, IS_BOUND_IN_FORM_ENVIRONMENT_SYMBOL, 4097);
    this.addToGlobalVarEnvironmentProc = new ModuleMethod(frame, 8, ADD_TO_GLOBAL_VAR_ENVIRONMENT_SYMBOL, 8194);
    this.addToEventsProc = new ModuleMethod(frame, 9, ADD_TO_EVENTS_SYMBOL, 8194);
    this.addToComponentsProc = new ModuleMethod(frame, 10, ADD_TO_COMPONENTS_SYMBOL, 16388);
    this.addToGlobalVarsProc = new ModuleMethod(frame, 11, ADD_TO_GLOBAL_VARS_SYMBOL, 8194);
    this.addToFormDoAfterCreationProc = new ModuleMethod(frame, 12, ADD_TO_FORM_DO_AFTER_CREATION_SYMBOL, 4097);
    this.sendErrorProc = new ModuleMethod(frame, 13, SEND_ERROR_SYMBOL, 4097);
    this.processExceptionProc = new ModuleMethod(frame, 14, "process-exception", 4097);
    this.dispatchEventProc = new ModuleMethod(frame, 15, DISPATCH_EVENT_SYMBOL, 16388);
    this.dispatchGenericEventProc = new ModuleMethod(frame, 16, DISPATCH_GENERIC_EVENT_SYMBOL, 16388);
    this.lookupHandlerProc = new ModuleMethod(frame, 17, LOOKUP_HANDLER_SYMBOL, 8194);
    // The static thunks are reassigned on every constructor call, so they belong to the most
    // recently built Screen1.
    nullValueThunk = new ModuleMethod(frame, 18, null, 0);
    nullValueThunk.setProperty("source-location", "/tmp/runtime4388378206063368401.scm:627");
    this.defineProc = new ModuleMethod(frame, 19, "$define", 0);
    nrInitThunk = new ModuleMethod(frame, 20, null, 0);
    setFileReplThunk = new ModuleMethod(frame, 21, null, 0);
    setFileValueThunk = new ModuleMethod(frame, 22, null, 0);
    setFileInitThunk = new ModuleMethod(frame, 23, null, 0);
    midFileInitThunk = new ModuleMethod(frame, 24, null, 0);
    pngFileInitThunk = new ModuleMethod(frame, 25, null, 0);
    formSetupThunk = new ModuleMethod(frame, 26, null, 0);
    // Handler procedures are named with their event symbol, the same symbol run binds them under.
    this.screen1InitializeProc = new ModuleMethod(frame, 27, SCREEN1_INITIALIZE_SYMBOL, 0);
    label1ReplThunk = new ModuleMethod(frame, 28, null, 0);
    label1Thunk = new ModuleMethod(frame, 29, null, 0);
    arrangement1ReplThunk = new ModuleMethod(frame, 30, null, 0);
    arrangement1Thunk = new ModuleMethod(frame, 31, null, 0);
    btnPlayAReplThunk = new ModuleMethod(frame, 32, null, 0);
    btnPlayAThunk = new ModuleMethod(frame, 33, null, 0);
    this.btnPlayAClickProc = new ModuleMethod(frame, 34, BTN_PLAY_A_CLICK_SYMBOL, 0);
    btnStopAReplThunk = new ModuleMethod(frame, 35, null, 0);
    btnStopAThunk = new ModuleMethod(frame, 36, null, 0);
    this.btnStopAClickProc = new ModuleMethod(frame, 37, BTN_STOP_A_CLICK_SYMBOL, 0);
    arrangement2ReplThunk = new ModuleMethod(frame, 38, null, 0);
    arrangement2Thunk = new ModuleMethod(frame, 39, null, 0);
    btnGuessNoteReplThunk = new ModuleMethod(frame, 40, null, 0);
    btnGuessNoteThunk = new ModuleMethod(frame, 41, null, 0);
    this.btnGuessNoteClickProc = new ModuleMethod(frame, 42, BTN_GUESS_NOTE_CLICK_SYMBOL, 0);
    btnShowNoteReplThunk = new ModuleMethod(frame, 43, null, 0);
    btnShowNoteThunk = new ModuleMethod(frame, 44, null, 0);
    this.btnShowNoteClickProc = new ModuleMethod(frame, 45, BTN_SHOW_NOTE_CLICK_SYMBOL, 0);
    btnNextReplThunk = new ModuleMethod(frame, 46, null, 0);
    btnNextThunk = new ModuleMethod(frame, 47, null, 0);
    this.btnNextClickProc = new ModuleMethod(frame, 48, BTN_NEXT_CLICK_SYMBOL, 0);
    image1ReplThunk = new ModuleMethod(frame, 49, null, 0);
    image1Thunk = new ModuleMethod(frame, 50, null, 0);
    player1ReplThunk = new ModuleMethod(frame, 51, null, 0);
    player1Thunk = new ModuleMethod(frame, 52, null, 0);
    soundAReplThunk = new ModuleMethod(frame, 53, null, 0);
    soundAThunk = new ModuleMethod(frame, 54, null, 0);
    soundRestReplThunk = new ModuleMethod(frame, 55, null, 0);
    soundRestThunk = new ModuleMethod(frame, 56, null, 0);
  }

  /**
   * Defaults to Boolean.FALSE, the value dispatchGenericEvent tests for.
   */
  public Object lookupInFormEnvironment(final Symbol name) {
    return this.lookupInFormEnvironment(name, Boolean.FALSE);
  }

  /**
   * Runnable entry point. It runs the module body with VoidConsumer as the context's consumer, so
   * values written in REPL mode are discarded, then passes the saved consumer and any throwable to
   * ModuleBody.runCleanup.
   */
  @Override
  public void run() {
    final CallContext context = CallContext.getInstance();
    final Consumer consumer = context.consumer;
    context.consumer = VoidConsumer.instance;
    Throwable throwable;
    try {
      this.run(context);
      throwable = null;
    }
    catch (Throwable thrown) {
      throwable = thrown;
    }
    ModuleBody.runCleanup(context, throwable, consumer);
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original throwable propagates as is. The
    // RuntimeException return type lets callers write throw rethrow(...) so the compiler sees that
    // path end.
    throw (T)thrown;
  }
}
