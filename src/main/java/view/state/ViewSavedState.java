/*
 * Saved view state that stores three ints, position, offset and count, in a Parcel after the
 * superclass state.
 */
package view.state;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class ViewSavedState extends View.BaseSavedState {
    public ViewSavedState(Parcelable superState) {
        super(superState);
    }

    public int position;
    public int offset;
    public int count;

    /**
     * Reads the fields in the same order writeToParcel writes them; changing one order without the
     * other would mix the values up.
     */
    private ViewSavedState(Parcel in) {
        super(in);
        position = in.readInt();
        offset = in.readInt();
        count = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        super.writeToParcel(out, i);
        out.writeInt(position);
        out.writeInt(offset);
        out.writeInt(count);
    }

    /**
     * The framework uses CREATOR to rebuild the state from a Parcel through the private
     * constructor, and newArray supplies typed arrays.
     */
    public static final Creator<ViewSavedState> CREATOR =
        new Creator<ViewSavedState>() {
            @Override
            public ViewSavedState createFromParcel(Parcel in) {
                return new ViewSavedState(in);
            }

            @Override
            public ViewSavedState[] newArray(int size) {
                return new ViewSavedState[size];
            }
        };
}
