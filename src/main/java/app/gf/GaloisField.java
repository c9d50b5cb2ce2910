/*
 * The constructor builds the exponent and log tables once; add, subtract, multiply, inverse and
 * monomial then work on elements through them, and INSTANCE is the shared field of size 929
 * generated by 3.
 */
package app.gf;

import poly.GaloisPolynomial;

// Arithmetic in the prime field GF(929), backed by exponent and logarithm tables.
public final class GaloisField {
    public final int[] expTable;
    public final int[] logTable;
    public final GaloisPolynomial zeroPoly;
    public final GaloisPolynomial onePoly;

    public static final GaloisField INSTANCE = new GaloisField(929, 3);

    public GaloisField(int size, int primitive) {
        this.expTable = new int[size];
        this.logTable = new int[size];

        int tmp = 1;
        for (int i = 0; i < size; i++) {
            this.expTable[i] = tmp;
            tmp = (tmp * primitive) % size;
        }

        // Stops one short because, in the prime field, expTable[size - 1] is 1 again and writing
        // it would overwrite logTable[1] = 0; logTable[0] is never set, so multiply and inverse
        // handle 0 first.
        for (int i = 0; i < size - 1; i++)
            this.logTable[this.expTable[i]] = i;

        this.zeroPoly = new GaloisPolynomial(this, new int[]{0});
        this.onePoly = new GaloisPolynomial(this, new int[]{1});
    }

    public final int add(int a, int b) {
        return (a + b) % 929;
    }

    public final int subtract(int a, int b) {
        return (a + 929 - b) % 929;
    }

    public final int multiply(int a, int b) {
        // Example: multiply(3, 3) adds the logs 1 + 1 = 2 and returns expTable[2] = 9; exponent
        // sums wrap modulo 928, the count of nonzero elements.
        if (a != 0 && b != 0)
            return this.expTable[(this.logTable[a] + this.logTable[b]) % 928];
        return 0;
    }

    public final int inverse(int a) {
        if (a == 0)
            throw new ArithmeticException();
        // Example: inverse(1) reads expTable[928], which is 1.
        return expTable[929 - logTable[a] - 1];
    }

    public final GaloisPolynomial monomial(int degree, int coefficient) {
        if (degree < 0)
            throw new IllegalArgumentException();

        if (coefficient == 0)
            return zeroPoly;

        int[] coefficients = new int[degree + 1];
        coefficients[0] = coefficient;
        return new GaloisPolynomial(this, coefficients);
    }
}
