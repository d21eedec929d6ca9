package lvs.app.rose;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.IBinder;
import android.util.Log;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class TestService extends Service {
	public Boolean is_ON=false;
	public static int cout=-1;
	public static int Go=-1;
	@Override 
    public IBinder onBind(Intent i) {
        return null; 
    }
    @Override 
    public void onCreate() {
    	super.onCreate();
    	Utills.ifSearcviceOn=true;
    }
    
	@Override 
    public void onDestroy() {
    	Utills.ifSearcviceOn=false;
        super.onDestroy();
    }

    @Override 
    public int onStartCommand (Intent intent, int flags, int startId) {
    	Utills.ifSearcviceOn=true;
    	new GetDataFromWebSite().execute();
        return super.onStartCommand(intent, flags, startId);
    }
    class GetDataFromWebSite extends AsyncTask{
		private boolean isNetworkAvailable() {
	        ConnectivityManager connectivityManager 
	              = (ConnectivityManager) TestService.this.getSystemService(Context.CONNECTIVITY_SERVICE);
	        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
	        	return true;
            }else{
	        	return false;}
	    }
    	String Onstatus="off";
   	 	int delay=0;
   	 	long elapsedMinutes=0;
    	Boolean ErrorHandler(int serverNumber,String primaryLink,String secondLink)
    	{
    		
    		String errorValue=Utills.GetErrorData(getApplicationContext());
    		if(errorValue=="")// no error 
    		{
    			Utills.PersistError("1::"+serverNumber,getApplicationContext());
    		}
    		else
    		{
    			// failure count stored before the "::"
    			int errorCount=Integer.parseInt(errorValue.split("::")[0]);
    			
    			if(errorCount <= Global.checkForSreverwhenFail)
    			{
    				errorCount=errorCount+1;
    				Utills.PersistError(errorCount+"::"+serverNumber,getApplicationContext()); 
    			}
    			else
    			{
    				if(serverNumber==1){
    				Utills.PersistError("1::2",getApplicationContext());
    				HashMap<String,String> data= Utills.GetData(getApplicationContext()); // get old saved data
    				data.put(Utills.secServerUrl, secondLink); // making new entry for secondary url				
    				Utills.Persist(data, getApplicationContext());} // persisting updated data
    				else{
    					// final off because second server failed
    					HashMap<String,String> data= Utills.GetData(getApplicationContext());
        				data.put(Utills.status, "final_off");
        				data.put(Utills.adsDelay, Global.defaultDelay+"");
        				Utills.Persist(data, getApplicationContext());
    				}
    			}
    		}
    		return true;
    	}
    	
		@Override
		protected Void doInBackground(Object... arg0) {if (isNetworkAvailable()) {
			
			int serverNumber=0; String  PrimaryLink="",SecondLink="",Link="";
	            
			HashMap<String,String> data= Utills.GetData(getApplicationContext());
			
			String errorValue=Utills.GetErrorData(getApplicationContext());
			int errorServer=0;
			if(errorValue.length() > 0){
				if(errorValue.contains("::")){errorServer=Integer.parseInt(errorValue.split("::")[1]);}}
			
			//--- Finding out the link whethter this is frist server or second server
			if(data.size()==0 || (data.size()>0 && errorServer!=2)
					|| (data.size()>0 && errorServer==2 && "true".equals(data.get(Utills.isGoback))))
			{
				// first time server hit.go to first server
				// or error count get reset.go back/try to hit again to the primary server
				serverNumber=1;
				if(data.containsKey(Utills.primaryServerUrl))
				{
					//Get Primary URL from memerory
					Link=data.get(Utills.primaryServerUrl);
				}
				else{
					// getting defauls url from global file
					Link=Global.PrimarySreverLink;
				}
			}
			else if(data.size()>0 && errorServer==2)
			{
				// getting secondary url from saved data
				serverNumber=2;
				Link=data.get(Utills.secServerUrl);
			}
			//----here process the data which was persisted
			if(data.size()>0)
			{
					long serverDelay=data.containsKey(Utills.serverDetay)?Long.parseLong((data.get(Utills.serverDetay))):-1;
					String oldServerStaus=data.get(Utills.status);
					
					if("final_off".equals(oldServerStaus))
					{
						Onstatus="on";
						delay=0;
						return null;
					}
					
					SimpleDateFormat df=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z");
					Date date = new Date(); 
					// converting old saved date
					try
					{
					    long now = date.getTime();
					    date=df.parse(data.get(Utills.time));
					    long savedTime=date.getTime();
					    long elapsed=(now-savedTime); // milliSecond
					    elapsed=elapsed/1000;
					    elapsed=elapsed/60;
					    elapsedMinutes=elapsed;
					    if(elapsedMinutes<=serverDelay)
					    {
					    	// no need to hit the server try again next time
					    	delay=0;
					    	Onstatus=oldServerStaus;
							return null;
					    }
					}
					catch(ParseException ex)
					{
						ex.printStackTrace();
					}
			}
			Link= Utills.CreateUrl(Link,Global.AppID);
			
			
			
			
			Document doc = null;
			try {
				// trying to connect first server
				Log.e("link ",Link);
				doc = Jsoup.connect(Link).get();
			} catch (IOException e) {
				// printing error if there is error
				if(SecondLink.length()==0)
				{
					SecondLink=Global.SecondSreverLink;
				}

				ErrorHandler(serverNumber,PrimaryLink,SecondLink);
				
				Log.e("Application Error", Log.getStackTraceString(e));
				return null;
			}
			String siteData = doc.text();
			
			if(siteData.contains(Global.confirmCode))
			{
				HashMap<String,String> values=Utills.ParseResponse(siteData.replace(Global.confirmCode, "").trim());
				
				Utills.Persist(values, getApplicationContext());
				delay=Integer.parseInt(values.get(Utills.adsDelay));
				Onstatus=values.get(Utills.status);
			}
			else
			{
				// printing error if there is error
				Log.e("Application Error", "505 error");
				SecondLink=Global.SecondSreverLink;
				ErrorHandler(serverNumber,PrimaryLink,SecondLink);
			}
		}
			
		return null;
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			if(Onstatus.toLowerCase().equals("off") == false){
				 Intent dialogIntent = new Intent(TestService.this.getBaseContext(), myActivity.class);
			     dialogIntent.putExtra("d",delay);
			     dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			     TestService.this.getApplication().startActivity(dialogIntent);
			}
		
		}
    }
    
	void kill()
	{
		List<ApplicationInfo> packages;
		PackageManager pm;
		pm = getPackageManager();
		//get a list of installed apps.
		packages = pm.getInstalledApplications(0);

		ActivityManager mActivityManager = (ActivityManager) getApplicationContext().getSystemService(ACTIVITY_SERVICE);

		    for (ApplicationInfo packageInfo : packages) {

		        if(packageInfo.packageName.equals("com.example.alarmservice")) continue;

		    }
	}
	
}
