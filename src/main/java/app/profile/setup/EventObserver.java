/*
 * Observer shared by two unrelated owners, picked by the constructor used. The Integer-taking
 * constructor sets type 0 and fills the fragment's title text, while the TimelineViewModel
 * constructor sets type 1 and passes incoming timelines on. owner and value are stored as Object
 * and cast back in onChanged, so each case relies on the constructor having set a matching type.
 */
package app.profile.setup;

import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.b0_2;
import androidx.lifecycle.z_2;

import app.timeline.TimelineViewModel;

import app.databinding.CardFooterBinding;

import app.theme.EventColors;

import nu.veldezo.event_core.data.model.Event;
import nu.veldezo.event_core.data.model.Timeline;

import kotlin.jvm.internal.Intrinsics;

public final class EventObserver implements Observer {
    public final int type;
    public final Object owner;
    public final Object value;

    public EventObserver(ProfileSetupImageFragment profileSetupImageFragment, Integer num) {
        this.type = 0;
        this.owner = profileSetupImageFragment;
        this.value = num;
    }

    public EventObserver(TimelineViewModel timelineViewModel, z_2 zVar) {
        this.type = 1;
        this.owner = timelineViewModel;
        this.value = zVar;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                ProfileSetupImageFragment profileSetupImageFragment = (ProfileSetupImageFragment) this.owner;
                Integer num = (Integer) this.value;
                Integer num2 = (Integer) obj;
                int i10 = ProfileSetupImageFragment.DEFAULT_PAGE_NUMBER;
                Intrinsics.checkNotNullParameter(profileSetupImageFragment, "this$0");
                ViewDataBinding viewDataBinding = profileSetupImageFragment.dataBinding;
                Intrinsics.checkNotNull(viewDataBinding);
                TextView textView = ((CardFooterBinding) viewDataBinding).title;
                String str = "";
                // The incoming value only acts as a switch. When it is null the title is cleared
                // to "", otherwise the constructor's num, not num2, is passed to E along with the
                // event name.
                if (num2 != null) {
                    // A null num from the constructor throws here, but only when num2 is non-null.
                    Intrinsics.checkNotNullExpressionValue(num, "it");
                    int intValue = num.intValue();
                    Object[] objArr = new Object[1];
                    // With no current event, or an event whose name is null, the argument falls
                    // back to "".
                    Event event = EventColors.currentEvent;
                    if (event != null) {
                        String eventName = event.name;
                        if (eventName != null) {
                            str = eventName;
                        }
                    }
                    objArr[0] = str;
                    str = profileSetupImageFragment.E(intValue, objArr);
                }
                textView.setText(str);
                return;
            default:
                TimelineViewModel timelineViewModel = (TimelineViewModel) this.owner;
                b0_2 zVar = (z_2) this.value;
                Timeline timeline = (Timeline) obj;
                Intrinsics.checkNotNullParameter(timelineViewModel, "this$0");
                Intrinsics.checkNotNullParameter(zVar, "$this_apply");
                // Null timelines are ignored. Otherwise the pagination field is set before zVar.m
                // receives the timeline.
                if (timeline != null) {
                    timelineViewModel.pagination = timeline.pagination;
                    zVar.m(timeline);
                    return;
                }
                return;
        }
    }
}
