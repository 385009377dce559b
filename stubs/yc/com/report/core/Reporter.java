package yc.com.report.core;

import java.util.Map;
import java.util.TreeMap;

import yc.com.report.utils.Logger;

/**
 * Stand-in for the report SDK's sender: the maker's report server can't be had here, so each
 * report is written to the log instead, in plain text, its keys sorted.
 */
public final class Reporter {
    private Reporter() {
    }

    /**
     * The key would encrypt reports for the server; the log needs none.
     */
    public static void setPublicKey(String publicKey) {
    }

    public static void report(Map<String, String> params) {
        Logger.log("report " + new TreeMap<>(params));
    }
}
