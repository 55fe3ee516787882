/*
 * Shows a list of 38 two-language phrase rows, each with an English and a Thai line, and plays a
 * raw audio clip when either half of a row is tapped. onCreate reads the pop-up strings, creates
 * the MA instance and calls callSmartWallAd on it, and hooks the layout's ad view to an empty
 * listener. It then fills the color map and builds the lesson list, which the inner adapter
 * renders. getListOfLessons joins six parallel arrays by index into LessonsBO rows, splitting each
 * sentence around the text it highlights. A button on the e38 row opens a dialog whose yes button
 * opens a store page.
 */
package com.dravilor.englishdirections;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xoayzozen.nvwzzzwlu119190.AdListener;
import com.xoayzozen.nvwzzzwlu119190.AdView;
import com.xoayzozen.nvwzzzwlu119190.MA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class EnglishDirections extends Activity implements AdListener
{
	/**
	 * At most one player is held at a time. playAudioFromTagName releases the old player before it
	 * creates the next one, and onDestroy releases whatever is left.
	 */
	MediaPlayer mediaPlayer=null;
	/**
	 * The three pop-up strings are read in onCreate and used only by dialog id 1 in
	 * onCreateDialog.
	 */
	String pop_up_content = null;
	String pop_up_yes = null;
	String pop_up_no = null;
	ArrayList<LessonsBO> lessonList;
	private ListView lvLessons;     	
	/**
	 * Holds the last dialog built by onCreateDialog. For an id other than 1, that method returns
	 * whatever this already holds, which is null before the first build.
	 */
	private Dialog d;
	ArrayList<String> colors = new ArrayList<String>() ;
	/**
	 * Maps an English audio tag such as e3 to a string of hex digits. getView puts that string
	 * after # in an HTML font color attribute, for both lines of that row.
	 */
	Map<String,String> colorsText = new HashMap<String,String>(); 
	
	/**
	 * Set only by DynamicBannerAd.
	 */
	LinearLayout layout;
	
	/**
	 * Built in onCreate for this instance, which is its context and listener.
	 */
	MA ma;
	String buttonName;
	AdView adView; 
	/**
	 * Every callback is empty, so ad events from either AdView change nothing in this activity.
	 */
	MraidAdListener adlistener = new MraidAdListener(){

		@Override
		public void onCloseListener() {
		}

		@Override
		public void noAdAvailableListener() {
		}

		@Override
		public void onErrorListener(String arg0) {
		}

		@Override
		public void onAdExpandedListner() {
		}

		@Override
		public void onAdClickListener() {
		}

		@Override
		public void onAdLoadingListener() {
		}

		@Override
		public void onAdLoadedListener() {
		}
		
	};
	AdView ads;
    /**
     * Holds the last value passed to onAdCached.
     */
    private AdType adtype;
    
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lessons_alphabets);
        
        pop_up_content = getString(R.string.thai_pop_up_lesson2);
        pop_up_yes = getString(R.string.thai_pop_up_yes);
        pop_up_no = getString(R.string.thai_pop_up_no);
        
    	if(ma==null){
			ma =new MA(this,this,false);
    	}
		ma.callSmartWallAd();
		
		// The layout's ad view gets the empty listener. DynamicBannerAd can later point this field
		// at a new view.
		adView = findViewById(R.id.myAdView);
		adView.setAdListener(adlistener);
		setColorsMap();
        lessonList = getListOfLessons();
        lvLessons = findViewById(R.id.lv_user);
		// The id passed as the resource argument is the list view's own id. It is not used for
		// inflation, because the adapter overrides getView and inflates listdisp itself.
		lvLessons.setAdapter(new ListAdapter(this, R.id.lv_user, lessonList));
		
		buttonName = getResources().getString(R.string.ok);
}
	/**
	 * Keys are the same e1 to e38 tags as engAud, so each row's lookup in getView finds an entry.
	 * Several rows share a value, and getView supplies the leading #.
	 */
	private void setColorsMap() {
		colorsText.put("e1","");
		colorsText.put("e2","14FFFF");
		colorsText.put("e3","A03113");
		colorsText.put("e4","2D8ADC");
		colorsText.put("e5","FF32FF");
		colorsText.put("e6","");
		colorsText.put("e7","E89D30");
		colorsText.put("e8","2D8ADC");
		colorsText.put("e9","D78229");
		colorsText.put("e10","5EBFF3");
		colorsText.put("e11","C6681B");
		colorsText.put("e12","41A8E8");
		colorsText.put("e13","FF14FF");
		colorsText.put("e14","E89922");
		colorsText.put("e15","165ABD");
		colorsText.put("e16","");
		colorsText.put("e17","C5681F");
		colorsText.put("e18","50BBF2");
		colorsText.put("e19","A33617");
		colorsText.put("e20","12A543");
		colorsText.put("e21","FF14FF");
		colorsText.put("e22","E89922");
		colorsText.put("e23","1F3398");
		colorsText.put("e24","C5681F");
		colorsText.put("e25","14FFFF");
		colorsText.put("e26","9F361C");
		colorsText.put("e27","12A543");
		colorsText.put("e28","FFB4FF");
		colorsText.put("e29","EAA031");
		colorsText.put("e30","3398E5");
		colorsText.put("e31","361756");
		colorsText.put("e32","58FFFF");
		colorsText.put("e33","9F361C");
		colorsText.put("e34","3398E5");
		colorsText.put("e35","FF5FFF");
		colorsText.put("e36","FF292D");
		colorsText.put("e37","");
		colorsText.put("e38","");
	}
	
	/**
	 * Returns a list of <code>LessonsBO</code> objects
	 * 
	 * @return Returns a list of <code>LessonsBO</code> objects
	 */
	private ArrayList<LessonsBO> getListOfLessons() 
	{
		// The six arrays below are parallel: index i of each one belongs to row i. All of them
		// hold 38 entries, so the loop bound taken from engWordArray reaches every entry. Adding a
		// row means adding to each array at the same position and adding a color in setColorsMap.
		int engWordArray[] = {R.string.english_1,
					  		  R.string.english_2,
					  		  R.string.english_3,
					  		  R.string.english_4,
					  		  R.string.english_5,
					  		  R.string.english_6,
					  		  R.string.english_7,
					  		  R.string.english_8,
					  		  R.string.english_9,
					  		  R.string.english_10,
					  		  R.string.english_11,
					  		  R.string.english_12,
					  		  R.string.english_13,
					  		  R.string.english_14,
					  		  R.string.english_15,
					  		  R.string.english_16,
					  		  R.string.english_17,
					  		  R.string.english_18,
					  		  R.string.english_19,
					  		  R.string.english_20,
					  		  R.string.english_21,
					  		  R.string.english_22,
					  		  R.string.english_23,
					  		  R.string.english_24,
					  		  R.string.english_25,
					  		  R.string.english_26,
					  		  R.string.english_27,
					  		  R.string.english_28,
					  		  R.string.english_29,
					  		  R.string.english_30,
					  		  R.string.english_31,
					  		  R.string.english_32,
					  		  R.string.english_33,
					  		  R.string.english_34,
					  		  R.string.english_35,
					  		  R.string.english_36,
					  		  R.string.english_37,
					  		  R.string.english_38};
	
	int thaiWordArray[] = {R.string.thai_1,
					  	   R.string.thai_2,
					  	   R.string.thai_3,
					  	   R.string.thai_4,
					  	   R.string.thai_5,
					  	   R.string.thai_6,
					  	   R.string.thai_7,
					  	   R.string.thai_8,
					  	   R.string.thai_9,
					  	   R.string.thai_10,
					  	   R.string.thai_11,
					  	   R.string.thai_12,
					  	   R.string.thai_13,
					  	   R.string.thai_14,
					  	   R.string.thai_15,
					  	   R.string.thai_16,
					  	   R.string.thai_17,
					  	   R.string.thai_18,
					  	   R.string.thai_19,
					  	   R.string.thai_20,
					  	   R.string.thai_21,
					  	   R.string.thai_22,
					  	   R.string.thai_23,
					  	   R.string.thai_24,
					  	   R.string.thai_25,
					  	   R.string.thai_26,
					  	   R.string.thai_27,
					  	   R.string.thai_28,
					  	   R.string.thai_29,
					  	   R.string.thai_30,
					  	   R.string.thai_31,
					  	   R.string.thai_32,
					  	   R.string.thai_33,
					  	   R.string.thai_34,
					  	   R.string.thai_35,
					  	   R.string.thai_36,
					  	   R.string.thai_37,
					  	   R.string.thai_38};
	
	// engColorWord and thaiColorWord give the text to highlight in the matching sentence, or the
	// string 1 when nothing is highlighted.
	int engColorWord[] = {R.string.e_1,
					  	 R.string.e_2,
					  	 R.string.e_3,
					  	 R.string.e_4,
					  	 R.string.e_5,
					  	 R.string.e_6,
					  	 R.string.e_7,
					  	 R.string.e_8,
					  	 R.string.e_9,
					  	 R.string.e_10,
					  	 R.string.e_11,
					  	 R.string.e_12,
					  	 R.string.e_13,
					  	 R.string.e_14,
					  	 R.string.e_15,
					  	 R.string.e_16,
					  	 R.string.e_17,
					  	R.string.e_18,
					  	R.string.e_19,
					  	R.string.e_20,
					  	R.string.e_21,
					  	R.string.e_22,
					  	R.string.e_23,
					  	R.string.e_24,
					  	R.string.e_25,
					  	R.string.e_26,
					  	R.string.e_27,
					  	R.string.e_28,
					  	R.string.e_29,
					  	R.string.e_30,
					  	R.string.e_31,
					  	R.string.e_32,
					  	R.string.e_33,
					  	R.string.e_34,
					  	R.string.e_35,
					  	R.string.e_36,
					  	R.string.e_37,
					  	R.string.e_38};
	
	int thaiColorWord[] = {R.string.t_1,
						  R.string.t_2,
						  R.string.t_3,
						  R.string.t_4,
						  R.string.t_5,
						  R.string.t_6,
						  R.string.t_7,
						  R.string.t_8,
						  R.string.t_9,
						  R.string.t_10,
						  R.string.t_11,
						  R.string.t_12,
						  R.string.t_13,
						  R.string.t_14,
						  R.string.t_15,
						  R.string.t_16,
						  R.string.t_17,
						  R.string.t_18,
						  R.string.t_19,
						  R.string.t_20,
						  R.string.t_21,
						  R.string.t_22,
						  R.string.t_23,
						  R.string.t_24,
						  R.string.t_25,
						  R.string.t_26,
						  R.string.t_27,
						  R.string.t_28,
						  R.string.t_29,
						  R.string.t_30,
						  R.string.t_31,
						  R.string.t_32,
						  R.string.t_33,
						  R.string.t_34,
						  R.string.t_35,
						  R.string.t_36,
						  R.string.t_37,
						  R.string.t_38};
	
	// Audio tags are raw resource names passed to getIdentifier when a row is tapped. The English
	// tag also keys colorsText and marks the last row.
	String engAud[] = { "e1",
						"e2",
						"e3",
						"e4",
						"e5",
						"e6",
						"e7",
						"e8",
						"e9",
						"e10",
						"e11",
						"e12",
						"e13",
						"e14",
						"e15",
						"e16",
						"e17",
						"e18",
						"e19",
						"e20",
						"e21",
						"e22",
						"e23",
						"e24",
						"e25",
						"e26",
						"e27",
						"e28",
						"e29",
						"e30",
						"e31",
						"e32",
						"e33",
						"e34",
						"e35",
						"e36",
						"e37"
						,"e38"};
	
		String thaiAud[] = {"t1",
							"t2",
							"t3",
							"t4",
							"t5",
							"t6",
							"t7",
							"t8",
							"t9",
							"t10",
							"t11",
							"t12",
							"t13",
							"t14",
							"t15",
							"t16",
							"t17",
							"t18",
							"t19",
							"t20",
							"t21",
							"t22",
							"t23",
							"t24",
							"t25",
							"t26",
							"t27",
							"t28",
							"t29",
							"t30",
							"t31",
							"t32",
							"t33",
							"t34",
							"t35",
							"t36",
							"t37"
							,"t38"};
	
	ArrayList<LessonsBO> listOfLessons = new ArrayList<LessonsBO>();
	
	for(int i=0; i<engWordArray.length;i++)
	{
		LessonsBO lesson = new LessonsBO();
		// An exception partway through is printed, and the half-filled lesson is still added, so
		// the list keeps one row per index. Examples are a missing string resource or a highlight
		// that is not a valid regular expression.
		try
		{
			lesson.englishTag = engAud[i];
			lesson.thaiTag = thaiAud[i];
			lesson.engWord = engWordArray[i];
			lesson.thaiWord = thaiWordArray[i];
		// "1" means no part of the text is highlighted
		if(!getString(engColorWord[i]).equals("1")){
			String data = getString(engColorWord[i]);
			// split takes a regular expression, so highlight text containing regex characters is
			// matched as a pattern. The limit of 2 splits at the first match only and keeps an empty
			// last piece. For example, "turn left here" split on "left" gives ["turn ", " here"],
			// stored as before, highlight and after.
			String[] splitData = getString(engWordArray[i]).split(data, 2);
			if(splitData!=null && splitData.length==2){
				lesson.engData1 = splitData[0];
				lesson.engData2 = data;
				lesson.engData3 = splitData[1];
			}else if(splitData!=null && splitData.length==1){
				// One piece means there was no match at all.
				lesson.engData1 = splitData[0];
				lesson.engData2 = data;
				lesson.engData3 ="";
			}else{
				// Not reached, as split with a limit of 2 gives one or two pieces.
				lesson.engData1 = getString(engWordArray[i]);
				lesson.engData2 = data;
				lesson.engData3 = "";
			}
		}else{
			 // With no highlight, the whole sentence is the first piece and the other two pieces
			 // are empty.
			 lesson.engData1 = getString(engWordArray[i]);
			 lesson.engData2 = "";
			 lesson.engData3 = "";
		  }
		// The Thai line is split the same way, using its own highlight string.
		if(!getString(thaiColorWord[i]).equals("1")){
			String data = getString(thaiColorWord[i]);
			String[] splitData = getString(thaiWordArray[i]).split(data, 2);
			if(splitData!=null && splitData.length==2){
				lesson.thaiData1 = splitData[0];
				lesson.thaiData2 = data;
				lesson.thaiData3 = splitData[1];
			}else if(splitData!=null && splitData.length==1){
				lesson.thaiData1 = splitData[0];
				lesson.thaiData2 = data;
				lesson.thaiData3 = "";
			}else{
				lesson.thaiData1 = getString(thaiWordArray[i]);
				lesson.thaiData2 = data;
				lesson.thaiData3 = "";
			}
		}else{
			 lesson.thaiData1 = getString(thaiWordArray[i]);
			 lesson.thaiData2 = "";
			 lesson.thaiData3 = "";
		  }
		}catch(Exception e){e.printStackTrace();}
		
		
		listOfLessons.add(lesson);
	}
	return listOfLessons;
}

