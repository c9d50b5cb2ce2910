/*
 * Routes a switch toggle to one of two handlers, chosen by which constructor built the listener. A
 * local settings switch saves its new checked state as a preference through editPreferences. A
 * remote switch passes its action and the new state to the owning holder's onSwitchChanged
 * callback.
 */
package app.ui.checkbox;

import android.widget.CompoundButton;

import app.extensions.ExtensionsKt;
import app.race.ListItem;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 pairs with SettingsViewHolder and 1 with SwitchActionViewHolder; the casts in
     * onCheckedChanged rely on owner and item matching this value.
     */
    public final int kind;
    public final Object owner;
    public final Object item;

    public CheckedChangeListener(SettingsViewHolder listener, ListItem.SwitchLocalItem item) {
        this.kind = 0;
        this.owner = listener;
        this.item = item;
    }

    public CheckedChangeListener(SwitchActionViewHolder listener, ListItem.SwitchRemoteItem item) {
        this.kind = 1;
        this.owner = listener;
        this.item = item;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (this.kind) {
            case 0:
                SettingsViewHolder this$0 = (SettingsViewHolder) this.owner;
                ListItem.SwitchLocalItem $item = (ListItem.SwitchLocalItem) this.item;
                SavePreferenceLambda savePreferenceLambda = new SavePreferenceLambda(
                        $item, isChecked);
                // Last argument is the default-parameter mask (commit left at its default)
                ExtensionsKt.editPreferences(this$0.preferences, false, savePreferenceLambda, 1);
                return;
            // Any kind other than 0 is handled as a remote switch.
            default:
                SwitchActionViewHolder this$02 = (SwitchActionViewHolder) this.owner;
                ListItem.SwitchRemoteItem $item2 = (ListItem.SwitchRemoteItem) this.item;
                this$02.onSwitchChanged.invoke($item2.action, isChecked);
                return;
        }
    }
}
