/*
 * Observer whose type picks one of five reactions for ProfileSetupImageFragment: showing the photo
 * dialog (0), moving on in the setup flow (1), filling the footer text and attaching further
 * observers (2), setting the primary button text and icon (3), and setting the secondary button
 * text (any other type). Case 2 is where types 3 and 4 are created, each bound to the view model's
 * button text data, along with an EventObserver for the event title. Every case but 0 and 1 reads
 * the fragment's dataBinding, which must be set when they fire.
 */
package app.profile.setup;

import android.app.Dialog;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import java.util.Arrays;

import app.databinding.CardFooterBinding;

import app.theme.EventColors;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.components.EventButton;
import nu.veldezo.event_core.data.model.Profile;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentObserver implements Observer {
    public final int type;
    public final ProfileSetupImageFragment fragment;

    public FragmentObserver(ProfileSetupImageFragment profileSetupImageFragment, int i10) {
        this.type = i10;
        this.fragment = profileSetupImageFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i10 = this.type;
        // i11 starts as 1 and serves as a flag in cases 1 and 2, and each case clears it to 0
        // under its own condition. num stays null unless case 3 picks the camera icon.
        int i11 = 1;
        Integer num = null;
        switch (i10) {
            case 0:
                ProfileSetupImageFragment profileSetupImageFragment = this.fragment;
                Boolean bool = (Boolean) obj;
                int i12 = ProfileSetupImageFragment.DEFAULT_PAGE_NUMBER;
                Intrinsics.checkNotNullParameter(profileSetupImageFragment, "this$0");
                // photoDialog must have been built before a change arrives. A null dialog throws
                // UninitializedPropertyAccessException instead of doing nothing.
                Dialog dialog = profileSetupImageFragment.photoDialog;
                if (dialog != null) {
                    dialog.show();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("photoAlertDialog");
                    throw null;
                }
            case 1:
                ProfileSetupImageFragment profileSetupImageFragment2 = this.fragment;
                Boolean bool2 = (Boolean) obj;
                int i13 = ProfileSetupImageFragment.DEFAULT_PAGE_NUMBER;
                Intrinsics.checkNotNullParameter(profileSetupImageFragment2, "this$0");
                // With a current event the profile view model's page number is incremented. With
                // none, its proceed is called instead.
                if (EventColors.currentEvent == null) {
                    i11 = 0;
                }
                if (i11 != 0) {
                    profileSetupImageFragment2.getProfileViewModel().incrementPageNumber();
                    return;
                } else {
                    profileSetupImageFragment2.getProfileViewModel().proceed();
                    return;
                }
            case 2:
                ProfileSetupImageFragment profileSetupImageFragment3 = this.fragment;
                Integer num2 = (Integer) obj;
                int i14 = ProfileSetupImageFragment.DEFAULT_PAGE_NUMBER;
                Intrinsics.checkNotNullParameter(profileSetupImageFragment3, "this$0");
                ViewDataBinding viewDataBinding = profileSetupImageFragment3.dataBinding;
                Intrinsics.checkNotNull(viewDataBinding);
                TextView textView = ((CardFooterBinding) viewDataBinding).footer;
                String str = "";
                // A null value leaves the footer empty. Otherwise the text depends on whether the
                // view model's name holds any characters.
                if (num2 != null) {
                    CharSequence d10 = ((ProfileImageViewModel) profileSetupImageFragment3.getViewModel()).name.d();
                    // i11 ends at 0 only for a non-null, non-empty name, which selects the text
                    // built by E from the profile's first name. A null or empty name keeps it at 1
                    // and gives a numbered line.
                    if (d10 != null && d10.length() != 0) {
                        i11 = 0;
                    }
                    if (i11 != 0) {
                        // Joins the fragment's page number with D's result: page 2 and the text
                        // "Photo" give "2. Photo".
                        str = String.format("%d. %s", Arrays.copyOf(new Object[]{Integer.valueOf(((Number) profileSetupImageFragment3.pageNumber.getValue()).intValue()), profileSetupImageFragment3.D(num2.intValue())}, 2));
                        Intrinsics.checkNotNullExpressionValue(str, "java.lang.String.format(format, *args)");
                    } else {
                        int intValue = num2.intValue();
                        Object[] objArr = new Object[1];
                        Profile profile = profileSetupImageFragment3.getMainViewModel().profile.d();
                        // A missing profile and a null first name both become "", so E never
                        // receives null as its argument.
                        objArr[0] = profile != null ? profile.firstName : null;
                        if (objArr[0] == null) {
                            objArr[0] = "";
                        }
                        str = profileSetupImageFragment3.E(intValue, objArr);
                        Intrinsics.checkNotNullExpressionValue(str, "{\n                    ge…?: \"\")\n\n                }");
                    }
                }
                // After setting the text, it hands num2 to a new EventObserver for eventTitle and
                // creates types 3 and 4 for the two button texts, each registered with F() as the
                // first argument.
                textView.setText(str);
                ((ProfileImageViewModel) profileSetupImageFragment3.getViewModel()).eventTitle.f(profileSetupImageFragment3.F(), new EventObserver(profileSetupImageFragment3, num2));
                ((ProfileImageViewModel) profileSetupImageFragment3.getViewModel()).primaryButtonText.f(profileSetupImageFragment3.F(), new FragmentObserver(profileSetupImageFragment3, 3));
                ((ProfileImageViewModel) profileSetupImageFragment3.getViewModel()).secondaryButtonText.f(profileSetupImageFragment3.F(), new FragmentObserver(profileSetupImageFragment3, 4));
                return;
            case 3:
                ProfileSetupImageFragment profileSetupImageFragment4 = this.fragment;
                Integer num3 = (Integer) obj;
                int i15 = ProfileSetupImageFragment.DEFAULT_PAGE_NUMBER;
                Intrinsics.checkNotNullParameter(profileSetupImageFragment4, "this$0");
                ViewDataBinding viewDataBinding2 = profileSetupImageFragment4.dataBinding;
                Intrinsics.checkNotNull(viewDataBinding2);
                EventButton eventButton = ((CardFooterBinding) viewDataBinding2).primaryButton;
                // A null resource id throws here rather than clearing the text.
                Intrinsics.checkNotNullExpressionValue(num3, "res");
                eventButton.setText(num3.intValue());
                ViewDataBinding viewDataBinding3 = profileSetupImageFragment4.dataBinding;
                Intrinsics.checkNotNull(viewDataBinding3);
                EventButton eventButton2 = ((CardFooterBinding) viewDataBinding3).primaryButton;
                // The camera icon is only shown while no value is set
                if (((ProfileImageViewModel) profileSetupImageFragment4.getViewModel()).name.d() == null) {
                    num = Integer.valueOf((int) R.drawable.ic_camera);
                }
                // When a name is present, num still holds the null from the start of onChanged, so
                // the icon argument is null in that case.
                eventButton2.setIcon(num);
                return;
            default:
                ProfileSetupImageFragment profileSetupImageFragment5 = this.fragment;
                Integer num4 = (Integer) obj;
                int i16 = ProfileSetupImageFragment.DEFAULT_PAGE_NUMBER;
                Intrinsics.checkNotNullParameter(profileSetupImageFragment5, "this$0");
                ViewDataBinding viewDataBinding4 = profileSetupImageFragment5.dataBinding;
                Intrinsics.checkNotNull(viewDataBinding4);
                EventButton eventButton3 = ((CardFooterBinding) viewDataBinding4).secondaryButton;
                // The same null rule as for the primary button applies: a null id throws before
                // any text is set.
                Intrinsics.checkNotNullExpressionValue(num4, "res");
                eventButton3.setText(num4.intValue());
                return;
        }
    }
}