/**
 * Resolves the tag to a raw resource id by name, so the tag t5 plays the raw file named t5 in this
 * package. Any player still held is paused, stopped and released first, so a new tap cuts off the
 * clip that is playing. Only IllegalStateException is caught.
 */
public void playAudioFromTagName(String tag)
{
	System.out.println("Tag Name "+tag);
	int resID=getResources().getIdentifier(tag, "raw", getPackageName());
	
	try
	{
		if(mediaPlayer != null){
			mediaPlayer.pause();
			mediaPlayer.stop();
			mediaPlayer.release();
			 
		}
		// MediaPlayer.create returns a player that is already prepared, so start can follow
		// directly.
		mediaPlayer= MediaPlayer.create(this, resID);
		mediaPlayer.start();
	} 
	catch (IllegalStateException e) 
	{
		e.printStackTrace();
	}
}

@Override
protected void onDestroy() {
	// Frees the last player created by playAudioFromTagName, if there is one, before the activity
	// goes away.
	if(mediaPlayer != null){
		mediaPlayer.release();
	}
	super.onDestroy();
}

/**
 * These ad callbacks do nothing. Among them, only onAdCached keeps any state.
 */
@Override
public void onSDKIntegrationError(String errorMessage) {
	
}

@Override
public void onAdError(String errorMessage) {
	
}

