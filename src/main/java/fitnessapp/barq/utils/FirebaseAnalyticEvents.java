/*
 * Constant analytics names. Each screen name is paired with event names for its opening or button
 * presses, and those names are passed when logging.
 */
package fitnessapp.barq.utils;

/**
 * Analytics event names (first argument of logEvent) and the pages logged under "Event".
 */
public class FirebaseAnalyticEvents {
    /**
     * These values are what analytics reports show, so changing a string starts a separate event
     * series.
     */
    public static final String splashScreen = "SplashScreen";
    public static final String splashScreenOpen = "SplashScreenOpen";
    public static final String splashScreenEnglishButtonPress = "SplashScreenEnglishButtonPress";
    public static final String splashScreenArabicButtonPress = "SplashScreenArabicButtonPress";
    public static final String SettingScreen = "SettingScreen";
    public static final String SettingScreenAppear = "SettingScreenAppear";
    public static final String SettingSaveEnglish = "SettingSaveEnglish";
    public static final String SettingSaveArabic = "SettingSaveArabic";
    public static final String NutritionAndDietScreen = "NutritionAndDietScreen";
    public static final String NutritionAndDietcreenAppear = "NutritionAndDietScreenAppear";
}
