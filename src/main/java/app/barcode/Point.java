/*
 * Immutable integer coordinate with value equality. The XOR hash gives swapped coordinates the
 * same code, e.g. (1,2) and (2,1) both hash to 3. toString prints "x(y)".
 */
package app.barcode;

public class Point {

    public final int x;
    public final int y;

    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof Point))
            return false;

        Point that = (Point) object;
        return this.x == that.x && this.y == that.y;
    }

    @Override
    public final int hashCode() {
        return this.x ^ this.y;
    }

    @Override
    public final String toString() {
        return x + "(" + y + ")";
    }
}