@Override
public void onSmartWallAdShowing() {
	
}

@Override
public void onSmartWallAdClosed() {
	
}

@Override
public void noAdAvailableListener() {
	
}

@Override
public void onAdCached(AdType adtype) {
	this.adtype = adtype;
}

/**
 * Adds a new full-size horizontal layout on top of the current content, with bottom gravity so its
 * child sits at the bottom, and puts a newly built AdView in it. The adView field then refers to
 * this view instead of the one from the layout, and each call adds another layout.
 */
void DynamicBannerAd(){
	
			layout = new LinearLayout(this);
			layout.setOrientation(LinearLayout.HORIZONTAL);
			layout.setGravity(Gravity.BOTTOM);
		    ViewGroup.LayoutParams layoutparams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			addContentView(layout, layoutparams);
	
			adView = new AdView(this, "inappad", "interstitial", false, false,"left_to_right");
			layout.addView(adView);
			adView.setAdListener(adlistener);
				
			
}	

/**
 * Runs for showDialog(1), which is called from the last row's button. Activity keeps a created
 * dialog per id and shows it again later, so the build happens on first use. setCancelable(false)
 * means the Back key does not close it, only the two buttons.
 */
@Override
protected Dialog onCreateDialog(int id) { 
	switch (id) {     
	case 1: 
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(pop_up_content)
		       .setCancelable(false).setPositiveButton(pop_up_yes, new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
		                dialog.cancel();
		                // The yes button hands a store page address to whichever app handles
		                // ACTION_VIEW.
		                Intent viewIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id=com.dravilor.englishforthaihotelreception"));
		           		startActivity(viewIntent);
		           }
		       }).setNegativeButton(pop_up_no, new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
		                dialog.cancel();
		           }
		       });
		 d = builder.create();
		break; 

	default: break; } 

	return d; 

	}


