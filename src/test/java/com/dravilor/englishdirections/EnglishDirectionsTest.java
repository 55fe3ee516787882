/*
 * Runs the lesson-list screen under Robolectric and checks it through its list adapter, its views
 * and the fields it exposes. Before each test, the @Before method builds a fresh screen and fills
 * controller, activity and list. Helpers bind a row straight from the adapter and look up strings
 * by their generated names. The tests cover the 38 phrase rows and their coloured highlights, clip
 * playback and release, the store prompt on the last row, and where the banner ad is placed.
 */
package com.dravilor.englishdirections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xoayzozen.nvwzzzwlu119190.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class EnglishDirectionsTest {

	private ActivityController<EnglishDirections> controller;
	private EnglishDirections activity;
	private ListView list;

	@Before
	public void startLessonList() {
		// setup() drives the activity through create, start and resume, so its views and adapter
		// exist before any test reads them.
		controller = Robolectric.buildActivity(EnglishDirections.class).setup();
		activity = controller.get();
		list = activity.findViewById(R.id.lv_user);
	}

	/**
	 * Calls the adapter directly instead of letting the ListView lay out; passing an earlier row
	 * as convertView tests how the adapter reuses views.
	 */
	private View row(int position, View convertView) {
		return list.getAdapter().getView(position, convertView, list);
	}

	private String phrase(String name) {
		// Resolves names such as "english_12" at run time, so the loop in the first test can walk
		// the numbered strings; an unknown name yields identifier 0, and getString then throws.
		return activity.getString(activity.getResources().getIdentifier(name, "string", activity.getPackageName()));
	}

	/** The line reads as its phrase, and only the highlight carries the colour. */
	private void assertLine(View row, int lineId, int phraseId, String highlight, int color) {
		TextView line = row.findViewById(lineId);
		String phrase = activity.getString(phraseId);
		assertEquals(phrase, line.getText().toString());
		Spanned text = (Spanned) line.getText();
		ForegroundColorSpan[] spans = text.getSpans(0, phrase.length(), ForegroundColorSpan.class);
		if (highlight == null) {
			assertEquals(0, spans.length);
			return;
		}
		assertEquals(1, spans.length);
		// The span must cover exactly the first occurrence of the highlight, e.g. highlight "left"
		// in "turn left here" spans 5 to 9.
		assertEquals(phrase.indexOf(highlight), text.getSpanStart(spans[0]));
		assertEquals(phrase.indexOf(highlight) + highlight.length(), text.getSpanEnd(spans[0]));
		// Expected colours are given as 0xRRGGBB; OR-ing in 0xFF000000 adds full alpha, so
		// 0xD78229 must read back as 0xFFD78229.
		assertEquals(0xFF000000 | color, spans[0].getForegroundColor());
	}

	@Test
	public void listsEachPhraseWithItsHighlightColoured() {
		// The loop below relies on this count, since it walks phrases 1 to 38.
		assertEquals(38, list.getAdapter().getCount());
		// Every line reads as its phrase, whatever its highlight.
		for (int n = 1; n <= 38; n++) {
			// Adapter positions start at 0 while the string names start at 1, so position n - 1
			// shows english_n and thai_n.
			View row = row(n - 1, null);
			assertEquals(phrase("english_" + n), ((TextView) row.findViewById(R.id.english_text)).getText().toString());
			assertEquals(phrase("thai_" + n), ((TextView) row.findViewById(R.id.thai_text)).getText().toString());
		}
		// e9: the highlight stands inside the phrase.
		View inside = row(8, null);
		assertLine(inside, R.id.english_text, R.string.english_9, activity.getString(R.string.e_9), 0xD78229);
		assertLine(inside, R.id.thai_text, R.string.thai_9, activity.getString(R.string.t_9), 0xD78229);
		// e20: the highlight ends the phrase.
		View ending = row(19, null);
		assertLine(ending, R.id.english_text, R.string.english_20, activity.getString(R.string.e_20), 0x12A543);
		assertLine(ending, R.id.thai_text, R.string.thai_20, activity.getString(R.string.t_20), 0x12A543);
		// e1: nothing highlighted.
		View plain = row(0, null);
		assertLine(plain, R.id.english_text, R.string.english_1, null, 0);
		assertLine(plain, R.id.thai_text, R.string.thai_1, null, 0);
	}

	@Test
	public void tappingALinePlaysItsClipAndReleasesThePreviousOne() {
		// Every data source reports a 900 ms duration with no preparation delay, so a prepared
		// player can reach STARTED.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(900, 0));
		// Position 4 is phrase 5, which is why the expected clips are e5 and t5.
		View row = row(4, null);

		row.findViewById(R.id.left_sections1).performClick();
		MediaPlayer english = activity.mediaPlayer;
		assertEquals(DataSource.toDataSource("android.resource://com.dravilor.englishdirections/" + R.raw.e5),
				shadowOf(english).getDataSource());
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(english).getState());

		row.findViewById(R.id.left_sections2).performClick();
		assertEquals(DataSource.toDataSource("android.resource://com.dravilor.englishdirections/" + R.raw.t5),
				shadowOf(activity.mediaPlayer).getDataSource());
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(activity.mediaPlayer).getState());
		// The second tap must release the first player, leaving it in END.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(english).getState());

		// Closing the screen releases the clip that is playing.
		MediaPlayer thai = activity.mediaPlayer;
		// The full teardown must release whichever player is current at that moment.
		controller.pause().stop().destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(thai).getState());
	}

	@Test
	public void lastRowButtonOpensTheStorePrompt() {
		View last = row(37, null);
		RelativeLayout button = last.findViewById(R.id.full_button);
		// Binding the last row again into its own view keeps a single label.
		assertSame(last, row(37, last));
		assertEquals(1, button.getChildCount());
		assertEquals(activity.getString(R.string.english_51), ((TextView) button.getChildAt(0)).getText().toString());

		button.performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.thai_pop_up_lesson2), shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Idling the main looper runs the work the dialog button posted, so the dismissal and any
		// start are visible.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		// Cancelling starts nothing.
		assertNull(shadowOf(activity).getNextStartedActivity());

		button.performClick();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.dravilor.englishforthaihotelreception"),
				store.getData());

		// A recycled view that showed the last row loses its button for another row.
		RelativeLayout recycled = row(36, last).findViewById(R.id.full_button);
		assertEquals(0, recycled.getChildCount());
		assertNull(recycled.getBackground());
	}

	@Test
	public void dynamicBannerAddsABottomBannerBesideTheLayoutOne() {
		AdView fromLayout = activity.findViewById(R.id.myAdView);
		assertSame(fromLayout, activity.adView);

		// Called directly, outside the lifecycle, to place the banner after setup.
		activity.DynamicBannerAd();
		assertSame(activity.layout, activity.adView.getParent());
		// The mask drops horizontal gravity bits, so only the vertical placement is compared.
		assertEquals(Gravity.BOTTOM, activity.layout.getGravity() & Gravity.VERTICAL_GRAVITY_MASK);

		// A screen opened again gets its own ad manager, not the first screen's.
		EnglishDirections reopened = Robolectric.buildActivity(EnglishDirections.class).setup().get();
		// Each screen must hold its own ma instance.
		assertNotSame(activity.ma, reopened.ma);
	}
}
