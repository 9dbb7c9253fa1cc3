/*
 * Shows a membership card after logging in through the site's mobile login page in a WebView. A
 * login press loads the page, and MyWebViewClient fills in the ID and PIN fields with javascript:
 * URLs and submits the form. When the account page loads, its HTML is sent to
 * MyJavaScriptInterface, and HTMLParsing extracts the member number and name, shows the card on
 * the UI thread and saves both to the "Preference" store. onCreate reads that store on later
 * launches, so a saved card is shown without logging in again.
 */
package com.am;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.htmlcleaner.HtmlCleaner;
import org.htmlcleaner.TagNode;
import org.htmlcleaner.XPatherException;
import org.json.JSONObject;

public class CardActivity extends TabActivity
{
   /**
    * Checked before starting a login so presses made while it is showing are ignored.
    */
   private ProgressDialog progressDialog;

   /**
    * Allows one automatic resubmission after an error page. It is reset to true once the failure
    * alert is shown, so the next login attempt gets its own retry.
    */
   private boolean retry = true;
   /**
    * Holds the last URL that onPageFinished handled, so repeated finish callbacks for the same URL
    * run the fill or parse steps only once.
    */
   private String lastFuckingURL = "";
   private String memberID = "";
   private String memberName = "";
   
   /**
    * Reached from the JavaScript bridge, which does not call in on the UI thread, so the view
    * update below is posted with runOnUiThread.
    */
   protected void HTMLParsing(String html)
   {
      HtmlCleaner htmlCleaner = new HtmlCleaner();

      TagNode node = htmlCleaner.clean(html);

      try
      {
         // Needs at least two matches, the first holding the name and the second the membership
         // number. With fewer, nothing changes and the login form stays visible.
         Object[] accountsNode = node.evaluateXPath("//div[@class='account_summary']/span[@class='graytitle']");

         if (accountsNode.length > 1)
         {
            
            // For example, "Membership No. 1234 " becomes "1234 " and then "1234", since one
            // non-word character is stripped from each end.
            memberID = ((TagNode) accountsNode[1]).getText().toString().replaceAll("Membership No. ", "").replaceAll("(^\\W|\\W$)", "");
            // Collapses runs of non-word characters into single spaces, then strips one non-word
            // character from each end.
            memberName = ((TagNode) ((TagNode) accountsNode[0]).evaluateXPath("//family_name")[0]).getText().toString().replaceAll("\\W+", " ").replaceAll("(^\\W|\\W$)", "");
            
            Boolean mr = true;
            
            String temp = "";
            // Drops the first word and keeps the rest, each followed by a space. For example, "MR
            // CHAN TAI MAN" becomes "CHAN TAI MAN " with a trailing space.
            for (String item : memberName.split("\\s+"))
            {
               if(mr)
               {
                  mr = false;
                  continue;
               }else
                  temp = temp + item + " ";
            }
                  
            memberName =  temp;
            
            runOnUiThread(new Runnable()
            {
               @Override
               public void run()
               {
                  displayMembershipCard();
               }
            });
            
            // Runs on the calling thread, so the values are saved even before the posted display
            // update runs.
            saveMembershipCard();
         }
      } catch (XPatherException e)
      {
         e.printStackTrace();
      }
   }

