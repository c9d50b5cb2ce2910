/*
 * Concrete binding that turns a Split into three strings: the split name, the passing time as
 * hours:minutes:seconds and the pace as minutes:seconds scaled by the user's distance unit.
 * setSplit raises dirty bit 1 and invalidateAll bit 2, and either bit makes executeBindings
 * recompute and write all three texts. The unit is read from PreferenceStore at bind time, so a
 * changed preference shows only after the next setSplit or invalidateAll. The progress bar is
 * exposed but never written here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.FormattingKt;
import nu.veldezo.event_core.data.model.Split;
import nu.veldezo.event_core.data.model.UnitDistance;

import app.preferences.PreferenceStore;




import androidx.databinding.adapters.TextViewBindingAdapter;
public class SplitBindingImpl
extends SplitBinding {
    /**
     * Only the progress bar needs an id; slots 0 to 3 (root, distance, pace and time texts) are
     * the views whose tags the constructor clears.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.progressBar, 4);
    }

    public SplitBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewsWithIds));
    }

    // Takes the views found by mapBindings, indexed as registered in viewsWithIds
    private SplitBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Superclass order is pace, progress, time, distance, hence slots 2, 4, 3, 1.
        super(bindingComponent, view, 0, (TextView) bindings[2], (LinearProgressIndicator) bindings[4], (TextView) bindings[3], (TextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.paceTextView.setTag(null);
        this.timeTextView.setTag(null);
        this.distanceTextView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reset under the lock so a setSplit during the update re-dirties the binding for the
            // next pass.
            this.mDirtyFlags = 0L;
        }
        Split split = this.mSplit;
        // Either bit (1 from setSplit, 2 from invalidateAll) passes mask 3; with a null split all
        // three texts are cleared.
        long splitDirty = dirtyFlags & 3L;
        String paceText = null;
        String passingText;
        String splitName;
        if (splitDirty != 0L && split != null) {
            // Read fresh on each pass and used only for the pace text.
            UnitDistance unitDistance = PreferenceStore.INSTANCE.getUnitDistance();
            long pace = split.getPace();
            // A pace of zero or below shows "-"; otherwise the pace is multiplied by the unit's
            // pace factor, truncated to long, split into duration parts and printed as two-digit
            // fields, so parts of 5 minutes and 7 seconds give 05:07.
            if (pace > 0L) {
                Map<TimeUnit, Long> paceParts = FormattingKt.toDurationParts((long) (unitDistance.getPaceFactor() * pace), false, true);
                Object[] paceArgs = new Object[2];
                paceArgs[0] = paceParts.get(TimeUnit.MINUTES);
                paceArgs[1] = paceParts.get(TimeUnit.SECONDS);
                paceText = String.format("%02d:%02d", Arrays.copyOf(paceArgs, 2));
            } else {
                paceText = "-";
            }
            // The passing time is not scaled by the unit: a value above zero whose parts are 1
            // hour, 2 minutes and 3 seconds prints 01:02:03, and zero or below prints "-".
            long passing = split.getPassing();
            if (passing > 0L) {
                Map<TimeUnit, Long> passingParts = FormattingKt.toDurationParts(passing, false, true);
                Object[] passingArgs = new Object[3];
                passingArgs[0] = passingParts.get(TimeUnit.HOURS);
                passingArgs[1] = passingParts.get(TimeUnit.MINUTES);
                passingArgs[2] = passingParts.get(TimeUnit.SECONDS);
                passingText = String.format("%02d:%02d:%02d", Arrays.copyOf(passingArgs, 3));
            } else {
                passingText = "-";
            }
            // Shown in the distance text view.
            splitName = split.getSplitName();
        } else {
            passingText = null;
            splitName = null;
        }
        // Texts are written only when a bit was set, and TextViewBindingAdapter.setText skips
        // unchanged text.
        if (splitDirty != 0L) {
            TextViewBindingAdapter.setText(this.paceTextView, paceText);
            TextViewBindingAdapter.setText(this.timeTextView, passingText);
            TextViewBindingAdapter.setText(this.distanceTextView, splitName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = this.mDirtyFlags != 0L;
            return pending;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone still refreshes the texts because executeBindings masks with 3.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Id 4 is the split variable; other ids return false, and a non-Split value throws
        // ClassCastException.
        if (4 == variableId) {
            this.setSplit((Split) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setSplit(Split split) {
        this.mSplit = split;
        synchronized (this) {
            // OR keeps any pending bit 2 so one rebind covers both updates.
            this.mDirtyFlags |= 1L;
        }
        // Notifies property listeners with id 4, the same id setVariable handles.
        this.notifyPropertyChanged(4);
        this.requestRebind();
    }
}
