/*
 * Shows a list of letters as rows and highlights the row that matches the letter saved in app
 * settings. The constructor loads the settings and a font asset once. getView then inflates a row
 * or reuses one, applies English or Urdu styling according to the isenglish flag, and sets the
 * text.
 */
package com.BraroTia.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.BraroTia.Urdu_English_Dictionary.R;
import com.BraroTia.ratesessions.AppSetting;
import com.BraroTia.ratesessions.SettingDataManger;

public class AlphaAdapter extends BaseAdapter{
Context context;
/**
 * The constructor replaces this 26-slot array with its argument, so the passed array alone sets
 * the row count and each row's text.
 */
private String colorcodes[]=new String[26];
private boolean isenglish=false;
private LayoutInflater mLayoutInflater;
private SettingDataManger datamanager;
private AppSetting  appsetting;
private Typeface face;


public AlphaAdapter(Context context,boolean isenglish2,String[] colorcodes2){
this.context=context;
this.colorcodes=colorcodes2;
this.isenglish=isenglish2;
mLayoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
datamanager=new SettingDataManger(context);
appsetting=datamanager.getAppSetting();
face = Typeface.createFromAsset(this.context.getAssets(),"PDMS_Saleem_QuranFont-signed.ttf");
}

@Override
public int getCount() {
	return colorcodes.length;
}

@Override
public String getItem(int position) {
	return colorcodes[position];
}

@Override
public long getItemId(int position) {
	return 0;
}

@Override
public View getView(final int position, View convertView, ViewGroup parent) {
	String textString=colorcodes[position];
	MyViewContain holder=null;
	// A new row stores its TextView in a holder kept as the view's tag, so a recycled convertView
	// skips the findViewById lookup.
	if(convertView==null){
		holder=new MyViewContain();
		convertView = mLayoutInflater.inflate(R.layout.alpharows, null);
		holder.textView = (TextView)convertView.findViewById(R.id.alphaids);
		convertView.setTag(holder);
	}else{
		holder=(MyViewContain) convertView.getTag();
	}
	if(isenglish){
		// The match ignores case, so a saved "a" still highlights the row "A".
		if(appsetting.getEnglishLetter().equalsIgnoreCase(textString)){
			  // The style goes on first because setTextAppearance can set a color and size of its
			  // own; the setTextColor and setTextSize calls that follow override it.
			  holder.textView.setTextAppearance(context, R.style.boldText);
			  holder.textView.setTextColor(Color.parseColor("#ECCA07"));
	     }else{
	    	  holder.textView.setTextAppearance(context, R.style.normalText);
	    	  holder.textView.setTextColor(Color.parseColor("#ffffff"));
	     }
		holder.textView.setTextSize(25);	
	}else{
		   if(appsetting.getUrduLetter().equalsIgnoreCase(textString)){
	    	  holder.textView.setTextAppearance(context, R.style.boldText);
	    	  holder.textView.setTextColor(Color.parseColor("#ECCA07"));
	    	  // Both Urdu branches set the font, so a reused row never shows its letter without
	    	  // it.
	    	  holder.textView.setTypeface(face);
	     }else{
	    	  holder.textView.setTextAppearance(context, R.style.normalText);
	    	  holder.textView.setTextColor(Color.parseColor("#ffffff"));
	    	  holder.textView.setTypeface(face);
	     }
		  holder.textView.setTextSize(30);   
	}       
	  holder.textView.setText(textString);
           
           return convertView;
	}

private static class MyViewContain{
	TextView textView ;
	
	
}
}