   @Override
   protected void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_card);

      setupUI();
      
      TaggingRequest myRequest = TaggingHttpClient.getInstance().createRequest();
      myRequest.firePageview("MY CARD", "ANDAPP", TaggingID.id(getBaseContext()));
      
      SharedPreferences settings = getSharedPreferences("Preference", Context.MODE_PRIVATE);

      String mNo = settings.getString("mNo", "");
      String mName = settings.getString("mName", "");
      
      // Only a complete saved card is shown. The login form stays wired, so the user can log in
      // again.
      if(!mNo.equals("") && !mName.equals(""))
      {
         memberID = mNo;
         memberName = mName;
         displayMembershipCard();
      }

      EditText passwordTextBox = (EditText) findViewById(R.id.password_input);
      // Any editor action on the PIN field presses the login button. Returning true consumes the
      // event.
      passwordTextBox.setOnEditorActionListener(new EditText.OnEditorActionListener()
      {
         @Override
         public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
         {
            InputMethodManager systemService = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            
            Button loginButton = (Button) findViewById(R.id.login_button);           
            loginButton.performClick();

            return true;
         }
      });
      
      Button loginButton = (Button) findViewById(R.id.login_button);
      loginButton.setOnClickListener(new View.OnClickListener()
      {

         @Override
         @SuppressLint("SetJavaScriptEnabled")
         public void onClick(View v)
         {
            // Presses made while the loading dialog is showing are ignored, so only one login runs
            // at a time.
            if (progressDialog == null || !progressDialog.isShowing())
            {
               
               Log.v("CARD", "LOGIN PRESSED");

               InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
               imm.hideSoftInputFromWindow(findViewById(R.id.password_input).getWindowToken(), 0);
               imm.hideSoftInputFromWindow(findViewById(R.id.password_input).getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
               imm.hideSoftInputFromWindow(findViewById(R.id.password_input).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
               
               TaggingRequest myRequest = TaggingHttpClient.getInstance().createRequest();
               myRequest.firePageview("MY CARD: LOGIN", "ANDAPP", TaggingID.id(getBaseContext()));

               progressDialog = android.app.ProgressDialog.show(CardActivity.this, "", getText(R.string.loading), true);

               final WebView webView = (WebView) findViewById(R.id.MoreWebView);
               
               // The base address comes from the "legacy.pages.url" system property, with a
               // built-in default. The path is always the English one, whatever language the app
               // uses.
               webView.loadUrl(System.getProperty("legacy.pages.url", "https://www.rewards-club.example") + "/am/en/iphone/login");
               webView.getSettings().setJavaScriptEnabled(true);
               webView.setWebViewClient(new MyWebViewClient());
               webView.getSettings().setSavePassword(false);
               webView.getSettings().setSaveFormData(true);
               // Registers the bridge as "HTMLOUT", the name the account-page script in
               // onPageFinished calls.
               webView.addJavascriptInterface(new MyJavaScriptInterface(), "HTMLOUT");
            }
         }
      });
      
      Button checkSummaryButton = (Button) findViewById(R.id.button_home_balance);
      checkSummaryButton.setOnClickListener(new View.OnClickListener()
      {

         @Override
         public void onClick(View v)
         {
            
            TaggingRequest myRequest = TaggingHttpClient.getInstance().createRequest();
            myRequest.firePageview("MY CARD: CHECK SUMMARY", "ANDAPP", TaggingID.id(getBaseContext()));
            
            Intent intent = new Intent(getBaseContext(), WebViewActivity.class);

            // The path uses languageString() and asks WebViewActivity for tab 4.
            intent.putExtra("iuiURLString", "/am/" + languageString() + "/iphone/account");
            intent.putExtra("tabIndex", 4);

            startActivity(intent);
         }

      });
      
      // Passes the current name and ID, which are empty strings if no card has been loaded or
      // saved.
      findViewById(R.id.cardimage).setOnClickListener(new View.OnClickListener()
      {
         
         @Override
         public void onClick(View v)
         {
            Intent intent = new Intent(getBaseContext(), CardLandscapeActivity.class);
            
            intent.putExtra("memberName", memberName);
            intent.putExtra("memberID", memberID);

            startActivity(intent);
         }
      });
   }
   
   @Override
   protected void onDestroy()
   {
      // Dismisses a dialog that is still showing so it is not left attached to a destroyed
      // activity.
      if (progressDialog != null)
      {
         progressDialog.dismiss();
      }
      super.onDestroy();
   }
   
   /**
    * Swaps the login form for the card view.
    */
   private void displayMembershipCard()
   {
      ((TextView) findViewById(R.id.card_mnames)).setText(memberName);
      ((TextView) findViewById(R.id.card_mid)).setText(memberID);
      
      findViewById(R.id.card_content).setVisibility(View.VISIBLE);
      findViewById(R.id.login_content).setVisibility(View.GONE);
   }
   
   /**
    * commit writes synchronously, so the values are stored by the time this returns.
    */
   private void saveMembershipCard()
   {
      SharedPreferences settings = getSharedPreferences("Preference", Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = settings.edit();

      editor.putString("mNo", memberID);
      editor.putString("mName", memberName);

      editor.commit();
   }
   
   /**
    * Its processHTML is called by the script that onPageFinished loads on the account page.
    */
   class MyJavaScriptInterface
   {
      @JavascriptInterface
      public void processHTML(String html)
      {
         Log.v("CARD", "processHTML()");
         HTMLParsing(html);
      }
   }
   
   private class MyWebViewClient extends WebViewClient
   {
      /**
       * Keeps every navigation inside this WebView, so onPageFinished sees each page of the login
       * flow.
       */
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url)
      {
         view.loadUrl(url);
         return true;
      }

      @Override
      public void onPageFinished(WebView view, String url)
      {
         // Branches are checked in order, so a URL containing both "login#_login" and "status=" is
         // treated as the login page.
         if (!lastFuckingURL.equals(url))
         {
            lastFuckingURL = url;
         
            Log.v("CARD", url);
            
            if (url.contains("login#_login"))
            {
               // JSONObject.quote turns the typed text into a quoted script string, so quotes or
               // backslashes in the input cannot break the statement. Both fields are set and
               // "remember me" is checked before the second "bigTextForm" form is submitted.
               view.loadUrl("javascript:document.getElementById(\"txtMbrID\").value = " + JSONObject.quote(((EditText) findViewById(R.id.login_no_input)).getText().toString()) + ";");
               view.loadUrl("javascript:document.getElementById(\"txtMbrPIN\").value = " + JSONObject.quote(((EditText) findViewById(R.id.password_input)).getText().toString()) + ";");
               view.loadUrl("javascript:document.getElementById(\"chkRbrMe\").checked = true;");
               view.loadUrl("javascript:document.getElementsByClassName(\"bigTextForm\")[1].submit();");
            }else if(url.contains("#_account"))
            {
               // Reaching the account page counts as a successful login. The page's full HTML is
               // then passed to HTMLParsing through the bridge.
               Log.v("CARD", "#_account detected");
               progressDialog.dismiss();
               view.loadUrl("javascript:HTMLOUT.processHTML(document.documentElement.outerHTML);");
            }else if(url.contains("status="))
            {
               Log.v("CARD", "error detected");
               
               // The first error page resubmits the form once. A second error shows the failure
               // alert instead.
               if(retry)
               {
                  retry = false;
                  // Cleared so that if the resubmission lands on the same error URL, it is handled
                  // again rather than skipped as a repeat.
                  lastFuckingURL = "";
                  Log.v("CARD", "retrying");
                  
                  view.loadUrl("javascript:document.getElementById(\"txtMbrID\").value = " + JSONObject.quote(((EditText) findViewById(R.id.login_no_input)).getText().toString()) + ";");
                  view.loadUrl("javascript:document.getElementById(\"txtMbrPIN\").value = " + JSONObject.quote(((EditText) findViewById(R.id.password_input)).getText().toString()) + ";");
                  view.loadUrl("javascript:document.getElementById(\"chkRbrMe\").checked = true;");
                  view.loadUrl("javascript:document.getElementsByClassName(\"bigTextForm\")[1].submit();");
               }else
               {
                  Log.v("CARD", "display error");
                  retry = true;
                  progressDialog.dismiss();
                  
                  AlertDialog.Builder builder = new AlertDialog.Builder(CardActivity.this);

                  builder.setMessage(R.string.loginfail);
                  builder.setNeutralButton(R.string.ok, null);

                  builder.create().show();
               }
            }
         }
      }
   }
}
