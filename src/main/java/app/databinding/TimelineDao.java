/*
 * Binds an email validation row: an EmailValidationViewModel supplied as variable 6 provides an
 * email LiveData whose value is shown in titleView, and the action button's clicks call the view
 * model's onAction. dirtyFlags uses bit 0x1 for a change in the observed email, 0x2 for a new view
 * model and 0x4 for invalidateAll. executeBindings resolves the icon tint from the current event's
 * primary color or the app's colorPrimary, and applies the tint and click listener only when 0x4
 * is set. The email text is refreshed when any bit is set.
 */
package app.databinding;

import android.app.Application;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.components.EventButton;
import nu.veldezo.event_core.data.model.Event;

import app.theme.EventColors;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import click.ClickListener;


import app.settings.EmailValidationViewModel;


import androidx.databinding.adapters.TextViewBindingAdapter;
public class TimelineDao extends EventButtonRowBinding implements ClickListener.ClickHandler {

    /**
     * Ids fill slots 4 to 9; slots 1 to 3 (icon, title, action button) are found by their tags,
     * and slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.dividerTop, 5);
        sViewsWithIds.put(R.id.emailHeader, 6);
        sViewsWithIds.put(R.id.dividerBottom, 7);
        sViewsWithIds.put(R.id.description, 8);
        sViewsWithIds.put(R.id.descriptionSpam, 9);
    }

    /**
     * Built once in the constructor and attached to the action button during the first full
     * binding pass.
     */
    public final android.view.View.OnClickListener mCallback1;

    /**
     * Bit 0x1 is the email LiveData, 0x2 is the view model variable and 0x4 is invalidateAll; it
     * is guarded by synchronized(this).
     */
    public long dirtyFlags;

    public TimelineDao(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private TimelineDao(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0, which is used for the email LiveData.
        super(bindingComponent, root, 1, (EventButton) bindings[3], (TextView) bindings[8], (TextView) bindings[9], (View) bindings[7], (View) bindings[5], (TextView) bindings[2], (TextView) bindings[6], (AppCompatImageView) bindings[1], (LinearLayout) bindings[4]);
        this.dirtyFlags = -1L;
        this.actionButton.setTag(null);
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source id 1 is passed back to onIndexClick as sourceId.
        this.mCallback1 = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void onIndexClick(int sourceId, android.view.View callbackArg_0) {
        app.settings.EmailValidationViewModel mDataSource = this.mDataSource;
        boolean dataSourceJavaLangObjectNull = false;

        dataSourceJavaLangObjectNull = (mDataSource) != (null);
        if (dataSourceJavaLangObjectNull) {

            mDataSource.onAction();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EmailValidationViewModel mDataSource = this.mDataSource;
        // Only 0x4 selects this branch, so the tint and click listener are applied on
        // invalidateAll but not when only the email or the view model changes.
        long colorFlags = dirtyFlags & 0x4L;
        String emailValue = null;
        int primaryColor;
        if (colorFlags != 0) {
            // The event's own primary color wins over the app's default one
            Event currentEvent = EventColors.INSTANCE.getCurrentEvent();
            String colorString;
            Integer parsedColor;
            if (currentEvent != null && (colorString = currentEvent.getColorPrimary()) != null) {
                // Color.parseColor throws IllegalArgumentException if the event's color string is
                // not a valid color.
                parsedColor = Color.parseColor(colorString);
            } else {
                parsedColor = null;
            }
            if (parsedColor == null) {
                Application context = EventColors.context;
                // The fallback needs EventColors.context to be set before the first full binding,
                // otherwise the binding throws.
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                primaryColor = ContextCompat.getColor(context, R.color.colorPrimary);
            } else {
                primaryColor = parsedColor;
            }
        } else {
            // The value is unused in this case, because the tint is applied only under colorFlags.
            primaryColor = 0;
        }
        // The mask 0x7 takes any bit. For example, setVariable(6, vm) leaves 0x2, so only the
        // email is re-read and shown, and the icon tint is left alone.
        long emailFlags = dirtyFlags & 0x7L;
        if (emailFlags != 0) {
            LiveData<String> email;
            if (mDataSource != null) {
                email = mDataSource.email;
            } else {
                email = null;
            }
            // Moves observer slot 0 to the current LiveData, or drops it when email is null, so a
            // later email change comes back through onFieldChange with localFieldId 0.
            updateLiveDataRegistration(0, email);
            if (email != null) {
                emailValue = email.getValue();
            }
        }
        if (colorFlags != 0) {
            this.actionButton.setOnClickListener(this.mCallback1);
            // setImageTintList exists only from API 21, so older builds keep the untinted icon.
            if (getBuildSdkInt() >= 21) {
                this.iconView.setImageTintList(ColorStateList.valueOf(primaryColor));
            }
        }
        if (emailFlags != 0) {
            TextViewBindingAdapter.setText(this.titleView, emailValue);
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
        synchronized (this) {
            // Replaces the flags with 0x4 only, and 0x4 still falls within the 0x7 email mask, so
            // a full pass redoes the color, the listener and the email.
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0 (the email LiveData) is observed; any other slot is ignored.
        if (localFieldId != 0) {
            return false;
        }
        LiveData emailData = (LiveData) object;
        // fieldId 0 means the whole LiveData changed; returning true lets the base class request a
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 6 is the id of the view model variable; other ids return false and change nothing.
        if (6 == variableId) {
            this.mDataSource = (EmailValidationViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
