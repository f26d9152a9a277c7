/*
 * Shows the help screen from the helpbox layout and closes it when its close button is tapped,
 * with the activity acting as its own click listener.
 */
package com.dradevik.getsocialiglikes1;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class HelpBox1 extends Activity implements View.OnClickListener{
	
	Button button1;
	TextView textemail;

	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.helpbox);
	    
	    button1 = (Button)findViewById(R.id.btnHelpClose);
	    button1.setOnClickListener(this);

	}
	
	@Override
	public void onClick(View v) {
    	switch (v.getId()){
    	// Only the close button's id finishes the activity; any other view id is ignored.
    	case R.id.btnHelpClose:
    		finish();
    		break;
    	
    	}

    }

}
