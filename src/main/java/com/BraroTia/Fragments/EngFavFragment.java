package com.BraroTia.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.BraroTia.Urdu_English_Dictionary.R;
import com.BraroTia.Urdu_English_Dictionary.TestingDetail;
import com.BraroTia.adapters.TopicAdapter;
import com.BraroTia.database.SqliteHelper;
import com.imagiantiontoinnovation.objects.BookIndex;

import java.util.ArrayList;

/**
 * Favourites tab: lists the favourite words of one language, and a row opens that word in
 * TestingDetail among the other favourites. This one lists the English favourites.
 */
public class EngFavFragment extends Fragment {

    // The language as GETFAVNAMES stores it, and as TestingDetail's "boom" extra and
    // TopicAdapter name it.
    protected String favType = "english";
    protected String boom = "English";
    private ListView favlist;
    private ArrayList<BookIndex> favourites;

    public static EngFavFragment newInstance(String text) {
        return new EngFavFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        favlist = (ListView) inflater.inflate(R.layout.fragment_fav, container, false);
        favlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), TestingDetail.class);
                intent.putExtra("currentPosition", favourites.get(position).getId_index());
                intent.putExtra("class", "fav");
                intent.putExtra("boom", boom);
                startActivity(intent);
            }
        });
        return favlist;
    }

    // Read again on every resume, so a word un-favourited in TestingDetail is gone on return.
    @Override
    public void onResume() {
        super.onResume();
        favourites = new SqliteHelper(getActivity()).GETFAVNAMES(favType);
        favlist.setAdapter(new TopicAdapter(getActivity(), favourites, boom));
    }
}
