package com.am.amlmobile.share;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One sharing template of the content (sharing-template/{language}/{template}.mobile.json): the
 * subject and the message of a share, where {title} and {url} stand for the shared item.
 */
public class SharingTemplate {
    @Expose
    @SerializedName("subject")
    private String subject;

    @Expose
    @SerializedName("message")
    private String message;

    public String getSubject() {
        return subject;
    }

    /** The message with the item's title and link filled in; title and link when it has none. */
    public String format(String title, String url) {
        String t = title == null ? "" : title;
        String u = url == null ? "" : url;
        if (message == null || message.isEmpty()) {
            return t.isEmpty() ? u : t + "\n" + u;
        }
        return message.replace("{title}", t).replace("{url}", u);
    }
}
