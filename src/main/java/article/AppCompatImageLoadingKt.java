/*
 * Builds an image request from an AppCompatImageView's context through ImageRequestFactory; the
 * two expression strings only label the exception Intrinsics throws when the view or its context
 * is null.
 */
package article;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.handlers.ImageLoadRequest;
import app.ui.handlers.ImageRequestFactory;

import kotlin.jvm.internal.Intrinsics;

public final class AppCompatImageLoadingKt {

    public static ImageLoadRequest glideWith(AppCompatImageView appCompatImageView, String viewExpression, String contextExpression) {
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, viewExpression);
        Context context = appCompatImageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, contextExpression);
        return ImageRequestFactory.create(context);
    }
}
