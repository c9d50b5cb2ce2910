/*
 * Reads typed attribute values for Android inflation, with fallbacks. Paired getters read a
 * primary index and use a second index only when the first is absent. The XML-aware getters first
 * ask the parser whether the attribute is written in the android namespace. getComplexColor turns
 * a color attribute into a plain color, an inflated resource or the caller's default.
 * obtainStyledAttributes uses theme-aware or plain resolution depending on whether a theme is
 * given.
 */
package app.resources;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;

import org.xmlpull.v1.XmlPullParser;

public class TypedArrayHelper {
    /**
     * Returns the attribute id itself, not the resolved resource, when the current theme maps attr
     * to a resource. If attr is absent or resolves to a plain value, resourceId stays 0 and
     * fallbackAttr is returned.
     */
    public static int resolveResourceId(Context context, int attr, int fallbackAttr) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attr, typedValue, true);
        return typedValue.resourceId != 0 ? attr : fallbackAttr;
    }

    public static boolean getBooleanWithFallback(TypedArray typedArray, int index, int fallbackIndex, boolean defaultValue) {
        // The fallback index is read first and passed as the default for the primary read, so a
        // value at index wins; for example, index unset and fallbackIndex true gives true.
        return typedArray.getBoolean(index, typedArray.getBoolean(fallbackIndex, defaultValue));
    }

    public static ComplexColor getComplexColor(TypedArray typedArray, XmlPullParser xmlPullParser, Resources.Theme theme, String str, int index, int defaultColor) {
        ComplexColor inflated;
        // Without the attribute in the XML, the default color is returned even if the TypedArray
        // holds a themed value.
        if (hasAttribute(xmlPullParser, str)) {
            TypedValue typedValue = new TypedValue();
            typedArray.getValue(index, typedValue);
            // Color integer types (TYPE_FIRST_COLOR_INT..TYPE_LAST_COLOR_INT)
            if (typedValue.type >= 28 && typedValue.type <= 31) {
                return new ComplexColor(null, null, typedValue.data);
            }
            Resources resources = typedArray.getResources();
            int resourceId = typedArray.getResourceId(index, 0);
            ComplexColor result = null;
            // Any inflation failure is logged and treated like a null result, so the method falls
            // through to the default color instead of throwing.
            try {
                inflated = ComplexColor.inflate(resources, resourceId, theme);
            } catch (Exception exception) {
                Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", exception);
                inflated = null;
            }
            if (inflated != null) {
                result = inflated;
            }
            if (result != null) {
                return result;
            }
        }
        return new ComplexColor(null, null, defaultColor);
    }

    public static String getStringIfPresent(TypedArray typedArray, XmlPullParser xmlPullParser, String str, int index) {
        // Gives null when the XML omits the attribute, even if a theme or style would supply a
        // value for index.
        return !hasAttribute(xmlPullParser, str) ? null : typedArray.getString(index);
    }

    public static int getResourceIdWithFallback(TypedArray typedArray, int index, int fallbackIndex, int defaultValue) {
        return typedArray.getResourceId(index, typedArray.getResourceId(fallbackIndex, defaultValue));
    }

    public static String getStringWithFallback(TypedArray typedArray, int index, int fallbackIndex) {
        String string = typedArray.getString(index);
        return string == null ? typedArray.getString(fallbackIndex) : string;
    }

    public static CharSequence[] getTextArrayWithFallback(TypedArray typedArray, int index, int fallbackIndex) {
        CharSequence[] textArray = typedArray.getTextArray(index);
        return textArray == null ? typedArray.getTextArray(fallbackIndex) : textArray;
    }

    public static boolean hasAttribute(XmlPullParser xmlPullParser, String str) {
        return xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", str) != null;
    }

    public static TypedArray obtainStyledAttributes(Resources resources, Resources.Theme theme, AttributeSet attributeSet, int[] attrs) {
        // The caller owns the returned TypedArray and should recycle it. With a null theme, theme
        // attributes referenced in the set are not resolved.
        return theme == null ? resources.obtainAttributes(attributeSet, attrs) : theme.obtainStyledAttributes(attributeSet, attrs, 0, 0);
    }
}
