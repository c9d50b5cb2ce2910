/*
 * Binds a card layout holding an icon, a title and a subtitle, none of which is driven by data.
 * The views are found once in the constructor and passed to the base class, and a rebind only
 * resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.meetmijntijd.greatrun.R;

public class CardSubtitleBinding extends CardImageBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    SparseIntArray viewIds = new SparseIntArray();
    viewIds.put(R.id.card, 1);
    viewIds.put(nl.meetmijntijd.greatrun.R.id.icon, 2);
    viewIds.put(nl.meetmijntijd.greatrun.R.id.title, 3);
    viewIds.put(R.id.subtitle, 4);
    sViewsWithIds = viewIds;
  }

  public CardSubtitleBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings returns a 5-slot array. Slot 0 is the root ConstraintLayout, and slots 1 to 4
    // hold the card, icon, title and subtitle ids listed in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private CardSubtitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (CardView) bindings[1], (AppCompatImageView) bindings[2],
        (TextView) bindings[4], (TextView) bindings[3]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  // 0x1: full rebind
  public long dirtyFlags = 0xffff_ffff_ffff_ffffL;
}
