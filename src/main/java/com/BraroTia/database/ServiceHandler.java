package com.BraroTia.database;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

/**
 * Handles to make GET and POST requests to http server
 */
public class ServiceHandler {
	/**
	 * This field is static, so all instances share it. It holds the body of the latest successful
	 * call; a successful call returns its own body.
	 */
	static String lastResponse = null;
	
    public ServiceHandler(Context context) {
    	 mContext=context;
    	 }
    private Context mContext;

    public final static int GET = 1;
    public final static int POST = 2;
    
    /**
     * This method will check the internet connection
     * returns true - if there is connection
     * 
     * **/
    public boolean isOnline() {
    	// getActiveNetworkInfo returns null when there is no active network, hence the null check.
    	ConnectivityManager cm =
                (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
     NetworkInfo netInfo = cm.getActiveNetworkInfo();
     if (netInfo != null && netInfo.isConnected()) {
         return true;
     }
     return false;
    }
 /**
  * This method is to make service call without params
  * 
  * Url=url of service
  * method=type of method either post or get
  * 
  * 
  * **/
    public String makeServiceCall(String url, int method) {

    	// Only this overload checks connectivity. The three-argument one attempts the request
    	// regardless.
    	if(isOnline()){
    		        return this.makeServiceCall(url, method, null);
    	}else{
             return "Network Connection !Error!";
           }

        }
      
     /**
      * this is to make service call with params
      * 
      * url=Url of service
      * method=Type of method either post or get
      * params=name value pair list
      * 
      * 
      * **/
    public String makeServiceCall(String url, int method,List<NameValuePair> params) {
        // Failures come back as strings containing "!Error!" rather than as exceptions, so callers
        // must inspect the returned text.
        String responce="";
        try {
            // http client
            DefaultHttpClient httpClient = new DefaultHttpClient();
            
            //added timeout stuff
            HttpParams httpParameters = httpClient.getParams();
            // Both timeouts are in milliseconds: 15000 ms allows 15 seconds to connect and 15
            // seconds of silence while reading.
            int timeoutConnection = 15000;
            HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
            // Set the default socket timeout (SO_TIMEOUT) 
            // in milliseconds which is the timeout for waiting for data.
            int timeoutSocket = 15000;
            HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
            
            // method must be GET (1) or POST (2). For any other value httpResponse is still null
            // when its entity is read.
            HttpResponse httpResponse = null;

            // Checking http request method type
            if (method == POST) {
                HttpPost httpPost = new HttpPost(url);
         // adding post params
                if (params != null) {
                	 // When params is null, the POST is sent with no body.
                	 httpPost.setEntity(new UrlEncodedFormEntity(params));
                }
                 httpResponse = httpClient.execute(httpPost);

            } else if (method == GET) {
                // appending params to url
                if (params != null) {
                    String paramString = URLEncodedUtils.format(params, "utf-8");
                    // url should carry no query string yet, because params are appended after "?".
                    // For example, [("q","a b")] adds "?q=a+b".
                    url += "?" + paramString;
                }
                HttpGet httpGet = new HttpGet(url);

                httpResponse = httpClient.execute(httpGet);

            }
            HttpEntity httpEntity = httpResponse.getEntity();
             responce = lastResponse = EntityUtils.toString(httpEntity);
           

        } catch (UnsupportedEncodingException e) {
        	// The timeout, protocol and encoding exceptions all extend IOException, so their
        	// catches must stay ahead of the IOException one.
        	responce="unsuporrtedEncoding !Error! "+e.toString();
        	return responce;
        } catch (ClientProtocolException e) {
        	responce="ClientProtocol !Error! "+e.toString();
        	return responce;
        } catch (SocketTimeoutException e){
        	responce="SocketTimeout !Error! "+e.toString();
        	return responce;
            
        }catch (IOException e) {
        	responce="I/O !Error! "+e.toString();
        	return responce;
        } 

        return responce;
    }
}
