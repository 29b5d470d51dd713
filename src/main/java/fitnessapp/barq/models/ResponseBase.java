/*
 * Common fields that every answer model inherits, which lets callers check success and toast
 * message alike.
 */
package fitnessapp.barq.models;

/**
 * The server's common answer: success ("true" or "false") and a message to show.
 */
public class ResponseBase {
    private String success;
    private String message;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
