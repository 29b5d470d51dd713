/*
 * The user answer model. Gson fills nested payload.user objects from the JSON, and the model is
 * stored whole as JSON for the next start.
 */
package fitnessapp.barq.models.login;

import fitnessapp.barq.models.ResponseBase;

/**
 * The server's answer to a login, sign-up or premium user update: the user it stands for.
 */
public class LoginModel extends ResponseBase {
    /**
     * Gson maps the JSON object {"payload": {"user": {...}}} onto these fields by name.
     */
    private Payload payload;

    public Payload getPayload() {
        return payload;
    }

    public static class Payload {
        private User user;

        public User getUser() {
            return user;
        }
    }

    public static class User {
        private String id;
        /**
         * Changed locally through BaseActivity.changePremiumValue, which then stores the model
         * again.
         */
        private boolean premium;

        public String getId() {
            return id;
        }

        public boolean isPremium() {
            return premium;
        }

        public void setPremium(boolean premium) {
            this.premium = premium;
        }
    }
}
