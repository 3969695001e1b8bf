/*
 * Shows a start screen with up to five app cards, each with a horizontally scrolling banner strip,
 * plus two round icon links that open store pages, and a start button that leads on to
 * home_activity. onCreate first looks up the views and attaches an adapter to each banner list. It
 * then parses a JSON payload into appItems, appList and the five banner URL lists. The payload
 * comes from Splash_activity.adsResponse when that is set, and otherwise from a Volley POST; both
 * paths run the same parsing, visibility and listener steps. After parsing, a Handler task steps
 * every banner list every four seconds using the static bannerIndex counters, and onDestroy
 * removes that task. Separately, a one-time POST carrying the package name is repeated on each
 * creation until the server confirms it, and the confirmation is kept in shared preferences.
 */
package com.torvonor.editors.menwinterphotoeditor;

import am.appwise.components.ni.NoInternetDialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.facebook.ads.NativeAdLayout;
import com.torvonor.editors.menwinterphotoeditor.data.MediaItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Start_Activity extends AppCompatActivity {
    /**
     * Tag used for the Log.e calls in the fetch path and in the banner scroll task.
     */
    String logTag="start_activity";
    /**
     * The next position the scroll task moves banner list n to. They are static, so every instance
     * of this activity shares them and a new instance carries on from where the last one stopped.
     * They start at 1 because position 0 is already on screen, so the first tick moves each list
     * to its second banner.
     */
    public static int bannerIndex1=1, bannerIndex2=1, bannerIndex3=1, bannerIndex4=1, bannerIndex5=1;
    /**
     * One MediaItem per entry of the payload's "data2" array, kept in array order, so index k
     * backs card k+1 and the taps on banner list k+1. It is cleared before each parse.
     */
    List<MediaItem> appItems =new ArrayList<>() ;
    LinearLayout startButton;

    LinearLayout adLayout1, adLayout2;
    /**
     * Card n is shown or hidden according to the number of "data2" entries, and tapping it opens
     * the store page of appItems entry n-1.
     */
    CardView adCard1, adCard2, adCard3, adCard4, adCard5;
    /**
     * Numbered by position in the "data2" array: appName1 shows entry 0, appName2 shows entry 1,
     * and so on up to appName5 for entry 4.
     */
    TextView appName1, appDesc1, appName2, appDesc2, appName3, appDesc3, appName4, appDesc4, appName5, appDesc5;
    ImageView appLogo1, appLogo2, appLogo3, appLogo4, appLogo5;
    CardView installCard1, installCard2, installCard3, installCard4, installCard5;

    /**
     * Each list is horizontal, is fed by the adapter with the same number, and snaps through its
     * own helper instance.
     */
    RecyclerView bannerList1, bannerList2, bannerList3, bannerList4, bannerList5;
    /**
     * List n gets the "banner_img" URLs of "data2" entry n-1. The adapters read these lists live
     * through getItemCount, so after a list changes, its adapter must be notified before the
     * RecyclerView shows the new items.
     */
    List<String> banner1Urls = new ArrayList(), banner2Urls = new ArrayList(), banner3Urls = new ArrayList(), banner4Urls = new ArrayList(), banner5Urls= new ArrayList();

    /**
     * Each of these holds the loader created for native ad slot n. The loader is replaced with a
     * new instance each time the matching count branch runs.
     */
    BannerAdLoader adHelper1;
    BannerAdLoader adHelper2;
    BannerAdLoader adHelper3;
    BannerAdLoader adHelper4;
    BannerAdLoader adHelper5;

    CardView fbAdCard1, fbAdCard2,fbAdCard3, fbAdCard4, fbAdCard5;
    /**
     * Each container n is passed to a loader together with fbAdCard n.
     */
    NativeAdLayout nativeAdContainer1, nativeAdContainer2, nativeAdContainer3, nativeAdContainer4, nativeAdContainer5;

    /**
     * These show the icons of appList entries 0 and 1, and a tap on one opens that entry's store
     * page.
     */
    ImageView adLogo1, adLogo2;
    /**
     * Holds the entries of the payload's "data1" array. It is static, so it is shared beyond this
     * instance, and it is cleared before each parse.
     */
    public static List<MediaItem> appList = new ArrayList<>();


    BannerAdapter1 bannerAdapter1;
    BannerAdapter2 bannerAdapter2;
    BannerAdapter3 bannerAdapter3;
    BannerAdapter4 bannerAdapter4;
    BannerAdapter5 bannerAdapter5;
    /**
     * Runs the repeating banner task; its callbacks are removed in onDestroy.
     */
    final Handler handler = new Handler();


    /**
     * Suppresses the lint warning about the SDK_INT check below, which compares against an API
     * level under the project's minimum.
     */
    @SuppressLint("ObsoleteSdkInt")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_);

        // Below API 16 the window flag hides the status bar; from API 16 on, the decor view's
        // system UI flag does it instead.
        if (Build.VERSION.SDK_INT < 16) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }

        // A value of 0, which is also the default when the key is absent, means the server has not
        // yet confirmed the package-name POST.
        SharedPreferences prefs = getSharedPreferences("my_pref", MODE_PRIVATE);
        int isadd_indownload = prefs.getInt("isadd_indownload", 0);


        // Because the flag only changes to 1 after a confirming response, this request is sent
        // again on every onCreate until one succeeds.
        if(isadd_indownload == 0){
            String urlappPackage = this.getResources().getString(R.string.url_plus_one);
            StringRequest plusOneRequest = new StringRequest(Request.Method.POST, urlappPackage, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    JSONObject root;
                    try {
                        root = new JSONObject(response);
                        String status = root.getString("status");
                        // The status comparison ignores case, so "TRUE" also counts. Any other
                        // value leaves the flag at 0, and the request is sent again on the next
                        // creation.
                        if (status.equalsIgnoreCase("true")) {
                            SharedPreferences pref = getSharedPreferences("my_pref", MODE_PRIVATE);
                            SharedPreferences.Editor editor = pref.edit();
                            editor.putInt("isadd_indownload", 1);
                            // commit writes synchronously. Volley delivers responses on the main
                            // thread, so this write happens there.
                            editor.commit();
                        }
                    } catch (JSONException e) {
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            }) {
                @Override
                public Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("package_name", getPackageName());
                    return params;
                }
            };
            // The request goes onto the shared queue of ApplicationClass. Its response arrives
            // later, after onCreate has returned.
            ApplicationClass.getInstance().addToRequestQueue(plusOneRequest);
        }

        // The no-connection dialog is built for this activity with the same colour at all three
        // gradient stops, and setCancelable(false) keeps the user from cancelling it.
        NoInternetDialog.Builder builder = new NoInternetDialog.Builder(this);
        builder.setBgGradientStart(Color.parseColor("#066fcc"));
        builder.setBgGradientCenter(Color.parseColor("#066fcc"));
        builder.setBgGradientEnd(Color.parseColor("#066fcc"));
        builder.setCancelable(false);
        builder.build();
        // The lookups must run before the parsing below, because the parse writes text and images
        // straight into these views.
        fbAdCard1 = findViewById(R.id.fb_ad1);
        fbAdCard2 = findViewById(R.id.fb_ad2);
        fbAdCard3 = findViewById(R.id.fb_ad3);
        fbAdCard4 = findViewById(R.id.fb_ad4);
        fbAdCard5 = findViewById(R.id.fb_ad5);
        nativeAdContainer1 = findViewById(R.id.native_ad_container);
        nativeAdContainer2 = findViewById(R.id.native_ad_container2);
        nativeAdContainer3 = findViewById(R.id.native_ad_container3);
        nativeAdContainer4 = findViewById(R.id.native_ad_container4);
        nativeAdContainer5 = findViewById(R.id.native_ad_container5);

        startButton = findViewById(R.id.btn_start);
        adLayout1 = findViewById(R.id.ad1);
        adLayout2 = findViewById(R.id.ad2);
        adLogo1 = findViewById(R.id.ad_1_logo);
        adLogo2 = findViewById(R.id.ad_2_logo);

        adCard1 = findViewById(R.id.ad_1);
        adCard2 = findViewById(R.id.ad_2);
        adCard3 = findViewById(R.id.ad_3);
        adCard4 = findViewById(R.id.ad_4);
        adCard5 = findViewById(R.id.ad_5);

        appName1 = findViewById(R.id.app_name);
        appDesc1 = findViewById(R.id.app_desc);
        installCard1 = findViewById(R.id.install);
        appLogo1 = findViewById(R.id.logo);
        bannerList1 = findViewById(R.id.viewpager);

        appName3 = findViewById(R.id.app_name2);
        appDesc3 = findViewById(R.id.app_desc2);
        installCard3 = findViewById(R.id.install2);
        appLogo3 = findViewById(R.id.logo2);
        bannerList3 = findViewById(R.id.viewpager2);

        appName4 = findViewById(R.id.app_name3);
        appDesc4 = findViewById(R.id.app_desc3);
        installCard4 = findViewById(R.id.install3);
        appLogo4 = findViewById(R.id.logo3);
        bannerList4 = findViewById(R.id.viewpager3);

        appName5 = findViewById(R.id.app_name4);
        appDesc5 = findViewById(R.id.app_desc4);
        installCard5 = findViewById(R.id.install4);
        appLogo5 = findViewById(R.id.logo4);
        bannerList5 = findViewById(R.id.viewpager4);

        // The second card's views use the ids ending in 1, the third card's views the ids ending
        // in 2, and so on, while the fields are numbered by card.
        appName2 = findViewById(R.id.app_name1);
        appDesc2 = findViewById(R.id.app_desc1);
        installCard2 = findViewById(R.id.install1);
        appLogo2 = findViewById(R.id.logo1);
        bannerList2 = findViewById(R.id.viewpager1);


        // Adapter n shows the banner URLs of list n, and a tap on one of its banners opens
        // appItems entry n-1.
        bannerAdapter1 = new BannerAdapter1();
        bannerAdapter2 = new BannerAdapter2();
        bannerAdapter3 = new BannerAdapter3();
        bannerAdapter4 = new BannerAdapter4();
        bannerAdapter5 = new BannerAdapter5();

        // Each list needs its own LinearLayoutManager, because RecyclerView rejects a layout
        // manager that is already attached to another list. Items run horizontally and are not
        // reversed.
        LinearLayoutManager bannerLmanager1= new LinearLayoutManager(this, RecyclerView.HORIZONTAL,false);
        bannerList1.setLayoutManager(bannerLmanager1);
        LinearLayoutManager bannerLmanager2= new LinearLayoutManager(this, RecyclerView.HORIZONTAL,false);
        bannerList2.setLayoutManager(bannerLmanager2);
        LinearLayoutManager bannerLmanager3= new LinearLayoutManager(this, RecyclerView.HORIZONTAL,false);
        bannerList3.setLayoutManager(bannerLmanager3);
        LinearLayoutManager bannerLmanager4= new LinearLayoutManager(this, RecyclerView.HORIZONTAL,false);
        bannerList4.setLayoutManager(bannerLmanager4);
        LinearLayoutManager bannerLmanager5 = new LinearLayoutManager(this, RecyclerView.HORIZONTAL,false);
        bannerList5.setLayoutManager(bannerLmanager5);


        // The adapters are attached while their URL lists are still empty. getItemCount returns 0
        // until the parse fills a list and notifyDataSetChanged is called.
        bannerList1.setAdapter(bannerAdapter1);
        bannerList2.setAdapter(bannerAdapter2);
        bannerList3.setAdapter(bannerAdapter3);
        bannerList4.setAdapter(bannerAdapter4);
        bannerList5.setAdapter(bannerAdapter5);

        // Only the first three lists stop passing their scrolls on to a nested-scrolling parent;
        // lists 4 and 5 keep the default.
        bannerList1.setNestedScrollingEnabled(false);
        bannerList2.setNestedScrollingEnabled(false);
        bannerList3.setNestedScrollingEnabled(false);

        // Each list gets a separate snap helper instance instead of one shared helper.
        RecyclerSnapHelper snapHelper1 = new RecyclerSnapHelper();
        snapHelper1.attachToRecyclerView(bannerList1);
        RecyclerSnapHelper snapHelper2 = new RecyclerSnapHelper();
        snapHelper2.attachToRecyclerView(bannerList2);
        RecyclerSnapHelper snapHelper3 = new RecyclerSnapHelper();
        snapHelper3.attachToRecyclerView(bannerList3);
        RecyclerSnapHelper snapHelper4 = new RecyclerSnapHelper();
        snapHelper4.attachToRecyclerView(bannerList4);
        RecyclerSnapHelper snapHelper5 = new RecyclerSnapHelper();
        snapHelper5.attachToRecyclerView(bannerList5);

        // When the splash screen has already stored the payload, it is parsed at once on this
        // thread and no network request is made.
        if (Splash_activity.adsResponse != null) {
            // The lists are cleared so that this parse does not append to entries left from an
            // earlier parse. Because appList is static, clearing it also drops entries that
            // another instance added.
            appItems.clear();
            banner5Urls.clear();
            banner4Urls.clear();
            banner3Urls.clear();
            banner1Urls.clear();
            banner2Urls.clear();
            appList.clear();
            String response = Splash_activity.adsResponse;
            try {
                JSONObject root = new JSONObject(response);
                // If "data2" is missing or any required key below is missing, a JSONException
                // jumps to the catch at the end. That skips "data1", every click listener and the
                // scroll task.
                JSONArray data2 = root.getJSONArray("data2");
                for (int i = 0; i < data2.length(); i++) {
                    JSONObject object = data2.getJSONObject(i);
                    MediaItem item = new MediaItem();
                    // Every item stores the total entry count, and the check below reads it from
                    // the first item. For example, 3 entries give each item appCount 3.
                    item.appCount = data2.length();

                    item.name = object.getString("app_name");
                    // The item keeps the entry for the tap handlers; the card below shows the same
                    // name, description and icon.
                    item.packageName = object.getString("package_name");
                    item.iconUrl = object.getString("app_icon");
                    item.description = object.getString("description");
                    String appName, description;
                    appName = object.getString("app_name");
                    description = object.getString("description");
                    String iconUrl;
                    iconUrl = object.getString("app_icon");

                    // Only the first five entries fill a card. Later entries are still added to
                    // appItems but are never shown or tapped.
                    if (i == 0) {
                        appName1.setText(appName);
                        appDesc1.setText(description);
                        Glide.with(Start_Activity.this).load(iconUrl).into(appLogo1);
                    } else if (i == 1) {
                        appName2.setText(appName);
                        appDesc2.setText(description);
                        Glide.with(Start_Activity.this).load(iconUrl).into(appLogo2);
                    } else if (i == 2) {
                        appName3.setText(appName);
                        appDesc3.setText(description);
                        Glide.with(Start_Activity.this).load(iconUrl).into(appLogo3);
                    } else if (i == 3) {
                        appName4.setText(appName);
                        appDesc4.setText(description);
                        Glide.with(Start_Activity.this).load(iconUrl).into(appLogo4);
                    } else if (i == 4) {
                        appName5.setText(appName);
                        appDesc5.setText(description);
                        Glide.with(Start_Activity.this).load(iconUrl).into(appLogo5);
                    }
                    // banner images of the i-th app go to the i-th banner list
                    JSONArray banners = object.getJSONArray("banner");
                    // An entry with an empty "banner" array leaves its list empty. Banners of
                    // entries at index 5 or higher are read but not stored.
                    for (int j = 0; j < banners.length(); j++) {
                        JSONObject banner = banners.getJSONObject(j);
                        String bannerUrl;
                        bannerUrl = banner.getString("banner_img");
                        if (i == 0) {
                            banner1Urls.add(bannerUrl);
                        } else if (i == 1) {
                            banner2Urls.add(bannerUrl);
                        } else if (i == 2) {
                            banner3Urls.add(bannerUrl);
                        } else if (i == 3) {
                            banner4Urls.add(bannerUrl);
                        } else if (i == 4) {
                            banner5Urls.add(bannerUrl);
                        }
                    }
                    // The item is added at index i, which keeps appItems aligned with the card and
                    // list numbering.
                    appItems.add(item);

                    // This check sits inside the loop, so the branch for the total count runs once
                    // per entry. With 3 entries, branch 3 runs three times: each run shows cards 1
                    // to 3, hides 4 and 5, creates three new loaders and notifies adapters 1 to 3.
                    // A count above five matches no branch, which leaves card visibility and the
                    // adapters as they are.
                    int adsCount = appItems.get(0).appCount;
                    if (adsCount == 0) {
                        adCard1.setVisibility(View.GONE);
                        adCard2.setVisibility(View.GONE);
                        adCard3.setVisibility(View.GONE);
                        adCard4.setVisibility(View.GONE);
                        adCard5.setVisibility(View.GONE);

                        // Here this refers to the activity, since the code is in onCreate and not
                        // inside a listener.
                        adHelper1 = new BannerAdLoader(this);
                        adHelper1.loadNativeAd(nativeAdContainer1, fbAdCard1);

                    } else if (adsCount == 1) {
                        adHelper1 = new BannerAdLoader(this);
                        adHelper1.loadNativeAd(nativeAdContainer1, fbAdCard1);

                        adCard1.setVisibility(View.VISIBLE);
                        adCard2.setVisibility(View.GONE);
                        adCard3.setVisibility(View.GONE);
                        adCard4.setVisibility(View.GONE);
                        adCard5.setVisibility(View.GONE);

                        // Only the adapters whose cards are visible are notified;
                        // notifyDataSetChanged makes each one read its size again and rebind its
                        // items.
                        bannerAdapter1.notifyDataSetChanged();
                    }else if (adsCount == 2) {
                        adHelper1 = new BannerAdLoader(this);
                        adHelper1.loadNativeAd(nativeAdContainer1, fbAdCard1);

                        adHelper2 = new BannerAdLoader(this);
                        adHelper2.loadNativeAd(nativeAdContainer2, fbAdCard2);

                        adCard1.setVisibility(View.VISIBLE);
                        adCard2.setVisibility(View.VISIBLE);
                        adCard3.setVisibility(View.GONE);
                        adCard4.setVisibility(View.GONE);
                        adCard5.setVisibility(View.GONE);

                        bannerAdapter1.notifyDataSetChanged();
                        bannerAdapter2.notifyDataSetChanged();
                    }else if (adsCount == 3) {
                        adHelper1 = new BannerAdLoader(this);
                        adHelper1.loadNativeAd(nativeAdContainer1, fbAdCard1);

                        adHelper2 = new BannerAdLoader(this);
                        adHelper2.loadNativeAd(nativeAdContainer2, fbAdCard2);

                        adHelper3 = new BannerAdLoader(this);
                        adHelper3.loadNativeAd(nativeAdContainer3, fbAdCard3);

                        adCard1.setVisibility(View.VISIBLE);
                        adCard2.setVisibility(View.VISIBLE);
                        adCard3.setVisibility(View.VISIBLE);
                        adCard4.setVisibility(View.GONE);
                        adCard5.setVisibility(View.GONE);

                        bannerAdapter1.notifyDataSetChanged();
                        bannerAdapter2.notifyDataSetChanged();
                        bannerAdapter3.notifyDataSetChanged();
                    }else if (adsCount == 4) {
                        adHelper1 = new BannerAdLoader(this);
                        adHelper1.loadNativeAd(nativeAdContainer1, fbAdCard1);

                        adHelper2 = new BannerAdLoader(this);
                        adHelper2.loadNativeAd(nativeAdContainer2, fbAdCard2);

                        adHelper3 = new BannerAdLoader(this);
                        adHelper3.loadNativeAd(nativeAdContainer3, fbAdCard3);

                        adHelper4 = new BannerAdLoader(this);
                        adHelper4.loadNativeAd(nativeAdContainer4, fbAdCard4);

                        adCard1.setVisibility(View.VISIBLE);
                        adCard2.setVisibility(View.VISIBLE);
                        adCard3.setVisibility(View.VISIBLE);
                        adCard4.setVisibility(View.VISIBLE);
                        adCard5.setVisibility(View.GONE);

                        bannerAdapter1.notifyDataSetChanged();
                        bannerAdapter2.notifyDataSetChanged();
                        bannerAdapter3.notifyDataSetChanged();
                        bannerAdapter4.notifyDataSetChanged();
                    }else if (adsCount == 5) {
                        adHelper1 = new BannerAdLoader(this);
                        adHelper1.loadNativeAd(nativeAdContainer1, fbAdCard1);

                        adHelper2 = new BannerAdLoader(this);
                        adHelper2.loadNativeAd(nativeAdContainer2, fbAdCard2);

                        adHelper3 = new BannerAdLoader(this);
                        adHelper3.loadNativeAd(nativeAdContainer3, fbAdCard3);

                        adHelper4 = new BannerAdLoader(this);
                        adHelper4.loadNativeAd(nativeAdContainer4, fbAdCard4);

                        adHelper5 = new BannerAdLoader(this);
                        adHelper5.loadNativeAd(nativeAdContainer5, fbAdCard5);

                        adCard1.setVisibility(View.VISIBLE);
                        adCard2.setVisibility(View.VISIBLE);
                        adCard3.setVisibility(View.VISIBLE);
                        adCard4.setVisibility(View.VISIBLE);
                        adCard5.setVisibility(View.VISIBLE);

                        bannerAdapter1.notifyDataSetChanged();
                        bannerAdapter2.notifyDataSetChanged();
                        bannerAdapter3.notifyDataSetChanged();
                        bannerAdapter4.notifyDataSetChanged();
                        bannerAdapter5.notifyDataSetChanged();
                    }
                }
                // "data1" is read only after the whole "data2" loop has finished, and a missing
                // key here also skips every step after it.
                JSONArray data1 = root.getJSONArray("data1");
                for (int i = 0; i < data1.length(); i++) {
                    JSONObject object = data1.getJSONObject(i);

                    MediaItem item = new MediaItem();
                    item.name = object.getString("app_name");
                    item.packageName = object.getString("package_name");
                    item.iconUrl = object.getString("app_icon");
                    item.description = object.getString("description");
                    // These items leave appCount unset, because nothing reads it from appList.
                    appList.add(item);
                }


                // If "data1" has fewer than two entries, get throws IndexOutOfBoundsException and
                // the catch swallows it. With exactly one entry the first logo still loads and the
                // second does not. circleCrop makes both icons round.
                try {
                    Glide.with(Start_Activity.this).load(appList.get(0).iconUrl).circleCrop().into(adLogo1);
                    Glide.with(Start_Activity.this).load(appList.get(1).iconUrl).circleCrop().into(adLogo2);
                } catch (Exception e1) {
                }

                // The listener reads appList at tap time, so it uses whatever the latest parse
                // left there. An empty list, or no app that can open the link, makes the tap do
                // nothing.
                adLogo1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // The store link is built from the entry's package name, and
                            // ACTION_VIEW leaves the choice of app to the system.
                            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + appList.get(0).packageName);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        } catch (Exception ex) {
                        }
                    }
                });
                adLogo2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + appList.get(1).packageName);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        } catch (Exception ex) {
                        }
                    }
                });

                // Each card tap reads appItems at tap time. When there are fewer entries than the
                // card's position, get throws, the exception is caught and the tap does nothing.
                adCard1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + appItems.get(0).packageName);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        } catch (Exception e1) {
                        }
                    }
                });
                adCard2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + appItems.get(1).packageName);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        } catch (Exception e1) {
                        }
                    }
                });
                adCard3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + appItems.get(2).packageName);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        } catch (Exception e1) {
                        }
                    }
                });
                adCard4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + appItems.get(3).packageName);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        } catch (Exception e1) {
                        }
                    }
                });
                adCard5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + appItems.get(4).packageName);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        } catch (Exception e1) {
                        }
                    }
                });

                    // The scroll chain starts here, after all listeners are set. A JSONException
                    // thrown earlier skips it, so no list then scrolls on its own.
                    try {

                        // The same value serves as the delay before the first run and as the
                        // interval between later runs.
                        int delayInMillis = 4000;
                        // scrolls every banner list one step further every 4 seconds, wrapping at the end
                        handler.postDelayed(new Runnable() {
                            // The Handler was created on the main thread when the activity was
                            // constructed, so this body runs on the main thread and may touch the
                            // lists directly.
                            public void run() {
                                // These logs are written at error level on every tick.
                                Log.e(logTag, "enter");
                                try {
                                    Log.e(logTag, bannerIndex1 + "    " + banner1Urls.size());
                                    // The wrap happens once the index reaches the size, and it
                                    // is checked before the call and before the increment. With
                                    // 3 banners, successive ticks use positions 1, 2, 0, 1, 2, 0.
                                    if (bannerIndex1 >= banner1Urls.size()) {
                                        bannerIndex1 = 0;
                                        bannerList1.smoothScrollToPosition(bannerIndex1);
                                    } else {
                                        bannerList1.smoothScrollToPosition(bannerIndex1);
                                    }
                                } catch (Exception e1) {

                                }
                                // Each list is handled in its own try block, so a failure on one
                                // list does not stop the others from scrolling.
                                try {
                                    if (bannerIndex2 >= banner2Urls.size()) {
                                        bannerIndex2 = 0;
                                        bannerList2.smoothScrollToPosition(bannerIndex2);
                                    } else {
                                        bannerList2.smoothScrollToPosition(bannerIndex2);
                                    }
                                } catch (Exception e1) {
                                }
                                try {
                                    if (bannerIndex3 >= banner3Urls.size()) {
                                        bannerIndex3 = 0;
                                        bannerList3.smoothScrollToPosition(bannerIndex3);
                                    } else {
                                        bannerList3.smoothScrollToPosition(bannerIndex3);
                                    }
                                } catch (Exception e1) {

                                }
                                try {
                                    if (bannerIndex4 >= banner4Urls.size()) {
                                        bannerIndex4 = 0;
                                        bannerList4.smoothScrollToPosition(bannerIndex4);
                                    } else {
                                        bannerList4.smoothScrollToPosition(bannerIndex4);
                                    }
                                } catch (Exception e1) {

                                }
                                try {
                                    if (bannerIndex5 >= banner5Urls.size()) {
                                        bannerIndex5 = 0;
                                        bannerList5.smoothScrollToPosition(bannerIndex5);
                                    } else {
                                        bannerList5.smoothScrollToPosition(bannerIndex5);
                                    }
                                } catch (Exception e1) {

                                }
                                // All five counters move forward after the scrolls. For an empty
                                // list the check above is always true: the index resets to 0,
                                // scrolls to 0, then becomes 1 here, and the next tick resets it
                                // again.
                                bannerIndex1++;
                                bannerIndex2++;
                                bannerIndex3++;
                                bannerIndex4++;
                                bannerIndex5++;

                                // The task posts itself again and keeps going until onDestroy
                                // removes every callback from the handler.
                                handler.postDelayed(this, delayInMillis);
                            }
                        }, delayInMillis);
                    } catch (Exception e1) {

                    }



            } catch (JSONException e) {
                // Parse errors are only logged, and the screen keeps whatever views and lists were
                // set before the failure.
                e.printStackTrace();
                Log.e("Error", e.getMessage());
            }
        } else {
            // With no stored payload, the payload is fetched from the URL held in the string
            // resources.
            String url_ads = this.getResources().getString(R.string.url_ads);
            Log.e(logTag, "get_applist: " + url_ads);
            // The POST sends the package name as its only parameter and carries the same parsing
            // as the stored-payload path.
            StringRequest strRequest = new StringRequest(Request.Method.POST, url_ads, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // Glide cannot load into a destroyed activity.
                    if (isDestroyed()) return;

                    try {
                        // This clears the lists again on each response, so a repeated reply
                        // replaces the entries instead of appending to them.
                        appItems.clear();
                        banner5Urls.clear();
                        banner4Urls.clear();
                        banner3Urls.clear();
                        banner1Urls.clear();
                        banner2Urls.clear();
                        appList.clear();
                        JSONObject root = new JSONObject(response);
                        // This is the same "data2" loop as the stored-payload path. A missing key
                        // stops the whole handler at the catch below.
                        JSONArray data2 = root.getJSONArray("data2");
                        for (int i = 0; i < data2.length(); i++) {
                            JSONObject object = data2.getJSONObject(i);
                            MediaItem item = new MediaItem();
                            item.appCount = data2.length();

                            item.name = object.getString("app_name");
                            item.packageName = object.getString("package_name");
                            item.iconUrl = object.getString("app_icon");
                            item.description = object.getString("description");
                            String appName, description;
                            appName = object.getString("app_name");
                            description = object.getString("description");
                            String iconUrl;
                            iconUrl = object.getString("app_icon");

                            if (i == 0) {
                                appName1.setText(appName);
                                appDesc1.setText(description);
                                Glide.with(Start_Activity.this).load(iconUrl).into(appLogo1);
                            } else if (i == 1) {
                                appName2.setText(appName);
                                appDesc2.setText(description);
                                Glide.with(Start_Activity.this).load(iconUrl).into(appLogo2);
                            } else if (i == 2) {
                                appName3.setText(appName);
                                appDesc3.setText(description);
                                Glide.with(Start_Activity.this).load(iconUrl).into(appLogo3);
                            } else if (i == 3) {
                                appName4.setText(appName);
                                appDesc4.setText(description);
                                Glide.with(Start_Activity.this).load(iconUrl).into(appLogo4);
                            } else if (i == 4) {
                                appName5.setText(appName);
                                appDesc5.setText(description);
                                Glide.with(Start_Activity.this).load(iconUrl).into(appLogo5);
                            }
                            // banner images of the i-th app go to the i-th banner list
                            JSONArray banners = object.getJSONArray("banner");
                            for (int j = 0; j < banners.length(); j++) {
                                JSONObject banner = banners.getJSONObject(j);
                                String bannerUrl;
                                bannerUrl = banner.getString("banner_img");
                                if (i == 0) {
                                    banner1Urls.add(bannerUrl);
                                } else if (i == 1) {
                                    banner2Urls.add(bannerUrl);
                                } else if (i == 2) {
                                    banner3Urls.add(bannerUrl);
                                } else if (i == 3) {
                                    banner4Urls.add(bannerUrl);
                                } else if (i == 4) {
                                    banner5Urls.add(bannerUrl);
                                }
                            }

                            // The item is added at index i, keeping appItems in the same order as
                            // the cards and banner lists.
                            appItems.add(item);



                            // As in the stored-payload path, the branch for the total count runs
                            // once per entry, each time with new loaders.
                            int adsCount = appItems.get(0).appCount;
                            if (adsCount == 0) {
                                adCard1.setVisibility(View.GONE);
                                adCard2.setVisibility(View.GONE);
                                adCard3.setVisibility(View.GONE);
                                adCard4.setVisibility(View.GONE);
                                adCard5.setVisibility(View.GONE);
                                // Start_Activity.this is needed here, because inside the listener
                                // a bare this refers to the listener object and not the activity.
                                adHelper1 = new BannerAdLoader(Start_Activity.this);
                                adHelper1.loadNativeAd(nativeAdContainer1, fbAdCard1);

                            }else if (adsCount == 1) {
                                adHelper1 = new BannerAdLoader(Start_Activity.this);
                                adHelper1.loadNativeAd(nativeAdContainer1, fbAdCard1);

                                adCard1.setVisibility(View.VISIBLE);
                                adCard2.setVisibility(View.GONE);
                                adCard3.setVisibility(View.GONE);
                                adCard4.setVisibility(View.GONE);
                                adCard5.setVisibility(View.GONE);

                                bannerAdapter1.notifyDataSetChanged();
                            }else if (adsCount == 2) {
                                adHelper1 = new BannerAdLoader(Start_Activity.this);
                                adHelper1.loadNativeAd(nativeAdContainer1, fbAdCard1);
                                adHelper2 = new BannerAdLoader(Start_Activity.this);
                                adHelper2.loadNativeAd(nativeAdContainer2, fbAdCard2);

                                adCard1.setVisibility(View.VISIBLE);
                                adCard2.setVisibility(View.VISIBLE);
                                adCard3.setVisibility(View.GONE);
                                adCard4.setVisibility(View.GONE);
                                adCard5.setVisibility(View.GONE);

                                bannerAdapter1.notifyDataSetChanged();
                                bannerAdapter2.notifyDataSetChanged();
                            }else if (adsCount == 3) {
                                adHelper1 = new BannerAdLoader(Start_Activity.this);
                                adHelper1.loadNativeAd(nativeAdContainer1, fbAdCard1);

                                adHelper2 = new BannerAdLoader(Start_Activity.this);
                                adHelper2.loadNativeAd(nativeAdContainer2, fbAdCard2);

                                adHelper3 = new BannerAdLoader(Start_Activity.this);
                                adHelper3.loadNativeAd(nativeAdContainer3, fbAdCard3);

                                adCard1.setVisibility(View.VISIBLE);
                                adCard2.setVisibility(View.VISIBLE);
                                adCard3.setVisibility(View.VISIBLE);
                                adCard4.setVisibility(View.GONE);
                                adCard5.setVisibility(View.GONE);

                                bannerAdapter1.notifyDataSetChanged();
                                bannerAdapter2.notifyDataSetChanged();
                                bannerAdapter3.notifyDataSetChanged();
                            }else if (adsCount == 4) {
                                adHelper1 = new BannerAdLoader(Start_Activity.this);
                                adHelper1.loadNativeAd(nativeAdContainer1, fbAdCard1);

                                adHelper2 = new BannerAdLoader(Start_Activity.this);
                                adHelper2.loadNativeAd(nativeAdContainer2, fbAdCard2);

                                adHelper3 = new BannerAdLoader(Start_Activity.this);
                                adHelper3.loadNativeAd(nativeAdContainer3, fbAdCard3);

                                adHelper4 = new BannerAdLoader(Start_Activity.this);
                                adHelper4.loadNativeAd(nativeAdContainer4, fbAdCard4);

                                adCard1.setVisibility(View.VISIBLE);
                                adCard2.setVisibility(View.VISIBLE);
                                adCard3.setVisibility(View.VISIBLE);
                                adCard4.setVisibility(View.VISIBLE);
                                adCard5.setVisibility(View.GONE);

                                bannerAdapter1.notifyDataSetChanged();
                                bannerAdapter2.notifyDataSetChanged();
                                bannerAdapter3.notifyDataSetChanged();
                                bannerAdapter4.notifyDataSetChanged();
                            }else if (adsCount == 5) {
                                adHelper1 = new BannerAdLoader(Start_Activity.this);
                                adHelper1.loadNativeAd(nativeAdContainer1, fbAdCard1);

                                adHelper2 = new BannerAdLoader(Start_Activity.this);
                                adHelper2.loadNativeAd(nativeAdContainer2, fbAdCard2);

                                adHelper3 = new BannerAdLoader(Start_Activity.this);
                                adHelper3.loadNativeAd(nativeAdContainer3, fbAdCard3);

                                adHelper4 = new BannerAdLoader(Start_Activity.this);
                                adHelper4.loadNativeAd(nativeAdContainer4, fbAdCard4);

                                adHelper5 = new BannerAdLoader(Start_Activity.this);
                                adHelper5.loadNativeAd(nativeAdContainer5, fbAdCard5);

                                adCard1.setVisibility(View.VISIBLE);
                                adCard2.setVisibility(View.VISIBLE);
                                adCard3.setVisibility(View.VISIBLE);
                                adCard4.setVisibility(View.VISIBLE);
                                adCard5.setVisibility(View.VISIBLE);

                                bannerAdapter1.notifyDataSetChanged();
                                bannerAdapter2.notifyDataSetChanged();
                                bannerAdapter3.notifyDataSetChanged();
                                bannerAdapter4.notifyDataSetChanged();
                                bannerAdapter5.notifyDataSetChanged();
                            }
                        }
                        // "data1" is read after "data2", so a failure there leaves the icon links
                        // and the scroll task unset.
                        JSONArray data1 = root.getJSONArray("data1");
                        for (int i = 0; i < data1.length(); i++) {
                            JSONObject object = data1.getJSONObject(i);

                            MediaItem item = new MediaItem();
                            item.name = object.getString("app_name");
                            item.packageName = object.getString("package_name");
                            item.iconUrl = object.getString("app_icon");
                            item.description = object.getString("description");

                            appList.add(item);
                        }



                        // With fewer than two "data1" entries, the exception from get is
                        // swallowed, and only the icons that exist are loaded.
                        try {
                            Glide.with(Start_Activity.this).load(appList.get(0).iconUrl).circleCrop().into(adLogo1);
                            Glide.with(Start_Activity.this).load(appList.get(1).iconUrl).circleCrop().into(adLogo2);
                        } catch (Exception e1) {
                        }

                        // As in the other path, these listeners read appList when tapped, not when
                        // they are set.
                        adLogo1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + appList.get(0).packageName);
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    startActivity(intent);
                                } catch (Exception ex) {
                                }
                            }
                        });
                        adLogo2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + appList.get(1).packageName);
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    startActivity(intent);
                                } catch (Exception ex) {
                                }
                            }
                        });

                        // The card taps map card n to appItems entry n-1 and do nothing when that
                        // entry is absent.
                        adCard1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + appItems.get(0).packageName);
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    startActivity(intent);
                                } catch (Exception e1) {
                                }
                            }
                        });
                        adCard2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + appItems.get(1).packageName);
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    startActivity(intent);
                                } catch (Exception e1) {
                                }
                            }
                        });
                        adCard3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + appItems.get(2).packageName);
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    startActivity(intent);
                                } catch (Exception e1) {
                                }
                            }
                        });
                        adCard4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + appItems.get(3).packageName);
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    startActivity(intent);
                                } catch (Exception e1) {
                                }
                            }
                        });
                        adCard5.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + appItems.get(4).packageName);
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    startActivity(intent);
                                } catch (Exception e1) {
                                }
                            }
                        });

                        // Here the scroll chain starts four seconds after the network reply, not
                        // after onCreate. Each response that reaches this point starts another
                        // chain on the same handler.
                        try {

                            int delayInMillis = 4000;
                            // scrolls every banner list one step further every 4 seconds, wrapping at the end
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    Log.e(logTag, "enter");
                                    try {
                                        Log.e(logTag, bannerIndex1 + "    " + banner1Urls.size());
                                        // The same wrap rule applies: once the index reaches the
                                        // list size, it resets to 0 before the scroll.
                                        if (bannerIndex1 >= banner1Urls.size()) {
                                            bannerIndex1 = 0;
                                            bannerList1.smoothScrollToPosition(bannerIndex1);
                                        } else {
                                            bannerList1.smoothScrollToPosition(bannerIndex1);
                                        }
                                    } catch (Exception e1) {

                                    }
                                    try {
                                        if (bannerIndex2 >= banner2Urls.size()) {
                                            bannerIndex2 = 0;
                                            bannerList2.smoothScrollToPosition(bannerIndex2);
                                        } else {
                                            bannerList2.smoothScrollToPosition(bannerIndex2);
                                        }
                                    } catch (Exception e1) {
                                    }
                                    try {
                                        if (bannerIndex3 >= banner3Urls.size()) {
                                            bannerIndex3 = 0;
                                            bannerList3.smoothScrollToPosition(bannerIndex3);
                                        } else {
                                            bannerList3.smoothScrollToPosition(bannerIndex3);
                                        }
                                    } catch (Exception e1) {

                                    }
                                    try {
                                        if (bannerIndex4 >= banner4Urls.size()) {
                                            bannerIndex4 = 0;
                                            bannerList4.smoothScrollToPosition(bannerIndex4);
                                        } else {
                                            bannerList4.smoothScrollToPosition(bannerIndex4);
                                        }
                                    } catch (Exception e1) {

                                    }
                                    try {
                                        if (bannerIndex5 >= banner5Urls.size()) {
                                            bannerIndex5 = 0;
                                            bannerList5.smoothScrollToPosition(bannerIndex5);
                                        } else {
                                            bannerList5.smoothScrollToPosition(bannerIndex5);
                                        }
                                    } catch (Exception e1) {

                                    }
                                    bannerIndex1++;
                                    bannerIndex2++;
                                    bannerIndex3++;
                                    bannerIndex4++;
                                    bannerIndex5++;

                                    // The task reposts itself every four seconds until onDestroy
                                    // clears the handler.
                                    handler.postDelayed(this, delayInMillis);
                                }
                            }, delayInMillis);
                        } catch (Exception e1) {

                        }



                    } catch (JSONException e) {
                        // A malformed reply is only logged; the cards keep their layout defaults
                        // and no banners appear.
                        e.printStackTrace();
                        Log.e("Error", e.getMessage());
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            }) {
                @Override
                public Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("package_name", getPackageName());
                    return params;
                }
            };
            // onCreate does not wait for this request; the response handler does all of the
            // filling later.
            ApplicationClass.getInstance().addToRequestQueue(strRequest);
        }



        // The start button opens home_activity without finishing this screen, so back from there
        // returns here.
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Start_Activity.this, home_activity.class);
                startActivity(intent);
            }
        });

    }



    @Override
    public void onDestroy() {
        // Each card drops its drawing cache before the activity is torn down.
        adCard1.destroyDrawingCache();
        adCard2.destroyDrawingCache();
        adCard3.destroyDrawingCache();
        adCard4.destroyDrawingCache();
        adCard5.destroyDrawingCache();
        // Passing null removes every pending runnable and message on this handler, which includes
        // every scroll chain started by either path. Without it, the chains would keep scrolling
        // the lists after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * super is never called, so back never closes this screen directly. When online it opens
     * Back_Activity, and when offline it shows an exit dialog.
     */
    @Override
    public void onBackPressed() {
        boolean online = false;
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network, which the null check
        // treats as offline.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            online = true;
        }
        if (online) {
            startActivity(new Intent(Start_Activity.this, Back_Activity.class));
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(Start_Activity.this);
            builder.setTitle("Exit");
            builder.setMessage("Are You Sure To Exit Or Not ?");

            // OK sends the user to the home screen through a MAIN/HOME intent. This activity is
            // not finished and stays in its task.
            builder.setNeutralButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent homeIntent = new Intent();
                    homeIntent.setAction(Intent.ACTION_MAIN);
                    homeIntent.addCategory(Intent.CATEGORY_HOME);
                    startActivity(homeIntent);

                }
            });
            // Cancel has an empty handler, so it only closes the dialog.
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });

            // Rate Us opens this app's own market page. When no installed app can handle that
            // link, the ActivityNotFoundException is caught and nothing happens.
            builder.setPositiveButton("Rate Us", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                    } catch (ActivityNotFoundException e) {
                    }
                }
            });
            builder.show();
        }
    }


    /** Fills banner list 1 from banner1Urls. */
    final class BannerAdapter1 extends RecyclerView.Adapter<Start_Activity.BannerAdapter1.BannerViewHolder1> {
        /**
         * The image at this position loads through the application context, so Glide ties the
         * request to the app rather than to this activity. Each bind sets a fresh click listener
         * on the item view.
         */
        @Override
        public void onBindViewHolder(@NonNull BannerViewHolder1 viewHolder, final int position) {
            Glide.with(getApplicationContext()).load(banner1Urls.get(position)).into(viewHolder.imageView);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap made after the lists were cleared or only partly filled hits an empty
                    // appItems; the exception is caught and the tap does nothing.
                    try {
                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + appItems.get(0).packageName);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    } catch (Exception e1) {

                    }
                }
            });
        }

        @NonNull
        @Override
        public BannerViewHolder1 onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // The banner layout is inflated with attachToRoot false, because RecyclerView adds the
            // item view to the list itself.
            View apView = getLayoutInflater().inflate(R.layout.ad_banner_custom, viewGroup, false);
            return new BannerViewHolder1(apView);
        }

        @Override
        public int getItemCount() {
            // The count is read from the live list on each call, so it changes as soon as the
            // parse changes the list, and the list picks that up once the adapter is notified.
            return banner1Urls.size();
        }

        public final class BannerViewHolder1 extends RecyclerView.ViewHolder {
            ImageView imageView;

            public BannerViewHolder1(@NonNull View itemView) {
                super(itemView);
                // With recycling turned off, a holder is not put back into the shared pool when
                // its view scrolls away, so views further along the list get new holders.
                setIsRecyclable(false);
                // The holder keeps the "img" view so that each bind can load into it without
                // looking it up again.
                imageView = itemView.findViewById(R.id.img);
            }
        }
    }




    /** Fills banner list 2 from banner2Urls. */
    final class BannerAdapter2 extends RecyclerView.Adapter<Start_Activity.BannerAdapter2.BannerViewHolder2> {
        @Override
        public void onBindViewHolder(@NonNull Start_Activity.BannerAdapter2.BannerViewHolder2 viewHolder, final int position) {
            // position is always below banner2Urls.size(), because that size is what getItemCount
            // reports.
            Glide.with(getApplicationContext()).load(banner2Urls.get(position)).into(viewHolder.imageView);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The tap reads appItems at click time, so it follows the latest parse and
                        // does nothing when entry 1 is missing.
                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + appItems.get(1).packageName);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    } catch (Exception e1) {

                    }
                }
            });
        }

        @NonNull
        @Override
        public BannerViewHolder2 onCreateViewHolder(@NonNull ViewGroup viewGroup, int in) {
            // Every adapter inflates the same banner layout; only the URL list and the tapped
            // entry differ between them.
            View mView = getLayoutInflater().inflate(R.layout.ad_banner_custom, viewGroup, false);
            return new BannerViewHolder2(mView);
        }

        @Override
        public int getItemCount() {
            // This size changes as soon as the parse adds URLs, and the list shows the new items
            // after notifyDataSetChanged.
            return banner2Urls.size();
        }

        public final class BannerViewHolder2 extends RecyclerView.ViewHolder {
            ImageView imageView;

            public BannerViewHolder2(@NonNull View itemView) {
                super(itemView);
                // Holders for this list are also kept out of the recycled pool.
                setIsRecyclable(false);
                imageView = itemView.findViewById(R.id.img);
            }
        }
    }





    /** Fills banner list 3 from banner3Urls. */
    final class BannerAdapter3 extends RecyclerView.Adapter<Start_Activity.BannerAdapter3.BannerViewHolder3> {
        @Override
        public void onBindViewHolder(@NonNull Start_Activity.BannerAdapter3.BannerViewHolder3 viewHolder, final int position) {
            // Images load through the application context here as in the other adapters, and the
            // URL comes from banner3Urls at the bound position.
            Glide.with(getApplicationContext()).load(banner3Urls.get(position)).into(viewHolder.imageView);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // A tap on a banner in this list reads appItems entry 2 at click time; a
                        // missing entry makes the tap do nothing.
                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + appItems.get(2).packageName);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    } catch (Exception e1) {

                    }
                }
            });
        }

        @NonNull
        @Override
        public BannerViewHolder3 onCreateViewHolder(@NonNull ViewGroup viewGroup, int in) {
            View mView = getLayoutInflater().inflate(R.layout.ad_banner_custom, viewGroup, false);
            return new BannerViewHolder3(mView);
        }

        @Override
        public int getItemCount() {
            // This count drops to 0 whenever a parse clears banner3Urls.
            return banner3Urls.size();
        }

        public final class BannerViewHolder3 extends RecyclerView.ViewHolder {
            ImageView imageView;

            public BannerViewHolder3(@NonNull View itemView) {
                super(itemView);
                setIsRecyclable(false);
                imageView = itemView.findViewById(R.id.img);
            }
        }
    }


    /** Fills banner list 4 from banner4Urls. */
    final class BannerAdapter4 extends RecyclerView.Adapter<Start_Activity.BannerAdapter4.BannerViewHolder4> {
        @Override
        public void onBindViewHolder(@NonNull Start_Activity.BannerAdapter4.BannerViewHolder4 viewHolder, final int position) {
            // The image is loaded for this position from banner4Urls, which stays empty unless
            // "data2" has at least four entries.
            Glide.with(getApplicationContext()).load(banner4Urls.get(position)).into(viewHolder.imageView);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // When fewer than four entries were parsed, get throws, the exception is
                        // caught and the tap does nothing.
                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + appItems.get(3).packageName);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    } catch (Exception e1) {

                    }
                }
            });
        }

        @NonNull
        @Override
        public BannerViewHolder4 onCreateViewHolder(@NonNull ViewGroup viewGroup, int in) {
            View mView = getLayoutInflater().inflate(R.layout.ad_banner_custom, viewGroup, false);
            return new BannerViewHolder4(mView);
        }

        @Override
        public int getItemCount() {
            // Because "data2" needs at least four entries to fill banner4Urls, this count is 0
            // until then.
            return banner4Urls.size();
        }

        public final class BannerViewHolder4 extends RecyclerView.ViewHolder {
            ImageView imageView;

            public BannerViewHolder4(@NonNull View itemView) {
                super(itemView);
                setIsRecyclable(false);
                imageView = itemView.findViewById(R.id.img);
            }
        }
    }



    /** Fills banner list 5 from banner5Urls. */
    final class BannerAdapter5 extends RecyclerView.Adapter<Start_Activity.BannerAdapter5.BannerViewHolder5> {
        @Override
        public void onBindViewHolder(@NonNull Start_Activity.BannerAdapter5.BannerViewHolder5 viewHolder, final int position) {
            // banner5Urls has items only when "data2" has at least five entries, and the fifth
            // entry's banners are the only ones kept for this list.
            Glide.with(getApplicationContext()).load(banner5Urls.get(position)).into(viewHolder.imageView);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // This tap reads appItems entry 4 at click time, and a missing entry makes
                        // it do nothing.
                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + appItems.get(4).packageName);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    } catch (Exception e1) {

                    }
                }
            });
        }

        @NonNull
        @Override
        public Start_Activity.BannerAdapter5.BannerViewHolder5 onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View mView = getLayoutInflater().inflate(R.layout.ad_banner_custom, viewGroup, false);
            return new Start_Activity.BannerAdapter5.BannerViewHolder5(mView);
        }

        @Override
        public int getItemCount() {
            // The scroll task compares bannerIndex5 with this same list size to decide when to
            // wrap back to position 0.
            return banner5Urls.size();
        }

        public final class BannerViewHolder5 extends RecyclerView.ViewHolder {
            ImageView imageView;

            public BannerViewHolder5(@NonNull View itemView) {
                super(itemView);
                // As in the other holders, recycling is turned off and the "img" view is kept for
                // binding.
                setIsRecyclable(false);
                imageView = itemView.findViewById(R.id.img);
            }
        }
    }


}
