package com.BraroTia.Urdu_English_Dictionary;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of the screens with the navigation drawer. Subclasses add their content to drawerLayout
 * at index 0, in front of the drawer panel.
 */
public class BaseClassActivity extends AppCompatActivity {

    protected DrawerLayout drawerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_drawer);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
    }

    /**
     * Screens with a dialog of their own override this.
     */
    public void showdialog() {
    }
}
