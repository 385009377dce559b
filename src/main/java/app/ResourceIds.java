package app;

import yc.com.fundPractice.R;

/**
 * The view ids of the loading view and the view-tag keys of clickWithTrigger.
 */
public final class ResourceIds {
    public static final int loading_view_tv = R.id.loading_view_tv;
    public static final int loading_view_progressbar = R.id.loading_view_progressbar;
    /**
     * View.setTag(key, value) needs resource ids as keys; arbitrary ints are rejected.
     */
    public static final int triggerDelayKey = R.id.triggerDelayKey;
    public static final int triggerLastTimeKey = R.id.triggerLastTimeKey;
}
