package com.BraroTia.ratesessions;

/**
 * The main screen's saved choices: the English and the Urdu letter last picked, the scroll
 * positions of both letter lists, and which list the bookmarks belong to.
 */
public class AppSetting {

    private String englishLetter;
    private String urduLetter;
    private int englishPos;
    private int urduPos;
    private String setListfor;

    public String getEnglishLetter() {
        return englishLetter;
    }

    public void setEnglishLetter(String englishLetter) {
        this.englishLetter = englishLetter;
    }

    public String getUrduLetter() {
        return urduLetter;
    }

    public void setUrduLetter(String urduLetter) {
        this.urduLetter = urduLetter;
    }

    public int getEnglishPos() {
        return englishPos;
    }

    public void setEnglishPos(int englishPos) {
        this.englishPos = englishPos;
    }

    public int getUrduPos() {
        return urduPos;
    }

    public void setUrduPos(int urduPos) {
        this.urduPos = urduPos;
    }

    public String getSetListfor() {
        return setListfor;
    }

    public void setSetListfor(String setListfor) {
        this.setListfor = setListfor;
    }
}
