/*
 * Serializable group of Novel_Model ads under one title. SplashActivity builds these from the
 * promoted-apps JSON.
 */
package com.BraroTia.Urdu_English_Dictionary;

import java.io.Serializable;
import java.util.ArrayList;

public class Novel_Model_Main implements Serializable {

    private String Title;
    private ArrayList<Novel_Model> Ads;

    public ArrayList<Novel_Model> getAds() {
        return Ads;
    }

    public String getTitle() {
        return Title;
    }

    public void setAds(ArrayList<Novel_Model> ads) {
        Ads = ads;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
