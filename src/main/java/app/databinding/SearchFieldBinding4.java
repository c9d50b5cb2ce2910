/*
 * Binding for a search field layout that binds no variables. Six views are found by id into slots
 * 1–6 of the mapped array, with slot 0 the root, and are passed to SearchBarBinding2. The binding
 * is then marked pending. Each binding pass only clears that mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.meetmijntijd.greatrun.R;

public class SearchFieldBinding4 extends SearchBarBinding2 {
  public static final SparseIntArray viewIds;

  public long dirtyFlags = -1L;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.titleContainer, 1);
    viewIds.put(R.id.titleTextView, 2);
    viewIds.put(R.id.info_button, 3);
    viewIds.put(R.id.editText, 4);
    viewIds.put(R.id.iconImageView, 5);
    viewIds.put(R.id.clear_icon_image_view, 6);
  }

  public SearchFieldBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: slot 0 is the root LinearLayout and slots 1–6 come from viewIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
  }

  // Receives the views mapped once by the public constructor.
  private SearchFieldBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass order, so slot 6 (the clear icon) comes first and slot 2
    // (the title text) last. Each cast must match the view's actual type.
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[6], (EditText) bindings[4], (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[3], (LinearLayout) bindings[1], (TextView) bindings[2]);
    ((LinearLayout) bindings[0]).setTag(null);
    // Stores this binding on the root view under R.id.dataBinding for later lookup.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to bind; clearing the flags makes hasPendingBindings return false.
      dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for every id and stores nothing, so setting a variable changes no view.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
