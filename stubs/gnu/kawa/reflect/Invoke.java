// Stand-in for Kawa's gnu.kawa.reflect.Invoke, written for this project from its callers: make
// constructs an object and invoke calls a method, each by reflection on the public members whose
// parameters take the arguments.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;
import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * The make and invoke procedures.
 */
public class Invoke extends Procedure {
  /**
   * (make class args...): class is a Class or a class name.
   */
  public static final Invoke make = new Invoke(true);
  /**
   * (invoke object method-name args...).
   */
  public static final Invoke invoke = new Invoke(false);

  private final boolean constructs;

  private Invoke(final boolean constructs) {
    this.constructs = constructs;
  }

  @Override
  public Object applyN(final Object[] args) throws Throwable {
    final Object[] rest = Arrays.copyOfRange(args, this.constructs ? 1 : 2, args.length);
    try {
      if (this.constructs) {
        final Class<?> type = (args[0] instanceof Class) ? (Class<?>)args[0] : Class.forName(args[0].toString());
        final Constructor<?> constructor = (Constructor<?>)pick(type.getConstructors(), null, rest, type.getName());
        return constructor.newInstance(convert(constructor, rest));
      }
      final String name = args[1].toString();
      final Method method = (Method)pick(args[0].getClass().getMethods(), name, rest, name);
      return method.invoke(args[0], convert(method, rest));
    }
    catch (InvocationTargetException exception) {
      throw exception.getCause();
    }
  }

  /**
   * The first of the candidates named so (any, for constructors) whose parameters take the
   * arguments.
   */
  private static Executable pick(final Executable[] candidates, final String name, final Object[] args, final String what) {
    for (Executable candidate : candidates) {
      if ((name == null || candidate.getName().equals(name)) && convert(candidate, args) != null) {
        return candidate;
      }
    }
    throw new IllegalArgumentException("no public " + what + " takes " + Arrays.toString(args));
  }

  /**
   * The arguments converted to the parameter types, numbers to the primitive that is asked for,
   * or null where a parameter can't take its argument.
   */
  private static Object[] convert(final Executable target, final Object[] args) {
    final Class<?>[] types = target.getParameterTypes();
    if (types.length != args.length) {
      return null;
    }
    final Object[] converted = new Object[args.length];
    for (int i = 0; i < args.length; i++) {
      final Class<?> type = types[i];
      final Object arg = args[i];
      if (arg instanceof Number && (type == int.class || type == long.class || type == float.class || type == double.class)) {
        final Number number = (Number)arg;
        converted[i] = (type == int.class) ? (Object)number.intValue() : (type == long.class) ? (Object)number.longValue()
            : (type == float.class) ? (Object)number.floatValue() : (Object)number.doubleValue();
      }
      else if (type == boolean.class && arg instanceof Boolean) {
        converted[i] = arg;
      }
      else if (type == String.class && arg instanceof CharSequence) {
        converted[i] = arg.toString();
      }
      else if (!type.isPrimitive() && (arg == null || type.isInstance(arg))) {
        converted[i] = arg;
      }
      else {
        return null;
      }
    }
    return converted;
  }
}
