/*
 * Reads one JSON object into a model object built from a "filename" string and a Base64-decoded
 * "contents" byte array. Unknown keys are skipped, and an object lacking either key throws
 * IllegalStateException. A single shared INSTANCE serves as the adapter.
 */
package app.crashreport;

import android.util.Base64;
import android.util.JsonReader;

import java.io.IOException;
import java.util.Objects;

import encoding.ReportEncoder;

import util.Strings;

public final class FileContentsAdapter implements ReportJsonTransform.Adapter {
  public static final FileContentsAdapter INSTANCE = new FileContentsAdapter();

  @Override
  public Object read(JsonReader reader) throws IOException {
    ReportEncoder encoder = ReportJsonTransform.ENCODER;
    reader.beginObject();
    String filename = null;
    byte[] contents = null;
    while (reader.hasNext()) {
        String name = reader.nextName();
        Objects.requireNonNull(name);
        switch(name) {
            case "filename":
                filename = reader.nextString();
                Objects.requireNonNull(filename, "Null filename");
                break;
                
            case "contents":
                // Base64.decode throws IllegalArgumentException on text that is not valid Base64.
                contents = Base64.decode(reader.nextString(), Base64.NO_WRAP);
                Objects.requireNonNull(contents, "Null contents");
                break;
                
            default:
                reader.skipValue();
        }
    }
    reader.endObject();

    // Collects every absent key, so if both are missing the message reads "Missing required
    // properties: filename contents".
    String missing;
    if (filename == null) {
      missing = " filename";
    } else {
      missing = "";
    }
    if (contents == null) {
      missing = Strings.concat(missing, " contents");
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException(Strings.concat("Missing required properties:", missing));
    }
    return new com.google.firebase.crashlytics.internal.model.e_2(filename, contents, null);
  }
}
