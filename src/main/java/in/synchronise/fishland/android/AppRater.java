package in.synchronise.fishland.android;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Asks for a rating after 3 launches and 3 days since the first launch. "Remind me later" only
 * dismisses, so the dialog returns on every later launch until "Rate Us" opens the store or
 * "No, Thanks".
 */
public class AppRater {
    private static final String APP_TITLE = "Black Blinker";// App Name
    private static final String APP_PNAME = "com.example.arcade.game";// Package Name

    private static final int DAYS_UNTIL_PROMPT = 3;//Min number of days
    private static final int LAUNCHES_UNTIL_PROMPT = 3;//Min number of launches

    public static void app_launched(Context mContext) {
        SharedPreferences prefs = mContext.getSharedPreferences("apprater", 0);
        if (prefs.getBoolean("dontshowagain", false) ) { return ; }

        SharedPreferences.Editor editor = prefs.edit();

        // Increment launch counter
        long launch_count = prefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launch_count);

        // Get date of first launch
        Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
        // A stored 0 means no first launch has been recorded yet.
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", date_firstLaunch);
        }

        // Wait at least n days before opening
        if (launch_count >= LAUNCHES_UNTIL_PROMPT) {
            // The product is int arithmetic: 3 days is 259,200,000 ms. Above 24 days it passes
            // 2,147,483,647 and wraps.
            if (System.currentTimeMillis() >= date_firstLaunch +
                    (DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000)) {
                showRateDialog(mContext, editor);
            }
        }

        // Dialog.show() returns at once, so this commit runs before any button press. "Rate Us"
        // and "No, Thanks" later commit again through the same editor.
        editor.commit();
    }

    public static void showRateDialog(final Context mContext, final SharedPreferences.Editor editor) {
        final Dialog dialog = new Dialog(mContext);
        dialog.setTitle("Rate "+ APP_TITLE);

        LinearLayout ll1 = new LinearLayout(mContext);
        ll1.setOrientation(LinearLayout.VERTICAL);

        TextView tv = new TextView(mContext);
        tv.setText("If you enjoy playing "+ APP_TITLE +", Please take a moment to rate it. Thanks for your support!");
        tv.setWidth(300);
        tv.setPadding(4, 10, 4, 10);
        ll1.addView(tv);

        Button btn = new Button(mContext);
        btn.setText("Rate Us");
        btn.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + APP_PNAME)));
                    if (editor != null) {
                        editor.putBoolean("dontshowagain", true);
                        editor.commit();
                    }
                } catch (ActivityNotFoundException e) {
                    // No app store to open: the dialog closes and asks again on a later launch.
                }

                dialog.dismiss();
            }
        });
        ll1.addView(btn);

        Button btn2 = new Button(mContext);
        btn2.setText("Remind me later");
        btn2.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ll1.addView(btn2);

        Button btn3 = new Button(mContext);
        btn3.setText("No, Thanks");
        btn3.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editor != null) {
                    editor.putBoolean("dontshowagain", true);
                    editor.commit();
                }
                dialog.dismiss();
            }
        });
        ll1.addView(btn3);

        dialog.setContentView(ll1);
        dialog.show();
    }
}
