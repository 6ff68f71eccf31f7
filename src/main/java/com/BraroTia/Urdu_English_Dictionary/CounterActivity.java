/*
 * Shows the main dictionary screen: a letter list on one side and, beside it, the entries for the
 * chosen letter or for the text typed into the search box, in English or Urdu. The radio group
 * sets the mode in the field type, which picks the database query, the letter list and the custom
 * keyboard layout. Letter positions and letters live in an AppSetting that onPause stores and
 * ObjectsCreations reads back on each resume. Typed text goes through a debounced PublishSubject
 * to a background lookup whose result is posted back to the list. Ads run alongside: a banner, an
 * interstitial shown on resume, and a house-ad popup whose rotation index is kept in shared
 * preferences.
 */
package com.BraroTia.Urdu_English_Dictionary;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.BraroTia.adapters.AlphaAdapter;
import com.BraroTia.adapters.NovelAdapter;
import com.BraroTia.adapters.TopicAdapter;
import com.BraroTia.database.PromotedApps;
import com.BraroTia.database.ServiceHandler;
import com.BraroTia.database.SqliteHelper;
import com.BraroTia.ratesessions.AppSetting;
import com.BraroTia.ratesessions.SettingDataManger;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.imagiantiontoinnovation.objects.BookIndex;
import com.imagiantiontoinnovation.objects.DropDown;
import com.imagiantiontoinnovation.objects.Interstitial;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;
import rx.subjects.PublishSubject;

/**
 * Most setup happens in onResume rather than onCreate, so views, listeners, the database helper
 * and the keyboard are all rebuilt each time the screen comes back. Several fields are shared
 * between that setup and the callbacks it installs, chiefly type, indexArray, adapter and
 * currentAdIndex.
 */
public class CounterActivity extends BaseClassActivity {

    /**
     * Created and first loaded in onCreate; onResume shows it once it has loaded and reloads it
     * only when resumeCount is zero.
     */
    private InterstitialAd interstitialAd;
    private ListView engalphabetslistview, urdualphabetslistview;
    private TextView topbartitle;
    private ImageView morebutton;
    private EditText inputsearchedit;
    private View barline, titlebar, favimage;
    private TextView Titlemessage;
    private ImageView Advancedpic;
    /**
     * Name of the preferences file that holds the "screenshot", "adlimit", "interad" and "size"
     * keys read and written below.
     */
    public static final String mypreference = "mypref";
    /**
     * Kept so a new "no result" toast can cancel the one still on screen instead of waiting behind
     * it.
     */
    private Toast toastmessage = null;
    private View topbaricon, DropDowncontain, searchlayout;
    private ListView indexlist;
    private ImageView Menu_icon, crossbtn, search_cross;
    private Handler mHandler;
    private TopicAdapter adapter;
    private AlphaAdapter alphaAdapter, urduadapter;
    private AppSetting appsetting;
    private Typeface face;
    private SqliteHelper db;

    /**
     * Loaded from resources when a letter list is built; the position clicked in a letter list
     * indexes straight into these arrays.
     */
    private String[] alphabetsArray, urdualphabets;
    private ArrayList<PromotedApps> promoted_apps_list;
    private ArrayList<BookIndex> indexArray;
    /**
     * Either "English" or "Urdu", set in onResume and by the radio listener; the search and
     * item-click code compare it ignoring case.
     */
    private String type;
    private SettingDataManger datamanager;
    private int alpha_urdu_slected_pos = 0;
    private int alpha_eng_slected_pos = 0;
    /**
     * Row last clicked in indexlist; onResume posts a setSelection with it so the list scrolls
     * back there.
     */
    private int selected_index_position = 0;
    private DropDown menuContainer;
    private RadioGroup radioLanguageGroup;
    private RadioButton radioLanguageButton;
    private AdView adview;
    private AdView adview_dialog;
    LinearLayout adViewLayout, backpressLayout;
    /**
     * Title and novel list come from the starting intent and fill the novel panel of the exit
     * overlay; both stay null when the intent has no extras.
     */
    String Arraytitle;
    ArrayList<Novel_Model> novels;
    private ServiceHandler serviceHandler;
    /**
     * Read from the "interad" preference in showadlayout and read again by the popup image's click
     * listener to pick which ad link to open.
     */
    int currentAdIndex;
    /**
     * Read from the "size" preference; showadlayout uses it as the upper bound for the rotation
     * index.
     */
    int adSize;
    private ImageView DisplayAd;
    /**
     * Counts taps on the title bar; resetTapCount clears it once two seconds pass without a tap.
     */
    int tapCount = 0;
    int unusedCounter = 0;
    /**
     * Counts resumes on which no interstitial was ready; onResume uses it to decide when to load
     * one and when to show the house ad instead.
     */
    int resumeCount = 0;
    /**
     * Compared with the developer dialog's input, ignoring case.
     */
    private String pass = "CHANGE_ME";
    ArrayList<BookIndex> favEnglishList;
    ArrayList<BookIndex> favUrduList;
    SharedPreferences preferences;

    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

