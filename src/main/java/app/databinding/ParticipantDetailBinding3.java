/*
 * Binds a participant result screen. The constructor maps 22 view slots and passes them to the
 * parent, and a ParticipantStats view model is the only input that reaches the views. setVariable
 * sends variable id 5 to setViewModel, which sets flag 0x2 and schedules a rebind. executeBindings
 * then reads three formatted strings from the view model and writes them into three text views.
 * Variable id 2 is accepted but changes no state. Flag 0x4 means a full refresh.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.race.ParticipantStats;

import nu.veldezo.event_core.components.EventButton;
import nu.veldezo.event_core.data.model.Participant;

import androidx.databinding.adapters.TextViewBindingAdapter;
public class ParticipantDetailBinding3 extends EventDetailBinding11 {

    /**
     * Resource ids of the views that mapBindings places into slots 4 to 21. Slots 0 to 3 are found
     * through layout tags instead, which the constructor clears with setTag(null) once they are
     * bound.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.timeCounter, 4);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.shareResultButton, 5);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.distanceDescription, 6);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.dividerDistancePace, 7);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.paceDescription, 8);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.dividerPaceFinish, 9);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.finishDescription, 10);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.overall, 11);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.overallDescription, 12);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.dividerOverallGender, 13);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.gender, 14);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.genderDescription, 15);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.splitsTitle, 16);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.splits, 17);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.rankingButton, 18);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.title, 19);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.arrow, 20);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.disclaimer, 21);
    }

    public ParticipantDetailBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the slot count, one past the highest slot index, 21, in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }

    private ParticipantDetailBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed to the parent is the number of observed local fields, so no LiveData or
        // observable field is registered by this binding.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[20], (TextView) bindings[21], (TextView) bindings[1],
                (TextView) bindings[6], (View) bindings[7], (View) bindings[13], (View) bindings[9], (TextView) bindings[3],
                (TextView) bindings[10], (TextView) bindings[14], (TextView) bindings[15], (TextView) bindings[11],
                (TextView) bindings[12], (TextView) bindings[2], (TextView) bindings[8], (RelativeLayout) bindings[18],
                (EventButton) bindings[5], (RecyclerView) bindings[17], (TextView) bindings[16], (TextView) bindings[4],
                (TextView) bindings[19]);
        this.dateTextView.setTag(null);
        this.distanceTextView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.statusTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 forces a full pass. executeBindings tests the mask 0x6, so both this refresh
                // and a new view model (0x2) rewrite all three text views.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable ids of the generated BR class
        if (5 == variableId) {
            setViewModel((app.race.ParticipantStats) variable);
        }
        else if (2 == variableId) {
            setParticipant((nu.veldezo.event_core.data.model.Participant) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.race.ParticipantStats ViewModel) {
        // The field is written before the flag is set, so the pass that requestRebind schedules
        // reads this view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that property id 5 changed; this is the same id that
        // setVariable accepts for the view model.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setParticipant(@Nullable nu.veldezo.event_core.data.model.Participant Participant) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A setter that runs during this pass
        // therefore sets a new bit and schedules another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so all three strings below come from the same view model.
        app.race.ParticipantStats viewModel = mViewModel;
        java.lang.String viewModelFormatRemainingTime = null;
        java.lang.String viewModelFormatFinishTime = null;
        java.lang.String viewModelFormatDistanceGetRootContext = null;
        android.content.Context viewModelFormatDistanceGetRootContextGetRoot = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model the three strings stay null and the views below receive
                // null text. For example, setViewModel(null) sets 0x2 and blanks all three views.
                if (viewModel != null) {
                    // read viewModel.formatDistance(getRoot().getContext())


                        // read getRoot().getContext()
                        viewModelFormatDistanceGetRootContextGetRoot = getRoot().getContext();

                    // formatDistance is given the root view's context, while the two time
                    // formatters take no arguments.
                    viewModelFormatDistanceGetRootContext = viewModel.formatDistance(viewModelFormatDistanceGetRootContextGetRoot);
                    // read viewModel.formatFinishTime()
                    viewModelFormatFinishTime = viewModel.formatFinishTime();
                    // read viewModel.formatRemainingTime()
                    viewModelFormatRemainingTime = viewModel.formatRemainingTime();
                }
        }
        // Uses the same 0x6 mask as the read above, so the views are written only in a pass where
        // the strings were just read.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.dateTextView, viewModelFormatDistanceGetRootContext);
            TextViewBindingAdapter.setText(this.distanceTextView, viewModelFormatFinishTime);
            TextViewBindingAdapter.setText(this.statusTextView, viewModelFormatRemainingTime);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x4.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
