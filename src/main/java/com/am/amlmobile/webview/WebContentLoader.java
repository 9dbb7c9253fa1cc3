package com.am.amlmobile.webview;

import android.content.Context;
import android.text.TextUtils;

import com.am.amlmobile.promotion.details.models.PromotionDetailsModel;

/**
 * Builds the pages that the embedded web views show from content HTML: the content inside a
 * block named by its category (so the shared style can tell them apart), in the app's page
 * template ({@link WebViewTemplateHelper}).
 */
public final class WebContentLoader {

    private WebContentLoader() {
    }

    /** The content of the category as a whole page; no content gives an empty page. */
    public static String load(Context context, String content, String category) {
        String body = "<div class=\"" + TextUtils.htmlEncode(category == null ? "" : category) + "\">"
                + (content == null ? "" : content) + "</div>";
        return new WebViewTemplateHelper(context).applyTemplate(body);
    }

    public static String buildHtml(Context context, String content, String category) {
        return load(context, content, category);
    }

    public static String getHtmlContent(Context context, String content, String category) {
        return load(context, content, category);
    }

    /**
     * The notes of a partner: "how to earn" and the notes with the offer and remarks texts. The
     * page's setupContent() (called when it has loaded) shows the notes part only when the partner
     * has notes or terms.
     */
    public static String loadNotesHtml(Context context, PromotionDetailsModel model) {
        StringBuilder body = new StringBuilder();
        body.append("<div class=\"how-to-earn\"><h3>").append(TextUtils.htmlEncode(nz(model.getHowToEarnLabel())))
                .append("</h3>").append(nz(model.getHowToEarnText())).append("</div>");
        body.append("<div id=\"notes\" style=\"display:none\"><h3>").append(TextUtils.htmlEncode(nz(model.getNoteLabel())))
                .append("</h3>");
        if (model.hasNotes()) body.append("<div class=\"offer\">").append(nz(model.getOfferContent())).append("</div>");
        if (model.hasTermsAndConditions()) body.append("<div class=\"remarks\">").append(nz(model.getRemarksContent())).append("</div>");
        body.append("</div>");
        body.append("<script>function setupContent(){document.getElementById('notes').style.display='")
                .append(model.hasNotes() || model.hasTermsAndConditions() ? "block" : "none")
                .append("';}</script>");
        return new WebViewTemplateHelper(context).applyTemplate(body.toString());
    }

    private static String nz(String value) {
        return value == null ? "" : value;
    }
}
