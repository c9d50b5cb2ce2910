/*
 * Binds a host layout with a fragment container, a loading indicator and loadingContainer to a
 * ProfileViewModel, and observes one LiveData (local field 0, viewModel.loadingLive). Three dirty
 * bits feed executeBindings: 0x1 when that LiveData changes, 0x2 when the view model is set and
 * 0x4 from invalidateAll. Any of them re-registers the observer and passes the current value to
 * setViewGoneUnless.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import nl.meetmijntijd.greatrun.R;
import profile.ProfileViewModel;

import view.binding.VeldezoInputBindingsKt;
/**
 * Shows the fragment loadingContainer according to viewModel.loadingLive.
 */
public class FragmentHostBinding extends FragmentHostBaseBinding  {

  public static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.fragmentContainer, 2);
    viewIdMap.put(R.id.loadingIndicator, 3);
  }

  public long dirtyFlags = -1L;

  public FragmentHostBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
  }

  private FragmentHostBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves the single observer slot that updateLiveDataRegistration
    // uses with index 0.
    super(bindingComponent, root, 1
        , (FragmentContainerView) bindings[2], (CircularProgressIndicator) bindings[3], (FrameLayout) bindings[1]
        );
    this.loadingContainer.setTag(null);
    ((FrameLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // The view model is read once, so the whole pass works with a single instance.
    ProfileViewModel viewModel = mViewModel;
    Boolean viewModelLoadingLiveGetValue = null;

    if ((dirtyFlags & 0x7L) != 0) {
        LiveData<Boolean> viewModelLoadingLive = null;

        if (viewModel != null) {
            // read viewModel.loadingLive
            viewModelLoadingLive = viewModel.loadingLive;
        }
        // Moves the observer onto the current LiveData, or drops it when there is none; LiveData
        // changes reach onFieldChange only after a lifecycle owner is set on the binding.
        updateLiveDataRegistration(0, viewModelLoadingLive);

        if (viewModelLoadingLive != null) {
            // read viewModel.loadingLive.getValue()
            viewModelLoadingLiveGetValue = viewModelLoadingLive.getValue();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // The value passed is null when there is no view model or LiveData, or when the LiveData
        // has no value yet.
        VeldezoInputBindingsKt.setViewGoneUnless(this.loadingContainer, viewModelLoadingLiveGetValue);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId
, Object obj) {
    switch(variableId) {
      case 6: {
        this.mViewModel = (ProfileViewModel) obj;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        requestRebind();
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId
, Object object
, int fieldId) {
    switch (localFieldId) {
      case 0: {
        return onChangeViewModelLoadingLive((LiveData) object, fieldId);
      }
    }
    return false;
  }
  private boolean onChangeViewModelLoadingLive(LiveData ViewModelLoadingLive
, int fieldId) {
    // A LiveData change reports field ID 0; returning true makes the base class schedule a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
}
