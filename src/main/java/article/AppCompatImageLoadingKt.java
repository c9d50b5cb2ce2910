package article;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.handlers.ImageLoadRequest;
import app.ui.handlers.ImageRequestFactory;

import checks.Preconditions;

public final class AppCompatImageLoadingKt {

    /**
     * The view is checked before getContext is called, and the context is checked before the
     * request is built. The two expression strings appear only in the failure messages.
     */
    public static ImageLoadRequest glideWith(AppCompatImageView appCompatImageView, String viewExpression, String contextExpression) {
        Preconditions.checkExpressionNotNull(appCompatImageView, viewExpression);
        Context context = appCompatImageView.getContext();
        Preconditions.checkExpressionNotNull(context, contextExpression);
        return ImageRequestFactory.create(context);
    }
}
