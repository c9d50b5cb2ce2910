/*
 * Handles clicks for an ArticleFeaturedFragment; the (host, article) constructor opens the
 * article's button URL, and the (article, host) constructor shares a deep link route made from the
 * article id.
 */
package article;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.map.ShareHelper;

import app.race.ProfileShareRoute;

import app.util.FragmentUtils;

import kotlin.jvm.internal.Intrinsics;

import nu.veldezo.event_core.data.model.Article;

public final class ArticleClickListener implements View.OnClickListener {
    /**
     * Fixed at construction to 0 or 1; onClick opens the URL for 0 and shares for any other value.
     */
    public final int mode;
    public final Article article;
    public final ArticleFeaturedFragment host;

    public ArticleClickListener(ArticleFeaturedFragment host, Article article) {
        this.mode = 0;
        this.host = host;
        this.article = article;
    }

    public ArticleClickListener(Article article, ArticleFeaturedFragment host) {
        this.mode = 1;
        this.article = article;
        this.host = host;
    }

    @Override
    public final void onClick(View it) {
        switch (mode) {
            case 0: {
                openButtonUrl(host, article, it);
                break;
            }
            default: {
                shareArticle(article, host, it);
                break;
            }
        }
    }

    private static final void openButtonUrl(ArticleFeaturedFragment host, Article article, View it) {
        Intrinsics.checkNotNullParameter(host, "this$0");
        Intrinsics.checkNotNullParameter(article, "$article");
        // The URL goes to FragmentUtils exactly as getBtnUrl returns it, with no check in this
        // method.
        FragmentUtils.openUrl(host, article.getBtnUrl());
    }

    /**
     * requireActivity throws IllegalStateException when the host fragment is not attached to an
     * activity at click time, so the share needs an attached host.
     */
    private static final void shareArticle(Article article, Fragment host, View it) {
        Intrinsics.checkNotNullParameter(article, "$article");
        Intrinsics.checkNotNullParameter(host, "this$0");
        ProfileShareRoute.ArticleRoute articleRoute = new ProfileShareRoute.ArticleRoute(article.getId());
        ShareHelper.shareDeepLink(host.requireActivity(), articleRoute);
    }
}
