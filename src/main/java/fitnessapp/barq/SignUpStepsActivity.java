/*
 * Collects four sign-up fields one at a time. step chooses which field and which progress dot are
 * shown. Next checks the visible field and moves on; on the last step it posts all four fields
 * through BaseActivity.login. Back steps back, or closes the screen at the first step. Fields are
 * only hidden, so typed text survives moving between steps.
 */
package fitnessapp.barq;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import fitnessapp.barq.utils.Constant;

/**
 * Sign-up in four steps, one field each in llMainContainer: name, email, password, mobile number.
 */
public class SignUpStepsActivity extends BaseActivity {

    @BindView(R.id.iv_login_back)
    ImageView ivLoginBack;
    @BindView(R.id.iv_dot_one)
    ImageView ivDotOne;
    @BindView(R.id.iv_dot_two)
    ImageView ivDotTwo;
    @BindView(R.id.iv_dot_three)
    ImageView ivDotThree;
    @BindView(R.id.iv_dot_four)
    ImageView ivDotFour;
    @BindView(R.id.ll_first_login_sign_up)
    RelativeLayout llFirstLoginSignUp;
    @BindView(R.id.ll_bg_first)
    LinearLayout llBgFirst;
    @BindView(R.id.ll_main_container)
    LinearLayout llMainContainer;
    @BindView(R.id.main)
    View main;

    /**
     * Runs from 0 to 3 and indexes both the dot array and llMainContainer's children.
     */
    private int step;

    @Override
    protected int setLayoutId() {
        return R.layout.sign_up_steps_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showStep();
    }

    private void showStep() {
        // The layout must give llMainContainer at least four children, in the order name, email,
        // password, mobile.
        ImageView[] dots = {ivDotOne, ivDotTwo, ivDotThree, ivDotFour};
        for (int i = 0; i < dots.length; i++) {
            dots[i].setSelected(i == step);
            llMainContainer.getChildAt(i).setVisibility(i == step ? View.VISIBLE : View.GONE);
        }
    }

    private String field(int index) {
        // Each of those children must be an EditText, or this cast fails.
        return ((EditText) llMainContainer.getChildAt(index)).getText().toString().trim();
    }

    @OnClick(R.id.ll_first_login_sign_up)
    void signUpClickNext() {
        // Each field is checked as it is left. For example, at step 3 with the mobile number
        // filled in, all four fields go to postRegister.
        if (field(step).isEmpty()) {
            showToast(getString(R.string.fill_field));
        } else if (step < 3) {
            step++;
            showStep();
        } else {
            // The progress view is looked up by id here rather than through a bound field.
            login(postServices().postRegister(field(0), field(1), field(2), field(3), Constant.API_KEY),
                    findViewById(R.id.progress_bar));
        }
    }

    @OnClick(R.id.iv_login_back)
    void onBackImageClick() {
        // At the first step Back closes the screen; otherwise the previous field reappears with
        // its text kept.
        if (step == 0) {
            finish();
        } else {
            step--;
            showStep();
        }
    }
}
