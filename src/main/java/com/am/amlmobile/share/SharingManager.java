package com.am.amlmobile.share;

import android.content.Context;
import android.content.Intent;

import com.am.amlmobile.api.MainApiService;
import com.am.amlmobile.models.AsiaMilesBrand;
import com.am.amlmobile.models.Partner;
import com.am.amlmobile.promotion.details.models.Promotion;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shares a partner, a promotion or a plain link through the system share sheet. For an item the
 * text comes from the content's sharing template of the item's kind ("hotel", "travel-leisure",
 * a promotion's category code...); when the template can't be had, title and link are shared as
 * they are. The callback runs once the share sheet has been started.
 */
public class SharingManager {

    /** Told when the share has been handed to the system (callers hide their loading dialog). */
    public interface ShareCallback {
        void onComplete();
    }

    @Inject
    MainApiService aemApiClient;

    private final Context context;

    public SharingManager(Context context) {
        this.context = context;
    }

    /** Shares a link as it is. */
    public void share(String url, ShareCallback callback) {
        startShare(null, url);
        if (callback != null) {
            callback.onComplete();
        }
    }

    public void share(Partner partner, String template, String language, ShareCallback callback) {
        shareWithTemplate(partner.getName(), partner.getSharingUrl(), template, language, callback);
    }

    public void share(AsiaMilesBrand brand, String template, String language, ShareCallback callback) {
        shareWithTemplate(brand.getName(), brand.getSharingUrl(), template, language, callback);
    }

    public void share(Promotion promotion, String template, String language, ShareCallback callback) {
        shareWithTemplate(promotion.getTitle(), promotion.getSharingUrl(), template, language, callback);
    }

    private void shareWithTemplate(final String title, final String url, String template, String language,
                                   final ShareCallback callback) {
        if (aemApiClient == null) {
            startShare(title, SharingTemplateText.plain(title, url));
            if (callback != null) callback.onComplete();
            return;
        }
        aemApiClient.getSharingTemplate(new Callback<SharingTemplate>() {
            @Override
            public void onResponse(Call<SharingTemplate> call, Response<SharingTemplate> response) {
                SharingTemplate body = response.isSuccessful() ? response.body() : null;
                startShare(body != null && body.getSubject() != null ? body.getSubject() : title,
                        body != null ? body.format(title, url) : SharingTemplateText.plain(title, url));
                if (callback != null) callback.onComplete();
            }

            @Override
            public void onFailure(Call<SharingTemplate> call, Throwable t) {
                startShare(title, SharingTemplateText.plain(title, url));
                if (callback != null) callback.onComplete();
            }
        }, language, template);
    }

    private void startShare(String subject, String text) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        if (subject != null) {
            send.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        send.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(send, null);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    /** Title and link on two lines, the text shared without a template. */
    static final class SharingTemplateText {
        static String plain(String title, String url) {
            String u = url == null ? "" : url;
            return title == null || title.isEmpty() ? u : title + "\n" + u;
        }
    }
}
