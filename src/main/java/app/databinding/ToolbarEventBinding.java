/*
 * Binds a search screen with a two-way search field. Text typed into searchInput flows through
 * titleCallback into the view model's searchQuery, and changes to searchQuery flow back into the
 * field on the next pass. Loading and searchQuery are observed in slots 0 and 1 and set bits 1 and
 * 2 of dirtyFlags, a new view model sets bit 4, and a full rebind sets bit 8. executeBindings
 * snapshots the mask and updates only the views whose inputs changed. Clicks on the action button
 * and on the search card reach the view model through onIndexClick.
 */
package app.databinding;

import android.app.Application;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.extensions.ExtensionsKt;
import app.theme.EventColors;
import click.ClickListener;
import androidx.core.content.ContextCompat;
import nl.meetmijntijd.greatrun.R;
import ranking.SearchRankingViewModel;
import kotlin.jvm.internal.Intrinsics;

import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.data.model.Event;

import androidx.databinding.adapters.TextViewBindingAdapter;
import view.binding.VeldezoInputBindingsKt;
public class ToolbarEventBinding extends SearchFieldBinding3 implements ClickListener.ClickHandler {

    //region Callback

    public InverseBindingListener titleCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs from the text watcher installed in executeBindings after each edit and reads
            // the field's current text as a String.
            String title = TextViewBindingAdapter.getTextString(searchInput);
            SearchRankingViewModel viewModel2 = ToolbarEventBinding.this.viewModel;
            // With no view model, or no searchQuery LiveData, the typed text is dropped. setValue
            // must run on the main thread, which is where text watchers are called.
            if ((viewModel2 != null ? 1 : 0) != 0) {
                MutableLiveData<String> searchQueryGet = viewModel2.searchQuery;
                if ((searchQueryGet == null ? 0 : 1) != 0) {
                    searchQueryGet.setValue(title);
                }
            }
        }
    };

    //endregion Callback

    public long dirtyFlags;

    @Nullable
    public final View.OnClickListener startClickListener;
    @Nullable
    public final View.OnClickListener refreshClickListener;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatImageView iconView;

    public ToolbarEventBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots are used. Slot 0 is the root, 1 to 6 are the action button, search input,
        // list, progress bar, search card and icon, and 7 is the toolbar layout found through
        // VIEW_IDS. There are no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }

    private ToolbarEventBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are reserved: 0 for loading and 1 for searchQuery.
        super(bindingComponent, root, 2, (EventActionButton) bindings[1], (RecyclerView) bindings[3], (CardView) bindings[5], (EditText) bindings[2], (LinearLayout) bindings[7]);
        this.dirtyFlags = -1L;
        this.actionButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar = (ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        this.iconView = (AppCompatImageView) bindings[6];
        this.iconView.setTag(null);
        this.recyclerView.setTag(null);
        this.searchCard.setTag(null);
        this.searchInput.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.startClickListener = new ClickListener(this, 1);
        this.refreshClickListener = new ClickListener(this, 2);
        // Replaces the -1 above with the full-rebind bit 8 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public final void onIndexClick(int sourceId, View callbackArg_0) {
        // Id 2, from the search card, sets mutableLoading to true. Id 1, from the action button,
        // calls onActionButtonClick. Other ids, or a missing view model, do nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                SearchRankingViewModel viewModel3 = this.viewModel;
                if ((viewModel3 != null ? 1 : 0) != 0) {
                    ExtensionsKt.setTrue(viewModel3.mutableLoading);
                    return;
                }
                return;
            }
            return;
        }
        SearchRankingViewModel viewModel4 = this.viewModel;
        if ((viewModel4 != null ? 1 : 0) != 0) {
            viewModel4.onActionButtonClick();
        }
    }

    @Override
    protected void executeBindings() {
        int id;
        long dirtyFlags2;
        // Snapshot and clear under the lock, so changes arriving during this pass set fresh bits
        // for the next one.
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SearchRankingViewModel viewModel2 = this.viewModel;
        String searchQuerySelf = null;
        Boolean loadingSelf = null;
        boolean container = false;
        // The tint colour is computed only on a full rebind. Otherwise id stays 0 and is not read,
        // because its uses sit inside the bit-8 block below.
        if ((8 & dirtyFlags2) != 0) {
            Event event = EventColors.INSTANCE.getCurrentEvent();
            String colorHex;
            Integer statusBarColorMutable;
            // Color.parseColor throws IllegalArgumentException on a colour string it cannot parse.
            // With no event, or no colour, colorPrimary is used.
            if (event != null && (colorHex = event.getColorPrimary()) != null) {
                statusBarColorMutable = Color.parseColor(colorHex);
            } else {
                statusBarColorMutable = null;
            }
            if (statusBarColorMutable == null) {
                Application context = EventColors.context;
                // Throws Kotlin's uninitialised-property exception if EventColors.context was
                // never set before the fallback is needed.
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                // touches the resolver class so its static state is initialised
                id = ContextCompat.getColor(context, R.color.colorPrimary);
            } else {
                id = statusBarColorMutable.intValue();
            }
        } else {
            id = 0;
        }
        // 15 covers all four bits. Example: typing changes searchQuery and onFieldChange sets bit
        // 2, so the next mask is 2. The 13 branch (8|4|1) is skipped, so loading is not reread and
        // visibility stays put. The 14 branch (8|4|2) rereads the query and writes it back to the
        // field.
        if ((dirtyFlags2 & 15) != 0) {
            if ((dirtyFlags2 & 13) != 0) {
                LiveData<Boolean> loading = null;
                if (viewModel2 != null) {
                    loading = viewModel2.getLoading();
                }
                // Moves observer slot 0 onto the current loading LiveData, or clears it when that
                // is null.
                updateLiveDataRegistration(0, loading);
                if (loading != null) {
                    loadingSelf = loading.getValue();
                }
                // safeUnbox maps null to false, so the list is shown unless loading is true.
                container = !ViewDataBinding.safeUnbox(loadingSelf);
            }
            if ((dirtyFlags2 & 14) != 0) {
                LiveData<String> searchQuery = null;
                if (viewModel2 != null) {
                    searchQuery = viewModel2.searchQuery;
                }
                // Slot 1 now follows the current searchQuery, and its changes return as bit 2.
                updateLiveDataRegistration(1, searchQuery);
                if (searchQuery != null) {
                    searchQuerySelf = searchQuery.getValue();
                }
            }
        }
        if ((8 & dirtyFlags2) != 0) {
            this.actionButton.setOnClickListener(this.startClickListener);
            this.searchCard.setOnClickListener(this.refreshClickListener);
            // Installs the watcher that drives titleCallback. This happens only on a full rebind,
            // not on every query change.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, this.titleCallback);
            // setIndeterminateTintList and setImageTintList exist from API 21, so older devices
            // keep their default tints.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.progressBar.setIndeterminateTintList(ColorStateList.valueOf(id));
                this.iconView.setImageTintList(ColorStateList.valueOf(id));
            }
        }
        if ((dirtyFlags2 & 13) != 0) {
            VeldezoInputBindingsKt.setViewGoneUnless(this.progressBar, loadingSelf);
            VeldezoInputBindingsKt.setViewGoneUnless(this.recyclerView, container);
        }
        if ((14 & dirtyFlags2) != 0) {
            // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged.
            // Echoing back the value titleCallback just stored therefore does not reset the cursor
            // or start a loop.
            TextViewBindingAdapter.setText(this.searchInput, searchQuerySelf);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int arg_2) {
        // Slot 0 (loading) sets bit 1 and slot 1 (searchQuery) sets bit 2, but only for a
        // notification whose arg_2 is 0. Returning true makes the base class schedule a rebind.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            if (arg_2 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            }
            return false;
        } else if (arg_2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // Variable id 6 takes the view model and sets bit 4, which makes both LiveData reads run
        // again. Other ids return false.
        if (6 == variableId) {
            viewModel = (SearchRankingViewModel) object;
            synchronized (this) {
                dirtyFlags |= 4;
            }
            notifyPropertyChanged(6);
            requestRebind();
            return true;
        }
        return false;
    }

    //region Binding

    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        // The toolbar has no expression, so it is found by id and placed in slot 7.
        VIEW_IDS.put(R.id.toolbar, 7);
    }

    //endregion Binding
}
