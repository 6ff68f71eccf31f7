package com.BraroTia.adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.BraroTia.Urdu_English_Dictionary.Novel_Model;
import com.BraroTia.Urdu_English_Dictionary.R;
import com.BraroTia.database.ServiceHandler;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class NovelAdapter extends RecyclerView.Adapter<NovelAdapter.ViewHolder> {
    private Context context;
    private static String tracking_url = "http://www.app-vendor.example/admin/our_other_apps/our_other_apps_process.php";
    ArrayList<Novel_Model> novels;

    /**
     * One field serves all rows: it holds the package of the most recently tapped entry and is
     * read by NovelsAdsTracking.
     */
    public String pkg_name;
    private ServiceHandler service_handler;
    /**
     * title and url are overwritten on every bind, so they hold the values of the last row bound,
     * not of any particular visible row.
     */
    public String title;
    public String url;

    /**
     * Sends action, source (this app's package) and click (pkg_name) to tracking_url. It takes
     * pkg_name when it is created, so the field must be assigned before that.
     */
    private class NovelsAdsTracking  extends AsyncTask<Void, Void, Void>{
        List<NameValuePair> params = new ArrayList<>();
        private String click = NovelAdapter.this.pkg_name;

        private NovelsAdsTracking() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // ServiceHandler.POST sends these pairs as form fields, and the reply string returned
            // by makeServiceCall is discarded.
            this.params.add(new BasicNameValuePair("action", "adsTracking"));
            this.params.add(new BasicNameValuePair("source", NovelAdapter.this.context.getPackageName()));
            this.params.add(new BasicNameValuePair("click", this.click));
            NovelAdapter.this.service_handler.makeServiceCall(NovelAdapter.tracking_url, ServiceHandler.POST, this.params);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }

    public NovelAdapter(Context context2, ArrayList<Novel_Model> novels) {
        this.novels = novels;
        this.context = context2;
        // The same ServiceHandler serves both the online check in the click handler and the
        // tracking post.
        this.service_handler = new ServiceHandler(context2);
    }

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.novel_list_row, parent, false));
    }

    public void onBindViewHolder(ViewHolder holder, final int position) {
        this.title = this.novels.get(position).getTitle();
        holder.novel_name.setText(this.title);
        this.url = this.novels.get(position).getIcon();
        // The placeholder drawable shows in the icon view until the image from url has loaded.
        Picasso.get().load(this.url).placeholder(R.drawable.exit_ad_dummy).into(holder.imgViewIcon);
        Animation animSlideleft = AnimationUtils.loadAnimation(context, R.anim.slide_in_left);
        Animation animSlideright = AnimationUtils.loadAnimation(context, R.anim.slide_in_right);
        // Even positions slide in from the left and odd ones from the right, so position 4 enters
        // from the left and position 7 from the right. This runs on every bind, so rows animate
        // again each time they scroll back into view.
        if ((position % 2) == 0) {
            holder.itemView.startAnimation(animSlideleft);
        } else {
            holder.itemView.startAnimation(animSlideright);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // position is the final value captured at bind time, so the tap reads whatever
                // entry sat at that index when the row was bound.
                NovelAdapter.this.pkg_name = NovelAdapter.this.novels.get(position).getPkg_name();
                if (NovelAdapter.this.service_handler.isOnline()) {
                    // Without a connection the tracking post is skipped, but the store page still
                    // opens.
                    new NovelsAdsTracking().execute();
                }
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=" + NovelAdapter.this.pkg_name));
                try {
                    NovelAdapter.this.context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No app store on the device.
                    e.printStackTrace();
                }
            }
        });
    }

    public int getItemCount() {
        return this.novels.size();
    }

    public static class ViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder {
        public ImageView imgViewIcon;
        public TextView novel_name;

        /**
         * Views are looked up once per holder; onBindViewHolder only sets their content.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            this.novel_name = (TextView) itemView.findViewById(R.id.novel_name);
            this.imgViewIcon = (ImageView) itemView.findViewById(R.id.img);
        }
    }
}
