/*
 * Binds a card layout that has no binding expressions. The constructor finds the card, image,
 * divider and title views, hands them to the base binding and registers itself on the root view,
 * and executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import nl.meetmijntijd.greatrun.R;

public class CardItemBinding extends CardItemBaseBinding  {

  /**
   * Maps view IDs to slots in the array that mapBindings returns; slot 0 holds the root layout and
   * is not listed.
   */
  public static final SparseIntArray viewIdMap;

  public long dirtyFlags = -1L;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.card, 1);
    viewIdMap.put(nl.meetmijntijd.greatrun.R.id.image, 2);
    viewIdMap.put(R.id.titleDivider, 3);
    viewIdMap.put(nl.meetmijntijd.greatrun.R.id.title, 4);
  }

  public CardItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
  }

  private CardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CardView) bindings[1], (AppCompatImageView) bindings[2], (TextView) bindings[4], (View) bindings[3]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Lets the binding be looked up again from the root view through the dataBinding tag.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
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
        // Bit 1 is the only flag used here, and hasPendingBindings stays true until the next
        // executeBindings clears it.
        dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId
, Object obj) {
    // Returns true for every variable ID without storing anything.
    return true;
  }

  @Override
  protected boolean onFieldChange(int index
, Object obj
, int rebindReason) {
    return false;
  }
}
