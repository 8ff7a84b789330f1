/*
 * Drives HomeSubjectListActivity under Robolectric against StubServer, which is started before
 * each test. start builds the intent with the id, name and image_id extras and runs the activity
 * through setup. It then polls until the subject list holds the expected number of rows and has
 * laid out more than one child, so that rowName can read child views. The test checks the title
 * and the first two rows, waits for the header picture, then taps a row and inspects the intent
 * sent to AgentActivity.
 */
package com.drararia.westore.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.drararia.westore.AgentApplication;
import com.drararia.westore.StubServer;
import com.quavalia.meikong.R;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeSubjectListActivityTest {

	@Before
	public void startStub() throws Exception {
		// Started before each test because start waits for list rows, and polling goes through
		// StubServer.waitFor.
		StubServer.start();
	}

	/** Starts the screen with the extras HomeSubjectFragment passes and waits for its rows. */
	private static HomeSubjectListActivity start(String id, String name, String imageId, int rows) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeSubjectListActivity.class)
				.putExtra("id", id).putExtra("name", name).putExtra("image_id", imageId);
		HomeSubjectListActivity activity = Robolectric.buildActivity(HomeSubjectListActivity.class, intent).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.a_home_subject_lv_subject);
		// getCount alone is not enough: rowName reads laid-out children through getChildAt, which
		// stays empty until the list has drawn its rows.
		StubServer.waitFor(() -> list.getCount() == rows && list.getChildCount() > 1);
		return activity;
	}

	private static String rowName(ListView list, int position) {
		// getChildAt counts shown children, so position matches the adapter position only while
		// the list is scrolled to the top.
		return ((TextView) list.getChildAt(position).findViewById(R.id.tv_title)).getText().toString();
	}

	@Test
	public void showsSubjectGoodsUnderItsPictureAndTapOpensGoodsDetail() throws Exception {
		HomeSubjectListActivity activity = start("1", "夏日补水专场",
				AgentApplication.apiUrl.replace("/api", "/img/subject_1.png"), 4);
		ListView list = (ListView) activity.findViewById(R.id.a_home_subject_lv_subject);
		assertEquals("夏日补水专场", ((TextView) activity.findViewById(R.id.txt_title)).getText().toString());
		assertEquals("补水面膜1号", rowName(list, 0));
		assertEquals("补水面膜2号", rowName(list, 1));
		ImageView header = (ImageView) activity.findViewById(R.id.a_home_subject_img_subject);
		// The header picture arrives later than the rows, so this polls instead of asserting at
		// once.
		StubServer.waitFor(() -> header.getDrawable() != null);

		// Taps position 1 (补水面膜2号); the intent must name AgentActivity with fragment id 4147 and
		// class id "27".
		list.performItemClick(list.getChildAt(1), 1, 1);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(AgentActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(4147, started.getIntExtra(AgentActivity.EXTRA_FRAGMENT_ID, 0));
		assertEquals("27", started.getStringExtra("com.drararia.westore.EXTRA_CLASS_ID"));
	}
}
