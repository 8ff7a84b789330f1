/*
 * Checks the subject tab of the main tab activity. It lists two subjects from the stub server.
 * Tapping one starts HomeSubjectListActivity with that subject's id, name and picture address.
 */
package com.drararia.westore.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.drararia.westore.AgentApplication;
import com.drararia.westore.StubServer;
import com.drararia.westore.activity.HomeSubjectListActivity;
import com.drararia.westore.activity.MainTabFragmentActivity;
import com.quavalia.meikong.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeSubjectFragmentTest {

	@Before
	public void startStub() throws Exception {
		StubServer.start();
	}

	@Test
	public void showsSubjectsAndTapOpensTheSubjectsGoods() throws Exception {
		MainTabFragmentActivity activity = Robolectric.buildActivity(MainTabFragmentActivity.class).setup().get();
		// The subject list lives under tab index 1, so the tab is switched before the list is
		// looked up.
		activity.setCurrentTabByIndex(1);
		ListView list = (ListView) activity.findViewById(R.id.f_home_lv_subject);
		// The rows appear only once the stub's reply has been handled, so the test waits for two
		// children before reading titles.
		StubServer.waitFor(() -> list.getChildCount() == 2);
		assertEquals("夏日补水专场", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
		assertEquals("彩妆新品", ((TextView) list.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());

		// performItemClick with position 1 and id 1 goes through the list's item click listener,
		// as a tap on the second row would.
		list.performItemClick(list.getChildAt(1), 1, 1);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(HomeSubjectListActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("2", started.getStringExtra("id"));
		assertEquals("彩妆新品", started.getStringExtra("name"));
		// The expected picture address is the API address with "/api" turned into
		// "/img/subject_2.png". It must match how the stub serves the picture for subject 2.
		assertEquals(AgentApplication.apiUrl.replace("/api", "/img/subject_2.png"), started.getStringExtra("image_id"));
	}
}
