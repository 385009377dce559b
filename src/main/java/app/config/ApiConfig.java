package app.config;

/**
 * Holds the base URL of the API.
 */
public final class ApiConfig {

    public static final ApiConfig INSTANCE = new ApiConfig();

    /**
     * Must end with a slash, since endpoint paths such as "search/upversion" are relative to it.
     */
    public String getBaseUrl() {
        return "https://api.exam-host.example/api/";
    }
}
