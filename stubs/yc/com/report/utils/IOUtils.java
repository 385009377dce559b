package yc.com.report.utils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the report SDK's stream helper (the maker's SDK can't be had here).
 */
public final class IOUtils {
    private IOUtils() {
    }

    /**
     * Reads the stream to its end as UTF-8 text.
     */
    public static String readString(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
}
