/*
 * Shows one dictionary entry, English or Urdu, loaded by numeric id through the SQLite helper, and
 * lets the user step to neighbouring ids, toggle a favourite, share the entry and hear it through
 * text-to-speech. onCreate reads the id, type and origin from the launching intent, binds views
 * and listeners, then loads and shows the entry; prev/next taps change the string id and reload,
 * and the button alphas mark the bounds 1 and totalEntries. The speech engine exists only after
 * the voice-data check answers in onActivityResult, so speak calls made before that throw and are
 * caught. Some navigation taps also run showadlayout, which steps through stored interstitial
 * records using an index kept in shared preferences and animates an overlay in.
 */
package com.BraroTia.Urdu_English_Dictionary;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.BraroTia.adapters.TranslitrationListAdapter;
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
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.BraroTia.database.ServiceHandler;
import com.imagiantiontoinnovation.objects.BookIndex;
import com.imagiantiontoinnovation.objects.Interstitial;

import java.util.ArrayList;

/**
 * Handles its own button taps in onClick and receives speech engine start-up in onInit; the fields
 * below are shared by the loading, navigation, favourite and ad methods.
 */
public class DetailIndex extends Activity implements TextToSpeech.OnInitListener,View.OnClickListener{


    private TextView translitrationtext,translationtext,word_type_indicator,oneminute;
    private ImageView speaker_icon;
    private SqliteHelper db;

    private TextToSpeech tts;
    /**
     * "English", compared ignoring case, selects the English table and layout; any other value
     * selects the Urdu one.
     */
    private String type;
    /**
     * Entry id kept as a decimal string and parsed to int for navigation and bounds, so a
     * non-numeric extra throws NumberFormatException at the first prev/next tap or bound check.
     */
    private String id;
    private Button nextButton,prevButton,play_btn,orignal_play_btn,favButton;
    private Typeface typeface;
    private String searchedword;
    /**
     * Index into topicArray used by the favourite, speech and share actions; topicArray holds the
     * rows the database returns for one id, and the display code reads row 0.
     */
    private int currentPosition=0;
    private View backgroundboygirl;
    private String intent_comes_From;
    private LinearLayout translationtext_layout,distancelayout;
    private ListView english_list;
    private TranslitrationListAdapter TL_adapter;
    private ArrayList<String> english_list_Aray;
    private ImageView crossbtn,DisplayAd,Advancedpic;
    private AppSetting appsetting;
    private SettingDataManger datamanager;
    private TextView Titlemessage;
    private String val;
    /**
     * Request code for the voice-data check started in onCreate and matched in onActivityResult.
     */
    private int MY_DATA_CHECK_CODE = 0;
    private int favetype=0;
    private ArrayList<BookIndex> topicArray;
    private ArrayList<BookIndex> totallist;
    int spareIndex=0;
    int spareCount=0;
    /**
     * Name of the preference file that holds the entry totals and the stored interstitial index
     * and count.
     */
    public static final String mypreference = "mypref";
    private Handler mHandler;
    private ServiceHandler serviceHandler;
    SharedPreferences prefs ;
    /**
     * Upper bound for next; set only when the origin extra is "main", otherwise it stays 0.
     */
    int totalEntries;
     LinearLayout adViewLayout;
     /**
      * Built in onCreate and attached by onBackPressed when it hides the ad overlay.
      */
     ScaleAnimation hideAnimation;
    /**
     * Replaced by a fresh database read each time showadlayout runs; the ad tap listener reads it
     * later.
     */
    ArrayList<Interstitial> interstitials=new ArrayList<Interstitial>();



    /**
     * Must run before ButtonListeners, which attaches a listener to translationtext_layout found
     * here.
     */
    private void Accessviews()
    {

        word_type_indicator=(TextView)findViewById(R.id.indication_word);
        translationtext=(TextView)findViewById(R.id.translationtext);
        translitrationtext=(TextView)findViewById(R.id.translitrationtext);
        english_list=(ListView)findViewById(R.id.english_list);
        speaker_icon=(ImageView)findViewById(R.id.english_speaker);
        oneminute=(TextView)findViewById(R.id.oneminute);
        translationtext_layout=(LinearLayout)findViewById(R.id.viewcheck);
        distancelayout=(LinearLayout)findViewById(R.id.huhuh);
        // The font is loaded once here and applied to the word and translation views by loadEntry.
        typeface = Typeface.createFromAsset(getAssets(), "PDMS_Saleem_QuranFont-signed.ttf");
        adViewLayout=(LinearLayout)findViewById(R.id.adviewlayout);
        crossbtn=(ImageView)findViewById(R.id.crossadview);
        DisplayAd=(ImageView)findViewById(R.id.adimage);
        // Kept disabled until the show animation in showadlayout ends, so the ad image cannot be
        // tapped while it is still scaling in.
        DisplayAd.setEnabled(false);
        Titlemessage=(TextView)findViewById(R.id.titletext);
        Advancedpic=(ImageView)findViewById(R.id.advancedimageveiw);
    }

