package article;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class BundleArgsChecker {

    /** 번들에 {@code clazz}의 클래스 로더를 설정한 뒤 {@code key}가 있으면 {@code true}를 반환한다. */
    public static boolean containsKeyOfType(Bundle args, String argsKey, Class<?> clazz, String key) {
        Intrinsics.checkNotNullParameter(args, argsKey);
        // The loader must be set before containsKey, because the first access may unparcel the
        // Bundle's contents.
        args.setClassLoader(clazz.getClassLoader());
        return args.containsKey(key);
    }
}
