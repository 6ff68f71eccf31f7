/*
 * Start screen that makes sure the English and Urdu word indexes are in the local SQLite database,
 * then fetches ad data before opening CounterActivity. onCreate hashes the signing key and counts
 * launches in the "adlimit" preference, and oncreateworking then picks a path. With both tables
 * filled and a network, it loads interstitials; with both filled but offline, it opens
 * CounterActivity after 2 s. With data missing and a network, it downloads English and then Urdu;
 * with data missing and offline, it shows a retry dialog. The successful path chains
 * getDataFromInternet("first") → ("second") → Loading_images_path → Loading_promoted_Apps_splash,
 * which starts CounterActivity. The tasks share the activity's fields (db, prefs, service_handler,
 * pDialog, bookindexArray), which must be set before any task runs.
 */
package com.BraroTia.Urdu_English_Dictionary;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.BraroTia.database.PromotedApps;
import com.BraroTia.database.ServiceHandler;
import com.BraroTia.database.SqliteHelper;
import com.bumptech.glide.Glide;
import com.imagiantiontoinnovation.internet.JsonParsingClass;
import com.imagiantiontoinnovation.objects.BookIndex;
import com.imagiantiontoinnovation.objects.Interstitial;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class SplashActivity extends Activity {
    private ArrayList<NameValuePair> params;
    /**
     * Static, so these outlive the activity instance; novel_Title ends up holding the title of the
     * last promo group parsed.
     */
    private static String bookindex_responce,novel_Title;
    private Handler mHandler;
    /**
     * bookindexArray first holds the English rows read from the database and is later replaced by
     * each downloaded list; null signals a failed download to onPostExecute.
     */
    private ArrayList<BookIndex> bookindexArray,urdubookindexinfo;
    /**
     * Set by getkeyhash in onCreate before any task runs, and sent as the "key" parameter with
     * each word-index request.
     */
    private static  String keyhash;
    private SqliteHelper db;
    private ProgressDialog progress;
    private ImageView tempadlayout;
    SharedPreferences prefs;
    /**
     * The same preference file name as FavEngUrduScreen uses, so both screens read and write one
     * file.
     */
    public static final String mypreference = "mypref";
    private ProgressDialog pDialog;
    private ServiceHandler service_handler;
    public String ad_link,appimage;
    private static String urlsetting,urlsetting2;
    public String title,imagepaths;
    private ArrayList<PromotedApps> promoted_apps_list;
    ArrayList<Novel_Model> novelAds;
    ArrayList<Novel_Model_Main> novelMains;
    private View touchtoplay;
    /**
     * Finishing right after starting CounterActivity removes the splash from the back stack, so
     * back from the next screen does not return here.
     */
    private Runnable changeAct = new Runnable() {
        @Override
        public void run() {
            Intent i = new Intent(SplashActivity.this,CounterActivity.class);
            startActivity(i);
            finish();
        }
    };

    static {
          // Both endpoints hold the same address: urlsetting serves the promoted-apps request and
          // urlsetting2 the interstitial request.
          urlsetting="http://www.apps-backend.example/admin/our_other_apps/our_other_apps_process.php";
          urlsetting2="http://www.apps-backend.example/admin/our_other_apps/our_other_apps_process.php";
    }

    @SuppressLint("InlinedApi")
    private void networkconnectioncheck()
    {
        // setCancelable(false) means only the two buttons can close this dialog.
        final AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(SplashActivity.this, android.R.style.Theme_Holo_Light_Dialog));
        builder.setTitle(R.string.network_connection_check);
        builder.setMessage(R.string.please_check_yournetwork_connection)
                .setCancelable(false)
                .setPositiveButton(R.string.try_again, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        Intent intent2=new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);


                        startActivity(intent2);
                        // The network is checked 4 s later, after the settings had their turn;
                        // still offline, the dialog asks again.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if(service_handler.isOnline()){
                                    // A successful recheck restarts the whole download from the
                                    // English pass.
                                    new getDataFromInternet("first").execute();
                                }else{
                                    networkconnectioncheck();
                                }
                            }
                        }, 4000 );

                    }
                })
                .setNegativeButton(R.string.exit, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.dismiss();
                        dialog.cancel();
                        // Closing the splash without starting another activity ends the app's
                        // launch.
                        finish();
                    }
                });



        final AlertDialog alert = builder.create();
        alert.show();
    }



    /**
     * For getting the SHA1 KEY of the application
     */
    public void getkeyhash()
    {
        // A new SHA digest is created for each signature, so the hash kept is that of the last
        // signature only; Base64.DEFAULT adds line breaks, including one at the end, to the
        // encoded text.
        MessageDigest md = null;
        try {
            PackageInfo info = getApplicationContext().getPackageManager().getPackageInfo(getPackageName(),PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());

            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
        }

        keyhash = Base64.encodeToString(md.digest(), Base64.DEFAULT);
    }

    public void gotofacebook(View v)
    {
        Intent intent= new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/exampledeveloper"));
        startActivity(intent);
    }

    /**
     * Reports whether the dialog made by showProgress is on screen.
     */
    public Boolean isshow(){
//if boolean == true it means yes the progress dialog is visible
        return progress.isShowing() ? true : false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.splashscreen);
        getkeyhash();
        prefs = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        // Read before oncreateworking and written back after it, so every onCreate adds one; for
        // example, a stored 0 becomes 1 on the first launch.
        final int adcounter =prefs.getInt("adlimit",0);

        oncreateworking();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("adlimit",adcounter+1);
        editor.apply();

    }

