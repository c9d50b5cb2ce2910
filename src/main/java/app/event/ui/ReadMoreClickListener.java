/*
 * Click handler for a read-more control. It switches a TextView between three lines and its full
 * lineCount, animating through the fragment and swapping the control's label between read-more and
 * read-less text. The current state is read from the view's max lines and is not stored here.
 */
package app.event.ui;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.databinding.EventOverviewBinding2;
import kotlin.jvm.internal.Intrinsics;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment;

public final class ReadMoreClickListener implements View.OnClickListener {
    public final TextView textView;
    public final int lineCount;
    public final EventDetailBottomSheetFragment fragment;

    public ReadMoreClickListener(TextView textView, int i, EventDetailBottomSheetFragment eventDetailBottomSheetFragment) {
        this.textView = textView;
        this.lineCount = i;
        this.fragment = eventDetailBottomSheetFragment;
    }

    @Override
    public final void onClick(View view) {
        TextView textView = this.textView;
        int i = this.lineCount;
        EventDetailBottomSheetFragment eventDetailBottomSheetFragment = this.fragment;
        Intrinsics.checkNotNullParameter(textView, "$textView");
        Intrinsics.checkNotNullParameter(eventDetailBottomSheetFragment, "this$0");
        // Collapsed at three lines: expand to the full line count, otherwise collapse back to three.
        if (textView.getMaxLines() == 3) {
            // The target height scales the three-line height per line. Example: a 60 px view with
            // lineCount 10 animates to 60 / 3 * 10 = 200 px, and integer division drops any
            // remainder.
            eventDetailBottomSheetFragment.animateFadeAndHeight(textView, i, (textView.getMeasuredHeight() / 3) * i);
            // The label lives in the fragment's binding, so the fragment's view must exist when
            // the control is clicked.
            ViewDataBinding viewDataBinding = eventDetailBottomSheetFragment.getBinding();
            Intrinsics.checkNotNull(viewDataBinding);
            ((EventOverviewBinding2) viewDataBinding).readMore.setText(R.string.general_read_less);
            return;
        }
        // Collapsing reverses the scaling: 200 / 10 * 3 = 60 px. lineCount must be non-zero here,
        // or the division throws.
        eventDetailBottomSheetFragment.animateFadeAndHeight(textView, 3, (textView.getMeasuredHeight() / i) * 3);
        ViewDataBinding viewDataBinding2 = eventDetailBottomSheetFragment.getBinding();
        Intrinsics.checkNotNull(viewDataBinding2);
        ((EventOverviewBinding2) viewDataBinding2).readMore.setText(R.string.general_read_more);
    }
}
