/*
 * Binds the event detail screen. The constructor resolves 37 view slots and hands them to the base
 * class, and builds two click listeners that route the favorite icon and the share button into
 * onIndexClick. Each click passes a trigger taken from the current EventDetailViewModel to
 * ExtensionsKt.setTrue. executeBindings attaches both listeners once per full rebind. No other
 * view is bound from data and no field is observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import nu.veldezo.event_core.components.EventButton;

import click.ClickListener;
import app.event.ui.EventDetailViewModel;
import app.extensions.ExtensionsKt;

public class EventDetailBinding6 extends EventOverviewBinding2
    implements ClickListener.ClickHandler {
  public static final SparseIntArray sViewsWithIds;
  static {
    SparseIntArray viewIds = new SparseIntArray();
    // Slots 3 to 36 come from these ids. mapBindings fills slots 0 to 2 from the layout's binding
    // tags, so each slot number must match its cast position in the constructor.
    viewIds.put(nl.meetmijntijd.greatrun.R.id.scrollView, 3);
    viewIds.put(nl.meetmijntijd.greatrun.R.id.content, 4);
    viewIds.put(nl.meetmijntijd.greatrun.R.id.image, 5);
    viewIds.put(nl.meetmijntijd.greatrun.R.id.logoGuideEnd, 6);
    viewIds.put(nl.meetmijntijd.greatrun.R.id.logo, 7);
    viewIds.put(nl.meetmijntijd.greatrun.R.id.sportsContainer, 8);
    viewIds.put(nl.meetmijntijd.greatrun.R.id.sportsFlow, 9);
    viewIds.put(nl.meetmijntijd.greatrun.R.id.flag, 10);
    viewIds.put(nl.meetmijntijd.greatrun.R.id.title, 11);
    viewIds.put(nl.meetmijntijd.greatrun.R.id.location, 12);
    viewIds.put(nl.meetmijntijd.greatrun.R.id.bullet, 13);
    viewIds.put(nl.meetmijntijd.greatrun.R.id.date, 14);
    viewIds.put(nl.meetmijntijd.greatrun.R.id.description, 15);
    viewIds.put(nl.meetmijntijd.greatrun.R.id.readMore, 16);
    viewIds.put(nl.meetmijntijd.greatrun.R.id.topDivider, 17);
    viewIds.put(nl.meetmijntijd.greatrun.R.id.followingHeader, 18);
    viewIds.put(nl.meetmijntijd.greatrun.R.id.followingRecycler, 19);
    viewIds.put(nl.meetmijntijd.greatrun.R.id.followingDivider, 20);
    viewIds.put(nl.meetmijntijd.greatrun.R.id.raceHeader, 21);
    viewIds.put(nl.meetmijntijd.greatrun.R.id.raceRecycler, 22);
    viewIds.put(nl.meetmijntijd.greatrun.R.id.raceDivider, 23);
    viewIds.put(nl.meetmijntijd.greatrun.R.id.mapHeader, 24);
    viewIds.put(nl.meetmijntijd.greatrun.R.id.showOnMapButton, 25);
    viewIds.put(nl.meetmijntijd.greatrun.R.id.mapCard, 26);
    viewIds.put(nl.meetmijntijd.greatrun.R.id.map, 27);
    viewIds.put(nl.meetmijntijd.greatrun.R.id.websiteButton, 28);
    viewIds.put(nl.meetmijntijd.greatrun.R.id.websiteDivider, 29);
    viewIds.put(nl.meetmijntijd.greatrun.R.id.registerButton, 30);
    viewIds.put(nl.meetmijntijd.greatrun.R.id.registerDivider, 31);
    viewIds.put(nl.meetmijntijd.greatrun.R.id.footerParticipantsAmount, 32);
    viewIds.put(nl.meetmijntijd.greatrun.R.id.footerIcon, 33);
    viewIds.put(nl.meetmijntijd.greatrun.R.id.footerTextStartBarrier, 34);
    viewIds.put(nl.meetmijntijd.greatrun.R.id.footerText, 35);
    viewIds.put(nl.meetmijntijd.greatrun.R.id.footerButton, 36);
    sViewsWithIds = viewIds;
  }
  public final View.OnClickListener mCallback2;
  public final View.OnClickListener mCallback3;

  public EventDetailBinding6(DataBindingComponent bindingComponent, View root) {
    // 37 is one more than the highest slot number, 36.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, null, sViewsWithIds));
  }

  private EventDetailBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The third argument 0 means no observable fields are tracked, which matches onFieldChange
    // always returning false.
    super(bindingComponent, root, 0, (View) bindings[13], (ConstraintLayout) bindings[4], (TextView) bindings[14],
        (TextView) bindings[15], (ImageView) bindings[2], (ImageView) bindings[10], (View) bindings[20],
        (TextView) bindings[18], (RecyclerView) bindings[19], (EventButton) bindings[36], (ImageView) bindings[33],
        (TextView) bindings[32], (TextView) bindings[35], (Barrier) bindings[34], (ImageView) bindings[5],
        (TextView) bindings[12], (AppCompatImageView) bindings[7], (Guideline) bindings[6],
        (FragmentContainerView) bindings[27], (CardView) bindings[26], (TextView) bindings[24], (View) bindings[23],
        (TextView) bindings[21], (RecyclerView) bindings[22], (TextView) bindings[16], (LinearLayout) bindings[30],
        (View) bindings[31], (NestedScrollView) bindings[3], (ImageView) bindings[1], (TextView) bindings[25],
        (ConstraintLayout) bindings[8], (Flow) bindings[9], (TextView) bindings[11], (View) bindings[17],
        (LinearLayout) bindings[28], (View) bindings[29]);
    this.favoriteIcon.setTag(null);
    ((FrameLayout) bindings[0]).setTag(null);
    this.shareButton.setTag(null);
    // Storing the binding on the root under R.id.dataBinding lets the data binding library find
    // this instance from the view later.
    root.setTag(nl.meetmijntijd.greatrun.R.id.dataBinding, this);
    // The names are crossed: mCallback2 carries sourceId 2 (favorite icon, following) and mCallback3
    // carries sourceId 1 (share button, loading).
    mCallback2 = new ClickListener(this, 2);
    mCallback3 = new ClickListener(this, 1);
    // Runs last, after both callbacks are assigned, so the first pass that sees 0x2 attaches
    // non-null listeners.
    invalidateAll();
  }

  @Override
  public final void onIndexClick(int sourceId, View view) {
        switch(sourceId) {
            case 2: {
                // The field is read once into a local so the null check and the call see the same
                // model. With no model set, the click is dropped.
                EventDetailViewModel model = this.model;
                if (model != null) {
                    ExtensionsKt.setTrue(model.getFollowingTrigger());
                }
                break;
            }
            case 1: {
                EventDetailViewModel model = this.model;
                if (model != null) {
                    ExtensionsKt.setTrue(model.getLoadingTrigger());
                }
                break;
            }
        }
  }

  @Override
  protected void executeBindings() {
    long dirty;
    synchronized(this) {
        // The flags are copied and cleared under the lock, so a setVariable that races with this
        // pass marks the next pass dirty instead of being lost.
        dirty = dirtyFlags;
        dirtyFlags = 0L;
    }
    // Listeners are attached only on a full rebind (0x2). Setting the model sets 0x1, which
    // rebinds nothing, because the listeners read model when clicked.
    if ((dirty & 0x2L) != 0L) {
        favoriteIcon.setOnClickListener(mCallback2);
        shareButton.setOnClickListener(mCallback3);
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
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet;
    // Only variable id 6 belongs to this layout. Returning false for any other id tells the caller
    // the variable was not taken.
    if (6 == variableId) {
        model = (EventDetailViewModel) variable;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 6 changed, before the rebind is scheduled.
        notifyPropertyChanged(6);
        requestRebind();
        variableSet = true;
    } else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // 0x1: model, 0x2: full rebind
  public long dirtyFlags = 0xffff_ffff_ffff_ffffL;
}
