package lvs.app.rose;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class Utills {
	public static boolean ifSearcviceOn=false;
	public static String pakageName="";
	
	// keys of the settings that the ad-control server sends
	public static String primaryServerUrl="primaryServerUrl";
	public static String secServerUrl="secServerUrl";
	public static String status="status";
	public static String adsDelay="adsDelay";
	public static String serverDetay="serverDetay";
	public static String isGoback="isGoback";
	public static String time="time";
	
	static HashMap<String,String> GetData(Context context)
	{
		HashMap<String,String> data=new HashMap<String,String>();
		for(Map.Entry<String,?> e : context.getSharedPreferences("data", Context.MODE_PRIVATE).getAll().entrySet())
		{
			data.put(e.getKey(), (String)e.getValue());
		}
		return data;
	}
	
	static void Persist(HashMap<String,String> data,Context context)
	{
		SharedPreferences.Editor edit=context.getSharedPreferences("data", Context.MODE_PRIVATE).edit().clear();
		for(Map.Entry<String,String> e : data.entrySet())
		{
			edit.putString(e.getKey(), e.getValue());
		}
		edit.putString(time, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z").format(new Date()));
		edit.commit();
	}
	
	static String GetErrorData(Context context)
	{
		return context.getSharedPreferences("mp", Context.MODE_PRIVATE).getString("error", "");
	}
	
	static void PersistError(String error,Context context)
	{
		context.getSharedPreferences("mp", Context.MODE_PRIVATE).edit().putString("error", error).commit();
	}
	
	static String CreateUrl(String link,String appId)
	{
		return Uri.parse(link).buildUpon().appendQueryParameter("AppID", appId).appendQueryParameter("pakageName", pakageName).build().toString();
	}
	
	// "key=value" words, as the server writes them after the confirm code
	static HashMap<String,String> ParseResponse(String response)
	{
		HashMap<String,String> values=new HashMap<String,String>();
		for(String word : response.split("\\s+"))
		{
			int eq=word.indexOf('=');
			if(eq>0)values.put(word.substring(0,eq), word.substring(eq+1));
		}
		return values;
	}
}
