/*
 * Shows one challenge of the ACS (a CRes) and sends the member's answer through the screen's
 * presenter. The header, text and label come from the CRes; the entry depends on acsUiType:
 * 01 a text field (challengeDataEntry), 02 one choice and 03 several of challengeSelectInfo, 04 a
 * continue button for an approval made outside (oobContinue), 05 the ACS's HTML, whose form
 * posts to the reserved https://emv3ds/challenge address (challengeHTMLDataEntry). A resend
 * label adds a button that asks for a new code.
 */
package com.brirara.android;

import android.os.Bundle;
import android.text.InputType;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Builds its views in code from the CRes JSON kept in its arguments, with no layout file. Every
 * answer goes through the presenter of the hosting activity, so this fragment only works inside
 * ChallengeActivity.
 */
public class ChallengeFragment extends Fragment {

    private static final String HTML_ACTION = "https://emv3ds/challenge";

    /**
     * The raw CRes text is stored under "cres", which onCreateView reads back. Because of this, a
     * fragment the system recreates rebuilds the same screen without asking the ACS again.
     */
    static ChallengeFragment newInstance(String challengeResponse) {
        ChallengeFragment fragment = new ChallengeFragment();
        Bundle arguments = new Bundle();
        arguments.putString("cres", challengeResponse);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // ChallengePresenter.handle only passes a CRes that has passed its checks, so the text is
        // read here as an object with no checks of its own.
        final JsonObject cres = JsonParser.parseString(requireArguments().getString("cres")).getAsJsonObject();
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // Sixteen density-independent pixels in real pixels, truncated by the cast: density 2.0
        // gives 32 and density 1.5 gives 24.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);

        addText(root, text(cres, "challengeInfoHeader"));
        TextView info = addText(root, text(cres, "challengeInfoText"));
        // info is null when the CRes has no challengeInfoText, so the alert icon is only added to
        // text that is actually shown.
        if (info != null && ChallengeInfoTextIndicator.DISPLAY.getValue().equals(text(cres, "challengeInfoTextIndicator"))) {
            info.setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.ic_dialog_alert, 0, 0, 0);
        }
        addText(root, text(cres, "challengeInfoLabel"));

        // A missing acsUiType is not "05", so it goes to addEntry. There it matches no entry type
        // and gets only a submit button, which sends an empty challengeDataEntry.
        String uiType = text(cres, "acsUiType");
        if ("05".equals(uiType)) {
            addHtml(root, text(cres, "acsHTML"));
        } else {
            addEntry(root, cres, uiType);
        }

