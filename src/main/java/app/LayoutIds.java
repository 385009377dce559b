package app;

import yc.com.fundPractice.R;

/**
 * The layouts of the library code.
 */
public final class LayoutIds {
    /**
     * Mirrors R.layout.loading_view; renaming that layout breaks this line at compile time.
     */
    public static final int loading_view = R.layout.loading_view;
}
