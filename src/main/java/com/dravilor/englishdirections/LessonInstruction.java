/*
 * Instruction screen that shows the lessons_instruction layout with both scroll bars hidden and
 * starts EnglishDirections when the continue button is pressed.
 */
package com.dravilor.englishdirections;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

public class LessonInstruction extends Activity 
									implements View.OnClickListener{
	Button continueBtn=null;
	
	    @Override
	    public void onCreate(Bundle savedInstanceState) {
	    	
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.lessons_instruction);

	        ScrollView sView = findViewById(R.id.ScrollView01);
	        sView.setVerticalScrollBarEnabled(false);
	        sView.setHorizontalScrollBarEnabled(false);
	        
	        continueBtn = findViewById(R.id.continue_lesson);
	        
	        continueBtn.setOnClickListener(this);
	    }
	    
	    @Override
	    public void onClick(View v) {
	    	// The check compares identity with the view found by id, so only the continue button
	    	// starts the lesson list. This screen stays on the back stack, since finish is not
	    	// called.
	    	if(v == findViewById(R.id.continue_lesson)) {
	    		Intent intent = new Intent(this,EnglishDirections.class);
				startActivity(intent);
	    	}
	    }
}
