package app.event.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import eventdetail.EventDetailViewModel;
import eventdetail.PrimaryActionJob;
import app.util.FragmentUtils;

import java.util.Objects;

import nu.veldezo.event_core.data.model.Application;
import nu.veldezo.event_core.data.model.Event;
import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * type picks the action. 0 opens infoUrl, 1 opens externalUrl, 2 starts the primary action, and
 * any other value opens the Android store link.
 */
public final class EventDetailClickListener implements View.OnClickListener {
   public final int type;
   public final EventDetailBottomSheetFragment fragment;
   public final Event event;

   public EventDetailClickListener(EventDetailBottomSheetFragment fragment, Event event, int type) {
      this.type = type;
      this.fragment = fragment;
      this.event = event;
   }

   @Override
   public final void onClick(View view) {
      int type = this.type;
      EventDetailBottomSheetFragment fragment = this.fragment;
      Event event = this.event;
      int stable = EventDetailBottomSheetFragment.$stable;
      // Both checks run before the switch, so every type needs a non-null fragment and event.
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      Intrinsics.checkNotNullParameter(event, "$event");
      switch (type) {
         case 0:
            FragmentUtils.openUrl(fragment, event.infoUrl);
            return;
         case 1:
            FragmentUtils.openUrl(fragment, event.externalUrl);
            return;
         case 2:
            EventDetailViewModel viewModel = fragment.eventViewModel();
            // The callback carries both fragment and event into the job.
            PrimaryActionCallback callback = new PrimaryActionCallback(fragment, event);
            Objects.requireNonNull(viewModel);
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PrimaryActionJob(viewModel, callback, null));
            return;
         default:
            // An event without an application passes null to openUrl.
            Application application = event.application;
            FragmentUtils.openUrl(fragment, application != null ? application.linkStoreAndroid : null);
      }
   }
}
