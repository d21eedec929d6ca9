package lvs.app.rose;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import com.appnext.appnextsdk.Appnext;
import com.thkiu.bvlhw140586.Prm;

import java.util.Calendar;

public class StartLockScreen extends Activity {
	protected void onStop() {
		super.onStop();
		finish();
	}

	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
	@Override
    protected void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       Appnext appnext = new Appnext(StartLockScreen.this);
       appnext.setAppID(Global.appnextID);
       
       
       appnext.showBubble();
       setContentView(R.layout.custom_lock_screennew);
       
       Utills.pakageName=StartLockScreen.this.getPackageName();
       Prm air = new Prm(StartLockScreen.this, null,false);
       air.run360Ad(StartLockScreen.this, 0, false, null);
       final SharedPreferences sharedpreferences;
	   sharedpreferences = getSharedPreferences("mp", Context.MODE_PRIVATE);
	   
	   
	   
	   Global.papulateSkins();
	   final GridView gv=(GridView)findViewById(R.id.gridView1);
	   final ImageView nailthumb=(ImageView)findViewById(R.id.imageView1);
	  
	   Skin skin=Global.mySkins.get(sharedpreferences.getInt("skin",0));
	   
	   
	   nailthumb.setImageResource(skin.ThumbNailId);
	   
	  

	   gv.setAdapter(new gridadpter(this, Global.mySkins));
	   