    /**
     * Routes every tap to this activity's onClick, which dispatches on the view id; the tap on
     * translationtext_layout becomes a speak action for English entries only.
     */
    private void ButtonListeners()
    {

        nextButton=(Button)findViewById(R.id.next_btn);
        prevButton=(Button)findViewById(R.id.prev_btn);
        favButton=(Button)findViewById(R.id.fav_btn_red);
        play_btn=(Button)findViewById(R.id.play_btn);
        backgroundboygirl=findViewById(R.id.backgroundboygirl);
        orignal_play_btn=(Button)findViewById(R.id.orignal_play_btn);
        nextButton.setOnClickListener(this);
        prevButton.setOnClickListener(this);
        favButton.setOnClickListener(this);
        play_btn.setOnClickListener(this);
        orignal_play_btn.setOnClickListener(this);
        translationtext_layout.setOnClickListener(this);
    }

    private void PrevNextButtonClick(Boolean prev)
    {
        favetype=0;

        clickCount++;

        // Every tenth prev/next tap while online shows the ad overlay, or the first one online
        // after it. The counter is reset only when that happens.
        if(clickCount>=10 && serviceHandler.isOnline()){

            showadlayout();

            clickCount=0;

        }


        // Prev never goes below 1: with id "5" the id becomes "4" and the entry reloads, while
        // with id "1" the method returns early and leaves views and button state as they were,
        // although clickCount has already counted the tap.
        if(prev){
            int entryId=Integer.parseInt(id);
            if(entryId>1){
                entryId--;
                id=String.valueOf(entryId);
            }else{
             return;
            }
            SetTextToView();
            setnextpreviousstate();
        }else
        {
            // Next stops at totalEntries; when totalEntries is 0, as for origins other than
            // "main", every next tap returns here without reloading.
            int entryId=Integer.parseInt(id);
            if(entryId<totalEntries) {
                entryId++;
                id = String.valueOf(entryId);
            }else{
                return;
            }
            SetTextToView();
            setnextpreviousstate();
        }
    }

    /**
     * Asks the database for the favourite flag of the current row; the string "0" shows the empty
     * heart drawable and any other value shows the filled one.
     */
    private void SelectionOfFavButton()
    {

        String fav_state=db.chechFav(topicArray.get(currentPosition).getId_index());
        if(fav_state.equalsIgnoreCase("0"))
        {
            favButton.setBackgroundResource(R.drawable.unfav_btn);
        }else
        {
            favButton.setBackgroundResource(R.drawable.fav_btn);
        }
    }

    /**
     * Reloads the entry for the current id and fills the views. loadEntry must run first, because
     * it replaces topicArray.
     */
    private void SetTextToView()
    {
        loadEntry();
        // The Arabic field goes into both oneminute and word_type_indicator, and loadEntry has
        // already made only one of them visible for the current type.
        oneminute.setText(topicArray.get(0).getArabic_index());
        word_type_indicator.setText(topicArray.get(0).getArabic_index());
        translationtext.setText("  "+topicArray.get(0).getTranslation_index());

        english_list_Aray=new ArrayList<String>();
        if(type.equalsIgnoreCase("English"))
        {
            translitrationtext.setVisibility(View.VISIBLE);
            translitrationtext.setText(topicArray.get(0).getTransliteration_index());
        }else
        {
            translitrationtext.setVisibility(View.GONE);
            // For Urdu entries the transliteration field holds meanings separated by "/", and each
            // piece becomes one list row; for example "tall/high" gives the rows "tall" and
            // "high", which the list's item listener later speaks.
            String[] split = topicArray.get(0).getTransliteration_index().split("/");
            for (int i = 0; i < split.length; i++) {

                english_list_Aray.add(split[i]);
            }


            TL_adapter=new TranslitrationListAdapter(DetailIndex.this,english_list_Aray);
            english_list.setAdapter(TL_adapter);

        }

        // Runs after loadEntry so the favourite flag is read for the freshly loaded row.
        SelectionOfFavButton();


    }

