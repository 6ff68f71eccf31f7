package com.BraroTia.Urdu_English_Dictionary;

import java.io.Serializable;

/**
 * One of the company's other apps, as the exit panel lists it. It travels to CounterActivity in
 * an Intent, hence Serializable.
 */
public class Novel_Model implements Serializable {

    private String id;
    private String title;
    private String pkg_name;
    private String icon;
    private String type;
    private String language;

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPkg_name() {
        return pkg_name;
    }

    public void setPkg_name(String pkg_name) {
        this.pkg_name = pkg_name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
