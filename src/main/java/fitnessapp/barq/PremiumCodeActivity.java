/*
 * Sends a typed premium code to the server along with the logged-in user's id. An empty code is
 * refused locally; any other code gets the server's answer toasted.
 */
package fitnessapp.barq;

import android.os.Bundle;
import android.widget.EditText;

import fitnessapp.barq.singleton.Singleton;
import fitnessapp.barq.utils.Constant;

/**
 * Opened when the subscription has expired: a premium code is sent to the server, whose answer is
 * toasted.
 */
public class PremiumCodeActivity extends BaseActivity {

    @Override
    protected int setLayoutId() {
        return R.layout.premium_code_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            // The code is trimmed, so a code made only of spaces counts as empty.
            String code = ((EditText) findViewById(R.id.et_code)).getText().toString().trim();
            if (code.isEmpty()) {
                showToast(getString(R.string.enter_code));
                return;
            }
            // The user id comes from Singleton.loginModel, so this screen expects a logged-in
            // user.
            postServices().postPremiumCode(code, Singleton.getInstance().loginModel.getPayload().getUser().getId(),
                    Constant.API_KEY).enqueue(toastAnswer());
        });
    }
}
