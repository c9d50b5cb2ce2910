/*
 * Concrete binding for a card layout with an image, a title and an event count. It maps the views,
 * clears their binding tags and runs binding passes that evaluate nothing, because no variable or
 * observable feeds it. The dirty flags serve only to report whether a pass is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.meetmijntijd.greatrun.R;

public class EventCardBinding extends CardBinding {

    /**
     * Keys are view ids and values are slots in the bindings array. Slot 0, which is not listed
     * here, is filled by mapBindings from the tagged root card.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        viewIds.put(R.id.image, 1);
        viewIds.put(R.id.title, 2);
        viewIds.put(nl.meetmijntijd.greatrun.R.id.eventCount, 3);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and reports success without storing the value or scheduling a rebind.
        return true;
    }

    public EventCardBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 4 slots, matching indices 0 to 3 in the casts below, from
        // the tagged root and the viewIds table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private EventCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (AppCompatImageView) bindings[1]
                , (CardView) bindings[0]
                , (TextView) bindings[2]
        );
        // Clears the tag that mapBindings used to find the card at slot 0, so no binding marker is
        // left on the view.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 marks a full rebind. It replaces the initial -1, so hasPendingBindings
            // returns true until executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so the pass only marks the binding clean.
            mDirtyFlags = 0L;
        }
    }
}
