/*
 * Walks the four-step sign-up: each step's field is a child of llMainContainer, llFirstLoginSignUp
 * moves forward, the dots mark the current step, and ivLoginBack steps back or, on step one,
 * closes the screen.
 */
package fitnessapp.barq;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;

public class SignUpStepsActivityTest extends AppTest {

    private static void fill(SignUpStepsActivity signUp, int step, String value) {
        ((EditText) signUp.llMainContainer.getChildAt(step)).setText(value);
        click(signUp.llFirstLoginSignUp);
    }

    @Test
    public void fourStepsRegisterThroughServerAndOpenHome() throws Exception {
        SignUpStepsActivity signUp = open(SignUpStepsActivity.class, null);
        click(signUp.llFirstLoginSignUp);
        awaitToast("Please fill in this field");
        assertTrue(signUp.ivDotOne.isSelected());
        fill(signUp, 0, "Lina");
        fill(signUp, 1, "sara@example.com");
        fill(signUp, 2, "secret");
        assertTrue(signUp.ivDotFour.isSelected());
        fill(signUp, 3, "0503333333");
        // The fourth step submits to the server, which refuses an email its seeded account already
        // uses.
        awaitToast("This email is already registered");
        click(signUp.ivLoginBack);
        // Two backs from step four return to step two, where the email is corrected.
        click(signUp.ivLoginBack);
        assertTrue(signUp.ivDotTwo.isSelected() && !signUp.ivDotFour.isSelected());
        fill(signUp, 1, "lina@example.com");
        // The next two advances pass steps three and four, whose fields keep their earlier values,
        // and submit again.
        click(signUp.llFirstLoginSignUp);
        click(signUp.llFirstLoginSignUp);
        awaitStarted(signUp, HomeActivity.class);
        assertTrue(signUp.checkLogin());
    }

    @Test
    public void backOnFirstStepFinishes() {
        SignUpStepsActivity signUp = open(SignUpStepsActivity.class, null);
        click(signUp.ivLoginBack);
        assertTrue(signUp.isFinishing());
    }
}
