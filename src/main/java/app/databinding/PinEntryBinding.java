/*
 * Binds a PIN entry screen whose only variable, an EventState, drives a click action, the
 * visibility of a container and the view model of an included keyboard binding. Two included
 * layouts are held as child bindings. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to both children, so the children refresh, report pending work and
 * observe LiveData together with this binding. Each pass that needs it reads eventState.isActive,
 * registers an observer on it, and shows or hides the container from its value. Clicks on the
 * action button reach onIndexClick through a ClickListener, which calls handleClick on the current
 * event state.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import event.EventState;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import nu.veldezo.event_core.components.EventActionButton;

import view.binding.VeldezoInputBindingsKt;
import click.ClickListener;
    /**
     * Pin entry screen with two included layouts: pinIndicator in slot 4 and pinKeyboard in slot 5,
     * both inside the layout in slot 1. Flags: 0x1 pinKeyboard, 0x2 eventState.isActive, 0x4
     * pinIndicator, 0x8 eventState, 0x10 full refresh.
     */
    public class PinEntryBinding extends ActionButtonBinding implements ClickListener.ClickHandler {

        /**
         * Declares that slot 1 holds two included layouts, which are bound into slots 4 and 5. 13
         * is the total slot count.
         */
        public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
        /**
         * Slots 6 to 12 are found by view id. Slots 0 to 3 come from layout tags, which the
         * constructor clears.
         */
        public static final android.util.SparseIntArray sViewsWithIds;
        static {
            sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
            sIncludes.setIncludes(1
                    , new String[] {"pin_input_indicator", "pin_input_keyboard"}
                    , new int[] {4, 5}
                    , new int[] {nl.meetmijntijd.greatrun.R.layout.pin_input_indicator,
                    nl.meetmijntijd.greatrun.R.layout.pin_input_keyboard});
            sViewsWithIds = new android.util.SparseIntArray();
            sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.progress, 6);
            sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.imageContainer, 7);
            sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.image, 8);
            sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.initials, 9);
            sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.name, 10);
            sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.keyboardGuide, 11);
            sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.loadingIndicator, 12);
        }
        /**
         * Created once in the constructor with source id 1. It is attached to the action button
         * only in a full-refresh pass.
         */
        @Nullable
        public final android.view.View.OnClickListener mCallback21;

        public PinEntryBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
        }

        private PinEntryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // The 3 is the count of observed local fields. onFieldChange maps them as 0
            // pinKeyboard, 1 isActive LiveData and 2 pinIndicator.
            super(bindingComponent, root, 3, (EventActionButton) bindings[2], (ImageView) bindings[8],
                    (CardView) bindings[7], (ContainerBinding) bindings[4], (TextView) bindings[9],
                    (ActionButtonsBinding) bindings[5], (Guideline) bindings[11],
                    (CircularProgressIndicator) bindings[12], (FrameLayout) bindings[3], (TextView) bindings[10],
                    (DonutProgress) bindings[6]);
            this.actionButton.setTag(null);
            // Registers each included binding as contained in this one, so a rebind that a child
            // requests is routed through this binding.
            setContainedBinding(this.pinKeyboard);
            setContainedBinding(this.pinIndicator);
            this.containerLayout.setTag(null);
            ((FrameLayout) bindings[0]).setTag(null);
            ((ConstraintLayout) bindings[1]).setTag(null);
            setRootTag(root);
            // The listener is created before invalidateAll, so the first pass has a non-null
            // callback to attach.
            mCallback21 = new ClickListener(this, 1);
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // Only 0x10 is set here. It is part of the masks 0x1a and 0x18 in
                    // executeBindings, so a full refresh re-reads isActive, re-attaches the click
                    // listener and pushes the event state to the keyboard.
                    mDirtyFlags = 0x10L;
            }
            // The children are invalidated too, so a full refresh of this binding also rebinds
            // both included layouts.
            pinKeyboard.invalidateAll();
            pinIndicator.invalidateAll();
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            // Pending work in either included binding counts as pending here, even when this
            // binding's own flags are clear.
            if (pinKeyboard.hasPendingBindings()) {
                return true;
            }
            if (pinIndicator.hasPendingBindings()) {
                return true;
            }
            return false;
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable)  {
            boolean variableSet = true;
            // variable id of the generated BR class
            if (6 == variableId) {
                // Stored before the flag is set, so the scheduled pass reads this state. Flag 0x8
                // makes that pass re-read isActive and hand the state to the keyboard.
                this.mEventState = (event.EventState) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                notifyPropertyChanged(6);
                super.requestRebind();
            }
            else {
                variableSet = false;
            }
                return variableSet;
        }

        @Override
        public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
            super.setLifecycleOwner(lifecycleOwner);
            // The included bindings need the owner as well, because LiveData observers are
            // attached only when a lifecycle owner is set.
            pinKeyboard.setLifecycleOwner(lifecycleOwner);
            pinIndicator.setLifecycleOwner(lifecycleOwner);
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // Each case sets one dirty bit and returns true, so a rebind follows. An unknown local
            // id, or a field id other than 0, returns false and leaves the flags unchanged.
            switch (localFieldId) {
                case 0 :
                    return onChangeProgressRing((ContainerBinding) object, fieldId);
                case 1 :
                    return onChangeEventStateIsActive((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
                case 2 :
                    return onChangeAvatarView((ActionButtonsBinding) object, fieldId);
            }
            return false;
        }
        private boolean onChangeProgressRing(ContainerBinding PinKeyboard, int fieldId) {
            switch (fieldId) {
                case 0: {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
            }
            return false;
        }
        private boolean onChangeEventStateIsActive(androidx.lifecycle.LiveData<java.lang.Boolean> EventStateIsActive, int fieldId) {
            switch (fieldId) {
                case 0: {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
            }
            return false;
        }
        private boolean onChangeAvatarView(ActionButtonsBinding PinIndicator, int fieldId) {
            switch (fieldId) {
                case 0: {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
            }
            return false;
        }

        @Override
        protected void executeBindings() {
            long dirtyFlags = 0;
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            event.EventState eventState = mEventState;
            androidx.lifecycle.LiveData<java.lang.Boolean> eventStateIsActive = null;
            java.lang.Boolean eventStateIsActiveGetValue = null;

            // 0x1a combines an isActive change (0x2), a new event state (0x8) and a full refresh
            // (0x10). Changes in the included bindings alone (0x1 or 0x4) skip this read.
            if ((dirtyFlags & 0x1aL) != 0) {



                    if (eventState != null) {
                        // read eventState.isActive
                        eventStateIsActive = eventState.isActive;
                    }


                    // Registering again under id 1 moves the observer to the current LiveData.
                    // Passing null drops the old observer, so a replaced event state stops
                    // triggering rebinds.
                    updateLiveDataRegistration(1, eventStateIsActive);


                    // A null event state, or a LiveData without a value, leaves the value null,
                    // and that null is passed as it is to setViewGoneUnless.
                    if (eventStateIsActive != null) {
                        // read eventState.isActive.getValue()
                        eventStateIsActiveGetValue = eventStateIsActive.getValue();
                    }
            }
            if ((dirtyFlags & 0x10L) != 0) {

                this.actionButton.setOnClickListener(mCallback21);
            }
            // 0x18 is a full refresh or a new event state. The keyboard binding receives the same
            // object, including null.
            if ((dirtyFlags & 0x18L) != 0) {

                this.pinKeyboard.setViewModel(eventState);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                VeldezoInputBindingsKt.setViewGoneUnless(this.containerLayout, eventStateIsActiveGetValue);
            }
            // The children run after this binding has pushed eventState into pinKeyboard, so they
            // bind the new value in the same pass.
            executeBindingsOn(pinKeyboard);
            executeBindingsOn(pinIndicator);
        }
        /**
         * Handles clicks on the action button. sourceId is not checked because mCallback21, with
         * source id 1, is the only listener this class creates. With no event state set, the click
         * does nothing.
         */
        @Override
        public final void onIndexClick(int sourceId, android.view.View callbackArg_0) {
            // localize variables for thread safety
            // eventState != null
            boolean eventStateJavaLangObjectNull = false;
            // eventState
            EventState eventState = mEventState;


            eventStateJavaLangObjectNull = (eventState) != (null);
            if (eventStateJavaLangObjectNull) {



                eventState.handleClick();
            }
        }
        /**
         * Starts with all bits set; the constructor's invalidateAll replaces this with 0x10.
         */
        public  long mDirtyFlags = 0xffffffffffffffffL;
    }