    /**
     * Re-reads searchword and type from the launching intent on every call, sets visibility,
     * typeface and text size for the language (30 for English, 36 for Urdu), then queries the
     * English or Urdu detail table by the current id into topicArray; the play drawable and text
     * colour are reset each time.
     */
    private void loadEntry() {


        searchedword = getIntent().getStringExtra("searchword");
        type = getIntent().getStringExtra("type");
        if (type.equalsIgnoreCase("English")) {
            speaker_icon.setVisibility(View.VISIBLE);
            oneminute.setVisibility(View.VISIBLE);
            distancelayout.setVisibility(View.VISIBLE);
            word_type_indicator.setVisibility(View.GONE);
            oneminute.setTypeface(typeface);
            translationtext.setTextSize(30);
            topicArray = db.getEnglishDetail(id);
        } else {
            translationtext.setTextSize(36);
            translationtext.setTypeface(typeface);
            distancelayout.setVisibility(View.GONE);
            oneminute.setTypeface(typeface);
            word_type_indicator.setVisibility(View.VISIBLE);
            oneminute.setVisibility(View.GONE);
            speaker_icon.setVisibility(View.GONE);
            topicArray = db.getUrduDetail(id);
        }

        orignal_play_btn.setBackgroundResource(R.drawable.dialog_play_btn);
        translationtext.setTextColor(getResources().getColor(R.color.detailwordcolor));


    }

    /**
     * markFavUnfav returns a string for the current row: "0" copies the row into the favourites
     * table tagged with its language and shows the filled heart, "fav" deletes it and shows the
     * empty heart, and any other value changes nothing on screen; exceptions are caught by
     * onClick.
     */
    private void FavButtonClick()
    {

            val = db.markFavUnfav(topicArray.get(currentPosition).getId_index());
            if (val.equalsIgnoreCase("0")) {

                if (type.equalsIgnoreCase("English")) {
                    BookIndex data = db.gettopicObjectMethod(topicArray.get(currentPosition).getId_index());

                    if (data != null) {
                        db.addfavtopics(data, "fav", "english");
                    }

                } else {

                    BookIndex data = db.gettopicObjectUrduMethod(topicArray.get(currentPosition).getId_index());
                    if (data != null) {
                        db.addfavtopics(data, "fav", "urdu");
                    }

                }
                favButton.setBackgroundResource(R.drawable.fav_btn);

            } else if (val.equalsIgnoreCase("fav"))
            {
                favButton.setBackgroundResource(R.drawable.unfav_btn);
                db.deletfavdata(topicArray.get(currentPosition).getId_index());
            }


    }


    /**
     * Requests a banner with a default AdRequest for the layout's AdView; called once, at the end
     * of onCreate.
     */
    private void setadsonAdview(){
        AdView mAdView=(AdView)findViewById(R.id.adview);
        AdRequest adRequest=new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }
    /**
     * Dims a button to alpha 126 at its bound and restores 255 elsewhere: id 1 dims prev, id equal
     * to totalEntries dims next, and both dim when totalEntries is 1. The buttons stay clickable;
     * PrevNextButtonClick enforces the bounds.
     */
    private void setnextpreviousstate(){

        int entryId=Integer.parseInt(id);
        if(entryId==1){

            prevButton.getBackground().setAlpha(126);
        }else
        {
            prevButton.getBackground().setAlpha(255);
        }
        if(entryId==totalEntries){
            nextButton.getBackground().setAlpha(126);
        }else{
            nextButton.getBackground().setAlpha(255);
        }
    }

