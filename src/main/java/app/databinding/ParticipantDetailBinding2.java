/*
 * Binds a participant detail row to ParticipantCardBinding5. It tints the container with the
 * event's primary colour and fills three labels from the participant. Bit 2, set by invalidateAll,
 * drives the colour, and mask 3 (either bit) drives the text. setParticipant sets only bit 1, so
 * changing the participant rewrites the labels but does not recompute the colour. The colour
 * lookup requires EventColors.context to be initialised.
 */
package app.databinding;

import android.app.Application;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.lzyzsd.circleprogress.DonutProgress;

import nl.meetmijntijd.greatrun.R;

import androidx.core.content.ContextCompat;
import app.theme.EventColors;
import kotlin.jvm.internal.Intrinsics;
import nu.veldezo.event_core.components.EventProfileStateButton;
import nu.veldezo.event_core.data.model.Event;
import nu.veldezo.event_core.data.model.Participant;

import androidx.databinding.adapters.TextViewBindingAdapter;
public class ParticipantDetailBinding2 extends ParticipantCardBinding5 {
    public static final SparseIntArray viewIdMap;
    /**
     * -1 sets both bit 1 (participant) and bit 2 (invalidate) until the first bind.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.foreground, 5);
        viewIdMap.put(R.id.progress, 6);
        viewIdMap.put(R.id.imageContainer, 7);
        viewIdMap.put(nl.meetmijntijd.greatrun.R.id.image, 8);
        viewIdMap.put(R.id.followButton, 9);
        viewIdMap.put(R.id.status, 10);
        viewIdMap.put(nl.meetmijntijd.greatrun.R.id.time, 11);
        viewIdMap.put(R.id.divider, 12);
    }

    public ParticipantDetailBinding2(DataBindingComponent bindingComponent, View root) {
        // 13 slots: the root, four tagged views in slots 1 to 4, and the eight mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIdMap));
    }

    // bindings holds the views found by mapBindings, indexed as in viewIdMap
    private ParticipantDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows ParticipantCardBinding5's constructor parameters. Slots 1 to
        // 4 (container, name, bib and time labels) are the tagged views whose tags are cleared
        // below.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (View) bindings[12], (EventProfileStateButton) bindings[9], (ConstraintLayout) bindings[5], (ImageView) bindings[8], (CardView) bindings[7], (TextView) bindings[3], (TextView) bindings[4], (DonutProgress) bindings[6], (TextView) bindings[2], (TextView) bindings[10], (TextView) bindings[11]);
        container.setTag(null);
        nameLabel.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        bibLabel.setTag(null);
        timeLabel.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();

    }

    @Override
    protected void executeBindings() {
        Integer str;
        String str2;
        String str3;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int accountColor = 0;
        Participant participant = this.mParticipant;
        // Bit 2 alone is set only by invalidateAll (or by the initial -1), so the colour is
        // resolved only on a full rebind.
        long larger4 = 2 & dirtyFlags;
        String str4 = null;
        if (larger4 != 0) {
            // the event's primary color, else the app's colorPrimary
            Event event = EventColors.INSTANCE.getCurrentEvent();
            String colorHex;
            // A missing event or colour falls back to the colorPrimary resource. A malformed hex
            // string makes parseColor throw.
            if (event != null && (colorHex = event.getColorPrimary()) != null) {
                str = Integer.valueOf(Color.parseColor(colorHex));
            } else {
                str = null;
            }
            if (str == null) {
                Application context = EventColors.context;
                if (context != null) {
                    accountColor = ContextCompat.getColor(context, R.color.colorPrimary);
                } else {
                    // Throws when EventColors.context was never set. The next line is unreachable
                    // and only satisfies the compiler.
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
            } else {
                accountColor = str.intValue();
            }
        }
        // Mask 3 is nonzero after either setParticipant or invalidateAll. For example, flags 1
        // skip the colour but still rewrite the labels.
        long larger3 = dirtyFlags & 3;
        if (larger3 == 0 || participant == null) {
            str2 = null;
            str3 = null;
        } else {
            str4 = participant.getStartNumber();
            // A null start number becomes an empty string. If the participant itself is null, str4
            // stays null and the time label gets null text.
            if (str4 == null) {
                str4 = "";
            }
            str3 = participant.getInitials();
            str2 = participant.getFullName();
        }
        // Background tint lists need API 21, so older devices keep the layout's own background.
        if (larger4 != 0 && getBuildSdkInt() >= 21) {
            container.setBackgroundTintList(ColorStateList.valueOf(accountColor));
        }
        if (larger3 != 0) {
            // nameLabel receives the initials, bibLabel the full name and timeLabel the start
            // number, as assigned above.
            TextViewBindingAdapter.setText(nameLabel, str3);
            TextViewBindingAdapter.setText(bibLabel, str2);
            TextViewBindingAdapter.setText(timeLabel, str4);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (2 != variableId) {
            return false;
        }
        setParticipant((Participant) value);
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 2. Bit 1 is dropped, but mask 3 still includes bit 2, so the
            // labels are refreshed as well.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setParticipant(Participant participant) {
        this.mParticipant = participant;
        synchronized (this) {
            // Only bit 1 is set, so the next executeBindings skips the colour block.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
