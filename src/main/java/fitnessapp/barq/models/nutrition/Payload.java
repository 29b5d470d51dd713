/*
 * Gson builds this from each item in the answer's payload list.
 */
package fitnessapp.barq.models.nutrition;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One nutrition item in the language it was asked in; Serializable so it travels in an Intent.
 */
public class Payload implements Serializable {
    private String type;
    private String title;
    private String description;
    /**
     * The JSON key video_url is mapped onto this camel-case field.
     */
    @SerializedName("video_url")
    private String videoUrl;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
