/*
 * Reads the next property name from a JsonReader and fails with NullPointerException if it is
 * null.
 */
package app.crashreport;

import android.util.JsonReader;

import java.io.IOException;
import java.util.Objects;

public final class NameReader {
  public static String readName(JsonReader jsonReader) throws IOException {
    String name = jsonReader.nextName();
    Objects.requireNonNull(name);
    return name;
  }
}
