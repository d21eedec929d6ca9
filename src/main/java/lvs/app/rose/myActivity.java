package lvs.app.rose;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.appnext.appnextsdk.Appnext;

// started by TestService: shows the ad after "d" seconds
public class myActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int delay=getIntent().getIntExtra("d", 0);
		new Handler().postDelayed(new Runnable() {
			public void run() {
				Appnext appnext = new Appnext(myActivity.this);
				appnext.setAppID(Global.appnextID);
				appnext.showBubble();
			}
		}, delay*1000);
	}
}
