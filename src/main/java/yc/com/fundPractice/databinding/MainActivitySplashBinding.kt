package yc.com.fundPractice.databinding

/**
 * The binding type of main_activity_splash; SplashActivity finds its views by id.
 */
class MainActivitySplashBinding