    private boolean click;
    /**
     * House-ad rows from the database; showadlayout replaces the list on every call.
     */
    ArrayList<Interstitial> interstitials = new ArrayList<>();
    private String inputSearchString;
    /**
     * Gets every change of the search text; a new subject is made on each resume.
     */
    private PublishSubject<String> subject;
    /**
     * Held in a field so the next onResume can remove this exact watcher before adding its
     * replacement.
     */
    private TextWatcher searchWatcher;

    private static String bookindex_responce;
    private String image_url;
    /**
     * Set when the interstitial is closed, so the resume that follows clears it and skips the
     * house ad for that one time.
     */
    Boolean adClosed = false;
    Handler tapHandler = new Handler();
    /**
     * Posted two seconds after each title tap and removed on the next one, so the count only
     * builds while taps keep coming.
     */
    final Runnable resetTapCount = new Runnable() {
        @Override
        public void run() {
            tapCount = 0;
        }
    };
    /**
     * Built in onCreate to shrink a view from full size to nothing about its own centre over 500
     * ms; the back button applies it when closing the house-ad popup.
     */
    ScaleAnimation scaleAnimation;
    CustomKeyboard keyboard;
    /**
     * Looks up the remaining views and installs the clear button; onResume calls it after
     * assigning searchlayout and inputsearchedit, which ListTypeSelections and the clear listener
     * use. A new CustomKeyboard is created on every call.
     */
    private void AcessViews() {
        favimage= findViewById(R.id.fav_icon_layout);
        topbartitle = (TextView) findViewById(R.id.topbartitle);
        Menu_icon = (ImageView) findViewById(R.id.drawer_button);
        search_cross = (ImageView) findViewById(R.id.search_cross);
        titlebar = findViewById(R.id.titlebar);
        barline = findViewById(R.id.barline);
        radioLanguageGroup = (RadioGroup) findViewById(R.id.radioSex);
        ListTypeSelections();
        keyboard = new CustomKeyboard(this, R.id.keyboardview, R.layout.simple_english);
        backpressLayout = (LinearLayout)findViewById(R.id.backpress_linear);
        adViewLayout = (LinearLayout)findViewById(R.id.adviewlayout);
        crossbtn = (ImageView)findViewById(R.id.crossadview);
        DisplayAd = (ImageView)findViewById(R.id.adimage);
        // The ad image stays untappable until the popup's scale-in animation ends in showadlayout.
        DisplayAd.setEnabled(false);
        Titlemessage = (TextView)findViewById(R.id.titletext);
        Advancedpic = (ImageView)findViewById(R.id.advancedimageveiw);

        search_cross.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The clear button only acts when there is text. It clears the text and reloads
                // the list for the stored letter: the English one in English mode, else the Urdu one.
                if (!inputsearchedit.getText().toString().isEmpty()) {
                    inputsearchedit.setText("");
                    if (type == "English") {
                        indexArray = db
                                .getsearchindexinfo(appsetting.getEnglishLetter());
                        adapter = new TopicAdapter(CounterActivity.this,
                                indexArray, "English");

                    } else {
                        indexArray = db
                                .getsearchurduindexinfo(appsetting.getUrduLetter());
                        adapter = new TopicAdapter(CounterActivity.this,
                                indexArray, "urdu");
                    }
                    indexlist.setAdapter(adapter);
                }

            }
        });
    }

    /**
     * Needs searchlayout, titlebar, barline and topbartitle already found, so it can only run
     * after those lookups; it is called both from AcessViews and straight after it in onResume.
     */
    private void ListTypeSelections() {
        searchlayout.setVisibility(View.VISIBLE);
        setTitleBarColors();
        topbartitle.setText(getResources().getString(R.string.Boys_name));

    }
    /**
     * Used by onResume on the first resume with no ad ready; onCreate issues its own first load.
     */
    private void LoadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }


    /**
     * Runs in onCreate and again on every resume, so appsetting is read again each time from the
     * data manager that onPause last wrote to, and the database helper and promoted-app list are
     * made again.
     */
    private void ObjectsCreations() {
        serviceHandler = new ServiceHandler(this);
        mHandler = new Handler();
        datamanager = new SettingDataManger(this);
        appsetting = datamanager.getAppSetting();
        db = new SqliteHelper(this);
        favEnglishList = new ArrayList<>();
        favUrduList = new ArrayList<>();
        promoted_apps_list = db.getPromotedAppsData();
        indexlist = (ListView)findViewById(R.id.indexlist);
    }

    /**
     * Asks for a new banner ad on every resume.
     */
    private void addswork() {

        adview = (AdView)findViewById(R.id.adview);
        AdRequest adRequests = new AdRequest.Builder()
                .build();
        adview.loadAd(adRequests);
    }

    private void setTitleBarColors() {
        titlebar.setBackgroundColor(getResources().getColor(R.color.topbarcolor));
        barline.setBackgroundColor(getResources().getColor(R.color.black));
    }


    /**
     * Files the clicked row's id under the topic bookmark or the favourite bookmark according to
     * the stored list kind; any other kind stores nothing. The id is parsed as an int, so a
     * non-numeric id throws, which the item-click handler catches.
     */
    private void setBookmark(int position) {
        if (appsetting.getSetListfor().equalsIgnoreCase("boysname")) {
            datamanager.setTopicBookmark(Integer.parseInt(indexArray.get(position).getId_index()));
        } else if (appsetting.getSetListfor().equalsIgnoreCase("favname"))

            datamanager.setfavBookmark(Integer.parseInt(indexArray.get(position).getId_index()));
    }

    /**
     * Shows the English letter list and hides the Urdu one, builds a fresh adapter over the
     * English letters, then scrolls to the stored English position.
     */
    private void setenglishlist() {


        engalphabetslistview.setVisibility(View.VISIBLE);
        urdualphabetslistview.setVisibility(View.GONE);
        alphabetsArray = getResources()
                .getStringArray(R.array.engalphabets);
        alphaAdapter = new AlphaAdapter(CounterActivity.this,
                true, alphabetsArray);
        engalphabetslistview.setAdapter(alphaAdapter);

        //Set position
        engalphabetslistview.setSelection(appsetting.getEnglishPos());
        alphaAdapter.notifyDataSetChanged();
    }

    /**
     * Urdu counterpart of setenglishlist: shows the Urdu letters, hides the English ones and
     * scrolls to the stored Urdu position.
     */
    private void seturdulishlist() {

        engalphabetslistview.setVisibility(View.GONE);
        urdualphabetslistview.setVisibility(View.VISIBLE);
        urdualphabets = getResources().getStringArray(
                R.array.urdualphabets);
        urduadapter = new AlphaAdapter(CounterActivity.this, false,
                urdualphabets);
        urdualphabetslistview.setAdapter(urduadapter);

        // set position

        urdualphabetslistview.setSelection(appsetting.getUrduPos());
        urduadapter.notifyDataSetChanged();
    }

    /**
     * Called by the back button once no popup, drawer or keyboard is open. An open house-ad popup
     * is closed first and nothing else happens; otherwise the exit overlay is toggled, and the
     * steps after the toggle run whether it was just shown or hidden.
     */
    public void ExitDialog() {

        if (adViewLayout.getVisibility()==View.VISIBLE)
        {
            adViewLayout.setVisibility(View.GONE);
            return;
        }

        if(backpressLayout.getVisibility()==View.GONE)
        {
            backpressLayout.setVisibility(View.VISIBLE);
            backpressLayout.setClickable(true);

        }
        else
        {
            backpressLayout.setVisibility(View.GONE);

        }

        LinearLayout exitLinear= (LinearLayout)findViewById(R.id.layout_exit);
        final TextView showlastnovel= (TextView)findViewById(R.id.tv_title);
        final LinearLayout lastnovel= (LinearLayout)findViewById(R.id.novel_list_box);
        try {
            // With a title and novel list from the intent the novel box is shown; without them it
            // is hidden and the exit buttons get a 100-pixel bottom margin in its place.
            if (novels != null && Arraytitle != null) {  // SHOW NOVELS LAYOUT

                lastnovel.setVisibility(View.VISIBLE);
                showlastnovel.setText(Arraytitle);
                showlastnovel.setTextColor(Color.WHITE);
                lastnovel.setClickable(true);

            } else {      // HIDE NOVELS LAYOUT

                lastnovel.setVisibility(View.GONE);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)exitLinear.getLayoutParams();
                params.setMargins(0, 0, 0, 100);
                exitLinear.setLayoutParams(params);
            }
            Animation slide_up = AnimationUtils.loadAnimation(this, R.anim.slide_up);
            exitLinear.startAnimation(slide_up);

            Button exitbutton = (Button)findViewById(R.id.exit_btn);
            Button cancelid = (Button)findViewById(R.id.cancel_btn);


            // The listeners are set again on each call; exit finishes the activity and cancel only
            // hides the overlay.
            exitbutton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CounterActivity.this.finish();
                }
            });
            cancelid.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    backpressLayout.setVisibility(View.GONE);
                }
            });

            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
            // novels may be null here when the intent had no extras; any NullPointerException from
            // this block is printed and the rest of the setup is skipped.
            NovelAdapter adapter = new NovelAdapter(this, novels);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
        }catch (NullPointerException e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Each press closes one layer, in this order: the house-ad popup, the inherited drawer, the
     * custom keyboard, and only then the exit overlay.
     */
    @Override
    public void onBackPressed() {
        if (adViewLayout.getVisibility()==View.VISIBLE)
        {
            adViewLayout.setAnimation(scaleAnimation);
            adViewLayout.setVisibility(View.GONE);

        }
       else if (drawerLayout.isDrawerOpen(Gravity.START)) {

                drawerLayout.closeDrawer(Gravity.LEFT);

        }
        else
        if (keyboard.isCustomKeyboardVisible()){
            keyboard.hideCustomKeyboard();
        }
         else {
            ExitDialog();

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Asks for the soft keyboard to be visible and for the window to resize around it.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //ScreenShoot allow or not
        preferences = getSharedPreferences(mypreference,MODE_PRIVATE);
        // The stored "screenshot" flag is written by the developer dialog; both branches inflate
        // the same main layout.
        int screenshotsvalue=preferences.getInt("screenshot",0);
        System.out.println("screenshotsvalue"+screenshotsvalue);
        if (screenshotsvalue==0)
        {

            View child = getLayoutInflater().inflate(R.layout.mainscreen,null);
            // Added at index 0 so the screen content is the drawer layout's first child, the
            // position DrawerLayout treats as main content.
            drawerLayout.addView(child,0);
        }
        else {
            View child = getLayoutInflater().inflate(R.layout.mainscreen,null);
            drawerLayout.addView(child,0);



        }

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AD_UNIT_ID);

        ObjectsCreations();

        // The novel list is read back as a Serializable and cast unchecked, so its elements are
        // taken to be Novel_Model.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            Arraytitle = getIntent().getStringExtra("Title");
            novels = (ArrayList<Novel_Model>)getIntent().getSerializableExtra("Array2");
        } else {
            Arraytitle  = null;
            novels = null;

        }
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);


        // Pivot values of 0.5 relative to self make the shrink end at the view's centre.
        scaleAnimation
                = new ScaleAnimation(1.0f,0.0f,1.0f,0.0f, Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        scaleAnimation.setDuration(500);

        // The letter lists are found only here; onResume and the click listeners rely on these
        // references.
        engalphabetslistview = (ListView) findViewById(R.id.engalphabets);
        urdualphabetslistview = (ListView) findViewById(R.id.urdualphabets);

        // The rate dialog opens only when the stored count is exactly 4; its buttons store 5
        // (Rate, Never), which stops it matching, or 0 (Later).
        int adlimit=preferences.getInt("adlimit",0);
        if(adlimit==4){
            showRateDialog();
        }


        // The first list shown is the English list for the stored English letter, as the English
        // radio button starts checked.
        indexArray = db.getsearchindexinfo(appsetting.getEnglishLetter());
        adapter = new TopicAdapter(CounterActivity.this,
                indexArray, "English");
        indexlist.setAdapter(adapter);


        // Closing the interstitial brings the activity back through onResume, which reads adClosed
        // to skip the house ad on that one resume.
        interstitialAd.setAdListener(new AdListener(){

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                adClosed = true;
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

            }
        });

    }




    @Override
    protected void onPause() {
        super.onPause();
        // Saves the letter positions and letters so ObjectsCreations reads them back on the next
        // resume.
        datamanager.storeAppSetting(appsetting);

    }


    @Override
    protected void onResume() {

        super.onResume();

        //interstitial Ad
         if (interstitialAd.isLoaded()){
             interstitialAd.show();

         }
         else {
             if (resumeCount==0 || resumeCount == 1) {
                 if (resumeCount==0)
                 {
                     LoadInterstitial();
                 }
                 resumeCount++;

             }
             else {
                 System.out.println("adclose=="+adClosed);
                 if (adClosed==true)
                 {
                     adClosed = false;

                 }
                 else
                 {
                     new Handler().postDelayed(new Runnable() {
                         @Override
                         public void run() {
                             if (serviceHandler.isOnline()){
                                 showadlayout();
                             }
                         }
                     },100);
                     resumeCount = 0;

                 }

             }
         }

        // These two lookups must come before AcessViews, whose setup reads both fields.
        searchlayout=findViewById(R.id.searchlayout);
        inputsearchedit = (EditText) findViewById(R.id.inputsearchedit);
        addswork();
        ObjectsCreations();
        AcessViews();
        ListTypeSelections();
        // The checked radio button decides the mode; while the exit overlay is up the letter list
        // and keyboard are left alone, but type is still set.
        int selectedId = radioLanguageGroup.getCheckedRadioButtonId();
        radioLanguageButton = (RadioButton) findViewById(selectedId);
        if (radioLanguageButton.getText().equals("English")) {
            if (backpressLayout.getVisibility() != View.VISIBLE) {

                // Posted so the selection is applied again after the list has been laid out;
                // setenglishlist also sets it straight away.
                engalphabetslistview.post(new Runnable() {
                    public void run() {
                        engalphabetslistview.setSelection(
                                appsetting.getEnglishPos());
                    }
                });
                setenglishlist();
                keyboard.showCustomKeyboard(inputsearchedit,R.id.keyboardview,R.layout.simple_english);
            }
            type = "English";
        } else {
            if (backpressLayout.getVisibility() != View.VISIBLE) {
                urdualphabetslistview.post(new Runnable() {
                    @Override
                    public void run() {
                        urdualphabetslistview.setSelection(appsetting.getUrduPos());
                    }
                });
                seturdulishlist();
                keyboard.showCustomKeyboard(inputsearchedit,R.id.keyboardview,R.xml.qwerty);
            }
            type = "Urdu";

        }

        // debounce passes on a value only after 100 ms without a newer one, and
        // onBackpressureLatest keeps just the newest waiting value. The debounce delivers on
        // RxJava's computation scheduler, so call runs off the main thread: the database query
        // runs there and list changes go through runOnUiThread.
        subject = PublishSubject.create();
        subject.debounce(100, TimeUnit.MILLISECONDS)
                .onBackpressureLatest().subscribe(new Action1<String>() {

            @Override
            public void call(final String t) {
                if (type.equalsIgnoreCase("English")) {
                    // Only text longer than two characters is searched: "ab" leaves the list as it
                    // is, "abc" runs a query.
                    if (t.length() > 2) {

                        // A local, so the runnables below show this query's result.
                        final ArrayList<BookIndex> newindexArray = db
                                .getsearchindexinfo(t);

                        System.out.println("theindexarraylistsize==>" + newindexArray.size());

                        // A non-empty result replaces the list; an empty one shows the centred "no
                        // result" toast and sets an empty list.
                        if (newindexArray.size() != 0) {

                            runOnUiThread(new Runnable()

                            {
                                public void run() {

                                        adapter = new TopicAdapter(
                                                CounterActivity.this,
                                                newindexArray, "English");
                                        indexlist.setAdapter(adapter);

                                }

                            });

                        }
                        else {
                            runOnUiThread(new Runnable()

                            {
                                public void run() {

                                    if (toastmessage != null)
                                        toastmessage.cancel();
                                    toastmessage = Toast.makeText(
                                            CounterActivity.this,
                                            R.string.no_result_found,
                                            Toast.LENGTH_SHORT);
                                    toastmessage.setGravity(
                                            Gravity.CENTER, 0, 0);

                                    toastmessage.show();
                                    adapter = new TopicAdapter(
                                            CounterActivity.this,
                                            newindexArray, "English");
                                    indexlist.setAdapter(adapter);

                                }

                            });

                        }
                    } else {
                        runOnUiThread(new Runnable()

                        {
                            public void run() {
                            }


                        });

                    }

                } else {
                    // Same flow as the English branch, using the Urdu query and an adapter marked
                    // "urdu".
                    if (t.length() > 2) {// Urdu
                        final ArrayList<BookIndex> newindexArray = db
                                .getsearchurduindexinfo(t);
                        if (newindexArray.size() != 0) {
                            runOnUiThread(new Runnable()

                            {
                                public void run() {

                                    adapter = new TopicAdapter(
                                            CounterActivity.this,
                                            newindexArray, "urdu");
                                    indexlist.setAdapter(adapter);

                                }

                            });

                        }
                        else {
                            runOnUiThread(new Runnable()

                            {
                                public void run() {
                                    if (toastmessage != null)
                                        toastmessage.cancel();
                                    toastmessage = Toast.makeText(
                                            CounterActivity.this,
                                            R.string.no_result_found,
                                            Toast.LENGTH_SHORT);
                                    toastmessage.setGravity(
                                            Gravity.CENTER, 0, 0);

                                    toastmessage.show();
                                    adapter = new TopicAdapter(
                                            CounterActivity.this,
                                            newindexArray, "urdu");
                                    indexlist.setAdapter(adapter);

                                }

                            });

                        }
                    } else {

                        runOnUiThread(new Runnable()

                        {
                            public void run() {

                            }

                        });

                    }
                }
            }
        });

        // Switching mode clears the search text, which sends an empty string to the subject that
        // the length check ignores, then swaps hint, clear-button side, keyboard and type, and
        // reloads the list for the stored letter of the new mode.
        radioLanguageGroup
                .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        RadioButton radioButton = (RadioButton) group
                                .findViewById(checkedId);
                        if (radioButton.getText().toString().equalsIgnoreCase("English")) {
                            setenglishlist();
                            inputsearchedit.setText("");
                            inputsearchedit.setHint("Search");
                            setCrossonRight();
                            keyboard.showCustomKeyboard(inputsearchedit,R.id.keyboardview,R.layout.simple_english);
                            type = "English";
                            indexArray = db
                                    .getsearchindexinfo(appsetting.getEnglishLetter());
                            adapter = new TopicAdapter(CounterActivity.this,
                                    indexArray, "English");
                            indexlist.setAdapter(adapter);
                        } else {
                            seturdulishlist();
                            inputsearchedit.setText("");
                            setCrossonLeft();
                            keyboard.showCustomKeyboard(inputsearchedit,R.id.keyboardview,R.xml.qwerty);
                            type = "Urdu";
                            indexArray = db
                                    .getsearchurduindexinfo(appsetting.getUrduLetter());
                            adapter = new TopicAdapter(CounterActivity.this,
                                    indexArray, "urdu");
                            indexlist.setAdapter(adapter);
                        }

                    }
                });
        // Records and bookmarks the clicked row, then opens DetailIndex with the text of the row's
        // chuppa_hua_id view as "currentPosition", the current search text, the mode ("English" or
        // "urdu") and "main" as the calling class. Any exception, such as a non-numeric id in
        // setBookmark, is printed and nothing opens.
        indexlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                try {
                    selected_index_position = position;
                    setBookmark(position);
                    if (type.equalsIgnoreCase("English")) {
                        Intent intent = new Intent(CounterActivity.this,
                                DetailIndex.class);
                        intent.putExtra("currentPosition", ((TextView) arg1.findViewById(R.id.chuppa_hua_id)).getText()
                                .toString());
                        intent.putExtra("searchword", inputsearchedit.getText().toString());
                        intent.putExtra("type", "English");
                        intent.putExtra("class", "main");
                        startActivity(intent);
                    } else {

                        Intent intent = new Intent(CounterActivity.this,
                                DetailIndex.class);
                        intent.putExtra("currentPosition", ((TextView) arg1.findViewById(R.id.chuppa_hua_id)).getText()
                                .toString());
                        intent.putExtra("searchword", inputsearchedit.getText().toString());
                        intent.putExtra("type", "urdu");
                        intent.putExtra("class", "main");
                        startActivity(intent);

                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }

        });

        // Stores the clicked position and letter, loads that letter's entries, then rebuilds the
        // letter list and scrolls it back to the stored position.
        engalphabetslistview
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> arg0, View arg1,
                                            int position, long arg3) {
                        appsetting.setEnglishPos(position);
                        datamanager.storeAppSetting(appsetting);
                        final String alphabet = alphabetsArray[position];
                        indexArray = db
                                .getsearchindexinfo(alphabet);
                        adapter = new TopicAdapter(CounterActivity.this,
                                indexArray, "English");
                        indexlist.setAdapter(adapter);
                        appsetting.setEnglishLetter(alphabetsArray[position]);
                        datamanager.storeAppSetting(appsetting);
                        engalphabetslistview.post(new Runnable() {
                            public void run() {
                             engalphabetslistview.setSelection(appsetting.getEnglishPos());
                            }
                        });

                        setenglishlist();
                    }
                });

        // Urdu counterpart of the English letter listener: stores position and letter, loads that
        // letter's Urdu entries and rebuilds the Urdu letter list.
        urdualphabetslistview
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> arg0, View arg1,
                                            int position, long arg3) {
                        appsetting.setUrduPos(position);
                        datamanager.storeAppSetting(appsetting);
                        //Show ListView Items on click of the alphabet
                        final String alphabet = urdualphabets[position];
                        indexArray = db
                                .getsearchurduindexinfo(alphabet);
                        adapter = new TopicAdapter(CounterActivity.this,
                                indexArray, "urdu");
                        indexlist.setAdapter(adapter);
                        appsetting.setUrduLetter(urdualphabets[position]);
                        datamanager.storeAppSetting(appsetting);
                        adapter.notifyDataSetChanged();
                        seturdulishlist();
                    }

                });

        // ten taps within two seconds of each other open the developer dialog
       topbartitle
                .setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        // Each tap cancels the pending reset and posts a new one, so ten taps each
                        // within two seconds of the last reach showdialog; reaching ten also
                        // resets the count.
                        tapHandler.removeCallbacks(resetTapCount);
                        tapCount = tapCount + 1;
                        if(tapCount >= 10){
                           showdialog();
                            tapCount = 0;
                        }


                        tapHandler.postDelayed(resetTapCount, 2000);

                    }
                });

        // Tapping the search box brings back the custom keyboard with the layout for the current
        // mode.
        inputsearchedit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                if (type.equalsIgnoreCase("English")) {
                    keyboard.showCustomKeyboard(inputsearchedit,R.id.keyboardview,R.layout.simple_english);
                } else {
                    keyboard.showCustomKeyboard(inputsearchedit,R.id.keyboardview,R.xml.qwerty);
                }

            }

        });

        // The watcher of the last resume goes, so each keystroke is sent once.
        inputsearchedit.removeTextChangedListener(searchWatcher);
        searchWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
                // Sends the whole current text, not just the change, so the subscriber searches
                // the full query.
                subject.onNext(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int arg1, int arg2,
                                          int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {


            }
        };
        inputsearchedit.addTextChangedListener(searchWatcher);
        // Opens the favourites screen only when the English or the Urdu favourites list has at
        // least one entry; with both empty it shows a toast.
        favimage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                favEnglishList = db.GETFAVNAMES("english");
                favUrduList = db.GETFAVNAMES("urdu");
                if (favEnglishList.size() == 0 && favUrduList.size() == 0) {
                    Toast.makeText(CounterActivity.this,
                            "Favorite List is Empty", Toast.LENGTH_LONG).show();
                } else {
                    Intent intent = new Intent(getApplicationContext(),
                            FavEngUrduScreen.class);
                    startActivity(intent);
                }
            }
        });

        // The menu icon toggles the inherited drawer from the left edge.
        Menu_icon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (drawerLayout.isDrawerOpen(Gravity.START)) {

                    drawerLayout.closeDrawer(Gravity.LEFT);

                } else {
                    drawerLayout.openDrawer(Gravity.LEFT);
                }

            }
        });

        // Posted so the list scrolls to the last clicked row after layout, once onResume has set
        // its adapter.
        indexlist.post(new Runnable() {
            public void run() {
                indexlist.setSelection(
                        selected_index_position);
            }
        });

        System.out.println("vorooh" + appsetting.getEnglishPos() + "   "
                + appsetting.getUrduPos());
             }

    /**
     * Used in Urdu mode: sets the Urdu hint and moves the clear button to the left with a 25-pixel
     * left margin.
     */
    public void setCrossonLeft() {
        inputsearchedit.setHint("سریچ");
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.LEFT | Gravity.CENTER;
        params.setMargins(25, 0, 0, 0);
        search_cross.setLayoutParams(params);
    }

    /**
     * Used in English mode: English hint, clear button on the right with a 25-pixel right margin.
     */
    public void setCrossonRight() {
        inputsearchedit.setHint("Search");
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.RIGHT | Gravity.CENTER;
        params.setMargins(0, 0, 25, 0);
        search_cross.setLayoutParams(params);
    }
    public void showRateDialog()
    {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle("Rate App");
        dialogBuilder.setMessage("اگر آپ کو ہماری یہ کاوش پسند آئے تو پلے سٹور پر اس ایپ کو ریٹ کر کے اپنی رائے کا اظہار کریں، شکریہ");
        // Not cancelable, so the dialog closes only through one of its three buttons, each of
        // which writes the "adlimit" count.
        dialogBuilder.setCancelable(false);
        dialogBuilder.setPositiveButton("Rate",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int id) {

                        Intent rate = new Intent(Intent.ACTION_VIEW);
                        // The market URI opens the store page for this app's package; with no app
                        // able to handle it the exception is caught and the count is still
                        // written.
                        rate.setData(Uri.parse("market://details?id=" + getPackageName()));
                        try {
                            startActivity(rate);
                        } catch (ActivityNotFoundException e) {
                            // No app store on the device.
                            e.printStackTrace();
                        }
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putInt("adlimit",5);
                        // commit writes the preference synchronously before the dialog closes.
                        editor.commit();
                    }
                });

        dialogBuilder.setNeutralButton("Never",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int id) {
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putInt("adlimit",5);
                        editor.commit();
                    }
                });
        dialogBuilder.setNegativeButton("Later",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int id) {
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putInt("adlimit",0);
                        editor.commit();
                    }
                });

        dialogBuilder.create().show();

    }
    /**
     * Picks which house ad to show, advances the stored rotation index for the next call and
     * preloads the next ad's image into Advancedpic. Rows come from the database, but the bound is
     * the stored "size" value, so the rows are expected to number at least that many. The index
     * actually shown is the one read on entry, kept in currentAdIndex.
     */
    public  void showadlayout(){

        // The exit overlay is hidden so it does not sit over the popup.
        if(backpressLayout.getVisibility()==View.VISIBLE)
        {

            backpressLayout.setVisibility(View.GONE);

        }
        interstitials = db.getinterstitialData(1);
        currentAdIndex = preferences.getInt("interad",0);
        adSize = preferences.getInt("size",0);

        System.out.println("ad_size=="+adSize);

        // rotate the stored ad index and preload the next ad image
        if (currentAdIndex==0 && currentAdIndex<adSize) {
            System.out.println("ccc=="+currentAdIndex);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("interad", 1);
            editor.apply();
            System.out.println("ccc=="+currentAdIndex);

            if (currentAdIndex + 1 < adSize) {
                Glide.with(this)
                        .asBitmap()
                        .load(interstitials.get(currentAdIndex + 1).getimageurl())
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Bitmap> target, boolean b) {

                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap bitmap, Object o, Target<Bitmap> target, DataSource dataSource, boolean b) {
                                Advancedpic.setImageBitmap(bitmap);
                                return false;
                            }
                        })
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                Advancedpic.setImageBitmap(bitmap);
                            }
                        });

            }
            else
            {
                editor.putInt("interad", 0);
                editor.apply();

            }

        }
        else if (currentAdIndex==1 && currentAdIndex<adSize)
        {

            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("interad",2);
            editor.apply();

            System.out.println("sss=="+interstitials.size());
            System.out.println("sss=="+adSize);
            if (currentAdIndex + 1 < adSize) {
                Glide.with(this)
                        .asBitmap()
                        .load(interstitials.get(currentAdIndex + 1).getimageurl())
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Bitmap> target, boolean b) {

                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap bitmap, Object o, Target<Bitmap> target, DataSource dataSource, boolean b) {
                                Advancedpic.setImageBitmap(bitmap);
                                return false;
                            }
                        })
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                Advancedpic.setImageBitmap(bitmap);
                            }
                        });

            }
            else
            {
                editor.putInt("interad", 0);
                editor.apply();

            }

        }

        else if (currentAdIndex==2 && currentAdIndex<adSize)
        {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("interad",0);
            editor.apply();

            if (currentAdIndex-1 < adSize) {


                Glide.with(this)
                        .asBitmap()
                        .load(interstitials.get(currentAdIndex - 1).getimageurl())
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Bitmap> target, boolean b) {

                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap bitmap, Object o, Target<Bitmap> target, DataSource dataSource, boolean b) {
                                Advancedpic.setImageBitmap(bitmap);
                                return false;
                            }
                        })
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                Advancedpic.setImageBitmap(bitmap);
                            }
                        });

            }

        }


        else {
            System.out.println("jjjj");
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("interad", 0);
            editor.apply();
        }
        System.out.println("ccc==" + currentAdIndex);
        System.out.println("sss==" + interstitials.size());
        // The listener returns false, so Glide also hands the bitmap to the target, which makes
        // the popup visible while the listener's animator scales it from 0 to 1 over 500 ms. A
        // failed load hides the popup.
        if (currentAdIndex < adSize) {
            if (interstitials.get(currentAdIndex).getimageurl() != null) {
                String novelTitle = interstitials.get(currentAdIndex).gettitle();
                Titlemessage.setText(novelTitle);

                Glide.with(this)
                        .asBitmap()
                        .load(interstitials.get(currentAdIndex).getimageurl())
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Bitmap> target, boolean b) {
                                adViewLayout.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap bitmap, Object o, Target<Bitmap> target, DataSource dataSource, boolean b) {

                                ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(
                                        adViewLayout, PropertyValuesHolder.ofFloat("scaleX", 0, 1),
                                        PropertyValuesHolder.ofFloat("scaleY", 0, 1),
                                        PropertyValuesHolder.ofFloat("alpha", 1, 1));
                                DisplayAd.setImageBitmap(bitmap);
                                animator.addListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {
                                        DisplayAd.setEnabled(false);
                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        // The ad image becomes tappable only once the scale-in has
                                        // finished.
                                        DisplayAd.setEnabled(true);
                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {

                                    }
                                });
                                animator.setDuration(500);
                                animator.start();
                                return false;
                            }
                        })
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                adViewLayout.setVisibility(View.VISIBLE);
                            }
                        });

            } else {
                adViewLayout.setVisibility(View.GONE);

            }
        }
        else {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("interad", 0);
            editor.apply();
        }




        // The close button shrinks the popup to nothing over 500 ms and sets it to GONE only when
        // the animation ends; the image is made untappable at the start.
        crossbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(
                        adViewLayout, PropertyValuesHolder.ofFloat("scaleX", 1, 0),
                        PropertyValuesHolder.ofFloat("scaleY", 1, 0),
                        PropertyValuesHolder.ofFloat("alpha", 1, 1));

                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        DisplayAd.setEnabled(false);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        adViewLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                animator.setDuration(500);
                animator.start();



            }
        });



        // open the ad's link when its image is tapped

        DisplayAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses currentAdIndex from the last showadlayout call, so the link matches the ad
                // on screen rather than the next stored index.
                String url = interstitials.get(currentAdIndex).getgotolink();
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(i);


                adViewLayout.setVisibility(View.GONE);

            }
        });



    }
/**
 * Overrides the base class method: the title-tap listener opens this password dialog. A match,
 * ignoring case, stores "screenshot" as 1, which onCreate reads the next time the screen is
 * created; a wrong entry only shows a toast, and NO cancels the dialog.
 */
@Override
public void showdialog(){
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle("Developer Mode");
    builder.setMessage("Enter Developer Password");
    final EditText passwordInput = new EditText(this);

    passwordInput.setLayoutParams(new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT));
    builder.setView(passwordInput);

    builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {

            if(passwordInput.getText().toString().equalsIgnoreCase(pass)){

                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt("screenshot",1);
                editor.apply();
                Toast.makeText(getApplicationContext(),"Password Matched", Toast.LENGTH_SHORT).show();
            }
            else{
                Toast.makeText(getApplicationContext(),"Wrong Password!", Toast.LENGTH_SHORT).show();
            }

        }
    });
    builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {

        public void onClick(DialogInterface dialog, int which) {

            dialog.cancel();

        }
    });

    builder.show();
}


}
