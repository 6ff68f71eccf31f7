package com.imagiantiontoinnovation.internet;

import com.imagiantiontoinnovation.objects.BookIndex;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Turns the backend's word lists into BookIndex rows. Each answer is a JSON array of objects with
 * id, arabic, translation and translitration; an answer that is not such an array gives the rows
 * read before the fault, so an empty list at worst.
 */
public class JsonParsingClass {

    public ArrayList<BookIndex> GetBookIndexJson(String json) {
        ArrayList<BookIndex> bookindexlist = new ArrayList<BookIndex>();
        try {
            JSONArray entries = new JSONArray(json);
            for (int i = 0; i < entries.length(); i++) {
                JSONObject entry = entries.getJSONObject(i);
                BookIndex bookindex = new BookIndex();
                bookindex.setId_index(entry.getString("id"));
                bookindex.setArabic_index(entry.getString("arabic"));
                bookindex.setTranslation_index(entry.getString("translation"));
                bookindex.setTransliteration_index(entry.getString("translitration"));
                bookindexlist.add(bookindex);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bookindexlist;
    }

    // The Urdu list has the same shape: translation is the Urdu word and translitration its
    // English meanings separated by "/".
    public ArrayList<BookIndex> GetBookIndexUrduJson(String json) {
        return GetBookIndexJson(json);
    }
}
