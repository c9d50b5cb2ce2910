/*
 * Binds a pager screen with next and previous buttons to a ProfileSetupViewModel and routes their
 * clicks to it. The constructor maps six slots, hands them to ViewPagerBinding and creates two
 * ClickListener callbacks, each tagged with a source id. A full rebind tints the next button with
 * the event colour and attaches the callbacks. Clicks arrive through onIndexClick, which reads the
 * current view model at click time, so a model set after binding is still used.
 */
package app.databinding;

import android.app.Application;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.data.model.Event;

import click.ClickListener;
import app.extensions.ExtensionsKt;
import app.profile.setup.ProfileSetupViewModel;
import app.theme.EventColors;
import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;
public class EventPagerBinding2 extends ViewPagerBinding implements ClickListener.ClickHandler {

	/**
	 * Slots 3 to 5 are found by id; slots 0 to 2, the root and the two buttons, are found by tags
	 * that the constructor clears.
	 */
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.toolbar, 3);
		sViewsWithIds.put(R.id.pagerIndicator, 4);
		sViewsWithIds.put(R.id.pager, 5);
	}

	/**
	 * Carries source id 2 and is attached to previousButton; mCallback4 carries id 1 and is
	 * attached to nextButton.
	 */
	public final View.OnClickListener mCallback3;
	@Nullable
	public final View.OnClickListener mCallback4;

	public EventPagerBinding2(@Nullable final DataBindingComponent bindingComponent,
			@NonNull final View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
	}

	private EventPagerBinding2(final DataBindingComponent bindingComponent, final View root,
			final Object[] bindings) {
		super(bindingComponent, root, 0
				, (nu.veldezo.event_core.components.EventActionButton) bindings[1]
				, (androidx.viewpager2.widget.ViewPager2) bindings[5]
				, (com.rd.PageIndicatorView) bindings[4]
				, (nu.veldezo.event_core.components.EventActionButton) bindings[2]
				, (android.widget.FrameLayout) bindings[3]);
		this.nextButton.setTag(null);
		((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
		this.previousButton.setTag(null);

		root.setTag(R.id.dataBinding, this);
		// Created before invalidateAll so both callbacks exist when the requested rebind attaches
		// them.
		mCallback3 = new ClickListener(this, 2);
		mCallback4 = new ClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 0x2 is the full-rebind bit that executeBindings checks.
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(final int variableId, @Nullable final Object variable) {
		boolean variableSet = true;
		// Variable id 6 stores the view model and sets bit 0x1, but executeBindings acts only on
		// bit 0x2, so changing the model does not re-run the tint or listener setup.
		if (6 == variableId) {
			this.mViewModel = (ProfileSetupViewModel) variable;
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			notifyPropertyChanged(6);
			super.requestRebind();
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(final int localFieldId, final Object object, final int
			fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		int javaDataColorPrimary = 0;

		// Example: "#3366CC" parses to 0xFF3366CC; if EventColors.context is unset when the
		// fallback is needed, the method throws instead.
		if ((dirtyFlags & 0x2L) != 0) {
			// the event's own colour, else the app's primary colour
			final Event event = EventColors.INSTANCE.getCurrentEvent();
			String colorString;
			final Integer eventColor;
			if (event != null && (colorString = event.getColorPrimary()) != null) {
				eventColor = Color.parseColor(colorString);
			} else {
				eventColor = null;
			}
			if (eventColor == null) {
				final Application context = EventColors.context;
				if (context == null) {
					Intrinsics.throwUninitializedPropertyAccessException("context");
					throw null;
				}
				javaDataColorPrimary = ContextCompat.getColor(context, R.color.colorPrimary);
			} else {
				javaDataColorPrimary = eventColor;
			}
		}
		if ((dirtyFlags & 0x2L) != 0) {
			// The background tint is applied only on API 21 and above; the listeners are attached
			// on every version.
			if (getBuildSdkInt() >= 21) {
				this.nextButton.setBackgroundTintList(ColorStateList.valueOf(javaDataColorPrimary));
			}
			this.nextButton.setOnClickListener(mCallback4);
			this.previousButton.setOnClickListener(mCallback3);
		}
	}

	@Override
	public final void onIndexClick(int sourceId, View callbackArg_0) {
		// sourceId is the id given to the ClickListener: 1 comes from nextButton and 2 from
		// previousButton, and any other id does nothing. A null view model also makes the click a
		// no-op.
		switch (sourceId) {
			case 1: {
				final ProfileSetupViewModel mViewModel = this.mViewModel;
				// mViewModel != null
				final boolean viewModelJavaLangObjectNull = (mViewModel) != (null);

				if (viewModelJavaLangObjectNull) {
					// Source 1, the start-number info button, opens the info sheet.
					mViewModel.showStartNumberInfo();
				}
				break;
			}
			case 2: {
				final ProfileSetupViewModel mViewModel = this.mViewModel;
				// mViewModel != null
				final boolean viewModelJavaLangObjectNull = (mViewModel) != (null);

				if (viewModelJavaLangObjectNull) {
					// Source 2, the back button, sets isSent to true.
					ExtensionsKt.setTrue(mViewModel.isSent);
				}
				break;
			}
		}
	}
	// dirty flag
	public long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
