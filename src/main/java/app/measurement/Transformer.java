/*
 * Maps a byte array plus two int arguments to a byte array result.
 */
package app.measurement;

public interface Transformer {
    byte[] transform(byte[] bArr, int i, int i2);
}
