/*
 * Shows the user's favourite words in two swipeable tabs, English and Urdu, inside the drawer
 * layout inherited from BaseClassActivity. onCreate inserts this screen's layout into that drawer,
 * binds the views, loads a banner ad and attaches a two-page fragment adapter to the ViewPager,
 * whose titles the TabLayout takes. A separate promo overlay (adLayout) can be closed with its
 * cross button, or opened through the link held in MySingleTon. Back presses close the overlay
 * first, then the drawer, and only then leave the screen.
 */
package com.BraroTia.Urdu_English_Dictionary;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.BraroTia.Fragments.EngFavFragment;
import com.BraroTia.Fragments.UrduFavFragment;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class FavEngUrduScreen extends BaseClassActivity{

    private ImageView menu_icon,fav_icon;
    private TextView topbartitle;
     public static final String mypreference = "mypref";
     LinearLayout adLayout;
     private ImageView crossbtn,DisplayAd;
     private AdView adview;
     private TextView Titlemessage;

    /**
     * Runs after onCreate has added the inflated content to drawerLayout, so the lookups can reach
     * views inside that content; the header is retitled and its favourite icon hidden for this
     * screen.
     */
    private void Accessviews(){
        topbartitle=(TextView) findViewById(R.id.topbartitle);
        fav_icon=(ImageView)findViewById(R.id.favimage);
        menu_icon=(ImageView) findViewById(R.id.drawer_button);
        topbartitle.setText("Favorite Words");
        fav_icon.setVisibility(View.INVISIBLE);
        adLayout=(LinearLayout) findViewById(R.id.adviewlayout);
        crossbtn=(ImageView) findViewById(R.id.crossadview);
        DisplayAd=(ImageView) findViewById(R.id.adimage);
        Titlemessage=(TextView) findViewById(R.id.titletext);
    }


    /**
     * Builds a default AdRequest with no targeting and loads it into the banner view in this
     * layout.
     */
    private void addswork(){
        adview = (AdView) findViewById(R.id.fav_adview);
        AdRequest adRequest=new AdRequest.Builder().build();
        adview.loadAd(adRequest);
    }
    @Override
    public void onBackPressed() {

        // Back is handled in priority order: a visible overlay is hidden, else an open drawer is
        // closed, and only when neither applies does the activity handle back itself.
        if(adLayout.getVisibility()==View.VISIBLE){
            adLayout.setVisibility(View.GONE);
        }else if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(Gravity.LEFT);
        } else {
            super.onBackPressed();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent so that addView below attaches it; index 0 makes it the drawer's
        // first child, the place DrawerLayout expects the main content.
        View contentView = inflater.inflate(R.layout.activity_fav_eng_urdu_screen, null, false);
        drawerLayout.addView(contentView, 0);

        Accessviews();
        addswork();

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        // The menu icon toggles the left drawer: closes it when open, opens it otherwise.
        menu_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawer(Gravity.LEFT);
                } else {
                    drawerLayout.openDrawer(Gravity.LEFT);
                }
            }
        });

        crossbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adLayout.setVisibility(View.GONE);
            }
        });

        DisplayAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The overlay's target link comes from the shared MySingleTon, so whatever last
                // called setLink decides where the browser goes; the overlay is hidden after the
                // view intent starts.
                MySingleTon obj=MySingleTon.getInstance();
                String link=obj.getLink();

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                startActivity(intent);
                adLayout.setVisibility(View.GONE);

            }
        });

    }





    @Override
    public void onResume(){
        super.onResume();
    }
    /**
     * getCount is 2, so the pager asks getItem and getPageTitle only for positions 0 and 1; the
     * default branches repeat the English choice for any other index.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    // FragmentPagerAdapter calls getItem only when no fragment exists yet for a
                    // position, so the string argument is set once per page.
                    return EngFavFragment.newInstance("FirstFragment, Instance 1");
                case 1:
                    return UrduFavFragment.newInstance("SecondFragment, Instance 1");
                default:
                    return EngFavFragment.newInstance("ThirdFragment, Default");
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "English";
                case 1:
                    return "Urdu";
                default:
                    return "English";
            }
        }

    }


}
