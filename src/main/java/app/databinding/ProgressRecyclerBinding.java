/*
 * Binds a list screen to a sponsor view model: while the model's loading LiveData is true the
 * progress bar shows and the list is hidden, and the reverse otherwise. The progress bar also
 * takes the event's primary colour. setVariable, invalidateAll and changes to the observed
 * LiveData each set a dirty bit and request a rebind; executeBindings then re-registers the
 * model's LiveData and updates visibility and tint.
 */
package app.databinding;

import android.app.Application;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;
import nl.meetmijntijd.greatrun.R;
import nu.veldezo.event_core.data.model.Event;
import sponsor.SponsorViewModel;
import app.theme.EventColors;
import kotlin.jvm.internal.Intrinsics;

import view.binding.VeldezoInputBindingsKt;
public class ProgressRecyclerBinding extends LoadingListBinding {
    // bit 0: loading LiveData changed, bit 1: view model set, bit 2: full rebind
    public long dirtyFlags;

    /**
     * With a null id map, all three views (the frame, the list and the progress bar) are found
     * through their layout tags.
     */
    public ProgressRecyclerBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, null));
    }

    private ProgressRecyclerBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // One local field slot is reserved for the observed loading LiveData.
        super(dataBindingComponent, view, 1, (FrameLayout) bindings[0], (ProgressBar) bindings[2], (RecyclerView) bindings[1]);
        // All bits are set so that everything counts as dirty until invalidateAll() narrows the flags to a
        // full rebind.
        this.dirtyFlags = -1;
        this.container.setTag((Object) null);
        this.progress.setTag((Object) null);
        this.list.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SponsorViewModel viewModel = this.viewModel;
        // The colour is recomputed only on a full rebind (value 4); a new model or a loading
        // change leaves the tint alone.
        long colorDirty = dirtyFlags & 4;
        boolean listVisible = false;
        Boolean loading = null;
        int color;
        if (colorDirty != 0) {
            Event event = EventColors.INSTANCE.getCurrentEvent();
            String colorPrimary;
            Integer parsedColor;
            if (event != null && (colorPrimary = event.getColorPrimary()) != null) {
                parsedColor = Color.parseColor(colorPrimary);
            } else {
                parsedColor = null;
            }
            if (parsedColor == null) {
                Application context = EventColors.context;
                if (context == null) {
                    // always throws
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                color = ContextCompat.getColor(context, R.color.colorPrimary);
            } else {
                color = parsedColor;
            }
        } else {
            color = 0;
        }
        // Mask 7 lets any of the three bits trigger a visibility update. For example, a loading
        // change alone gives 1 & 7 = 1, so visibility is refreshed but the colour is not.
        long loadingDirty = dirtyFlags & 7;
        if (loadingDirty != 0) {
            LiveData<Boolean> loadingData;
            if (viewModel != null) {
                loadingData = viewModel.getLoading();
            } else {
                loadingData = null;
            }
            // Slot 0 now observes the loading LiveData of the current model, or nothing when it is
            // null; later value changes reach onFieldChange for slot 0.
            updateLiveDataRegistration(0, loadingData);
            if (loadingData != null) {
                loading = loadingData.getValue();
            }
            // safeUnbox turns null into false, so with no model or no loading value the list is
            // marked visible; a loading value of true gives listVisible false.
            listVisible = !ViewDataBinding.safeUnbox(loading);
        }
        // setIndeterminateTintList exists only from API 21 onward.
        if (colorDirty != 0 && getBuildSdkInt() >= 21) {
            this.progress.setIndeterminateTintList(ColorStateList.valueOf(color));
        }
        if (loadingDirty != 0) {
            VeldezoInputBindingsKt.setViewGoneUnless(this.progress, loading);
            VeldezoInputBindingsKt.setViewGoneUnless(this.list, listVisible);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Bit 4 alone is enough for a complete pass, because the loading mask 7 includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * Only slot 0 with field id 0 sets bit 0; returning true lets the framework request a rebind,
     * and any other slot or field id is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        LiveData liveData = (LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Accepts only variable id 6. Storing a new model sets bit 1, which mask 7 covers, so the next
     * pass re-registers that model's loading LiveData.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (6 != variableId) {
            return false;
        }
        this.viewModel = (SponsorViewModel) variable;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(6);
        requestRebind();
        return true;
    }
}