/**
 * Keeps its own reference to the lesson list and reads rows from it by position.
 */
private class ListAdapter extends ArrayAdapter<LessonsBO> {

	private ArrayList<LessonsBO> mList;
	private Context mContext;
	
	public ListAdapter(Context context,int textViewResourceId, ArrayList<LessonsBO> objects) {
		super(context, textViewResourceId, objects);
		this.mList = objects;
		this.mContext = context;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View v = convertView;
		// Any exception while filling the row is logged, and the view is returned in whatever
		// state it reached.
		try{
			// Rows are recycled: a non-null convertView was built for an earlier position and is
			// refilled here. Every value it shows must therefore be set again, including in both
			// branches for the full_button area.
			if (v == null)
			{
				LayoutInflater vi = (LayoutInflater) EnglishDirections.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.listdisp, null);
			}
			
			LessonsBO listItem = mList.get(position);
			if(listItem != null)
			{
			// The section tags carry the audio names that the click listeners read back from the
			// clicked view, so the listeners need not capture the position.
			RelativeLayout englishSection = v.findViewById(R.id.left_sections1);
			englishSection.setTag(listItem.getEnglishTag());
			RelativeLayout thaiSection = v.findViewById(R.id.left_sections2);
			thaiSection.setTag(listItem.getThaiTag());
			TextView english = v.findViewById(R.id.english_text);
			String data1 = listItem.getEngData1(); 
			String data2 = listItem.getEngData2();
			String data3 = listItem.getEngData3();
			// Null pieces become empty strings, so the concatenated HTML never contains the word
			// null.
			if(data1==null || data1==""){data1="";}
			if(data2==null || data2==""){data2="";}
			if(data3==null || data3==""){data3="";}
			
			
			// Builds the text before the highlight, then the highlight inside a font element whose
			// color is # plus the map value for the row's English tag, then the text after. For
			// tag e3 the color is #A03113.
			english.setText(Html.fromHtml(data1 +
					"<font color=\"#"+colorsText.get(listItem.getEnglishTag())+"\">"+data2+"</font>"+data3));
			TextView thai = v.findViewById(R.id.thai_text);
			String tdata1 = listItem.getThaiData1(); 
			String tdata2 = listItem.getThaiData2();
			String tdata3 = listItem.getThaiData3();
			if(tdata1==null || tdata1==""){tdata1="";}
			if(tdata2==null || tdata2==""){tdata2="";}
			if(tdata3==null || tdata3==""){tdata3="";}
			
			// The Thai highlight takes its color from the English tag of the same row, so both
			// lines use one color.
			thai.setText(Html.fromHtml(tdata1 +
					"<font color=\"#"+colorsText.get(listItem.getEnglishTag())+"\">"+tdata2+"</font>"+tdata3));
			
			englishSection.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					playAudioFromTagName(v.getTag().toString());
				}
			});
			
			thaiSection.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					playAudioFromTagName(v.getTag().toString());
					
				}
			});
			
			// the last row also carries a button that opens the store dialog
			if(listItem.getEnglishTag().equals("e38"))
			{
				// Only the e38 row gets the background and a label text view. The existing
				// children are cleared first, so a recycled row does not gain a second label.
				final RelativeLayout rl = v.findViewById(R.id.full_button);
				rl.setBackgroundResource(R.drawable.tabel_lesson2);
				TextView textV = new TextView(getApplicationContext());
				textV.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
	        	textV.setPadding(5, 5, 5, 5);
	        	textV.setId(15);
	        	textV.setText(getApplicationContext().getString(R.string.english_51));
	        	final int previous = 'A';
	        	rl.setTag(previous);
	        	// showDialog(1) leads to case 1 of onCreateDialog on first use.
	        	rl.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					showDialog(1);
				}
				});	
	   			textV.setTextColor(Color.BLACK);
	   			textV.setTextSize(16);
	   			textV.setGravity(Gravity.CENTER);
	   			rl.removeAllViewsInLayout();
	   			rl.addView(textV);
			}else{
				// Every other row clears the background and children, undoing what a recycled e38
				// row may have shown.
				final RelativeLayout rl = v.findViewById(R.id.full_button);
				rl.setBackgroundResource(0);
				rl.removeAllViewsInLayout();
			}
			}
		}catch(Exception e){
			Log.i(ListAdapter.class.toString(), e.getMessage());
		}
		return v;
	}
}


}
