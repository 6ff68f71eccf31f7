package com.BraroTia.ratesessions;

/**
 * The main screen's saved choices: the English letter (aboy) and Urdu letter (bgirl) last
 * picked, the scroll positions of both letter lists, and which list the bookmarks belong to.
 */
public class AppSetting {

    private String aboy;
    private String bgirl;
    private int englishPos;
    private int urduPos;
    private String setListfor;

    public String getAboy() {
        return aboy;
    }

    public void setAboy(String aboy) {
        this.aboy = aboy;
    }

    public String getBgirl() {
        return bgirl;
    }

    public void setBgirl(String bgirl) {
        this.bgirl = bgirl;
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
