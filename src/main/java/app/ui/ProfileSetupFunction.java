/*
 * Bundles several one-argument mappings behind one Function type, chosen by kind. They cover
 * database and statement calls, a null-safe notification list, avatar prompt resources picked by
 * whether an avatar string is null, and presence checks that return boxed Booleans.
 */
package app.ui;

import java.util.List;

import app.race.NotificationCache;
import app.sqlite.SqliteDatabase;
import app.sqlite.SqliteStatement;
import kotlin.jvm.internal.Intrinsics;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.data.model.Participant;

public final class ProfileSetupFunction implements function.Function {
    public static final ProfileSetupFunction emptyFallback = new ProfileSetupFunction(0);
    public static final ProfileSetupFunction ownerGetter = new ProfileSetupFunction(2);
    public static final ProfileSetupFunction labelSelector = new ProfileSetupFunction(3);
    public static final ProfileSetupFunction emptyStateGetter = new ProfileSetupFunction(4);
    public static final ProfileSetupFunction descriptionSelector = new ProfileSetupFunction(5);
    public static final ProfileSetupFunction skipLabelSelector = new ProfileSetupFunction(6);
    public static final ProfileSetupFunction nonBlankCheck = new ProfileSetupFunction(7);
    public static final ProfileSetupFunction participantCheck = new ProfileSetupFunction(8);
    /**
     * Selects the switch branch in invoke; values above 7 fall to the default branch.
     */
    public final int kind;

    public ProfileSetupFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        boolean present = false;
        switch (kind) {
            case 0:
                SqliteDatabase database = (SqliteDatabase) obj;
                // The input is cast, so a wrong type throws ClassCastException, but the result is
                // always null.
                return null;
            case 1:
                return ((SqliteDatabase) obj).getAttachedDbs();
            case 2:
                return ((SqliteDatabase) obj).isDbLockedByCurrentThread();
            case 3:
                return ((SqliteStatement) obj).executeUpdateDelete();
            case 4:
                NotificationCache notificationCache = (NotificationCache) obj;
                // A null cache and a cache with a null items list both fall back to the same
                // replacement list.
                List list = notificationCache != null ? notificationCache.items : null;
                if (list == null) {
                    list = kotlin.collections.l_2.g;
                }
                return list;
            case 5:
                // The description resource is returned only while no avatar string is set; once
                // one exists the result is null.
                if (((String) obj) != null) {
                    return null;
                }
                return Integer.valueOf(R.string.profile_setup_avatar_description);
            case 6:
                // Null gives the skip label, and a set string gives the change label.
                return Integer.valueOf(((String) obj) == null ? R.string.profile_setup_avatar_skip : R.string.profile_setup_avatar_change);
            case 7:
                String str = (String) obj;
                // A null input throws. Any string of length one or more, spaces included, gives
                // true.
                Intrinsics.checkNotNullExpressionValue(str, "it");
                return Boolean.valueOf(str.length() > 0);
            default:
                // Kind 8 and any other unlisted kind land here and report whether a participant
                // was passed.
                if (((Participant) obj) != null) {
                    present = true;
                }
                return Boolean.valueOf(present);
        }
    }
}
