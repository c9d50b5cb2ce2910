/*
 * Binds a participant profile screen to a ParticipantDetailViewModel held in profileData. Two
 * LiveData values are observed: getLoading() in slot 0 marks bit 1, and getParticipant() in slot 1
 * marks bit 2. setVariable marks bit 4 and invalidateAll marks bit 8. executeBindings uses these
 * bits to choose which of its three parts to rerun: loading visibility, name texts, or colors plus
 * click listeners. Clicks on secondaryButton start ThisIsMeClickedAction, and clicks on
 * primaryButton2 set the view model's status flag to true.
 */
package app.databinding;

import android.app.Application;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;

import com.github.lzyzsd.circleprogress.DonutProgress;

import app.extensions.ExtensionsKt;
import app.participantdetail.ParticipantDetailViewModel;
import app.participantdetail.ThisIsMeClickedAction;
import app.theme.EventColors;
import click.ClickListener;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import nl.meetmijntijd.greatrun.R;
import nu.veldezo.event_core.components.EventButton;
import nu.veldezo.event_core.components.EventProfileStateButton;
import nu.veldezo.event_core.components.FilledToggle;
import nu.veldezo.event_core.data.model.Event;
import nu.veldezo.event_core.data.model.Participant;

import androidx.databinding.adapters.TextViewBindingAdapter;
import view.binding.VeldezoInputBindingsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
public class ParticipantBinding2 extends ProfileBinding implements ClickListener.ClickHandler {

