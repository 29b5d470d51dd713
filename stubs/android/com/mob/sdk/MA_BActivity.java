/*
 * Stand-in for the Mobibox billing SDK (not served): its billing screen. It bills nothing and,
 * when left, finishes with RESULT_CANCELED.
 */
package com.mob.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class MA_BActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Billing (stand-in)");
        setContentView(text);
        setResult(RESULT_CANCELED);
    }
}
