/*
 * Binds an event detail layout to a DetailViewModel. Its main and secondary buttons set the view
 * model's buttonClicked and secondaryButtonClicked flags. A full rebind wires both buttons and
 * tints the secondary button, the title links and the progress bar with the current event's
 * colors. Only bit 0x2, set by invalidateAll, triggers work in executeBindings. setVariable sets
 * 0x1, which stores the view model for click handling but re-applies nothing. The colors come from
 * EventColors, so EventColors.context must be set before the first pass.
 */
package app.databinding;

import android.app.Application;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import click.ClickListener;

import app.extensions.ExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.components.EventButton;
import nu.veldezo.event_core.data.model.Event;

import shortcut.DetailViewModel;

import app.theme.EventColors;

public class EventDetailsBinding extends ButtonProgressBinding implements ClickListener.ClickHandler {
    /**
     * Three views found by id fill slots 5 to 7. Slots 0 to 4 come from the layout's binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    public long mDirtyFlags = -1L;
    /**
     * mCallback10 carries id 2 and goes on secondaryButton. mCallback9 carries id 1 and goes on
     * button. onIndexClick tells them apart by that id.
     */
    public final View.OnClickListener mCallback10;
    public final View.OnClickListener mCallback9;

    static {
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.content, 6);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.title, 7);
    }

    public EventDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private EventDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0, so no LiveData is observed, and onFieldChange returns false.
        super(bindingComponent, root, 0, (EventButton) bindings[2], (FrameLayout) bindings[5],
                (LinearLayout) bindings[6], (ProgressBar) bindings[4], (EventButton) bindings[3],
                (TextView) bindings[1], (TextView) bindings[7]);
        this.button.setTag(null);
        this.progress.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.secondaryButton.setTag(null);
        this.title.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback10 = new ClickListener(this, 2);
        mCallback9 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onIndexClick(int id, View view) {
        // The view model is read at click time. If it is null, neither case changes anything.
        switch (id) {
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                DetailViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel != null);
                if (viewModelJavaLangObjectNull) {
                    ExtensionsKt.setTrue(viewModel.secondaryButtonClicked);
                }
                break;
            }
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                DetailViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel != null);
                if (viewModelJavaLangObjectNull) {
                    ExtensionsKt.setTrue(viewModel.buttonClicked);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the dirty bits under the lock, so a change made during this pass sets
        // bits for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // When bit 0x2 is clear both colors stay 0. They are unused then, because the apply block
        // below tests the same bit.
        int accent;
        int primary = 0;
        if ((dirtyFlags & 0x2L) != 0) {
            // primary color: the event's own color, else the app's colorPrimary
            Event event = EventColors.INSTANCE.getCurrentEvent();
            String primaryColor;
            Integer parsedPrimary;
            if (event != null && (primaryColor = event.getColorPrimary()) != null) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
                // For example, "#FF0000" gives 0xFFFF0000.
                parsedPrimary = Color.parseColor(primaryColor);
            } else {
                parsedPrimary = null;
            }
            if (parsedPrimary == null) {
                Application context = EventColors.context;
                // EventColors.context is a lateinit property. If it is unset, this throws
                // UninitializedPropertyAccessException for "context".
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                primary = ContextCompat.getColor(context, R.color.colorPrimary);
            } else {
                primary = parsedPrimary;
            }

            // accent color: the event's own color, else the app's colorAccent
            Event accentEvent = EventColors.INSTANCE.getCurrentEvent();
            String accentColor;
            Integer parsedAccent;
            if (accentEvent != null && (accentColor = accentEvent.getColorSecondary()) != null) {
                parsedAccent = Color.parseColor(accentColor);
            } else {
                parsedAccent = null;
            }
            if (parsedAccent == null) {
                Application context = EventColors.context;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                accent = ContextCompat.getColor(context, R.color.colorAccent);
            } else {
                accent = parsedAccent;
            }
        } else {
            accent = 0;
        }
        // Uses the same bit as the color block, so listeners and tints are set together on each
        // full rebind. A view model change alone does not re-read the event colors.
        if ((dirtyFlags & 0x2L) != 0) {
            this.button.setOnClickListener(mCallback9);
            this.secondaryButton.setOnClickListener(mCallback10);
            this.secondaryButton.setIconTint(primary);
            this.secondaryButton.setTextColor(primary);
            this.title.setLinkTextColor(accent);
            // setIndeterminateTintList needs API 21. On older devices the progress bar keeps its
            // default tint.
            if (getBuildSdkInt() >= 21) {
                this.progress.setIndeterminateTintList(ColorStateList.valueOf(primary));
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit that executeBindings acts on.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts only id 6. It sets 0x1, notifies property 6 and requests a rebind, but that pass
        // finds no 0x2 bit and applies nothing.
        if (6 == variableId) {
            viewModel = (DetailViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
