/*
 * The data binding mapper for the app module. It resolves none of its own layouts;
 * collectDependencies lists the three mappers that do. Both getDataBinder overloads return null
 * after an optional tag check. convertBrIdToString turns binding variable ids into their names.
 */
package nu.veldezo.eventapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * No entries are put here, so get returns the default 0 and the tag checks below are skipped.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new nu.veldezo.event_core.DataBinderMapperImpl());
    result.add(new nu.veldezo.shared.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // This module has no layouts of its own; the dependency mappers know theirs.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // A missing id returns null. For example, 6 gives "viewModel" and 7 gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * The app's binding variable ids, in the order data binding numbers them.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "event");
      sKeys.put(2, "participant");
      sKeys.put(3, "poi");
      sKeys.put(4, "split");
      sKeys.put(5, "stats");
      sKeys.put(6, "viewModel");
    }
  }

}
