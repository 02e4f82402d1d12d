// Stand-in for App Inventor's YAIL runtime (com.google.youngandroid.runtime), written for this
// project from its callers: the members that Screen1 calls, nothing more.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.math.IntNum;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * The runtime of compiled blocks programs. It keeps the current form, whose formEnvironment holds
 * the components and handlers and whose globalVarEnvironment holds the globals; it finds
 * components by name and calls their properties and methods with values coerced to the types that
 * the blocks give.
 */
public class runtime extends ModuleBody implements Runnable {
  /**
   * Not false while the blocks editor drives the app live.
   */
  public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
  /**
   * The current form.
   */
  public static Object $Stthis$Mnform$St;
  /**
   * The blocks' null value.
   */
  public static Object $Stthe$Mnnull$Mnvalue$St;
  /**
   * (random-integer low high): a random integer from low to high, both included.
   */
  public static final ModuleMethod random$Mninteger = new ModuleMethod(new runtime(), 1, "random-integer", 8194);
  private static final Random RANDOM = new Random();

  /**
   * The module's body: its definitions are made as the class loads.
   */
  @Override
  public void run() {
  }

  @Override
  public Object apply2(final ModuleMethod method, final Object low, final Object high) throws Throwable {
    if (method.selector != 1) {
      return super.apply2(method, low, high);
    }
    final long from = Math.min(((Number)low).longValue(), ((Number)high).longValue());
    final long to = Math.max(((Number)low).longValue(), ((Number)high).longValue());
    return IntNum.make((int)(from + RANDOM.nextInt((int)(to - from + 1))));
  }

  public static void setThisForm() {
    $Stthis$Mnform$St = Form.getActiveForm();
  }

  public static void initRuntime() {
    setThisForm();
  }

  private static Environment environment(final String name) throws Throwable {
    return (Environment)SlotGet.field.apply2($Stthis$Mnform$St, name);
  }

  public static Object addGlobalVarToCurrentFormEnvironment(final Symbol name, final Object value) throws Throwable {
    environment("globalVarEnvironment").put(name, value);
    return null;
  }

  public static Object lookupGlobalVarInCurrentFormEnvironment(final Symbol name, final Object defaultValue) throws Throwable {
    final Environment globals = environment("globalVarEnvironment");
    return globals.isBound(name) ? globals.get(name) : defaultValue;
  }

  public static void addToCurrentFormEnvironment(final Symbol name, final Object value) throws Throwable {
    environment("formEnvironment").put(name, value);
  }

  /**
   * The component bound under the name in the current form; the form's own name gives the form.
   */
  private static Object lookupComponent(final Object name) throws Throwable {
    if (name == SlotGet.field.apply2($Stthis$Mnform$St, "formNameSymbol")) {
      return $Stthis$Mnform$St;
    }
    final Environment components = environment("formEnvironment");
    if (!components.isBound((Symbol)name)) {
      throw new YailRuntimeError("Cannot find the component: " + name, "Problem with application");
    }
    return components.get((Symbol)name);
  }

  /**
   * Makes a component in its container at once, binds it under its name and applies its init
   * thunk, if any.
   */
  public static Object addComponentWithinRepl(final Object containerName, final Object type, final Object name, final Object init) throws Throwable {
    final Object component = Invoke.make.apply2(type, lookupComponent(containerName));
    SlotSet.set$Mnfield$Ex.apply3($Stthis$Mnform$St, name, component);
    addToCurrentFormEnvironment((Symbol)name, component);
    return (init == Boolean.FALSE) ? null : ((Procedure)init).apply0();
  }

  /**
   * Sets the component's property to the value coerced to the type.
   */
  public static Object setAndCoerceProperty$Ex(final Object component, final Object property, final Object value, final Object type) throws Throwable {
    return invoke(component, property, Pair.make(value, LList.Empty), Pair.make(type, LList.Empty));
  }

  /**
   * Calls the component's method with the arguments coerced to their types.
   */
  public static Object callComponentMethod(final Object component, final Object method, final Object args, final Object types) throws Throwable {
    return invoke(component, method, args, types);
  }

  private static Object invoke(final Object component, final Object member, final Object args, final Object types) throws Throwable {
    final List<Object> invokeArgs = new ArrayList<>();
    invokeArgs.add((component instanceof Symbol) ? lookupComponent(component) : component);
    invokeArgs.add(member.toString());
    invokeArgs.addAll(coerce((LList)args, (LList)types, member.toString()));
    try {
      return Invoke.invoke.applyN(invokeArgs.toArray());
    }
    catch (IOException exception) {
      throw new YailRuntimeError("Unable to load " + exception.getMessage(), "Asset not found");
    }
  }

  /**
   * Applies the primitive to the arguments coerced to their types.
   */
  public static Object callYailPrimitive(final Object primitive, final Object args, final Object types, final Object codeBlocksName) throws Throwable {
    return ((Procedure)primitive).applyN(coerce((LList)args, (LList)types, codeBlocksName.toString()).toArray());
  }

  /**
   * Each argument coerced to its type symbol: number, text or boolean; any other type takes the
   * value as it is.
   */
  private static List<Object> coerce(final LList args, final LList types, final String operation) {
    final List<Object> coerced = new ArrayList<>();
    final Iterator<Object> type = types.iterator();
    for (Object arg : args) {
      final Object value = coerce(arg, type.next().toString());
      if (value == null) {
        throw new YailRuntimeError("The operation " + operation + " cannot accept the argument " + arg, "Bad arguments to " + operation);
      }
      coerced.add(value);
    }
    return coerced;
  }

  /**
   * The value as the type, or null where it can't be.
   */
  private static Object coerce(final Object value, final String type) {
    switch (type) {
      case "number":
        if (!(value instanceof CharSequence)) {
          return (value instanceof Number) ? value : null;
        }
        try {
          final String text = value.toString().trim();
          return text.matches("[-+]?\\d+") ? IntNum.make(Integer.parseInt(text)) : Double.valueOf(text);
        }
        catch (NumberFormatException exception) {
          return null;
        }
      case "text":
        return (value instanceof CharSequence || value instanceof Number || value instanceof Boolean) ? value.toString() : null;
      case "boolean":
        return (value instanceof Boolean) ? value : null;
      default:
        return value;
    }
  }
}
