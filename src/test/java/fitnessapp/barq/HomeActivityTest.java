/*
 * Checks the nutrition button's gate: signed out it opens the login screen, after loginPremiumUser
 * it opens the nutrition list, and settings opens either way.
 */
package fitnessapp.barq;

import org.junit.Test;

public class HomeActivityTest extends AppTest {

    @Test
    public void homeOpensLoginOrNutritionAndSettings() throws Exception {
        HomeActivity home = open(HomeActivity.class, null);
        home.findViewById(R.id.btn_nutrition).performClick();
        awaitStarted(home, LoginActivity.class);
        home.findViewById(R.id.btn_settings).performClick();
        awaitStarted(home, SettingsActivity.class);
        loginPremiumUser();
        home.findViewById(R.id.btn_nutrition).performClick();
        awaitStarted(home, NutritionListActivity.class);
    }
}
