/*
 * Binds a grid of ten text views and two image icons to an ActionViewModel and turns each tap into
 * a call on that model. No id map is passed, so the constructor finds all thirteen views by layout
 * tag. It stores them and creates one ClickListener per tappable view, with a source id from 1 to
 * 12. executeBindings attaches the listeners only on a full invalidate (bit 0x2); setting the view
 * model sets only bit 0x1. Taps reach onIndexClick, which switches on the source id, reads the
 * current viewModel at that moment and does nothing while it is null.
 */
package app.databinding;

import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import click.ClickListener;
public class EventDetailBinding4 extends ActionButtonsBinding implements click.ClickListener.ClickHandler {

    /**
     * Bit 0x1 marks a view model change and bit 0x2 a full invalidate. The constructor replaces -1
     * with 0x2.
     */
    public long dirtyFlags = -1L;

    public EventDetailBinding4(DataBindingComponent bindingComponent, View root) {
        // 13 slots: the GridLayout root at 0 plus twelve tagged views at 1 to 12. Passing null for
        // the id map means every view is found by its tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, null));
    }

    private EventDetailBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent keeps the image views from slots 12 and 10; executeBindings reaches them as
        // primaryIcon and secondaryIcon.
        super(bindingComponent, root, 0,
            (AppCompatImageView) bindings[12], (AppCompatImageView) bindings[10]
            );
        // Each mapped view's layout tag is cleared. The text views are also kept in fields so
        // listeners can be attached to them.
        final AppCompatImageView binding_12 = (AppCompatImageView) bindings[12];
        ((AppCompatImageView) binding_12).setTag(null);
        final AppCompatImageView binding_10 = (AppCompatImageView) bindings[10];
        ((AppCompatImageView) binding_10).setTag(null);
        final GridLayout binding_0 = (GridLayout) bindings[0];
        ((GridLayout) binding_0).setTag(null);
        final TextView binding_1 = (TextView) bindings[1];
        this.nameView = (TextView) binding_1;
        ((TextView) this.nameView).setTag(null);
        final TextView binding_11 = (TextView) bindings[11];
        this.valueView = (TextView) binding_11;
        ((TextView) this.valueView).setTag(null);
        final TextView binding_2 = (TextView) bindings[2];
        this.timeView = (TextView) binding_2;
        ((TextView) this.timeView).setTag(null);
        final TextView binding_3 = (TextView) bindings[3];
        this.paceView = (TextView) binding_3;
        ((TextView) this.paceView).setTag(null);
        final TextView binding_4 = (TextView) bindings[4];
        this.splitView = (TextView) binding_4;
        ((TextView) this.splitView).setTag(null);
        final TextView binding_5 = (TextView) bindings[5];
        this.statusView = (TextView) binding_5;
        ((TextView) this.statusView).setTag(null);
        final TextView binding_6 = (TextView) bindings[6];
        this.noteView = (TextView) binding_6;
        ((TextView) this.noteView).setTag(null);
        final TextView binding_7 = (TextView) bindings[7];
        this.levelView = (TextView) binding_7;
        ((TextView) this.levelView).setTag(null);
        final TextView binding_8 = (TextView) bindings[8];
        this.categoryView = (TextView) binding_8;
        ((TextView) this.categoryView).setTag(null);
        final TextView binding_9 = (TextView) bindings[9];
        this.rankView = (TextView) binding_9;
        ((TextView) this.rankView).setTag(null);
        // Stores this binding on the root under the dataBinding id.
        root.setTag(nl.meetmijntijd.greatrun.R.id.dataBinding, this);
        // Each text view later gets the listener whose id equals its slot number: nameView in slot
        // 1 gets id 1, valueView in slot 11 gets id 11.
        optionClickListener3 = new click.ClickListener(this, 3);
        optionClickListener4 = new click.ClickListener(this, 4);
        optionClickListener1 = new click.ClickListener(this, 1);
        optionClickListener12 = new click.ClickListener(this, 12);
        optionClickListener2 = new click.ClickListener(this, 2);
        optionClickListener10 = new click.ClickListener(this, 10);
        optionClickListener11 = new click.ClickListener(this, 11);
        optionClickListener8 = new click.ClickListener(this, 8);
        optionClickListener9 = new click.ClickListener(this, 9);
        optionClickListener6 = new click.ClickListener(this, 6);
        optionClickListener7 = new click.ClickListener(this, 7);
        optionClickListener5 = new click.ClickListener(this, 5);
        // Runs after every listener field is set, because the rebind it schedules attaches them.
        invalidateAll();
    }

    @Override public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override protected void executeBindings() {
        // Flags are copied and cleared under the lock. A change that arrives during binding then
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The listeners read viewModel when clicked, so they don't need rebinding when the view
        // model changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.nameView.setOnClickListener(optionClickListener1);
            this.timeView.setOnClickListener(optionClickListener2);
            this.paceView.setOnClickListener(optionClickListener3);
            this.splitView.setOnClickListener(optionClickListener4);
            this.statusView.setOnClickListener(optionClickListener5);
            this.noteView.setOnClickListener(optionClickListener6);
            this.levelView.setOnClickListener(optionClickListener7);
            this.categoryView.setOnClickListener(optionClickListener8);
            this.rankView.setOnClickListener(optionClickListener9);
            // primaryIcon and secondaryIcon are parent fields that hold the image views passed to
            // the parent constructor.
            primaryIcon.setOnClickListener(optionClickListener10);
            this.valueView.setOnClickListener(optionClickListener11);
            secondaryIcon.setOnClickListener(optionClickListener12);
        }
    }

    /**
     * Only id 6, the view model, is accepted; other ids return false. A value that is not an
     * ActionViewModel makes the cast in the call throw ClassCastException.
     */
    @Override public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((ui.binding.ActionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ui.binding.ActionViewModel ViewModel) {
        // The field is assigned before the flag is set, so a tap from now on sees the new model.
        this.viewModel = ViewModel;
        synchronized(this) {
            // Only bit 0x1 is set, and executeBindings ignores it, so the listeners stay attached
            // as they were.
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of id 6, the same id setVariable accepts.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final void onIndexClick(int sourceId, android.view.View callbackArg) {
        // Every case checks viewModel again, because it may have been replaced with null since the
        // listeners were attached.
        boolean viewModelNotNull = false;
        switch (sourceId) {
        // Source 10 calls no action; it sets viewModel.trigger to true through the setTrue
        // extension.
        case 10: {

            viewModelNotNull = (viewModel) != (null);
            if (viewModelNotNull) {

                app.extensions.ExtensionsKt.setTrue(viewModel.trigger);
            }
            break;
        }
        case 2: {

            viewModelNotNull = (viewModel) != (null);
            if (viewModelNotNull) {

                viewModel.performAction(2);
            }
            break;
        }
        case 3: {

            viewModelNotNull = (viewModel) != (null);
            if (viewModelNotNull) {

                viewModel.performAction(3);
            }
            break;
        }
        // Source 11 (valueView) maps to action 0 rather than 11. Sources 1 to 9 pass their own id
        // to performAction.
        case 11: {

            viewModelNotNull = (viewModel) != (null);
            if (viewModelNotNull) {

                viewModel.performAction(0);
            }
            break;
        }
        case 1: {

            viewModelNotNull = (viewModel) != (null);
            if (viewModelNotNull) {

                viewModel.performAction(1);
            }
            break;
        }
        case 6: {

            viewModelNotNull = (viewModel) != (null);
            if (viewModelNotNull) {

                viewModel.performAction(6);
            }
            break;
        }
        // Source 12 reads input and writes the result to output. For example, input "42.5" has
        // length 4, so remainingLength is 3 and take yields "42.", which becomes output. Null or
        // empty input leaves output untouched, and the break there leaves the whole switch.
        case 12: {

            viewModelNotNull = (viewModel) != (null);
            if (viewModelNotNull) {

                // removes the last character of the input, if there is one
                java.lang.String viewModelCategory = viewModel.input.getValue();
                if (viewModelCategory == null || viewModelCategory.length() <= 0) {
                    break;
                }
                int remainingLength = viewModelCategory.length() - 1;
                java.lang.String viewModelCategoryDropLast = kotlin.text.StringsKt.take(viewModelCategory, remainingLength >= 0 ? remainingLength : 0);
                viewModel.output.setValue(viewModelCategoryDropLast);
            }
            break;
        }
        case 4: {

            viewModelNotNull = (viewModel) != (null);
            if (viewModelNotNull) {

                viewModel.performAction(4);
            }
            break;
        }
        case 9: {

            viewModelNotNull = (viewModel) != (null);
            if (viewModelNotNull) {

                viewModel.performAction(9);
            }
            break;
        }
        case 8: {

            viewModelNotNull = (viewModel) != (null);
            if (viewModelNotNull) {

                viewModel.performAction(8);
            }
            break;
        }
        case 5: {

            viewModelNotNull = (viewModel) != (null);
            if (viewModelNotNull) {

                viewModel.performAction(5);
            }
            break;
        }
        case 7: {

            viewModelNotNull = (viewModel) != (null);
            if (viewModelNotNull) {

                viewModel.performAction(7);
            }
            break;
        }
        }
    }
    /**
     * Built once in the constructor; the number in each name is the source id the listener
     * reports.
     */
    public final android.view.View.OnClickListener optionClickListener3;
    public final android.view.View.OnClickListener optionClickListener4;
    public final android.view.View.OnClickListener optionClickListener1;
    public final android.view.View.OnClickListener optionClickListener12;
    public final android.view.View.OnClickListener optionClickListener2;
    public final android.view.View.OnClickListener optionClickListener10;
    public final android.view.View.OnClickListener optionClickListener11;
    public final android.view.View.OnClickListener optionClickListener8;
    public final android.view.View.OnClickListener optionClickListener9;
    public final android.view.View.OnClickListener optionClickListener6;
    public final android.view.View.OnClickListener optionClickListener7;
    public final android.view.View.OnClickListener optionClickListener5;
    /**
     * The ten text views from slots 1 to 9 and 11, kept so listeners can be attached. Slot 10 is
     * an image view held by the parent.
     */
    public final android.widget.TextView nameView;
    public final android.widget.TextView valueView;
    public final android.widget.TextView timeView;
    public final android.widget.TextView paceView;
    public final android.widget.TextView splitView;
    public final android.widget.TextView statusView;
    public final android.widget.TextView noteView;
    public final android.widget.TextView levelView;
    public final android.widget.TextView categoryView;
    public final android.widget.TextView rankView;
}
