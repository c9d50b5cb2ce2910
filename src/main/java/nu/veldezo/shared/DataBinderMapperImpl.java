/*
 * Lets data binding create binding objects for three of the module's layouts. getDataBinder turns
 * the layout resource id into a small internal number through INTERNAL_LAYOUT_ID_LOOKUP, then
 * checks the root view's tag before constructing the binding class. getLayoutId goes the other
 * way, from tag to resource id, and convertBrIdToString names binding variable ids. Layouts it
 * does not know give null or 0. collectDependencies names the base adapters' mapper as a further
 * mapper to consult.
 */
package nu.veldezo.shared;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import databinding.ButtonDialogBindingImpl;
import databinding.CloseDialogBindingImpl;
import databinding.EditTextBindingImpl;

import nl.meetmijntijd.greatrun.R;

/**
 * Maps the shared module's layouts, the alert dialog, the input of VeldezoInput and the snackbar,
 * to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means
   * the layout is not handled here.
   */
  private static final int LAYOUT_ALERTDIALOG = 1;

  private static final int LAYOUT_VELDEZOINPUT = 2;

  private static final int LAYOUT_SNACKBAR = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_dialog, LAYOUT_ALERTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.veldezo_input, LAYOUT_VELDEZOINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.snackbar, LAYOUT_SNACKBAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The root's tag identifies which variant of the layout was inflated; a view without a tag
      // cannot be matched.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ALERTDIALOG: {
          // Only the tag "layout/alert_dialog_0" is accepted; any other tag on a view of this
          // layout throws.
          if ("layout/alert_dialog_0".equals(tag)) {
            return new ButtonDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alert_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_VELDEZOINPUT: {
          if ("layout/veldezo_input_0".equals(tag)) {
            return new EditTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for veldezo_input is invalid. Received: " + tag);
        }
        case  LAYOUT_SNACKBAR: {
          if ("layout/snackbar_0".equals(tag)) {
            return new CloseDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for snackbar is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // None of the three layouts is handled in the multi-root form, so for them this method
      // returns null after the tag check.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    // Unknown tags give 0, the same value returned for a null tag.
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for any id not listed, that is, any id other than 0 or 6.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(6, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/alert_dialog_0", R.layout.alert_dialog);
      sKeys.put("layout/veldezo_input_0", R.layout.veldezo_input);
      sKeys.put("layout/snackbar_0", R.layout.snackbar);
    }
  }
}
