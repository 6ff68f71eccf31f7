package com.BraroTia.Fragments;

/**
 * Favourites tab of the Urdu words.
 */
public class UrduFavFragment extends EngFavFragment {

    public UrduFavFragment() {
        favType = "urdu";
        boom = "urdu";
    }

    public static UrduFavFragment newInstance(String text) {
        return new UrduFavFragment();
    }
}
