/*
 * Plain holder for one house ad, with lowercase-named accessors for title, image URL and link.
 */
package com.imagiantiontoinnovation.objects;

/**
 * One house ad: its id, title, image URL and the link its image opens.
 */
public class Interstitial {

    /**
     * Starts at 0 until setId is called.
     */
    private int id;
    private String title;
    private String imageurl;
    private String gotolink;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String gettitle() {
        return title;
    }

    public void settitle(String title) {
        this.title = title;
    }

    public String getimageurl() {
        return imageurl;
    }

    public void setimageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getgotolink() {
        return gotolink;
    }

    public void setgotolink(String gotolink) {
        this.gotolink = gotolink;
    }
}
