/*
 * Maps each AppSetting field to its own SharedPreferences key in the file "appsetting" and reads
 * it back with defaults. The two bookmarks sit under separate int keys beside them. Writes use
 * apply, so the values are in memory at once and are written to disk later.
 */
package com.BraroTia.ratesessions;

import android.content.Context;
import android.content.SharedPreferences;

import com.BraroTia.Urdu_English_Dictionary.R;

/**
 * Keeps AppSetting and the bookmarks in SharedPreferences. Until something is stored, the letters
 * are the first of each alphabet, the positions 0 and the list type "boysname".
 */
public class SettingDataManger {

    /**
     * Every instance opens this same file, so settings saved through one instance are seen by the
     * others.
     */
    private static final String PREFS = "appsetting";
    private Context mContext;
    private SharedPreferences prefs;

    public SettingDataManger(Context context) {
        mContext = context;
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public AppSetting getAppSetting() {
        AppSetting appsetting = new AppSetting();
        // The English letter is kept under "aboy" and the Urdu letter under "bgirl". The default
        // is read from the resource array on each call.
        appsetting.setEnglishLetter(prefs.getString("aboy", mContext.getResources().getStringArray(R.array.engalphabets)[0]));
        appsetting.setUrduLetter(prefs.getString("bgirl", mContext.getResources().getStringArray(R.array.urdualphabets)[0]));
        appsetting.setEnglishPos(prefs.getInt("englishpos", 0));
        appsetting.setUrduPos(prefs.getInt("urdupos", 0));
        appsetting.setSetListfor(prefs.getString("setlistfor", "boysname"));
        return appsetting;
    }

    /**
     * Passing null to putString removes the key. An AppSetting whose English letter is null
     * therefore reads back as the first English letter.
     */
    public void storeAppSetting(AppSetting appsetting) {
        prefs.edit()
                .putString("aboy", appsetting.getEnglishLetter())
                .putString("bgirl", appsetting.getUrduLetter())
                .putInt("englishpos", appsetting.getEnglishPos())
                .putInt("urdupos", appsetting.getUrduPos())
                .putString("setlistfor", appsetting.getSetListfor())
                .apply();
    }

    // Ids start at 1, so 0 means no bookmark.
    public int getTopicBookMark() {
        return prefs.getInt("topicbookmark", 0);
    }

    /**
     * Each call overwrites the single stored id, so only one topic bookmark exists.
     */
    public void setTopicBookmark(int id) {
        prefs.edit().putInt("topicbookmark", id).apply();
    }

    /**
     * Kept under its own key, apart from the topic bookmark.
     */
    public void setfavBookmark(int id) {
        prefs.edit().putInt("favbookmark", id).apply();
    }
}
