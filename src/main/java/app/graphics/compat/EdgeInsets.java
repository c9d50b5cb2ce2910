/*
 * Holds an immutable value for the four edge offsets (left, top, right, bottom) and converts it to
 * and from the platform Insets type. Value equality and hashing use all four fields, so instances
 * act as keys regardless of identity.
 */
package app.graphics.compat;

import android.graphics.Insets;

public final class EdgeInsets {

	public static final EdgeInsets EMPTY = new EdgeInsets(0, 0, 0, 0);
	public final int left;
	public final int top;
	public final int right;
	public final int bottom;

	public EdgeInsets(int left, int top, int right, int bottom) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}

	/**
	 * All-zero input returns the shared EMPTY instance instead of allocating. The public
	 * constructor can still make other zero instances, and equals treats those as equal to EMPTY.
	 */
	public static EdgeInsets of(int left, int top, int right, int bottom) {
		if (left == 0 && top == 0 && right == 0 && bottom == 0) {
			return EMPTY;
		}
		return new EdgeInsets(left, top, right, bottom);
	}

	public static EdgeInsets fromInsets(Insets insets) {
		return EdgeInsets.of(insets.left, insets.top, insets.right, insets.bottom);
	}

	public Insets toInsets() {
		return Insets.of(left, top, right, bottom);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		// The exact class check, not instanceof, means only another EdgeInsets can compare equal.
		if (o == null || getClass() != o.getClass())
			return false;

		EdgeInsets insets = (EdgeInsets) o;

		if (bottom != insets.bottom)
			return false;
		if (left != insets.left)
			return false;
		if (right != insets.right)
			return false;
		return top == insets.top;
	}

	@Override
	public int hashCode() {
		// Uses the usual 31-multiplier chain in the same field order as the constructor, so equal
		// objects hash alike.
		int result = left;
		result = 31 * result + top;
		result = 31 * result + right;
		result = 31 * result + bottom;
		return result;
	}

	@Override
	public String toString() {
		return "Insets{"
				+ "left=" + left
				+ ", top=" + top
				+ ", right=" + right
				+ ", bottom=" + bottom
				+ '}';
	}
}
