/*
 * Binds a participant search screen to a SearchParticipantsViewModel. The screen has an action
 * button, a tappable search card, a query EditText, a progress bar and a tinted icon. The query is
 * two-way: executeBindings() writes the model's query LiveData into the EditText, and
 * titleCallback writes edits back into that LiveData. The loading LiveData drives the progress
 * bar's visibility. On a full rebind the bar and the icon are tinted with the current event's
 * primary color. Each change sets one dirty bit, and a pass snapshots and clears the word under
 * the lock, then recomputes only what the set bits reach.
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

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import click.ClickListener;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.data.model.Event;
import app.participants2.SearchParticipantsViewModel;
import app.theme.EventColors;
import app.extensions.ExtensionsKt;

import androidx.databinding.adapters.TextViewBindingAdapter;
import view.binding.VeldezoInputBindingsKt;
public class EventListBindingImpl extends SearchListBinding implements ClickListener.ClickHandler {
    /**
     * Toolbar and recycler have no expressions, so they take slots 6 and 7 after the bound slots
     * 0–5. That gives the count of 8 passed below.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public InverseBindingListener titleCallback;
    // Dirty bits: 1 loading state, 2 query text, 4 view model, 8 full rebind
    public long dirtyFlags;
    public final ProgressBar progressBar;
    public final AppCompatImageView tintedIcon;
    public final View.OnClickListener onFabClick;
    public final View.OnClickListener onSearchClick;

    static {
        viewIds.put(R.id.toolbar, 6);
        viewIds.put(R.id.recycler, 7);
    }

    public EventListBindingImpl(final DataBindingComponent component, final View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, viewIds));
    }

    private EventListBindingImpl(final DataBindingComponent component, final View view, final Object[] binds) {
        // The 2 is the number of observed LiveData slots, matching the 0 (loading) and 1 (query)
        // slots used in onFieldChange() and updateLiveDataRegistration().
        super(component, view, 2, (EventActionButton) binds[1], (RecyclerView) binds[7], (CardView) binds[4], (EditText) binds[2], (LinearLayout) binds[6]);
        // Reads the EditText's current text and writes it into the model's query. The write is
        // skipped while there is no model or no query LiveData.
        this.titleCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                String title = TextViewBindingAdapter.getTextString(EventListBindingImpl.this.input);
                SearchParticipantsViewModel vm = EventListBindingImpl.this.viewModel;
                if ((vm == null ? false : true) && vm.getQuery() != null) {
                    // If this LiveData is registered in slot 1, the write reaches onFieldChange(),
                    // which marks bit 2 for the next pass.
                    vm.getQuery().setValue(title);
                }
            }
        };
        this.dirtyFlags = -1L;
        this.actionButton.setTag(null);
        ((ConstraintLayout) binds[0]).setTag(null);
        this.progressBar = (ProgressBar) binds[3];
        this.progressBar.setTag(null);
        this.tintedIcon = (AppCompatImageView) binds[5];
        this.tintedIcon.setTag(null);
        this.card.setTag(null);
        this.input.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Index 1, on the action button, raises the model's show-loading flag. Index 2, on the
        // search card, raises its loading state.
        this.onFabClick = new ClickListener(this, 1);
        this.onSearchClick = new ClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public final void onIndexClick(int n, View view) {
        if (n == 1) {
            final SearchParticipantsViewModel vm = this.viewModel;
            if (vm == null) {
                return;
            }
            ExtensionsKt.setTrue(vm.getMutableShowLoading());
        } else if (n == 2) {
            final SearchParticipantsViewModel vm2 = this.viewModel;
            if (vm2 == null) {
                return;
            }
            ExtensionsKt.setTrue(vm2.getLoadingState());
        }
    }

    @Override
    protected void executeBindings() {
        long l;
        synchronized (this) {
            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final SearchParticipantsViewModel vm = this.viewModel;
        // Bit 8 is set only by invalidateAll(), and it gates all one-time work: the tint, the
        // listeners and the text watcher.
        final boolean b = (l & 0x8L) != 0x0L;
        int tintColor;
        if (b) {
            final Event currentEvent = EventColors.INSTANCE.getCurrentEvent();
            String colorPrimary;
            Integer parsedColor;
            // A missing event or color falls back to the theme color, and a malformed color string
            // makes parseColor throw IllegalArgumentException. For example, "#1E88E5" parses to
            // 0xFF1E88E5.
            if (currentEvent != null && (colorPrimary = currentEvent.getColorPrimary()) != null) {
                parsedColor = Color.parseColor(colorPrimary);
            } else {
                parsedColor = null;
            }
            if (parsedColor == null) {
                final Application appContext = EventColors.context;
                // If EventColors.context has not been initialized, this throws
                // UninitializedPropertyAccessException instead of falling back further.
                if (appContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                tintColor = ContextCompat.getColor(appContext, R.color.colorPrimary);
            } else {
                tintColor = parsedColor;
            }
        } else {
            // The tints below are applied only when b is true, so this 0 is never passed to a
            // view.
            tintColor = 0;
        }
        Boolean loadingVisible;
        String query;
        if ((l & 0xFL) != 0x0L) {
            // The mask 0xD is bits 1, 4 and 8, so the loading value is re-read when it changed,
            // the model changed or everything is rebuilt. A query-only change (bit 2) skips this
            // block.
            if ((l & 0xDL) != 0x0L) {
                LiveData<Boolean> loadingData;
                if (vm != null) {
                    loadingData = vm.isLoading();
                } else {
                    loadingData = null;
                }
                // Slot 0 observes the loading LiveData, and passing null drops the previous
                // observer.
                this.updateLiveDataRegistration(0, loadingData);
                if (loadingData != null) {
                    loadingVisible = loadingData.getValue();
                } else {
                    loadingVisible = null;
                }
            } else {
                loadingVisible = null;
            }
            // The mask 0xE is bits 2, 4 and 8, the same rule applied to the query. A loading-only
            // change (bit 1) leaves the text alone.
            if ((l & 0xEL) != 0x0L) {
                LiveData queryData;
                if (vm != null) {
                    queryData = vm.getQuery();
                } else {
                    queryData = null;
                }
                this.updateLiveDataRegistration(1, queryData);
                if (queryData != null) {
                    query = (String) queryData.getValue();
                } else {
                    query = null;
                }
            } else {
                query = null;
            }
        } else {
            query = null;
            loadingVisible = null;
        }
        if (b) {
            this.actionButton.setOnClickListener(this.onFabClick);
            this.card.setOnClickListener(this.onSearchClick);
            // Attaches titleCallback as the attribute-changed listener, so each text change in the
            // EditText calls it.
            TextViewBindingAdapter.setTextWatcher(this.input, null, null, null, this.titleCallback);
            // Tint lists need API 21, so older devices keep the default colors.
            if (getBuildSdkInt() >= 21) {
                this.progressBar.setIndeterminateTintList(ColorStateList.valueOf(tintColor));
                this.tintedIcon.setImageTintList(ColorStateList.valueOf(tintColor));
            }
        }
        if ((l & 0xDL) != 0x0L) {
            VeldezoInputBindingsKt.setViewGoneUnless(this.progressBar, loadingVisible);
        }
        if ((l & 0xEL) != 0x0L) {
            // Pushes the model's query into the EditText when bit 2, 4 or 8 is set.
            TextViewBindingAdapter.setText(this.input, query);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int n, Object o, int i) {
        // Slot 1 is the query and slot 0 is the loading LiveData. For each slot, only field id 0
        // marks its bit (2 or 1); any other slot or field returns false.
        if (n != 0) {
            if (n != 1) {
                return false;
            }
            final MutableLiveData queryData = (MutableLiveData) o;
            if (i == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                    return true;
                }
            }
            return false;
        } else {
            final LiveData liveData = (LiveData) o;
            if (i == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int n, Object o) {
        // A new model sets bit 4. Through masks 0xD and 0xE, that bit re-registers both LiveData
        // and re-reads both values on the next pass.
        if (6 == n) {
            this.viewModel = (SearchParticipantsViewModel) o;
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            this.notifyPropertyChanged(6);
            this.requestRebind();
            return true;
        }
        return false;
    }
}
