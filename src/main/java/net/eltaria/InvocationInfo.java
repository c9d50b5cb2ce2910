/*
 * Pairs a reflected method with its argument list, held as an unmodifiable view, and prints them
 * as declaring class, method name and arguments, such as "pkg.Api.get() [1, a]".
 */
package net.eltaria;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

public final class InvocationInfo {
  public final Method method;
  public final List<?> arguments;
  public InvocationInfo(Method method, List<?> arguments) {
    this.method = method;
    this.arguments = Collections.unmodifiableList(arguments);
  }
  @Override public String toString() {
    return String.format("%s.%s() %s", method.getDeclaringClass().getName(), method.getName(), arguments);
  }
}