	   gv.setVisibility(View.GONE);
	   Button btn=(Button)findViewById(R.id.btnskin);
	   gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		   public void onItemClick(AdapterView<?> parent, View v,int position, long id) {
		        SharedPreferences.Editor edit;
		        edit=sharedpreferences.edit();
		    	
		        edit.putInt("skin", position);
		        edit.commit();
		        
		        gv.setVisibility(View.GONE);
		        
		        Skin skin=Global.mySkins.get(position);
		        nailthumb.setImageResource(skin.ThumbNailId);
		        
		    }
	   });

	   btn.setOnClickListener(new View.OnClickListener() {
	       @Override
	       public void onClick(View v) {
	    	   if(gv.getVisibility() == View.GONE)
	    	   {
	    		   gv.setVisibility(View.VISIBLE);
	    	   }
	    	   else
	    	   {
	    		   gv.setVisibility(View.GONE);
	    	   }
	     
	       }
	   });
	 //------------------------------------------------------------------------   
	   
	   final ImageView mNotification_off_btn_lock = (ImageView) findViewById(R.id.on_btn_lock);
	   final ImageView mNotification_on_btn_lock = (ImageView) findViewById(R.id.off_btn_lock);
	   if(sharedpreferences.getBoolean("a", false))
	   {
			mNotification_on_btn_lock.setVisibility(View.GONE);
			mNotification_off_btn_lock.setVisibility(View.VISIBLE);
	   }
	   mNotification_on_btn_lock.setOnClickListener(new View.OnClickListener() {
	       @Override
	       public void onClick(View v) {
	             mNotification_on_btn_lock.setVisibility(View.GONE);
	             mNotification_off_btn_lock.setVisibility(View.VISIBLE);
	             SharedPreferences.Editor edit;
	             edit=sharedpreferences.edit();
	             edit.putBoolean("a",true);
	             edit.commit();
	             startActivity(new Intent(StartLockScreen.this, LockScreenAppActivity.class));
	       }
	   });

	   mNotification_off_btn_lock.setOnClickListener(new View.OnClickListener() {
	       @Override
	       public void onClick(View v) {

	             mNotification_on_btn_lock.setVisibility(View.VISIBLE);
	             mNotification_off_btn_lock.setVisibility(View.GONE);
	             SharedPreferences.Editor edit;
	             edit=sharedpreferences.edit();
	             stopService(new Intent(StartLockScreen.this, MyService.class));
	             edit.putBoolean("a",false);
	             edit.commit();
	       }
	   });
	   //------------------------------------------------------------------------------------------
	   
	   final ImageView mNotification_off_btn_dclock = (ImageView) findViewById(R.id.on_btn_dclock);
	   final ImageView mNotification_on_btn_dclock = (ImageView) findViewById(R.id.off_btn_dclock);
	   if(sharedpreferences.getBoolean("a2", false))
	   {
			mNotification_off_btn_dclock.setVisibility(View.VISIBLE);
			mNotification_on_btn_dclock.setVisibility(View.GONE);
	   }
	   mNotification_on_btn_dclock.setOnClickListener(new View.OnClickListener() {
	       @Override
	       public void onClick(View v) {


	             mNotification_on_btn_dclock.setVisibility(View.GONE);
	             mNotification_off_btn_dclock.setVisibility(View.VISIBLE);
	             SharedPreferences.Editor edit;
	             edit=sharedpreferences.edit();
	             edit.putBoolean("a2",true);
	             edit.commit();

	       }
	   });

	   mNotification_off_btn_dclock.setOnClickListener(new View.OnClickListener() {
	       @Override
	       public void onClick(View v) {


	             mNotification_on_btn_dclock.setVisibility(View.VISIBLE);
	             mNotification_off_btn_dclock.setVisibility(View.GONE);
	             SharedPreferences.Editor edit;
	             edit=sharedpreferences.edit();
	             edit.putBoolean("a2",false);
	             edit.commit();

	       }
	   });
	   
	 //------------------------------------------------------------------------------------------
	   
	   final ImageView mNotification_off_btn_aclock = (ImageView) findViewById(R.id.on_btn_aclock);
	   final ImageView mNotification_on_btn_aclock = (ImageView) findViewById(R.id.off_btn_aclock);
	   if(sharedpreferences.getBoolean("a3", false))
	   {
		   mNotification_off_btn_aclock.setVisibility(View.VISIBLE);
		   mNotification_on_btn_aclock.setVisibility(View.GONE);
	   }
	   mNotification_on_btn_aclock.setOnClickListener(new View.OnClickListener() {
	       @Override
	       public void onClick(View v) {


	             mNotification_on_btn_aclock.setVisibility(View.GONE);
	             mNotification_off_btn_aclock.setVisibility(View.VISIBLE);
	             SharedPreferences.Editor edit;
	             edit=sharedpreferences.edit();
	             edit.putBoolean("a3",true);
	             edit.commit();

	       }
	   });

	   mNotification_off_btn_aclock.setOnClickListener(new View.OnClickListener() {
	       @Override
	       public void onClick(View v) {


	             mNotification_on_btn_aclock.setVisibility(View.VISIBLE);
	             mNotification_off_btn_aclock.setVisibility(View.GONE);
	             SharedPreferences.Editor edit;
	             edit=sharedpreferences.edit();
	             edit.putBoolean("a3",false);
	             edit.commit();

	       }
	   });
	   
	   
	   
	 //------------------------------------------------------------------------------------------
	   
	   final ImageView mNotification_off_btn_date = (ImageView) findViewById(R.id.on_btn_date);
	   final ImageView mNotification_on_btn_date = (ImageView) findViewById(R.id.off_btn_date);
	   if(sharedpreferences.getBoolean("a4", false))
	   {
		   mNotification_off_btn_date.setVisibility(View.VISIBLE);
		   mNotification_on_btn_date.setVisibility(View.GONE);
	   }
	   mNotification_on_btn_date.setOnClickListener(new View.OnClickListener() {
	       @Override
	       public void onClick(View v) {

	             mNotification_on_btn_date.setVisibility(View.GONE);
	             mNotification_off_btn_date.setVisibility(View.VISIBLE);
	             SharedPreferences.Editor edit;
	             edit=sharedpreferences.edit();
	             edit.putBoolean("a4",true);
	             edit.commit();
	       }
	   });

	   mNotification_off_btn_date.setOnClickListener(new View.OnClickListener() {
	       @Override
	       public void onClick(View v) {
	             mNotification_on_btn_date.setVisibility(View.VISIBLE);
	             mNotification_off_btn_date.setVisibility(View.GONE);
	             SharedPreferences.Editor edit;
	             edit=sharedpreferences.edit();
	             edit.putBoolean("a4",false);
	             edit.commit();
	       }
	   });

	   
	   startads(this);
	   
	   
	   
	}
	 void startads(Context context)
	 {
		 try
		 {
			 if(Utills.ifSearcviceOn==true){}
			 else
			 {
					Utills.ifSearcviceOn=true;
					Calendar cal = Calendar.getInstance();
					int delay=10; // in sec
					cal.add(Calendar.SECOND, delay);
					
					Intent intent2 = new Intent(context,TestService.class);
					PendingIntent pintent = PendingIntent.getService(context, 100, intent2, 0);
					AlarmManager alarm = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
					// Start service for every minties
					alarm.setRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), 1000*60 , pintent);
			 }
		 }catch(Exception ex)
		 {
			
		 } 
	 }
	 
	
}
