package com.selvanix.asiacup.cricket;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainSplashActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, InterstitialAdListener {
    private RequestQueue requestQueue;
    private ProgressDialog loadingDialog;
    private GridView channelGrid;
    private List<String> channelNames, channelPaths;
    private com.google.android.gms.ads.InterstitialAd googleInterstitialAd;
    private String admbAdID;
    private int currentSelection = -1;
    private boolean appIsLive = false;
    private String countryCode = "NA";
    private String fbAdID;
    private InterstitialAd fbAdObj;

    // Compares today's date field by field with the given day, month and year
    private boolean validateApp(int forday, int formonth, int foryear) {
        Calendar calendarCurrentInst = Calendar.getInstance();
        int d = calendarCurrentInst.get(Calendar.DAY_OF_MONTH);
        int m = calendarCurrentInst.get(Calendar.MONTH);
        int y = calendarCurrentInst.get(Calendar.YEAR);
        return y > foryear || m > formonth - 1 || d > forday;
    }

    // Fills the grid from the bundled asset instead of the remote list
    private void loadBundledChannels() {
        try {
            InputStream localDataStream = getAssets().open("zainptv.txt");
            int streamSize = localDataStream.available();
            byte[] bytes = new byte[streamSize];
            localDataStream.read(bytes);
            localDataStream.close();
            String dataConvert = new String(bytes, "UTF-8");
            JSONObject jsonObject = new JSONObject(dataConvert);
            JSONArray jsonArray = jsonObject.getJSONArray("zainsportsasia");
            userInterfaceDisplay(jsonArray);
            if (loadingDialog != null && loadingDialog.isShowing())
                loadingDialog.dismiss();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.starter);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        requestQueue = Volley.newRequestQueue(this);
        channelGrid = findViewById(R.id.usersection);
        channelNames = new ArrayList<>();
        channelPaths = new ArrayList<>();
        boolean appState = validateApp(30, 10, 2018);
        if (appState) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("Loading...");
            loadingDialog.setCancelable(false);
            loadingDialog.show();
            lookUpCountry();
        } else {
            loadBundledChannels();
        }
        FloatingActionButton shareButton = findViewById(R.id.fab);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View shareView) {
                shareIt();
            }
        });
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    private void shareIt() {
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        String shareTextInfo;
        if (appIsLive)
            shareTextInfo = "PTV Sports Cricket Matches Live... @\nhttps://play.google.com/store/apps/details?id=" + getPackageName();
        else
            shareTextInfo = "Ptv Sports Live Cricket Tv Guide... @\nhttps://play.google.com/store/apps/details?id=" + getPackageName();
        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Share");
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareTextInfo);
        startActivity(Intent.createChooser(shareIntent, "ShareApp..."));
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.app_feedback) {
            Intent goToMarket;
            goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
            startActivity(goToMarket);
        } else if (id == R.id.shareit) {
            shareIt();
        }
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    // Looks up the country code, then loads the remote list either way
    private void lookUpCountry() {
        JsonObjectRequest geoIpRequest =
                new JsonObjectRequest(Request.Method.GET,
                        System.getProperty("geoip.url", "https://ipinfo.io/json/"), null, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject geoIpJsonResponse) {
                        try {
                            countryCode = geoIpJsonResponse.getString("country");
                        } catch (Exception ex) {
                            return;
                        } finally {
                            loadRemoteChannels();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError geoIpVolleyError) {
                        loadRemoteChannels();
                    }
                });
        geoIpRequest.setRetryPolicy(new DefaultRetryPolicy(55555, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(geoIpRequest);
    }

    // Reads the ad ids and shows the remote list only where the country is enabled
    private void loadRemoteChannels() {
        JsonObjectRequest jsonObjectRequest =
                new JsonObjectRequest(Request.Method.GET,
                        System.getProperty("feed.url", "https://cdn.example/sportsfeed/channels.txt"), null, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject zainsportsjson) {
                        try {
                            JSONObject adParams = zainsportsjson.getJSONObject("ads_params");
                            fbAdID = adParams.getString("facebookad");
                            if (adParams.has("googleadid"))
                                admbAdID = adParams.getString("googleadid");
                            audienceAd();
                            loadGoogleInterstitial();
                            boolean liveMatch = false;
                            if (adParams.getString("enabledfor").trim()
                                    .contains("enabledfor")) {
                                userInterfaceDisplay(zainsportsjson.getJSONArray("zainsportsasia"));
                            } else {
                                String[] allowedValues = adParams.getString("enabledfor").trim()
                                        .split(",");
                                for (String availLoc : allowedValues)
                                    if (availLoc.equalsIgnoreCase(countryCode))
                                        liveMatch = true;
                                if (liveMatch) {
                                    appIsLive = true;
                                    userInterfaceDisplay(zainsportsjson.getJSONArray("zainsportsasia"));
                                } else {
                                    appIsLive = false;
                                    loadBundledChannels();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            loadingDialog.dismiss();
                            Toast.makeText(MainSplashActivity.this, "Error occurred, try again...", Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        loadingDialog.dismiss();
                        Toast.makeText(MainSplashActivity.this, "Error occurred, try again...", Toast.LENGTH_LONG).show();
                    }
                });
        requestQueue.add(jsonObjectRequest);
    }


    private void userInterfaceDisplay(JSONArray showJsonData) {
        try {
            JSONObject jsonObject;
            for (int i = 0; i < showJsonData.length(); i++) {
                try {
                    jsonObject = showJsonData.getJSONObject(i);
                    String itemName = jsonObject.getString("item_name"), itemPath = jsonObject.getString("item_path");
                    channelNames.add(itemName);
                    channelPaths.add(itemPath);
                } catch (JSONException exception) {
                    exception.printStackTrace();
                }
            }
            UserInterface channelAdapter = new UserInterface(MainSplashActivity.this, channelNames);
            channelGrid.setAdapter(channelAdapter);
            channelGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    currentSelection = position;
                    channelClicked();
                }
            });
            loadingDialog.dismiss();
        } catch (Exception exception) {
            exception.printStackTrace();
            if (loadingDialog != null)
                loadingDialog.dismiss();
        }
    }

    private void channelClicked() {
        if (googleInterstitialAd != null && googleInterstitialAd.isLoaded()) {
            googleInterstitialAd.show();
            loadGoogleInterstitial();
        } else {
            loadGoogleInterstitial();
            decideNextCourseOfAction();
        }
    }

    private void decideNextCourseOfAction() {
        if (currentSelection < 0)
            currentSelection = 0;
        if (channelPaths.get(currentSelection).contains("openusingnat")) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(channelPaths.get(currentSelection))));
        } else {
            Intent webViewIntent = new Intent(MainSplashActivity.this, ZainWebViewActivity.class);
            webViewIntent.putExtra("webviewurl", channelPaths.get(currentSelection));
            startActivity(webViewIntent);
        }
    }

    private void loadGoogleInterstitial() {
        if (admbAdID != null && admbAdID.length() > 4) {
            googleInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
            googleInterstitialAd.setAdUnitId(admbAdID);
            AdRequest adRequestObject = new AdRequest.Builder().build();
            googleInterstitialAd.loadAd(adRequestObject);
            googleInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    decideNextCourseOfAction();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                }
            });
        }
    }

    @Override
    protected void onResume() {
        if (currentSelection != -1) {
            currentSelection = -1;
            audienceAd();
        }
        super.onResume();
    }

    private void audienceAd() {
        if (fbAdID != null && fbAdID.length() > 4) {
            if (fbAdObj != null) {
                fbAdObj.destroy();
                fbAdObj = null;
            }
            fbAdObj = new InterstitialAd(MainSplashActivity.this, fbAdID);
            fbAdObj.setAdListener(this);
            fbAdObj.loadAd();
        }
    }

    @Override
    protected void onDestroy() {
        if (fbAdObj != null) {
            fbAdObj.destroy();
            fbAdObj = null;
        }
        super.onDestroy();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.d("MainSplashActivity", adError.getErrorCode() + "DIV" + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        fbAdObj.show();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
