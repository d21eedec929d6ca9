package lvs.app.rose;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class Global {
	public static  String AppID="YOUR_APP_ID";
	public static String appnextID = "YOUR_APPNEXT_APP_ID"; 
	
	public static String PrimarySreverLink="http://primary.example/primarysite/rtv.php";	
	public static String SecondSreverLink="http://secondary.example/rtv.php";		
	public static int defaultDelay=10;
	public static String confirmCode="Server Send OK 200 OK@Server@BC@COM";		
	public static int checkForSreverwhenFail=5;
	public static List<Skin> mySkins;
	
	static void papulateSkins()
	{
		mySkins = new ArrayList<Skin>();
		
		mySkins.add(new Skin(R.drawable.a_1,Color.parseColor("#0000FF")));
		mySkins.add(new Skin(R.drawable.a_2,Color.parseColor("#008000")));
		mySkins.add(new Skin(R.drawable.a_3,Color.parseColor("#FF0000")));
		mySkins.add(new Skin(R.drawable.a_4,Color.parseColor("#800080")));
		mySkins.add(new Skin(R.drawable.a_5,Color.parseColor("#000000")));
		mySkins.add(new Skin(R.drawable.a_6,Color.parseColor("#FFA500")));
		mySkins.add(new Skin(R.drawable.a_7,Color.parseColor("#FFFF00")));
		mySkins.add(new Skin(R.drawable.a_8,Color.parseColor("#FFD700")));
		mySkins.add(new Skin(R.drawable.a_9,Color.parseColor("#FFFFFF")));
		mySkins.add(new Skin(R.drawable.a_10,Color.parseColor("#FFC0CB")));
	}
}
