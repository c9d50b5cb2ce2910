/*
 * Forwards every checked change of a compound button, with its new state, to handler.l. Both
 * branches make the same call, so the action value does not change behaviour.
 */
package app.listeners;

import android.widget.CompoundButton;

import ia.p_2;

public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int action;
    public final p_2 handler;

    public SwitchCheckedListener(p_2 handler, int action) {
        this.action = action;
        this.handler = handler;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.action) {
            case 0:
                this.handler.l(compoundButton, isChecked);
                return;
            default:
                this.handler.l(compoundButton, isChecked);
                return;
        }
    }
}
