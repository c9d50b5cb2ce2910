/*
 * Runs String.format over only the first count elements of args and checks the result for null
 * under the given expression text. A count larger than args.length pads the arguments with nulls.
 */
package app.navigation.actions;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class StringFormats {
   public static String formatMessage(Object[] args, int count, String format, String expression) {
      String formatted = String.format(format, Arrays.copyOf(args, count));
      Intrinsics.checkNotNullExpressionValue(formatted, expression);
      return formatted;
   }
}