    /**
     * Builds a plain-text body from the word and its meanings and opens the system chooser, so the
     * user picks the receiving app.
     */
    private void shareMsg(String  eng,String urd)
    {
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareBody="Word : "+eng+"\nMeanings : "+urd+"\nSent from Urdu English Dictionary\nhttps://goo.gl/XT85jK";
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, "Share via"));

    }

    /**
     * Matches the voice-data check started in onCreate: on pass the engine is created with this
     * activity as its init listener, otherwise the install-data screen opens and tts stays null
     * for the rest of this activity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == MY_DATA_CHECK_CODE) {
            if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {

                tts = new TextToSpeech(this, this);

            } else {
                Intent installIntent = new Intent();
                installIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                startActivity(installIntent);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the speech engine that onActivityResult created.
        if(tts!=null){
            tts.shutdown();
        }
        super.onDestroy();
    }

    /**
     * The first back press only hides a visible ad overlay; a second press leaves the activity.
     */
    @Override
    public void onBackPressed() {
        if(adViewLayout.getVisibility()==View.VISIBLE) {
            adViewLayout.setAnimation(hideAnimation);
            adViewLayout.setVisibility(View.GONE);
        }
        else{
            super.onBackPressed();
            this.finish();}
    }

    @Override
    public void onClick(View view) {

        // R.id.viewcheck is the translationtext_layout found in Accessviews.
        switch (view.getId()) {
            case R.id.prev_btn:

                PrevNextButtonClick(true);
                break;

            case R.id.next_btn:
                PrevNextButtonClick(false);
                break;

            case R.id.fav_btn_red:

                // Database errors or a missing row are printed to the log and the tap has no
                // visible effect.
                try {
                    FavButtonClick();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case R.id.orignal_play_btn:


                try {
                    // tts is null until the voice check passes, so an early tap throws
                    // NullPointerException, which is caught and ignored.
                    tts.speak(topicArray.get(currentPosition).getTranslation_index(), TextToSpeech.QUEUE_FLUSH, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }


                break;

            case R.id.viewcheck:

                if (type.equalsIgnoreCase("English")) {



                    try {
                        tts.speak(topicArray.get(currentPosition).getTranslation_index(), TextToSpeech.QUEUE_FLUSH, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            // play_btn shares rather than plays: English entries send the Arabic field as the
            // meaning, Urdu entries send the transliteration field.
            case R.id.play_btn:

                if (type.equalsIgnoreCase("English")) {
                    shareMsg(topicArray.get(currentPosition).getTranslation_index(), topicArray.get(currentPosition).getArabic_index());
                } else {
                    shareMsg(topicArray.get(currentPosition).getTranslation_index(),topicArray.get(currentPosition).getTransliteration_index());

                }
                break;
        }
    }


    /**
     * Counts prev/next taps since the overlay last opened, including taps at a bound that return
     * early.
     */
    int clickCount=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, which runs a few lines
        // below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,

                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.detailindex);

        datamanager = new SettingDataManger(this);

        appsetting = datamanager.getAppSetting();

        prefs = getSharedPreferences(mypreference, Context.MODE_PRIVATE);

        mHandler = new Handler();

        serviceHandler = new ServiceHandler(this);
        db= new SqliteHelper(this);
        // The "currentPosition" extra carries the entry id string, not an index into topicArray.
        id=getIntent().getStringExtra("currentPosition");
        intent_comes_From=getIntent().getStringExtra("class");
        // Only origin "main" sets type here and reads the entry total from preferences, falling
        // back to the literal defaults when the key is missing; other origins leave totalEntries
        // at 0 and skip the initial SetTextToView below.
        if(intent_comes_From.equalsIgnoreCase("main")){
            type = getIntent().getStringExtra("type");

            if (type.equalsIgnoreCase("English")) {
                totalEntries=prefs.getInt("totalengentry",36792);
            } else {
               totalEntries=prefs.getInt("totalurduentry",27906);
            }

        }

        // Order matters: views first, then buttons. loadEntry needs both the views and the
        // typeface.
        Accessviews();
        ButtonListeners();

        // Fills topicArray and sets type from the intent before any tap can reach onClick, which
        // covers origins other than "main" too.
        loadEntry();
        // Shrinks from full size to zero about the view's centre over 500 ms when the back press
        // hides the overlay.
        hideAnimation = new ScaleAnimation(1.0f, 0f, 1.0f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        hideAnimation.setDuration(500);


        // Asks the platform whether speech voice data is installed; the answer arrives
        // asynchronously in onActivityResult.
        Intent checkTTSIntent = new Intent();
        checkTTSIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
        startActivityForResult(checkTTSIntent, MY_DATA_CHECK_CODE);



        if(intent_comes_From.equalsIgnoreCase("main")){

            SetTextToView();
            setnextpreviousstate();

        }

        // Tapping a meaning row speaks that row's text; the list holds rows only for Urdu entries.
        english_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                try {

                    tts.speak(english_list_Aray.get(position), TextToSpeech.QUEUE_FLUSH, null);


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        setadsonAdview();
    }


    @Override
    public void onInit(int i) {
        // A successful start needs no action; ERROR shows a toast, and any other status is
        // ignored.
        if (i == TextToSpeech.SUCCESS) {
        } else if (i == TextToSpeech.ERROR) {
            Toast.makeText(this, "Error occurred while initializing Text-To-Speech engine", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Read from preferences in showadlayout and read again when the ad image is tapped, to choose
     * the link to open.
     */
    int  adIndex;
    int  adSize;

    // Shows the stored interstitial ad at the saved index and preloads another one
    public void showadlayout(){
        // Loads the interstitial records for argument 1; the count compared against below is the
        // separately stored "size" preference, not this list's size.
        interstitials = db.getinterstitialData(1);

        // Both preferences default to 0; with a stored size of 0 none of the branches load
        // anything and the index is reset to 0, so no overlay appears.
        adIndex = prefs.getInt("interad", 0);
        adSize = prefs.getInt("size", 0);
        System.out.println("ad_size=="+adSize);

        // Index 0 advances the stored index to 1 and preloads image 1 into Advancedpic when it
        // exists, otherwise resets to 0. For size 3 the shown record then goes 0, 1, 2 and back to
        // 0 on successive calls.
        if(adIndex == 0 && adIndex < adSize){
            System.out.println("ccc=="+adIndex);

            Editor editor = prefs.edit();
            editor.putInt("interad", adIndex + 1);
            editor.apply();
            System.out.println("ccc=="+adIndex);


            if(adIndex+1 < adSize){

                Glide.with(this)
                        .asBitmap()
                        .load(interstitials.get(adIndex + 1).getimageurl())
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {

                                return false;
                            }

                            @Override
                            public boolean onResourceReady(final Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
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

            }else{
                editor.putInt("interad", 0);
                editor.apply();

            }
        }else if(adIndex == 1 && adIndex < adSize){
            Editor editor = prefs.edit();
            editor.putInt("interad", adIndex + 1);
            editor.apply();
            System.out.println("sss=="+interstitials.size());
            System.out.println("sss=="+adSize);


           if(adIndex+1 < adSize){

                Glide.with(this)
                        .asBitmap()
                        .load(interstitials.get(adIndex + 1).getimageurl())
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {

                                return false;
                            }

                            @Override
                            public boolean onResourceReady(final Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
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
            }else{
               editor.putInt("interad", 0);
               editor.apply();

           }

        }
        else if(adIndex == 2 && adIndex < adSize){
            Editor editor = prefs.edit();
            editor.putInt("interad", 0);
            editor.apply();

           if(adIndex-1 < adSize){
               Glide.with(this)
                       .asBitmap()
                       .load(interstitials.get(adIndex-1).getimageurl())
                       .listener(new RequestListener<Bitmap>() {
                           @Override
                           public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {

                               return false;
                           }

                           @Override
                           public boolean onResourceReady(final Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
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
        }else {
            System.out.println("jjjj");
            Editor editor = prefs.edit();
            editor.putInt("interad", 0);
            editor.apply();
        }
        System.out.println("ccc=="+adIndex);
        System.out.println("sss=="+interstitials.size());
        // Shows record adIndex: title first, then the image. Because the listener returns false,
        // Glide also calls the target, which makes the overlay visible while the animator scales
        // it in from zero over 500 ms; a failed load hides the overlay, and a null image url hides
        // it at once.
        if(adIndex < adSize) {
            if (interstitials.get(adIndex).getimageurl() != null) {
                System.out.println("inif");
                String title = interstitials.get(adIndex).gettitle();
                Titlemessage.setText(title);

                Glide.with(this)
                        .asBitmap()
                        .load(interstitials.get(adIndex).getimageurl())
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                adViewLayout.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(final Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(adViewLayout,
                                        PropertyValuesHolder.ofFloat("scaleX", 0f, 1f),
                                        PropertyValuesHolder.ofFloat("scaleY", 0f, 1f),
                                        PropertyValuesHolder.ofFloat("alpha", 1f, 1f));
                                DisplayAd.setImageBitmap(bitmap);
                                // The image stays disabled during the scale-in and is enabled when
                                // the animation ends.
                                animator.addListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {

                                        DisplayAd.setEnabled(false);
                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {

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
                        }).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        adViewLayout.setVisibility(View.VISIBLE);

                    }
                });
            }else {
                System.out.println("inelse");
                adViewLayout.setVisibility(View.GONE);
            }
        }else {
            Editor editor = prefs.edit();
            editor.putInt("interad", 0);
            editor.apply();

        }

        // The close button shrinks the overlay to zero over 500 ms and hides it only when the
        // animation ends; the listener is set again on every call.
        crossbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(adViewLayout,
                        PropertyValuesHolder.ofFloat("scaleX", 1f, 0f),
                        PropertyValuesHolder.ofFloat("scaleY", 1f, 0f),
                        PropertyValuesHolder.ofFloat("alpha", 1f, 1f));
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

        // Opens the record's link in a browser through ACTION_VIEW, using adIndex as it stands at
        // tap time, and hides the overlay without animation.
        DisplayAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String websiteurl = interstitials.get(adIndex).getgotolink();
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(websiteurl));
                startActivity(browserIntent);
                adViewLayout.setVisibility(View.GONE);
            }
        });

    }





}
