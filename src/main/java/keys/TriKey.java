package keys;

import app.barcode.PatternGroup;
import app.barcode.Point;

/**
 * A key made of two points and a pattern group.
 */
public final class TriKey
{

    public final Point first;

    public final Point second;

    /**
     * Any of the three fields may be null; equals, hashCode and toString all accept that.
     */
    public final PatternGroup third;

    /**
     * The boolean argument is not used.
     */
    public TriKey(Point first, Point second, PatternGroup third, boolean nothing)
    {

        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Returns true if obj1 is equal to obj2 (or both are null)
     *
     * @param obj1 obj1 from comparison
     * @param obj2 obj2 from comparison
     * @return true if obj1 is equal to obj2 (or both are null)
     */
    public static boolean objectsEqual(Object obj1, Object obj2)
    {
        return obj1 == null ? obj2 == null : obj1.equals(obj2);
    }

    public static int hashOrZero(Object obj)
    {
        return obj == null ? 0 : obj.hashCode();
    }

    /**
     * Return true of the 3 components are equal to that of the given object.
     *
     * @param obj the object to check against
     * @return true if equal
     */
    @Override
    public boolean equals(Object obj)
    {
        // A null argument fails instanceof and returns false.
        if (!(obj instanceof TriKey)) return false;
        TriKey other = (TriKey) obj;
        return objectsEqual(this.first, other.first) &&
                objectsEqual(this.second, other.second) &&
                objectsEqual(this.third, other.third);

    }

    @Override
    public int hashCode()
    {
        // XOR ignores order, so keys with first and second swapped hash alike. An equal first and
        // second cancel to zero, leaving only the hash of third. Equal keys still always hash
        // equally.
        return hashOrZero(this.first) ^ hashOrZero(this.second) ^ hashOrZero(this.third);
    }

    @Override
    public String toString()
    {
        // Shows only the group's index, not the whole group.
        return "[ " + first + " , " + second + " : " + (third == null ? "null" : third.index) + " ]";
    }
}