    /**
     * Slots 7 to 15 come from ids. Slots 0 to 6 are views located by binding tags, several also
     * passed to the superclass.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.participantProgress, 7);
        sViewsWithIds.put(R.id.imageContainer, 8);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.image, 9);
        sViewsWithIds.put(R.id.followState, 10);
        sViewsWithIds.put(R.id.startNumberCard, 11);
        sViewsWithIds.put(R.id.startNumber, 12);
        sViewsWithIds.put(R.id.status, 13);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.content, 14);
        sViewsWithIds.put(R.id.followButton, 15);
    }

    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback1;
    public long mDirtyFlags;
    public final NestedScrollView scrollContainer;

    public ParticipantBinding2(DataBindingComponent component, View view) {
        // 16 is the total slot count of the mapped array.
        this(component, view, ViewDataBinding.mapBindings(component, view, 16, null, sViewsWithIds));
    }

    private ParticipantBinding2(DataBindingComponent component, View view, Object[] bindings) {
        // Each slot index fixes which view a superclass field receives, so layout or sViewsWithIds
        // changes must update these indexes too.
        super(component, view, 2, (FragmentContainerView) bindings[14], (FilledToggle) bindings[15],
                (EventProfileStateButton) bindings[10], (ImageView) bindings[9], (CardView) bindings[8],
                (TextView) bindings[2], (TextView) bindings[3], (DonutProgress) bindings[7],
                (ProgressBar) bindings[6], (EventButton) bindings[5], (TextView) bindings[12],
                (CardView) bindings[11], (TextView) bindings[13], (EventButton) bindings[4]);
        // Every bit is set until invalidateAll below sets the mask to 8.
        this.mDirtyFlags = -1L;

        this.nameView.setTag((Object) null);

        ((FrameLayout) bindings[0]).setTag((Object) null);

        // The scroll container is the only mapped view stored in this class rather than in the
        // superclass.
        this.scrollContainer = (NestedScrollView) bindings[1];
        this.scrollContainer.setTag((Object) null);
        this.handleView.setTag((Object) null);
        this.loadingBar.setTag((Object) null);
        this.primaryButton.setTag((Object) null);
        this.secondaryButton.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        // Handler ids 2 and 1 match the branches in onIndexClick.
        this.mCallback2 = new ClickListener((ClickListener.ClickHandler) this, 2);
        this.mCallback1 = new ClickListener((ClickListener.ClickHandler) this, 1);
        this.invalidateAll();
    }

    @Override
    public final void onIndexClick(int action, View view) {
        ParticipantDetailViewModel _viewModel;
        boolean viewModelNotNull;
        if (action != 1) {
            if (action == 2) {
                _viewModel = this.profileData;
                boolean viewModelNotNull2 = false;
                if (_viewModel != null) {
                    viewModelNotNull2 = true;
                }

                if (viewModelNotNull2) {
                    ExtensionsKt.setTrue(_viewModel.getMutableStatus());
                }
            }
        } else {
            _viewModel = this.profileData;
            viewModelNotNull = false;
            if (_viewModel != null) {
                viewModelNotNull = true;
            }

            if (viewModelNotNull) {
                // Copied into a final local so the lambda can capture it; the lambda passes the
                // coroutine's continuation to the action's invoke.
                final ParticipantDetailViewModel thisIsMeViewModel = _viewModel;
                BuildersKt.launch(ViewModelKt.getViewModelScope(_viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> new ThisIsMeClickedAction(thisIsMeViewModel).invoke(continuation));
            }
        }

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset happen under the lock, so bits set during binding are kept for
            // the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ParticipantDetailViewModel data = this.profileData;
        long viewModelIsDirtyFlags = dirtyFlags & 8L;
        boolean viewModelIsLoading = false;
        String viewModelGetInitialsFullName = null;
        int status;
        // Bit 8 alone, set by invalidateAll, drives the color and listener block.
        if (viewModelIsDirtyFlags != 0L) {
            // The event's own color if it has one, otherwise the app's primary color
            Event event = EventColors.INSTANCE.getCurrentEvent();
            String eventColor;
            Integer parsedColor;
            if (event != null && (eventColor = event.getColorPrimary()) != null) {
                // #00FF00 yields 0xFF00FF00; a malformed string makes Color.parseColor throw
                // IllegalArgumentException.
                parsedColor = Color.parseColor(eventColor);
            } else {
                parsedColor = null;
            }
            if (parsedColor == null) {
                Application context = EventColors.context;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    // Thrown when the color helper's context was never set; no fallback color is
                    // used.
                    throw null;
                }
                status = ContextCompat.getColor(context, R.color.colorPrimary);
            } else {
                status = parsedColor;
            }
        } else {
            status = 0;
        }

        String participantFullName;
        Boolean participantName;
        // Mask 15 is any of the four bits. The inner masks split it: 13 is bits 1, 4 and 8 for
        // loading, and 14 is bits 2, 4 and 8 for the participant.
        if ((dirtyFlags & 15L) != 0L) {
            if ((dirtyFlags & 13L) != 0L) {
                LiveData<Boolean> participantName1;
                if (data != null) {
                    participantName1 = data.getLoading();
                } else {
                    participantName1 = null;
                }

                // Slot 0 routes getLoading() changes to onFieldChange with localFieldId 0.
                this.updateLiveDataRegistration(0, participantName1);
                participantName = participantName1 != null ? participantName1.getValue() : null;
                // viewModelIsLoading holds the inverse: true when loading is false or null, since
                // safeUnbox turns null into false. For example, loading true gives false, so the
                // scroll container is passed false while the loading bar gets true.
                if (!ViewDataBinding.safeUnbox(participantName)) {
                    viewModelIsLoading = true;
                } else {
                    viewModelIsLoading = false;
                }
            } else {
                viewModelIsLoading = false;
                participantName = null;
            }

            if ((dirtyFlags & 14L) != 0L) {
                LiveData<Participant> viewModelIsLoadingFullName;
                if (data != null) {
                    viewModelIsLoadingFullName = data.getParticipant();
                } else {
                    viewModelIsLoadingFullName = null;
                }

                // Slot 1 routes getParticipant() changes to onFieldChange with localFieldId 1.
                this.updateLiveDataRegistration(1, viewModelIsLoadingFullName);
                Participant viewModelIsLoadingInitialsFullName = viewModelIsLoadingFullName != null ? viewModelIsLoadingFullName.getValue() : null;
                // With no participant, both text values stay null.
                if (viewModelIsLoadingInitialsFullName != null) {
                    participantFullName = viewModelIsLoadingInitialsFullName.getFullName();
                    viewModelGetInitialsFullName = viewModelIsLoadingInitialsFullName.getInitials();
                } else {
                    participantFullName = null;
                }
            } else {
                participantFullName = null;
            }
        } else {
            participantFullName = null;
            participantName = null;
        }

        if ((14L & dirtyFlags) != 0L) {
            // nameView receives the initials and handleView receives the full name.
            TextViewBindingAdapter.setText(this.nameView, viewModelGetInitialsFullName);
            TextViewBindingAdapter.setText(this.handleView, participantFullName);
        }

        if ((dirtyFlags & 13L) != 0L) {
            // The scroll container and loading bar get opposite values, except when loading is
            // null: then the container gets true and the bar gets null.
            VeldezoInputBindingsKt.setViewGoneUnless(this.scrollContainer, Boolean.valueOf(viewModelIsLoading));
            VeldezoInputBindingsKt.setViewGoneUnless(this.loadingBar, participantName);
        }

        if (viewModelIsDirtyFlags != 0L) {
            // Tint lists need API 21; older builds keep the loading bar's default tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.loadingBar.setIndeterminateTintList(ColorStateList.valueOf(status));
            }

            // Callback 2 goes to primaryButton2 and callback 1 to secondaryButton. Both buttons
            // use the event color for icon and text.
            this.primaryButton2.setOnClickListener(this.mCallback2);
            this.primaryButton2.setIconTint(status);
            this.primaryButton2.setTextColor(status);
            this.secondaryButton.setOnClickListener(this.mCallback1);
            this.secondaryButton.setIconTint(status);
            this.secondaryButton.setTextColor(status);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the mask with bit 8 only, dropping other pending bits, then schedules a
            // rebind.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            } else {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                    }

                    return true;
                } else {
                    return false;
                }
            }
        } else {
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }

                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        if (6 == variableId) {
            this.profileData = (ParticipantDetailViewModel) variableValue;
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            this.notifyPropertyChanged(6);
            this.requestRebind();
            return true;
        } else {
            return false;
        }
    }

}
