/*
 * Holds one process-wide on/off flag that starts as true; the field is static, so every instance
 * shares it.
 */
package app.config;

/**
 * Global on/off switch, enabled by default.
 */
public final class FeatureToggle {

    public static final FeatureToggle INSTANCE = new FeatureToggle();

    public static boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean value) {
        enabled = value;
    }
}