        // The resend CReq carries only resendChallenge. The presenter adds the transaction ids and
        // the next counter value.
        String resend = text(cres, "resendInformationLabel");
        if (resend != null) {
            Button button = new Button(requireContext());
            button.setText(resend);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JsonObject entry = new JsonObject();
                    entry.addProperty("resendChallenge", "Y");
                    presenter().submit(entry);
                }
            });
            root.addView(button);
        }
        return root;
    }

    /**
     * The EditText is always created but only added to the screen for 01, and choices is only
     * filled for 02 and 03. The click handler picks which of the two to read from the same uiType.
     */
    private void addEntry(LinearLayout root, JsonObject cres, final String uiType) {
        final EditText field = new EditText(requireContext());
        final List<CompoundButtonChoice> choices = new ArrayList<>();
        if ("01".equals(uiType)) {
            field.setInputType(InputType.TYPE_CLASS_TEXT);
            root.addView(field);
        } else if ("02".equals(uiType) || "03".equals(uiType)) {
            // Inside a RadioGroup, checking one RadioButton unchecks the others, which gives
            // single choice for 02. For 03 the check boxes sit in a plain vertical LinearLayout,
            // so several can be checked.
            ViewGroup group = "02".equals(uiType) ? new RadioGroup(requireContext()) : new LinearLayout(requireContext());
            if (group instanceof LinearLayout) {
                ((LinearLayout) group).setOrientation(LinearLayout.VERTICAL);
            }
            // Each array element is an object, and each of its members becomes one button, with
            // the key sent and the value shown. For example, [{"1":"Mobile"},{"2":"Email"}] gives
            // buttons labelled Mobile and Email, with keys 1 and 2.
            for (JsonElement option : cres.getAsJsonArray("challengeSelectInfo")) {
                for (Map.Entry<String, JsonElement> pair : option.getAsJsonObject().entrySet()) {
                    android.widget.CompoundButton button = "02".equals(uiType)
                            ? new RadioButton(requireContext()) : new CheckBox(requireContext());
                    button.setText(pair.getValue().getAsString());
                    group.addView(button);
                    choices.add(new CompoundButtonChoice(pair.getKey(), button));
                }
            }
            root.addView(group);
        }
        // For an out-of-band approval (04) the button shows oobContinueLabel; every other type
        // uses submitAuthenticationLabel. When the label is absent, the platform's OK text is
        // used.
        String label = "04".equals(uiType) ? text(cres, "oobContinueLabel") : text(cres, "submitAuthenticationLabel");
        Button submit = new Button(requireContext());
        submit.setText(label != null ? label : getString(android.R.string.ok));
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JsonObject entry = new JsonObject();
                if ("04".equals(uiType)) {
                    entry.addProperty("oobContinue", true);
                } else if ("01".equals(uiType)) {
                    entry.addProperty("challengeDataEntry", field.getText().toString());
                } else {
                    // Checked keys are joined in screen order: checking keys 1 and 3 sends "1,3",
                    // and checking none sends "".
                    List<String> selected = new ArrayList<>();
                    for (CompoundButtonChoice choice : choices) {
                        if (choice.button.isChecked()) {
                            selected.add(choice.key);
                        }
                    }
                    entry.addProperty("challengeDataEntry", android.text.TextUtils.join(",", selected));
                }
                presenter().submit(entry);
            }
        });
        root.addView(submit);
    }

    private void addHtml(LinearLayout root, String acsHtml) {
        ThreeDsSdkWebView webView = new ThreeDsSdkWebView(requireContext());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true stops the WebView from loading the address. Any other URL returns
                // false and loads normally. Only the query is sent, still percent-encoded, and an
                // address with no query sends "".
                String url = request.getUrl().toString();
                if (url.toLowerCase(java.util.Locale.US).startsWith(HTML_ACTION)) {
                    JsonObject entry = new JsonObject();
                    String query = request.getUrl().getEncodedQuery();
                    entry.addProperty("challengeHTMLDataEntry", query != null ? query : "");
                    presenter().submit(entry);
                    return true;
                }
                return false;
            }
        });
        // acsHTML arrives as URL-safe Base64 of UTF-8 HTML, and an absent value shows an empty
        // page.
        String html = acsHtml == null ? "" : new String(Base64.decode(acsHtml, Base64.URL_SAFE), StandardCharsets.UTF_8);
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Returns null when the member is absent, so callers can check whether a view was added.
     */
    private TextView addText(LinearLayout root, String text) {
        if (text == null) {
            return null;
        }
        TextView view = new TextView(requireContext());
        view.setText(text);
        root.addView(view);
        return view;
    }

    /**
     * Reads the activity's current challengePresenter on every click instead of keeping it, so a
     * recreated activity's presenter is the one used.
     */
    private ChallengePresenter presenter() {
        return ((ChallengeActivity) requireActivity()).challengePresenter;
    }

    /**
     * Absent and JSON-null members both give null. Unlike ChallengePresenter.text, this version
     * does not turn non-primitive members into JSON text.
     */
    private static String text(JsonObject json, String name) {
        JsonElement element = json.get(name);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    /**
     * Pairs the key to send for an option with the button that shows it, so the submit handler can
     * collect the keys of checked buttons.
     */
    private static final class CompoundButtonChoice {
        final String key;
        final android.widget.CompoundButton button;

        CompoundButtonChoice(String key, android.widget.CompoundButton button) {
            this.key = key;
            this.button = button;
        }
    }
}
