/*
 * Base activity for the tab screens. languageString maps the device locale to the language code
 * used in server paths. setupUI reads the "tabIndex" extra (1 to 5) to highlight the current tab
 * and wires the home, back and five tab buttons. It must be called after setContentView, because
 * it looks up views. Each tab button first brings MainActivity to the top of the stack and then
 * starts its screen on top of it, so the back stack holds at most the main screen and one tab.
 */
package com.am;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

public class TabActivity extends Activity {

    /**
     * zh_TW becomes "zh" and zh_CN becomes "sc"; any other locale passes through as
     * Locale.toString gives it, so en_US stays "en_US" and a bare English locale gives "en".
     */
    public String languageString() {
        return
                getResources().getConfiguration().locale.toString().equals("zh_TW") ? "zh" : (
                        getResources().getConfiguration().locale.toString().equals("zh_CN") ? "sc" : (
                                getResources().getConfiguration().locale.toString()
                        )
                );
    }

    public void setupUI() {
        // Defaults to 0 when the extra is missing, which matches no case, so no tab is
        // highlighted.
        int tabIndex = getIntent().getIntExtra("tabIndex", 0);

        Button activeMenuButton = null;
        switch (tabIndex) {
            case 1:
                activeMenuButton = (Button) findViewById(R.id.button_menu_partners);
                break;
            case 2:
                activeMenuButton = (Button) findViewById(R.id.button_menu_earn);
                break;
            case 3:
                activeMenuButton = (Button) findViewById(R.id.button_menu_redeem);
                break;
            case 4:
                activeMenuButton = (Button) findViewById(R.id.button_menu_card);
                break;
            case 5:
                activeMenuButton = (Button) findViewById(R.id.button_menu_more);
                break;
        }

        if (activeMenuButton != null) {
            activeMenuButton.setSelected(true);
        }

        // Home and back are optional in a layout, hence the null checks; both simply close this
        // screen.
        Button homeButton = (Button) findViewById(R.id.button_home);
        if (homeButton != null) {
            homeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        Button backButton = (Button) findViewById(R.id.button_back);
        if (backButton != null) {
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        // The five tab buttons are not null-checked, so every layout that calls setupUI must
        // contain all of them.
        Button partnersButton = (Button) findViewById(R.id.button_menu_partners);
        partnersButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // call the home
                Intent bgIntent = new Intent(getBaseContext(), MainActivity.class);
                // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity forward and finishes
                // the activities above it, including this one, instead of creating a new main
                // screen.
                bgIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(bgIntent);

                // call the actual activity
                Intent intent = new Intent(getBaseContext(), LocatorActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                // Passes the partners index so the new screen highlights its own button.
                intent.putExtra("tabIndex", 1);
                startActivity(intent);

                // Together with FLAG_ACTIVITY_NO_ANIMATION this removes the transition, so
                // switching tabs looks like an in-place change.
                overridePendingTransition(0, 0);
            }
        });

        Button earnButton = (Button) findViewById(R.id.button_menu_earn);
        earnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // call the home
                Intent bgIntent = new Intent(getBaseContext(), MainActivity.class);
                bgIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(bgIntent);

                // call the actual activity
                Intent intent = new Intent(getBaseContext(), EarnActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.putExtra("tabIndex", 2);
                startActivity(intent);

                overridePendingTransition(0, 0);
            }
        });

        // Pressed on the redeem screen itself, this still clears the stack and starts a new
        // RedeemActivity, which reloads the offers.
        Button redeemButton = (Button) findViewById(R.id.button_menu_redeem);
        redeemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // call the home
                Intent bgIntent = new Intent(getBaseContext(), MainActivity.class);
                bgIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(bgIntent);

                // call the actual activity
                Intent intent = new Intent(getBaseContext(), RedeemActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.putExtra("tabIndex", 3);
                startActivity(intent);

                overridePendingTransition(0, 0);
            }
        });

        Button cardButton = (Button) findViewById(R.id.button_menu_card);
        cardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // call the home
                Intent bgIntent = new Intent(getBaseContext(), MainActivity.class);
                bgIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(bgIntent);

                // call the actual activity
                Intent intent = new Intent(getBaseContext(), CardActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.putExtra("tabIndex", 4);
                startActivity(intent);

                overridePendingTransition(0, 0);
            }
        });

        Button moreButton = (Button) findViewById(R.id.button_menu_more);
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // call the home
                Intent bgIntent = new Intent(getBaseContext(), MainActivity.class);
                bgIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(bgIntent);

                // call the actual activity
                Intent intent = new Intent(getBaseContext(), MoreActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.putExtra("tabIndex", 5);
                startActivity(intent);

                overridePendingTransition(0, 0);
            }
        });
    }
}
