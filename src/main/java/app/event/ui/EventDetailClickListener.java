/*
 * Routes a click in the event detail bottom sheet to one of four actions, chosen by the type fixed
 * at construction. Three of the actions pass a link taken from the event to FragmentUtils.openUrl.
 * Type 2 instead launches a PrimaryActionJob in the fragment's view model scope, with a
 * RestartEventMainAction built from the same fragment and event. All three fields are final, so
 * one listener instance always performs the same action.
 */
package app.event.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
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
 * type picks the action. 0 opens the website, 1 opens the registration page, 2 starts the primary action, and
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
      // Both captured references must be non-null. A null fragment or event throws here, before
      // any action runs.
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      Intrinsics.checkNotNullParameter(event, "$event");
      switch (type) {
         case 0:
            FragmentUtils.openUrl(fragment, event.getWebsite());
            return;
         case 1:
            FragmentUtils.openUrl(fragment, event.getRegisterUrl());
            return;
         case 2:
            EventDetailViewModel viewModel = fragment.getViewModel();
            RestartEventMainAction callback = new RestartEventMainAction(fragment, event);
            Objects.requireNonNull(viewModel);
            // The job runs in the view model's coroutine scope, so it belongs to the view model's
            // lifetime rather than to the click. The callback built above is handed to the job.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PrimaryActionJob(viewModel, callback));
            return;
         default:
            // An event with no application passes null to openUrl, so this case never dereferences
            // a missing application.
            Application application = event.getApplication();
            FragmentUtils.openUrl(fragment, application != null ? application.getLinkStoreAndroid() : null);
      }
   }
}
