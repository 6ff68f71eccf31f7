/*
 * Fills a ListView with index entries, each showing the entry's translated title and a hidden id.
 * typestring is fixed for the adapter and chooses both the English or Urdu row layout and whether
 * the loaded font is applied. Each getView call also plays a push-in animation and colors the row
 * whose id equals the bookmarked topic read from settings.
 */
package com.BraroTia.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.BraroTia.Urdu_English_Dictionary.R;
import com.BraroTia.ratesessions.AppSetting;
import com.BraroTia.ratesessions.SettingDataManger;
import com.imagiantiontoinnovation.objects.BookIndex;

import java.util.ArrayList;

public class TopicAdapter extends BaseAdapter{
	
	private Context mContext;
	private ArrayList<BookIndex> topicArray=new ArrayList<BookIndex>();
    private LayoutInflater mLayoutInflater;
    private String typestring="";
    private SettingDataManger datamanager;
    private AppSetting appsetting;
    private Typeface face;
	
	
     public TopicAdapter(Context context,ArrayList<BookIndex> array,String typestring2){
    	 this.mContext=context;
    	 this.topicArray=array;
    	 this.typestring=typestring2;
    	 mLayoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	 datamanager=new SettingDataManger(mContext);
    	 appsetting=datamanager.getAppSetting();
         face = Typeface.createFromAsset(mContext.getAssets(),"PDMS_Saleem_QuranFont-signed.ttf");
     }
     
  

    @Override
    public int getCount() {
        // return the number of topics in the list
        return topicArray.size();
    }

    // getView method is called for each item of ListView
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
    BookIndex topic = topicArray.get(position);
    MyViewContain holder=null;
   	 if(view==null){
   		holder=new MyViewContain();
   		
   		// The layout is chosen only when a row is first inflated and reused rows keep theirs,
   		// which matches because typestring never changes after construction.
   		if(typestring.equalsIgnoreCase("English")){
   			 view = mLayoutInflater.inflate(R.layout.indexchapterrow, null);	
   		}else{
   			view = mLayoutInflater.inflate(R.layout.indexurdurow, null);	
   		}
  		 holder.titleView = (TextView)view.findViewById(R.id.chapterortitlename);
  		 holder.idView=(TextView)view.findViewById(R.id.chuppa_hua_id);
  		 holder.arabicIcon=(ImageView)view.findViewById(R.id.arabicicon);
           view.setTag(holder);
   	 }else{
   		 holder=(MyViewContain) view.getTag();
   	}
   	 // This runs on every getView, recycled rows included, so each row animates whenever it is
   	 // shown.
   	 view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_left_in));

  
    if(!typestring.equalsIgnoreCase("English")){
    	holder.titleView.setTypeface(face);
    }
     holder.titleView.setText("  "+topic.getTranslation_index());
     holder.titleView.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
    
     // The bookmark is read again for each row, and the id string must parse as an integer or
     // parseInt throws NumberFormatException. For example, with bookmark 5 the id "5" gets the
     // highlight color and the id "12" gets black.
     if(datamanager.getTopicBookMark()==Integer.parseInt(topicArray.get(position).getId_index())){
	         holder.titleView.setTextColor(mContext.getResources().getColor(R.color.detailwordcolor));
	  }else{
		  // Both branches set a color, so a recycled row does not keep an earlier highlight.
		  holder.titleView.setTextColor(Color.parseColor("#000000"));
	  }
     
    
    holder.idView.setText(topic.getId_index());
    // The id is kept as text on the row but hidden from view.
    holder.idView.setVisibility(View.GONE);
   
        return view;
    }
  
   
    
    private static class MyViewContain{
   	 TextView titleView ;
   	 TextView idView;
   	 ImageView arabicIcon;

    }



	@Override
	public BookIndex getItem(int arg0) {
		return topicArray.get(arg0);
	}



	@Override
	public long getItemId(int arg0) {
		return 0;
	}
}