public void oncreateworking(){

    mHandler=new Handler();
    db=new SqliteHelper(this);
    promoted_apps_list= new ArrayList<PromotedApps>();
    service_handler=new ServiceHandler(this);
    touchtoplay= findViewById(R.id.touchtoplay);
    tempadlayout=(ImageView)findViewById(R.id.temparoryad);
    bookindexArray=db.getbookindexinfo();
    urdubookindexinfo=db.getbookurduindexinfo();
    // The download is skipped only when both the English and the Urdu tables already hold rows; if
    // either one is empty, both are fetched again.
    if(!bookindexArray.isEmpty() && !urdubookindexinfo.isEmpty()){
        if(service_handler.isOnline()){
            new Loading_images_path().execute();
        }else{
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    Intent i = new Intent(SplashActivity.this,CounterActivity.class);
                    startActivity(i);

                    finish();
                }
            }, 2000 );


        }
    }else{
        if(service_handler.isOnline()){
            // The download starts 1 s after the check rather than at once.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    new getDataFromInternet("first").execute();
                }
            }, 1000 );

        }else{
            networkconnectioncheck();
        }
    }

}

    public void showProgress(){
        progress= new ProgressDialog(this);
        progress.setMessage("Please Wait data is Loading........");
        progress.show();
    }


    /**
     * The constructor argument picks the pass: "first" (any case) downloads English, and anything
     * else downloads Urdu. Only the first pass creates pDialog, so a second pass needs a first to
     * have run and keeps updating the same dialog.
     */
    private class getDataFromInternet extends AsyncTask<String,Integer,Void>
    {
        private String firstorsecond;
        public getDataFromInternet(String s)
        {
            firstorsecond=s;
        }

        @Override
        protected void onPreExecute(){
            super.onPreExecute();
            if(firstorsecond.equalsIgnoreCase("first"))
            {
                pDialog = new ProgressDialog(SplashActivity.this);
                pDialog.setMessage(getResources().getString(R.string.loading_names));
                pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                pDialog.setMax(100);
                pDialog.setCancelable(false);
                pDialog.show();
            }
        }

        @Override
        protected void onProgressUpdate(Integer...a){
            pDialog.setProgress(a[0]);
        }

        /**
         * Progress steps run 5–50 in the English pass and 60–100 in the Urdu pass, so one
         * horizontal dialog covers both passes.
         */
        @Override
        protected Void doInBackground(String...arg0) {

            if(firstorsecond.equalsIgnoreCase("first")){

                params=new ArrayList<>();
                params.add(new BasicNameValuePair("action", "english"));
                params.add(new BasicNameValuePair("key",keyhash));
                pDialog.setProgress(5);

                bookindex_responce = service_handler.makeServiceCall(getResources().getString(R.string.bookindex_responce), ServiceHandler.POST, params);
                System.out.println("data_downloading==>"+bookindex_responce);
                // A response containing "!Error!" is treated as a failure and turns bookindexArray
                // to null rather than parsing it.
                if(bookindex_responce.contains("!Error!")){
                    bookindexArray=null;
                }else{
                    pDialog.setProgress(20);
                    JsonParsingClass jpc= new JsonParsingClass();
                    bookindexArray=jpc.GetBookIndexJson(bookindex_responce);
                    if(!bookindexArray.isEmpty()){
                        SharedPreferences.Editor editor = prefs.edit();
                        // The id of the last parsed entry is stored as an int; for example, a
                        // final id of "4521" stores totalengentry = 4521. The id must be numeric
                        // for parseInt to succeed.
                        editor.putInt("totalengentry",Integer.parseInt(bookindexArray.get(bookindexArray.size()-1).getId_index()));
                        editor.apply();
                    }
                    pDialog.setProgress(35);
                    db.addBookIndex(bookindexArray);

                    pDialog.setProgress(50);
                }
            }else{
                params=new ArrayList<>();
                params.add(new BasicNameValuePair("action", "urdu"));
                params.add(new BasicNameValuePair("key",keyhash));
                System.out.println("data_downloadingurdu==>");
                pDialog.setProgress(60);

                bookindex_responce = service_handler.makeServiceCall(getResources().getString(R.string.bookindex_responce), ServiceHandler.POST, params);
                if(bookindex_responce.contains("!Error!")){
                    bookindexArray=null;
                }else{
                    pDialog.setProgress(70);

                    JsonParsingClass jpc= new JsonParsingClass();
                    bookindexArray=jpc.GetBookIndexUrduJson(bookindex_responce);
                    // The editor is always created, but it is applied only when the Urdu list has
                    // entries, so an empty list leaves totalurduentry unchanged.
                    SharedPreferences.Editor editor = prefs.edit();
                    if(!bookindexArray.isEmpty()){
                        editor.putInt("totalurduentry",Integer.parseInt(bookindexArray.get(bookindexArray.size()-1).getId_index()));
                        editor.apply();
                    }
                    pDialog.setProgress(85);

                    db.addBookIndexUrdu(bookindexArray);
                    pDialog.setProgress(100);
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            super.onPostExecute(result);
            // A failed download chains nothing: the dialog below offers to try again.
            if(bookindexArray==null){
                pDialog.dismiss();
            }else if(firstorsecond.equalsIgnoreCase("first"))
            {
                // Only a successful English pass starts the Urdu pass; failure stops the chain
                // here.
                new getDataFromInternet("second").execute();
            }else{


                // The dialog stays up for 500 ms after reaching 100, while the interstitial load
                // starts at once.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(pDialog.isShowing()){
                            pDialog.dismiss();
                        }

                    }
                }, 500 );

                new Loading_images_path().execute();

            }
            try{

                if(bookindexArray==null){
                    // onPostExecute already runs on the UI thread, so runOnUiThread runs the
                    // dialog immediately.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            networkconnectioncheck();
                        }
                    });
                }else{
                    System.out.println("postexecuteoo"+bookindexArray.size());

                }

            }catch (Exception e){
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        networkconnectioncheck();
                    }
                });

            }

        }

    }

