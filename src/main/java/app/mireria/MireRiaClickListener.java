/*
 * Handles clicks for MireRiaFragment and picks one of three actions by the kind passed to the
 * constructor. Kinds 0 and 1 only set the view model's loading or refreshing LiveData to true,
 * which leaves the actual work to whatever observes those values. Any other kind opens a link read
 * from a string resource.
 */
package app.mireria;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.extensions.ExtensionsKt;
import app.util.FragmentUtils;

import java.util.Objects;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.feature.events_overview.MireRiaFragment;

import ui.binding.BaseFragment;

public final class MireRiaClickListener implements View.OnClickListener {
    // Selects which of the click actions below this listener performs.
    public final int kind;
    public final MireRiaFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // Kind 0 drives the loading flag; LiveData.setValue must run on the main thread,
                // and click callbacks do.
                BaseFragment this$0 = this.fragment;
                int defaultIndex = MireRiaFragment.DEFAULT_INDEX;
                ((MireRiaViewModel) this$0.getViewModel()).getMutableLoading().setValue(true);
                return;
            }
            case 1: {
                BaseFragment this$0 = this.fragment;
                int defaultIndex = MireRiaFragment.DEFAULT_INDEX;
                ((MireRiaViewModel) this$0.getViewModel()).getMutableRefreshing().setValue(true);
                return;
            }
            default: {
                // Reached for kind 2 and any other unmatched value; the URL is read from resources
                // on every click, and a value equal to the literal "placeholder" makes the click
                // do nothing.
                Fragment this$0 = this.fragment;
                int defaultIndex = MireRiaFragment.DEFAULT_INDEX;
                String url = this$0.getString(R.string.events_overview_more_url);
                // Only open the link when a real URL has been configured.
                if (!Objects.equals(url, "placeholder")) {
                    FragmentUtils.openUrl(this$0, url);
                    return;
                }
                return;
            }
        }
    }

    public MireRiaClickListener(MireRiaFragment mireRiaFragment, int kind) {
        this.kind = kind;
        this.fragment = mireRiaFragment;
    }
}
