package com.am.amlmobile.webview;

import android.content.Context;

/**
 * Wraps the HTML fragments that the content server sends (terms, notes, partner details) in the
 * page the app's web views show them in: scaled to the screen, in the app's text style.
 */
public class WebViewTemplateHelper {

    static final String TEMPLATE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
            + "<style>body{font-family:sans-serif;font-size:14px;line-height:1.5;color:#333333;margin:16px;}"
            + "a{color:#005D63;text-decoration:none;}img{max-width:100%%;height:auto;}</style>"
            + "</head><body>%s</body></html>";

    private final Context context;

    public WebViewTemplateHelper(Context context) {
        this.context = context;
    }

    /** The fragment in the page; an absent fragment gives an empty page. */
    public String applyTemplate(String htmlContent) {
        return String.format(TEMPLATE, htmlContent == null ? "" : htmlContent);
    }

    /** A page from a text that is already HTML (a string resource, for example). */
    public String buildHtml(String content) {
        return applyTemplate(content);
    }

    /** A partner's or hotel's note in the page (NotesHolder's full-screen note). */
    public String formatHtml(String content) {
        return applyTemplate(content);
    }

    /** A promotion's description in the page. */
    public String buildDescriptionHtml(String description) {
        return applyTemplate(description);
    }

    /** One section (important notes, or terms and conditions) on a page of its own. */
    public String buildContentHtml(String content) {
        return applyTemplate(content);
    }

    /**
     * A promotion's notes card: the how-to heading with its text, then the notes label over the
     * important notes and the terms. Sections whose text is empty are left out.
     */
    public String buildNotesHtml(String howTo, String howToContent, String label, String importantNotes,
            String terms) {
        StringBuilder body = new StringBuilder();
        if (howToContent != null && !howToContent.isEmpty()) {
            body.append("<h4>").append(howTo).append("</h4>").append(howToContent);
        }
        boolean hasNotes = importantNotes != null && !importantNotes.isEmpty();
        boolean hasTerms = terms != null && !terms.isEmpty();
        if (hasNotes || hasTerms) {
            body.append("<h4>").append(label).append("</h4>");
            if (hasNotes) {
                body.append(importantNotes);
            }
            if (hasTerms) {
                body.append(terms);
            }
        }
        return applyTemplate(body.toString());
    }
}
