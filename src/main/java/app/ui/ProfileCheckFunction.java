/*
 * Packs eight small one-argument mappings into one Function type, chosen by the kind fixed in each
 * shared instance. Kinds 0 to 2 read a value from a database or a statement. Kinds 3 and 4 turn a
 * nullable avatar string into a string resource id. Kinds 5 to 7 answer yes-or-no checks as boxed
 * Booleans.
 */
package app.ui;

import java.util.Map;

import app.theme.EventColors;
import app.sqlite.SqliteDatabase;
import app.sqlite.SqliteStatement;
import kotlin.jvm.internal.Intrinsics;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.data.model.ProfileRole;
import nu.veldezo.event_core.data.model.RankingFilter;

public final class ProfileCheckFunction implements function.Function {
    public static final ProfileCheckFunction tokenGetter = new ProfileCheckFunction(0);
    public static final ProfileCheckFunction tokenAltGetter = new ProfileCheckFunction(1);
    public static final ProfileCheckFunction profileIdGetter = new ProfileCheckFunction(2);
    public static final ProfileCheckFunction avatarTitleSelector = new ProfileCheckFunction(3);
    public static final ProfileCheckFunction nextLabelSelector = new ProfileCheckFunction(4);
    public static final ProfileCheckFunction roleCheck = new ProfileCheckFunction(5);
    public static final ProfileCheckFunction notBlankCheck = new ProfileCheckFunction(6);
    public static final ProfileCheckFunction filterEmptyCheck = new ProfileCheckFunction(7);
    /**
     * Chooses the switch branch in invoke; any value outside 0 to 6 takes the default branch.
     */
    public final int kind;

    public ProfileCheckFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        boolean nonEmpty = false;
        boolean matches = true;
        switch (kind) {
            case 0:
                return ((SqliteDatabase) obj).getToken();
            case 1:
                return ((SqliteDatabase) obj).getPath();
            case 2:
                return ((SqliteStatement) obj).simpleQueryForLong();
            case 3:
                // A non-null string gives the selected title, and null gives the plain title.
                if (((String) obj) == null) {
                    matches = false;
                }
                return Integer.valueOf(matches ? R.string.profile_setup_avatar_title_selected : R.string.profile_setup_avatar_title);
            case 4:
                if (((String) obj) == null) {
                    matches = false;
                }
                // Null gives the select prompt. Otherwise the label is next while
                // EventColors.currentEvent is set and finish when it is not.
                return Integer.valueOf(matches ? EventColors.currentEvent != null ? R.string.general_next : R.string.general_finish : R.string.profile_setup_avatar_select);
            case 5:
                return Boolean.valueOf(((ProfileRole) obj) != null);
            case 6:
                String str = (String) obj;
                // Throws on a null input. The length test counts spaces, so " " gives true and ""
                // gives false.
                Intrinsics.checkNotNullExpressionValue(str, "it");
                if (str.length() > 0) {
                    nonEmpty = true;
                }
                return Boolean.valueOf(nonEmpty);
            default:
                // True only for a non-null filter whose parameters map exists and has at least one
                // entry.
                RankingFilter rankingFilter = (RankingFilter) obj;
                if (rankingFilter != null) {
                    Map<String, String> parameters = rankingFilter.parameters;
                    if (parameters == null || parameters.isEmpty()) {
                        matches = false;
                    }
                } else {
                    matches = false;
                }
                return Boolean.valueOf(matches);
        }
    }
}
