package barcode.binarizer;

import java.nio.charset.Charset;

/**
 * The platform default charset name and whether it is a Japanese encoding.
 */
public final class EncodingConstants {

    /**
     * Read once at class load; later changes to the default charset are not seen.
     */
    public static final String DEFAULT_ENCODING_NAME = Charset.defaultCharset().name();

    public static final boolean IS_SJIS_OR_EUC_JP = "SJIS".equalsIgnoreCase(DEFAULT_ENCODING_NAME) || "EUC_JP".equalsIgnoreCase(DEFAULT_ENCODING_NAME);
}
