/*
 * The first screen after login. Its Nutrition button sends a logged-out user to Login, and its
 * Settings button opens Settings for everyone.
 */
package fitnessapp.barq;

import android.content.Intent;
import android.os.Bundle;

/**
 * The hub: Nutrition (Login first for a logged-out user) and Settings.
 */
public class HomeActivity extends BaseActivity {

    @Override
    protected int setLayoutId() {
        return R.layout.home_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // checkLogin is read at click time, so a user who has since logged in goes straight to
        // Nutrition.
        findViewById(R.id.btn_nutrition).setOnClickListener(v ->
                startActivity(new Intent(this, checkLogin() ? NutritionListActivity.class : LoginActivity.class)));
        findViewById(R.id.btn_settings).setOnClickListener(v -> startActivity(new Intent(this, SettingsActivity.class)));
    }
}
