/*
 * Handles clicks on event-profile views, acting on the owning fragment's view model or navigation
 * controller. The type given at construction selects the action. The fragment is checked for null
 * on every click.
 */
package profile;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;

import ui.binding.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

import app.extensions.ExtensionsKt;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.ColorStateListsKt;

public final class ClickDispatcher implements View.OnClickListener {
    public final /* synthetic */ int type;

    public final /* synthetic */ EventProfileFragment owner;

    public /* synthetic */ ClickDispatcher(EventProfileFragment fragment, int i) {
        this.type = i;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                EventProfileFragment this$0 = this.owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Passes the view model's privacyState to ExtensionsKt.setTrue.
                ExtensionsKt.setTrue(this$0.getViewModel().privacyState);
                return;
            case 1:
                BaseFragment this$02 = this.owner;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Navigates with an action-only direction to the explore destination, so no
                // arguments are passed.
                ColorStateListsKt.navigate(this$02.getNavController(),
                        new ActionOnlyNavDirections(R.id.action_profile_to_explore));
                return;
            case 2:
                EventProfileFragment this$03 = this.owner;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // Types 2 and above all end in this same view-model call.
                this$03.getViewModel().onConnectStartNumberClick();
                return;
            default:
                EventProfileFragment this$04 = this.owner;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                this$04.getViewModel().onConnectStartNumberClick();
                return;
        }
    }
}
