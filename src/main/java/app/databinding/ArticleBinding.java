/*
 * Binds an article layout whose only data-driven work is tinting its progress bar. mapBindings
 * fills a seven-slot view array that the constructor hands to ProgressFrameBinding. invalidateAll
 * then marks the binding dirty and requests a rebind. executeBindings later takes and clears the
 * dirty bits under the lock and resolves the colour through EventColors.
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

import app.article.FaqArticleViewModel;
import app.theme.EventColors;
import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;
public class ArticleBinding extends ProgressFrameBinding {

	/**
	 * Maps layout view ids to slot indices in the bindings array; slots 0 and 1 are absent because
	 * mapBindings locates those views by their tags instead.
	 */
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.container, 2);
		sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.content, 3);
		sViewsWithIds.put(R.id.articleTitle, 4);
		sViewsWithIds.put(R.id.articleText, 5);
		sViewsWithIds.put(R.id.extraItems, 6);
	}

	public ArticleBinding(@Nullable final DataBindingComponent bindingComponent,
			@NonNull final View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
	}

	private ArticleBinding(final DataBindingComponent bindingComponent, final View root,
			final Object[] bindings) {
		super(bindingComponent, root, 0
				, (android.widget.TextView) bindings[5]
				, (android.widget.TextView) bindings[4]
				, (android.widget.FrameLayout) bindings[2]
				, (android.widget.LinearLayout) bindings[3]
				, (android.widget.LinearLayout) bindings[6]
				, (android.widget.ProgressBar) bindings[1]);
		// The tags that let mapBindings find slots 1 and 0 are cleared once the array is filled.
		this.progressBar.setTag(null);
		((android.widget.ScrollView) bindings[0]).setTag(null);

		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 0x2 is the only bit this class reads; setVariable never sets 0x1 here.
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
		// Only variable id 6 is reported as accepted; any other id returns false.
		if (6 == variableId) {
			// the view model is accepted but not bound by this layout
			final FaqArticleViewModel viewModel = (FaqArticleViewModel) variable;
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(final int localFieldId, final Object object, final int
			fieldId) {
		// No observable fields are tracked (local field count 0), so no field change triggers a
		// rebind.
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

		// Example: a colour string "#FF0000" parses to 0xFFFF0000; Color.parseColor throws
		// IllegalArgumentException on a string it cannot parse.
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
				// With no event colour and EventColors.context never set, this throws
				// UninitializedPropertyAccessException instead of returning a colour.
				if (context == null) {
					Intrinsics.throwUninitializedPropertyAccessException("context");
					throw null;
				}
				javaDataColorPrimary = ContextCompat.getColor(context, R.color.colorPrimary);
			} else {
				javaDataColorPrimary = eventColor;
			}
		}
		// setIndeterminateTintList exists only from API 21, so older devices keep the bar's
		// default tint.
		if ((dirtyFlags & 0x2L) != 0 && getBuildSdkInt() >= 21) {
			this.progressBar.setIndeterminateTintList(ColorStateList.valueOf(javaDataColorPrimary));
		}
	}
	// dirty flag
	public long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
