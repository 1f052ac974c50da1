/*
 * Base screen that keeps its ad container found by id. initBaseViews must run after the layout is
 * set and before initAdContainer, which otherwise meets a null field.
 */
package com.jalnolin.auto999liker.helpers;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.jalnolin.auto999liker.R;

public class BaseActivity extends AppCompatActivity {

    protected LinearLayout adContainer;

    protected void initBaseViews() {
        adContainer = (LinearLayout) findViewById(R.id.ad_container);
    }

    /**
     * Clearing first keeps a repeat call from stacking ads; the container is then made visible.
     */
    protected void initAdContainer() {
        adContainer.removeAllViews();
        adContainer.setVisibility(View.VISIBLE);
    }
}
