package app.config;

/**
 * Holds the base URL of the API.
 */
public final class ApiConfig {

    public static final ApiConfig INSTANCE = new ApiConfig();

    /**
     * Must end with a slash, since endpoint paths such as "search/upversion" are relative to it.
     * The system property api.base.url points runs at another server; the given URL is the default.
     */
    public String getBaseUrl() {
        return System.getProperty("api.base.url", "https://api.exam-host.example/api/");
    }
}
