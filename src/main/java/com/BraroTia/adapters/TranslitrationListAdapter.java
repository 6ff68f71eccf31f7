/*
 * Shows a list of strings, one per row, in a layout holding a text view and a speaker icon. Rows
 * are reused through a holder stored in the view tag, and each getView call only replaces the
 * text.
 */
package com.BraroTia.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.BraroTia.Urdu_English_Dictionary.R;
import com.BraroTia.ratesessions.AppSetting;
import com.BraroTia.ratesessions.SettingDataManger;

import java.util.ArrayList;

public class TranslitrationListAdapter extends BaseAdapter{

	private Context mContext;
	private ArrayList<String> topicArray=new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private SettingDataManger datamanager;
    private AppSetting appsetting;
    
    public TranslitrationListAdapter(Context context,ArrayList<String> array){
   	 this.mContext=context;
   	 this.topicArray=array;
   	 mLayoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
   	 datamanager=new SettingDataManger(mContext);
   	 appsetting=datamanager.getAppSetting();
    }
   
	@Override
	public int getCount() {
		return topicArray.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, boxed as an Integer, rather than the string at that
		// position.
		return position;
	}

	@Override
	public long getItemId(int arg0) {
		// Every row reports the id 0.
		return 0;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
	  MyViewContain holder=null;
	    if(view==null){
	   		holder=new MyViewContain();
				view = mLayoutInflater.inflate(R.layout.translitration_list_row, null);	

	  		 holder.translateView = (TextView)view.findViewById(R.id.translate_hoa);
	  		 // The speaker icon is looked up and kept in the holder, but getView does not change
	  		 // it.
	  		 holder.speakerIcon=(ImageView)view.findViewById(R.id.speaker);
	          view.setTag(holder);
	   	 }else{
	   		 holder=(MyViewContain) view.getTag();
	   	}
	    holder.translateView.setText(topicArray.get(position));
	    
	   
	        return view;
	}
	
	
	 private static class MyViewContain{
		   	 TextView translateView ;
		   	 ImageView speakerIcon;
       }

}
