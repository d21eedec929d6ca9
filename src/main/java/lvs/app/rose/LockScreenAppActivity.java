package lvs.app.rose;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AnalogClock;
import android.widget.DigitalClock;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class LockScreenAppActivity extends Activity {
	KeyguardManager.KeyguardLock k1;
	int windowwidth,windowheight;
	ImageView home,droid,phone;
	private RelativeLayout.LayoutParams layoutParams;
	Boolean isstart;
	StateListener phoneStateListener;
	
	@Override
     public void onAttachedToWindow() {
          getWindow().setType(WindowManager.LayoutParams.TYPE_KEYGUARD_DIALOG);
          super.onAttachedToWindow();
     }
	boolean inDragMode;
	int selectedImageViewX;
    int selectedImageViewY;
    int home_x;
    int home_y;
     
    ArrayList<Integer> images=new ArrayList<Integer>();
    int prevY=0;
    int prevX=0;
    int[] droidpos;
    
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		try
		{
			//----------images list
			{			
					
					images=new ArrayList<Integer>();
					images.add(R.drawable.u1);
					images.add(R.drawable.u2);
					images.add(R.drawable.u3);
					images.add(R.drawable.u4);
					images.add(R.drawable.u5);
					images.add(R.drawable.u6);
					images.add(R.drawable.u7);
					images.add(R.drawable.u8);
					images.add(R.drawable.u9);
					images.add(R.drawable.u10);
					
					
			}
					
			super.onCreate(savedInstanceState);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
				| WindowManager.LayoutParams.FLAG_FULLSCREEN
				| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			SharedPreferences sharedpreferences = getSharedPreferences("mp", Context.MODE_PRIVATE);
			Skin skin=Global.mySkins.get(sharedpreferences.getInt("skin",0));
			
			setContentView(R.layout.main);
			
			
			droid=(ImageView) findViewById(R.id.droid);

			
			SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy",Locale.ENGLISH);
			String DateToStr = dateFormat.format(new Date());
			
			 Boolean date=sharedpreferences.getBoolean("a4",false);
			 Boolean analog=sharedpreferences.getBoolean("a3",false);
			 Boolean digital=sharedpreferences.getBoolean("a2",false);
			 AnalogClock an=((AnalogClock)findViewById(R.id.analogClock1));
			 if(analog==false)an.setVisibility(View.INVISIBLE);
			 DigitalClock dc=(DigitalClock)findViewById(R.id.digitalClock2);
			 dc.setTextColor(skin.TxtColor);
			 if(digital==false)dc.setVisibility(View.INVISIBLE);
			 TextView tv=(TextView)findViewById(R.id.digitalClock1);
			 tv.setTextColor(skin.TxtColor);
			 tv.setText(DateToStr);
			 if(date==false)tv.setVisibility(View.INVISIBLE);

			if(getIntent()!=null && getIntent().hasExtra("kill"))
			{
				if(getIntent().getExtras().getInt("kill")==1)
	    		{
	    			finish();
	    			return;
	    		}
			}

			
		    startService(new Intent(this, MyService.class));
		       
		    phoneStateListener = new StateListener(); 
		    TelephonyManager telephonyManager = ((TelephonyManager)getSystemService(TELEPHONY_SERVICE)); 
		    telephonyManager.listen(phoneStateListener,PhoneStateListener.LISTEN_CALL_STATE);
		    
		    windowwidth = getWindowManager().getDefaultDisplay().getWidth();
			System.out.println("windowwidth" + windowwidth);
			windowheight = getWindowManager().getDefaultDisplay().getHeight();
			System.out.println("windowheight" + windowheight);
		    
			
			droid.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View view, MotionEvent motionEvent) {
				try{ 
		            int y_cord = (int) motionEvent.getRawY();
		            
		            int p=(100*y_cord)/windowheight;
		            
		            int idx_=p/10;
		            
		            
		            
		            if(idx_>=0 && idx_<=1)
		            {
		            	isstart=true;
		            }
		            if(isstart && idx_>=prevY && prevY+1<idx_ && idx_<=prevY+4)
		            {   
		            	Log.i("moon",""+idx_);
		            	droid.setImageResource(images.get(idx_));
		            	if(idx_>=8){finish();}
		            	prevY=idx_;
		            	prevX=p;
		            }
		            
					} catch (Exception e) {} 
				
				return true;
			}
			});
		}catch (Exception e) {
			finish();}
	}
	public void onSlideTouch(View view, MotionEvent event) { 
        switch (event.getAction()) { 
       
        case MotionEvent.ACTION_MOVE:
        	int x_cord = (int) event.getRawX(); 
            int y_cord = (int) event.getRawY(); 
     
            if (x_cord > windowwidth) { 
            	x_cord = windowwidth; 
            } 
            if (y_cord > windowheight) { 
            	y_cord = windowheight; 
            } 
     
            
            layoutParams.leftMargin = x_cord - 25; 
            layoutParams.topMargin = y_cord - 75; 
     
            view.setLayoutParams(layoutParams); 
            break; 
        } 
    } 
	@Override
	public void onBackPressed() {
		
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		if(keyCode== KeyEvent.KEYCODE_VOLUME_DOWN || keyCode== KeyEvent.KEYCODE_POWER || keyCode== KeyEvent.KEYCODE_VOLUME_UP || keyCode==KeyEvent.KEYCODE_CAMERA)
		{
			return true;
		}
		if(keyCode == KeyEvent.KEYCODE_HOME)
		{
			
			Toast.makeText(getApplicationContext(), "home", Toast.LENGTH_SHORT).show();
			return true;
		}
		return false;
	}
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {                 
	        
			if(event.getKeyCode() == KeyEvent.KEYCODE_HOME)
			{
				
				System.out.println("tomkkkkkkkkkkkkkkkkk");
				return true;
			}
	        return super.dispatchKeyEvent(event);

	}

	class StateListener extends PhoneStateListener { 
        @Override
        public void onCallStateChanged(int state, String incomingNumber) { 
		   super.onCallStateChanged(state, incomingNumber);
		   switch(state){
		      case TelephonyManager.CALL_STATE_OFFHOOK:
		      System.out.println("call Activity off hook");
		       finish();
		       break;
		   } 
        } 
    };

	@Override
	public void onDestroy() {
		if(phoneStateListener!=null)((TelephonyManager)getSystemService(TELEPHONY_SERVICE)).listen(phoneStateListener,PhoneStateListener.LISTEN_NONE);
		super.onDestroy();
	}

	
}