/**
 * Fetches the interstitial list as a JSON array of objects with id, title, link and image_url. Any
 * exception is swallowed, so items parsed before a failure stay in the list and a failed request
 * leaves it empty.
 */
private class Loading_images_path extends AsyncTask<Void, Void, Void> {
    private ProgressDialog dialog;
    ArrayList<Interstitial> interstitials= new ArrayList<>();


    @Override
    protected void onPreExecute() {
        dialog = new ProgressDialog(SplashActivity.this);
        super.onPreExecute();
        dialog.setMessage("Please Wait....");
        dialog.setCancelable(false);
        dialog.show();

    }

    @Override
    protected Void doInBackground(Void... arg0) {
        System.out.println("in background");

        try{

            ArrayList<NameValuePair> params=new ArrayList<>();
            params.add(new BasicNameValuePair("data","interstitialthree"));
            params.add(new BasicNameValuePair("pkg",getPackageName()));
            params.add(new BasicNameValuePair("lang","urdu"));
            params.add(new BasicNameValuePair("company","ExampleCompany"));
            params.add(new BasicNameValuePair("content","educational"));

            System.out.println("url is in background="+urlsetting2);
            String data_downloading= service_handler.makeServiceCall(urlsetting2, ServiceHandler.POST, params);
            JSONArray mypics=new JSONArray(data_downloading);

            System.out.println("galee==>"+mypics.length());

            for(int i=0; i<mypics.length(); i++){
                JSONObject pics_path=mypics.getJSONObject(i);
                Interstitial interstitial= new Interstitial();
                interstitial.setId(pics_path.getInt("id"));

                interstitial.settitle(pics_path.getString("title"));
                interstitial.setgotolink(pics_path.getString("link"));

                interstitial.setimageurl(pics_path.getString("image_url"));
                interstitials.add(interstitial);

            }

        }catch(Exception e){
        }
        return null;

    }

