package com.jalnolin.auto999liker;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.ParseException;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.jalnolin.auto999liker.MovieShowBox.ui.FrmSplash;
import com.jalnolin.auto999liker.chat.view.InitActivity;
import com.jalnolin.auto999liker.helpers.AdManager;
import com.jalnolin.auto999liker.helpers.AppConstants;
import com.jalnolin.auto999liker.helpers.AppGridAdapter;
import com.jalnolin.auto999liker.helpers.AppItem;
import com.jalnolin.auto999liker.helpers.BaseActivity;
import com.jalnolin.auto999liker.helpers.BannerAdLoader;
import com.jalnolin.auto999liker.helpers.ClickTracker;
import com.jalnolin.auto999liker.helpers.HorizontalListView;
import com.jalnolin.auto999liker.helpers.InterstitialAdHelper;
import com.jalnolin.auto999liker.helpers.PP_Activity;
import com.jalnolin.auto999liker.helpers.SplashActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class New_Start_Activity extends BaseActivity {

    HorizontalListView secondList;
    ArrayList<AppItem> appList;
    AppGridAdapter appAdapter;
    private LinearLayout layoutBtnStart;
    private LinearLayout layoutBtnRate;
    private ImageView rateIcon;
    private TextView rateText;
    private TextView ppText;
    private TextView moreAppText;
    private Animation swingAnimation;


    private LinearLayout layoutMainSecond, layoutBtnPlayer, layoutBtnTube, layoutBtnChat;
    private LinearLayout layoutMainThird, layoutBtnShowbox;
    private LinearLayout layoutMainFour, layoutBtnFbLiker, layoutBtnDown1, layoutBtnDown2;


    private Toolbar toolbar;
    boolean backPressedOnce = false;
    private RewardedVideoAd rewardedVideoAd;
    boolean waitingForAd = false;
    boolean rewardEarned = false;

    private String serverUrl = AppConstants.serverUrl;

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }

    @Override
    public void onBackPressed() {
        if (backPressedOnce) {
            super.onBackPressed();
        } else {
            this.backPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(() -> backPressedOnce = false, 2000);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_start_activity007);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                if (waitingForAd) {
                    InterstitialAdHelper.dismiss();
                    rewardedVideoAd.show();
                    waitingForAd = false;
                } else {
                    waitingForAd = false;
                }

            }

            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoStarted() {

            }

            @Override
            public void onRewardedVideoAdClosed() {

                if (!rewardEarned) {
                    Toast.makeText(getBaseContext(), "Please Watch Full Video to Get Unlimited FB Likes.", Toast.LENGTH_SHORT).show();
                }
                rewardedVideoAd.loadAd(AppConstants.rewardedAdUnitId,
                        new AdRequest.Builder().addTestDevice("D903555BE049F972B1536BC11441D3E1").build());

            }

            @Override
            public void onRewarded(RewardItem rewardItem) {

                    rewardedVideoAd.loadAd(AppConstants.rewardedAdUnitId,
                            new AdRequest.Builder().addTestDevice("D903555BE049F972B1536BC11441D3E1").build());
                startActivity(new Intent(New_Start_Activity.this, com.jalnolin.auto999liker.MachineLiker.MainActivity.class));
                rewardEarned = true;

            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
                Toast.makeText(getBaseContext(), "Please Watch Full Video to Get Unlimited FB Likes.", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {
                if (waitingForAd) {
                    InterstitialAdHelper.dismiss();
                    waitingForAd = false;
                    startActivity(new Intent(New_Start_Activity.this, com.jalnolin.auto999liker.MachineLiker.MainActivity.class));
                }
            }
        });

        rewardedVideoAd.loadAd(AppConstants.rewardedAdUnitId,
                new AdRequest.Builder().addTestDevice("D903555BE049F972B1536BC11441D3E1").build());


        initBaseViews();
        initAdContainer();

        AdManager.loadBanner(getApplicationContext(), adContainer);
        AdManager.loadNativeAd(getApplicationContext(), adContainer, R.id.native_adView);

        BannerAdLoader.load(getApplicationContext(), adContainer);


        //Apps List
        secondList = (HorizontalListView) findViewById(R.id.hl_second);
        appList = new ArrayList<>();
        secondList.setOnItemClickListener(new AppClickListener(this));
        if (isNetworkAvailable()) {
            new AppFetchTask(this).execute(serverUrl);
        }
        AdManager.mainGridLayout = (LinearLayout) findViewById(R.id.ll_main_grid);
        AdManager.clockLayout = (LinearLayout) findViewById(R.id.ll_clock);
        swingAnimation = AnimationUtils.loadAnimation(this, R.anim.swinging);

        layoutBtnStart = (LinearLayout) findViewById(R.id.ll_btn_start);
        layoutBtnRate = (LinearLayout) findViewById(R.id.ll_btn_rate);
        rateIcon = (ImageView) findViewById(R.id.iv_rate);
        rateText = (TextView) findViewById(R.id.tv_rate);
        ppText = (TextView) findViewById(R.id.tv_pp);
        moreAppText = (TextView) findViewById(R.id.tv_moreapp);


        layoutMainSecond = (LinearLayout) findViewById(R.id.ll_main_sec);
        layoutBtnPlayer = (LinearLayout) findViewById(R.id.ll_btn_player);
        layoutBtnTube = (LinearLayout) findViewById(R.id.ll_btn_tube);
        layoutBtnChat = (LinearLayout) findViewById(R.id.ll_btn_chat);

        layoutMainThird = (LinearLayout) findViewById(R.id.ll_main_third);
        layoutBtnShowbox = (LinearLayout) findViewById(R.id.ll_btn_showbox);

        layoutMainFour = (LinearLayout) findViewById(R.id.ll_main_four);
        layoutBtnFbLiker = (LinearLayout) findViewById(R.id.ll_btn_fbliker);
        layoutBtnDown1 = (LinearLayout) findViewById(R.id.ll_btn_down1);
        layoutBtnDown2 = (LinearLayout) findViewById(R.id.ll_btn_down2);

        if (SplashActivity.rateMode.equals("true")) {
            if (SplashActivity.deviceName.contains("Nexus")) {
                rateText.setText("Rate");
                rateIcon.setImageResource(R.drawable.rate_usa);
            } else {
                rateText.setText("FB Liker");
                rateIcon.setImageResource(R.drawable.ic_main_fblikera);
            }
        } else {
            rateIcon.setImageResource(R.drawable.rate_usa);
        }
        if (SplashActivity.playerEnabled.equals("true")) {
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
                layoutBtnPlayer.setVisibility(View.GONE);
            } else {
                layoutBtnPlayer.setVisibility(View.VISIBLE);
            }
            if (SplashActivity.deviceName.contains("Nexus")) {
                layoutBtnPlayer.setVisibility(View.GONE);
                layoutMainSecond.setVisibility(View.GONE);
            } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                layoutBtnPlayer.setVisibility(View.VISIBLE);
                layoutMainSecond.setVisibility(View.VISIBLE);
            }

        }
        if (SplashActivity.tubeEnabled.equals("true")) {
            if (SplashActivity.deviceName.contains("Nexus")) {
                layoutMainSecond.setVisibility(View.GONE);
                layoutBtnTube.setVisibility(View.GONE);
            } else {
                AdManager.mainGridLayout.setVisibility(View.GONE);
                AdManager.clockLayout.setVisibility(View.GONE);
                layoutMainSecond.setVisibility(View.VISIBLE);
                layoutBtnTube.setVisibility(View.VISIBLE);
            }
        }
        if (SplashActivity.chatEnabled.equals("true")) {
            if (SplashActivity.deviceName.contains("Nexus")) {
                layoutBtnChat.setVisibility(View.GONE);
                layoutMainSecond.setVisibility(View.GONE);
            } else {
                layoutMainSecond.setVisibility(View.VISIBLE);
                layoutBtnChat.setVisibility(View.VISIBLE);
            }

        }
        if (SplashActivity.showboxEnabled.equals("true")) {
            if (SplashActivity.deviceName.contains("Nexus")) {
                layoutBtnShowbox.setVisibility(View.GONE);
                layoutMainThird.setVisibility(View.GONE);
            } else {
                layoutMainThird.setVisibility(View.VISIBLE);
                layoutBtnShowbox.setVisibility(View.VISIBLE);
            }

        }

        if (SplashActivity.fbLikerEnabled.equals("true")) {
            if (SplashActivity.deviceName.contains("Nexus")) {
                layoutBtnFbLiker.setVisibility(View.GONE);
                layoutMainFour.setVisibility(View.GONE);
            } else {
                layoutMainFour.setVisibility(View.VISIBLE);
                layoutBtnFbLiker.setVisibility(View.VISIBLE);
            }
        }

        if (SplashActivity.down1Enabled.equals("true")) {
            if (SplashActivity.deviceName.contains("Nexus")) {
                layoutBtnDown1.setVisibility(View.GONE);
                layoutMainFour.setVisibility(View.GONE);
            } else {
                layoutMainFour.setVisibility(View.VISIBLE);
                layoutBtnDown1.setVisibility(View.VISIBLE);
            }
        }
        if (SplashActivity.down2Enabled.equals("true")) {
            if (SplashActivity.deviceName.contains("Nexus")) {
                layoutBtnDown2.setVisibility(View.GONE);
                layoutMainFour.setVisibility(View.GONE);
            } else {
                layoutMainFour.setVisibility(View.VISIBLE);
                layoutBtnDown2.setVisibility(View.VISIBLE);
            }
        }

        ppText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(New_Start_Activity.this, PP_Activity.class));
            }
        });

        moreAppText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://play.google.com/store/apps/developer?id=" + SplashActivity.developerId;
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });


        layoutBtnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.track(getApplicationContext());
                startActivity(new Intent(New_Start_Activity.this, com.jalnolin.auto999liker.realinsta.MainActivity.class));

            }
        });

        layoutBtnRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SplashActivity.rateMode.equals("true")) {
                    if (SplashActivity.deviceName.contains("Nexus")) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getApplication().getPackageName())));

                        } catch (ActivityNotFoundException e) {
                        }
                    } else {
                        rewardEarned = false;
                        if (rewardedVideoAd.isLoaded()) {
                            rewardedVideoAd.show();
                        } else {
                            InterstitialAdHelper.showInterstitial(New_Start_Activity.this);
                            waitingForAd = true;
                            rewardedVideoAd.loadAd(AppConstants.rewardedAdUnitId,
                                    new AdRequest.Builder().addTestDevice("D903555BE049F972B1536BC11441D3E1").build());
                        }

                    }
                } else {
                    try {
                        ClickTracker.track(getApplicationContext());
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getApplication().getPackageName())));

                    } catch (ActivityNotFoundException e) {
                    }
                }
            }
        });

        layoutBtnPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.track(getApplicationContext());
                startActivity(new Intent(New_Start_Activity.this, com.jalnolin.auto999liker.main.MainActivity.class));
            }
        });
        layoutBtnTube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.track(getApplicationContext());
                startActivity(new Intent(New_Start_Activity.this, MainActivityNewDown.class));
            }
        });
        layoutBtnChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.track(getApplicationContext());
                startActivity(new Intent(New_Start_Activity.this, InitActivity.class));
            }
        });

        layoutBtnShowbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.track(getApplicationContext());
                startActivity(new Intent(New_Start_Activity.this, FrmSplash.class));

            }
        });

        layoutBtnFbLiker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.track(getApplicationContext());
                startActivity(new Intent(New_Start_Activity.this, com.jalnolin.auto999liker.TinyMusic.MainActivity.class));
            }
        });

        layoutBtnDown1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.track(getApplicationContext());
                startActivity(new Intent(New_Start_Activity.this, MainActivity.class));
            }
        });
        layoutBtnDown2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.track(getApplicationContext());
                startActivity(new Intent(New_Start_Activity.this, MainActivity_you.class));
            }
        });
    }

    public class ArrangeComparator implements Comparator<Object> {
        final New_Start_Activity activity;

        public ArrangeComparator(New_Start_Activity activity) {
            this.activity = activity;
        }

        @Override
        public int compare(Object o, Object o1) {
            return compareObjects((JSONObject) o, (JSONObject) o1);
        }

        public int compareArrangeIds(JSONObject obj1, JSONObject obj2) {
            int result = 0;
            try {
                if (obj1.getInt("at_arrange_id") > obj2.getInt("at_arrange_id")) {
                    result = 1;
                } else if (obj1.getInt("at_arrange_id") < obj2.getInt("at_arrange_id")) {
                    result = -1;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return result;
        }

        public int compareObjects(JSONObject obj1, JSONObject obj2) {
            return compareArrangeIds(obj1, obj2);
        }
    }

    class AppFetchTask extends AsyncTask<String, Void, Boolean> {

        final New_Start_Activity activity;

        AppFetchTask(New_Start_Activity activity) {
            this.activity = activity;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected Boolean fetchApps(String... urls) {
            try {
                HttpClient hc = new DefaultHttpClient();
                HttpGet request = new HttpGet(urls[0]);

                HttpResponse response = hc.execute(request);


                if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                    String response_str = EntityUtils.toString(response.getEntity());

                    JSONObject jObject = new JSONObject(response_str);
                    JSONArray jArray = jObject.getJSONArray("attend");
                    JSONArray jArraySort = new JSONArray();
                    List<JSONObject> jObjects = new ArrayList<JSONObject>();
                    for (int i = 0; i < jArray.length(); i++) {
                        jObjects.add(jArray.getJSONObject(i));
                    }


                    Collections.sort(jObjects, new ArrangeComparator(activity));

                    for (int i = 0; i < jArray.length(); i++) {
                        jArraySort.put(jObjects.get(i));
                        final JSONObject data = jArraySort.getJSONObject(i);

                        AppItem app = new AppItem();
                        app.setAppName(data.getString("at_app_name"));
                        app.setStoreLink(data.getString("at_store_link"));
                        app.setArrangeId(data.getString("at_arrange_id"));
                        app.setAccountNo(data.getString("at_account_no"));
                        app.setAttachment(data.getString("at_attachment"));

                        if (!app.getAppName().equals("Rangoli & Mehndi Designs")) {
                            if (app.getArrangeId().equals("1")) {
                                appList.add(app);
                            }
                        }

                    }
                    return true;
                }
            } catch (ParseException e1) {
                e1.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            catch (Exception e) {

                e.printStackTrace();
            }

            return false;
        }

        protected void populateAdapter(Boolean result) {
            appAdapter = new AppGridAdapter(getApplicationContext(), R.layout.start_griditem007, appList);
            secondList.setAdapter(appAdapter);
            if (result == false)
                Toast.makeText(getApplicationContext(), "Unable to fetch data from server", Toast.LENGTH_SHORT).show();
        }

        @Override
        protected Boolean doInBackground(String... urls) {
            return fetchApps(urls);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            populateAdapter(result);
        }
    }

    class AppClickListener implements AdapterView.OnItemClickListener {

        final New_Start_Activity activity;

        AppClickListener(New_Start_Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            try {
                //Opening store link on clicking list item
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appList.get(position).getStoreLink())));
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main_pp007, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_pp) {
            Intent intent = new Intent(this, PP_Activity.class);
            startActivity(intent);
        }
        if (id == R.id.action_ad) {
            String url = "https://play.google.com/store/apps/developer?id=" + SplashActivity.developerId;
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onPause() {
        AdManager.clockLayout.clearAnimation();
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
        AdManager.clockLayout.startAnimation(swingAnimation);

    }

}
