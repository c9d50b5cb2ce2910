/*
 * Binds a start number layout two-way to ProfileStartNumberViewModel.startNumberInput: changes to
 * that LiveData are written into input, and text typed into input is written back through
 * textWatcher. The dirty bits are 0x1 when the LiveData changes, 0x2 when the view model is set
 * and 0x4 from invalidateAll. Any of them refreshes the text, while the text watcher is installed
 * only on 0x4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import nl.meetmijntijd.greatrun.R;
import app.profile.startnumber.ProfileStartNumberViewModel;

public class StartNumberBinding extends SearchBaseBinding  {

  /**
   * Slot 1, input, is not listed because it is the one view bound by expressions; slot 0 is the
   * root ConstraintLayout.
   */
  public static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.startNumberCard, 2);
    viewIdMap.put(R.id.eventName, 3);
    viewIdMap.put(R.id.iconContainer, 4);
    viewIdMap.put(R.id.statusIcon, 5);
    viewIdMap.put(R.id.description, 6);
  }

  // writes the typed text back into viewModel.startNumberInput
  public InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the text as it stands after the edit; with no view model or no LiveData, the
            // text is dropped.
            String viewModelStartNumberInputInputValue = TextViewBindingAdapter.getTextString(input);
            ProfileStartNumberViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<String> viewModelStartNumberInput = viewModel.getStartNumberInput();
                if (viewModelStartNumberInput != null) {
                    viewModelStartNumberInput.setValue(viewModelStartNumberInputInputValue);
                }
            }
        }
    };
  public long dirtyFlags = -1L;

  public StartNumberBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdMap));
  }

  private StartNumberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves the observer slot used for startNumberInput.
    super(bindingComponent, root, 1
        , (TextView) bindings[6], (TextView) bindings[3], (FrameLayout) bindings[4], (CardView) bindings[2], (AppCompatEditText) bindings[1], (AppCompatImageView) bindings[5]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.input.setTag(null);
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
    // Read once, so the pass works with a single view model instance.
    ProfileStartNumberViewModel viewModel = mViewModel;
    String viewModelStartNumberInputGetValue = null;

    if ((dirtyFlags & 0x7L) != 0) {
        androidx.lifecycle.MutableLiveData<String> viewModelStartNumberInput = null;

        if (viewModel != null) {
            // read viewModel.startNumberInput
            viewModelStartNumberInput = viewModel.getStartNumberInput();
        }
        // Moves the observer onto the current LiveData, or removes it when there is none, before
        // its value is read.
        updateLiveDataRegistration(0, viewModelStartNumberInput);

        if (viewModelStartNumberInput != null) {
            // read viewModel.startNumberInput.getValue()
            viewModelStartNumberInputGetValue = viewModelStartNumberInput.getValue();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // TextViewBindingAdapter.setText leaves input alone when the text is unchanged, so the
        // value that textWatcher just wrote back does not reset the text.
        TextViewBindingAdapter.setText(this.input, viewModelStartNumberInputGetValue);
    }
    if ((dirtyFlags & 0x4L) != 0) {
        // Bit 0x4 comes only from invalidateAll, so the watcher is set up on the first bind and on
        // each full invalidate, not on each value change.
        TextViewBindingAdapter.setTextWatcher(this.input, null, null, null, textWatcher);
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
        // A value that is not a ProfileStartNumberViewModel throws ClassCastException.
        setViewModel((ProfileStartNumberViewModel) obj);
        return true;
      }
    }
    return false;
  }

  @Override
  public void setViewModel(ProfileStartNumberViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Bit 0x2 makes the next pass read startNumberInput again from the new view model.
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(6);
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId
, Object object
, int fieldId) {
    switch (localFieldId) {
      case 0: {
        return onChangeViewModelStartNumberInput((androidx.lifecycle.MutableLiveData) object, fieldId);
      }
    }
    return false;
  }
  private boolean onChangeViewModelStartNumberInput(androidx.lifecycle.MutableLiveData ViewModelStartNumberInput
, int fieldId) {
    // Any LiveData change reports field ID 0, and returning true asks the base class to rebind.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
}
