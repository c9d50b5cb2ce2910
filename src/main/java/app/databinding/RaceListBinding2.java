/*
 * Binds a race list screen. It wires a primary button, a card and a secondary button to click
 * handlers that act on a FindParticipantsViewModel, and tints them with the event's primary
 * colour. The three ClickListener instances route clicks through onIndexClick by id: 1 performs
 * the view model's action, 2 sets its loading state and 3 sets its refreshing state.
 * executeBindings runs its work only when bit 2 is set by invalidateAll. The view model is read at
 * click time, so a later setVariable takes effect without a rebind.
 */
package app.databinding;

import android.app.Application;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import nl.meetmijntijd.greatrun.R;

import androidx.core.content.ContextCompat;
import app.extensions.ExtensionsKt;
import app.participants2.FindParticipantsViewModel;
import app.theme.EventColors;
import kotlin.jvm.internal.Intrinsics;
import click.ClickListener;
import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.data.model.Event;

public class RaceListBinding2 extends ListScreenBinding implements ClickListener.ClickHandler {
    public static final SparseIntArray viewIdMap;
    /**
     * Each listener forwards to onIndexClick with its own id: action is 1, live is 2, refresh is
     * 3.
     */
    public final View.OnClickListener actionClickListener;
    public final View.OnClickListener liveClickListener;
    /**
     * An image view with a binding tag but no id, reachable only through this field; it is tinted
     * with the other views.
     */
    public final AppCompatImageView mboundView4;
    public final View.OnClickListener refreshClickListener;
    public long dirtyFlags = -1;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.race_recycler, 5);
        viewIdMap.put(R.id.swipeRefresh, 6);
        viewIdMap.put(R.id.recycler, 7);
    }

    public RaceListBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    // bindings holds the views found by mapBindings, indexed as in viewIdMap
    private RaceListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (EventActionButton) bindings[1], (RecyclerView) bindings[5], (RecyclerView) bindings[7], (CardView) bindings[3], (EventActionButton) bindings[2], (SwipeRefreshLayout) bindings[6]);
        primaryButton.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // Slot 4 is not passed to the superclass, so this class holds it and clears its tag
        // itself.
        mboundView4 = (AppCompatImageView) bindings[4];
        mboundView4.setTag(null);
        card.setTag(null);
        secondaryButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The listeners are created before invalidateAll, because executeBindings attaches them
        // and would otherwise attach null.
        liveClickListener = new ClickListener(this, 2);
        refreshClickListener = new ClickListener(this, 3);
        actionClickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void onIndexClick(int sourceId, View callbackArg_0) {
        boolean hasViewModel = false;
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    FindParticipantsViewModel findParticipantsViewModel = viewModel;
                    if (findParticipantsViewModel != null) {
                        hasViewModel = true;
                    }
                    if (hasViewModel) {
                        // Id 3, the card, marks the view model's refreshing state as true through
                        // the setTrue extension.
                        ExtensionsKt.setTrue(findParticipantsViewModel.getRefreshingState());
                    }
                }
            } else {
                FindParticipantsViewModel findParticipantsViewModel2 = viewModel;
                if (findParticipantsViewModel2 != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    // Id 2, the secondary button, sets the loading state to TRUE.
                    findParticipantsViewModel2.getLoadingState().setValue(Boolean.TRUE);
                }
            }
        } else {
            // Id 1 is the primary button: it asks the view model to perform its action.
            FindParticipantsViewModel actionHandler = viewModel;
            if (actionHandler != null) {
                hasViewModel = true;
            }
            if (hasViewModel) {
                actionHandler.perform();
            }
        }
    }

    @Override
    protected void executeBindings() {
        Integer str;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int accountColor = 0;
        // Bit 2 is set only by invalidateAll or the initial -1. Setting the view model (bit 1)
        // does not enter this block.
        if ((dirtyFlags & 2) != 0) {
            // the event's primary color, else the app's colorPrimary
            Event event = EventColors.INSTANCE.getCurrentEvent();
            String colorHex;
            if (event != null && (colorHex = event.getColorPrimary()) != null) {
                str = Integer.valueOf(Color.parseColor(colorHex));
            } else {
                str = null;
            }
            if (str == null) {
                Application context = EventColors.context;
                if (context != null) {
                    accountColor = ContextCompat.getColor(context, R.color.colorPrimary);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
            } else {
                accountColor = str.intValue();
            }
        }
        if ((dirtyFlags & 2) != 0) {
            // Tint lists need API 21. Below that, the views keep their layout colours, but the
            // click listeners are still attached.
            if (getBuildSdkInt() >= 21) {
                primaryButton.setBackgroundTintList(ColorStateList.valueOf(accountColor));
                mboundView4.setImageTintList(ColorStateList.valueOf(accountColor));
                secondaryButton.setImageTintList(ColorStateList.valueOf(accountColor));
            }
            // The listeners are reattached on every full rebind. Each one reads viewModel when
            // clicked, not when attached.
            primaryButton.setOnClickListener(actionClickListener);
            card.setOnClickListener(refreshClickListener);
            secondaryButton.setOnClickListener(liveClickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Variable id 6 is the view model. Other ids return false.
        if (6 != variableId) {
            return false;
        }
        this.viewModel = (FindParticipantsViewModel) value;
        synchronized (this) {
            // Bit 1 only requests a rebind. executeBindings has no work for it, because the click
            // handlers read the field directly.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        requestRebind();
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