    @Override
    protected void onPostExecute(Void result) {

        super.onPostExecute(result);
        // The list is saved even when empty. "interad" is reset to 0 and "size" records the count,
        // for example 3 items gives size = 3.
        db.addDataForInterstitial(interstitials);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("interad", 0);
        editor.putInt("size",interstitials.size());
        editor.apply();

        if (!interstitials.isEmpty()) {
            System.out.println("sixehere"+interstitials.size());
            // Loads the first image into the placeholder ImageView, showing a 10% thumbnail first.
            Glide.with(SplashActivity.this.getBaseContext()).load(interstitials.get(0).getimageurl()).thumbnail(0.1f).into(tempadlayout);

        }

        dialog.cancel();
        // Starts the promoted-apps task, which opens CounterActivity when it finishes.
        new Loading_promoted_Apps_splash().execute();

    }

}


    @SuppressLint("StaticFieldLeak")
    private class Loading_promoted_Apps_splash extends AsyncTask<Void, Void, Void> {

        private ProgressDialog dialog;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected Void doInBackground(Void... arg0) {

            // Each group in the response has a "Title" and an "Ads" value. "Ads" is read as text
            // and parsed again as a JSON array of app entries.
            ArrayList<NameValuePair> params=new ArrayList<>();
            params.add(new BasicNameValuePair("action","exit_ads"));
            params.add(new BasicNameValuePair("type","urdu novel"));
            params.add(new BasicNameValuePair("pkg",getPackageName()));
            try{
                String resultString= service_handler.makeServiceCall(urlsetting, ServiceHandler.POST, params);

                novelMains= new ArrayList<>();


                JSONArray app_array=new JSONArray(resultString);

                for (int i=0;i<app_array.length();i++) {
                    JSONObject objects = app_array.getJSONObject(i);
                    Novel_Model_Main novelsmain = new Novel_Model_Main();
                    novel_Title = objects.getString("Title");

                    JSONArray novelsArray=new JSONArray(objects.getString("Ads"));
                    // novelAds and novel_Title are replaced on each group, so after the loop they
                    // hold only the last group, although novelMains collects every group.
                    novelAds = new ArrayList<>();
                    for (int j = 0; j < novelsArray.length(); j++) {

                    JSONObject myObj = novelsArray.getJSONObject(j);
                        Novel_Model obj = new Novel_Model();
                        obj.setId(myObj.getString("id"));
                        obj.setTitle(myObj.getString("title"));
                        obj.setPkg_name(myObj.getString("pkg_name"));
                        obj.setIcon(myObj.getString("icon"));
                        obj.setType(myObj.getString("type"));
                        obj.setLanguage(myObj.getString("language"));
                        novelAds.add(obj);
                    }

                    novelsmain.setAds(novelAds);
                    novelMains.add(novelsmain);

                    }


            }catch(Exception e){}

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            super.onPostExecute(result);

            // Only the last group's title and ads go to CounterActivity. If the request or parsing
            // failed before any group was read, these extras carry whatever the fields held
            // before, possibly null.
            Intent i = new Intent(SplashActivity.this,CounterActivity.class);
            i.putExtra("Title",novel_Title);
            i.putExtra("Array2",novelAds);
            startActivity(i);
            finish();
        }
    }


}
