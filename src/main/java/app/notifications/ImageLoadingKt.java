/*
 * Builds an image request from an ImageView's context through ImageRequestFactory; the two
 * expression strings only label the exception Intrinsics throws when the view or its context is
 * null.
 */
package app.notifications;

import android.content.Context;
import android.widget.ImageView;

import app.ui.handlers.ImageLoadRequest;
import app.ui.handlers.ImageRequestFactory;

import kotlin.jvm.internal.Intrinsics;

/** 보기가 연결된 컨텍스트로 이미지 요청을 만듭니다. */
public final class ImageLoadingKt {

    public static ImageLoadRequest glideWith(ImageView imageView, String viewExpression, String contextExpression) {
        Intrinsics.checkNotNullExpressionValue(imageView, viewExpression);
        Context context = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, contextExpression);
        return ImageRequestFactory.create(context);
    }
}
