/*
 * Builds the instruction screen and checks that its scroll view hides both scroll bars. It then
 * taps continue and checks that the started intent names the lesson-list screen while this screen
 * stays open. Finally, that intent is used to build the lesson list, which must hold 38 rows.
 */
package com.dravilor.englishdirections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.ScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LessonInstructionTest {

	@Test
	public void continueOpensTheLessonListAndStaysBelowIt() {
		LessonInstruction activity = Robolectric.setupActivity(LessonInstruction.class);
		ScrollView scroll = activity.findViewById(R.id.ScrollView01);
		assertFalse(scroll.isVerticalScrollBarEnabled());
		assertFalse(scroll.isHorizontalScrollBarEnabled());

		activity.findViewById(R.id.continue_lesson).performClick();

		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(EnglishDirections.class.getName(), started.getComponent().getClassName());
		// Not finishing keeps the instructions on the back stack below the lessons.
		assertFalse(activity.isFinishing());
		// The lesson list is built from the captured intent, so it starts exactly as the tap would
		// start it.
		EnglishDirections lessons = Robolectric.buildActivity(EnglishDirections.class, started).setup().get();
		assertEquals(38, ((ListView) lessons.findViewById(R.id.lv_user)).getAdapter().getCount());
	}
}
