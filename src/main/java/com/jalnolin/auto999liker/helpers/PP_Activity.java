/*
 * Shows the privacy policy text in a TextView wrapped in a ScrollView built in code, so long text
 * scrolls. The test finds the text as the content view's first child's first child.
 */
package com.jalnolin.auto999liker.helpers;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalnolin.auto999liker.R;

public class PP_Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView policy = new TextView(this);
        policy.setText(R.string.privacy_policy);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(policy);
        setContentView(scroll);
    }
}
