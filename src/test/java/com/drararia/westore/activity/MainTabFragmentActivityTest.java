/*
 * Checks MainTabFragmentActivity's tab switching. The launched activity stores itself in the
 * static mTabActivity, selects tabbar1 and shows the shop page; setCurrentTabByIndex and taps on
 * the tab bar then change which child of R.id.root is visible. shownPage is package-visible for
 * other tests and returns that single visible child, or null when none is.
 */
package com.drararia.westore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.drararia.westore.StubServer;
import com.drararia.westore.adapter.HomeSubjectAdapter;
import com.quavalia.meikong.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTabFragmentActivityTest {

	@Before
	public void startStub() throws Exception {
		StubServer.start();
	}

	/** The one tab page that is not hidden. */
	static View shownPage(MainTabFragmentActivity activity) {
		ViewGroup root = (ViewGroup) activity.findViewById(R.id.root);
		View shown = null;
		for (int i = 0; i < root.getChildCount(); i++) {
			if (root.getChildAt(i).getVisibility() == View.VISIBLE) {
				// Fails as soon as a second visible child turns up, so a page left over from the
				// previous tab cannot pass unnoticed.
				assertNull("only one page is shown", shown);
				shown = root.getChildAt(i);
			}
		}
		return shown;
	}

	@Test
	public void launchShowsShopTabAndSwitchesTabs() {
		MainTabFragmentActivity activity = Robolectric.buildActivity(MainTabFragmentActivity.class).setup().get();
		// Setup alone is enough to fill the static field with this activity.
		assertSame(activity, MainTabFragmentActivity.mTabActivity);
		assertTrue(activity.findViewById(R.id.tabbar1).isSelected());
		View page = shownPage(activity);
		assertNotNull(page.findViewById(R.id.expandableListView));
		assertEquals("海外购", ((TextView) page.findViewById(R.id.txt_title)).getText().toString());

		// Index 1 selects tabbar2 and clears tabbar1, so indexes are zero-based against tabbar1 to
		// tabbar3.
		activity.setCurrentTabByIndex(1);
		assertTrue(activity.findViewById(R.id.tabbar2).isSelected());
		assertFalse(activity.findViewById(R.id.tabbar1).isSelected());
		ListView subjects = (ListView) shownPage(activity).findViewById(R.id.f_home_lv_subject);
		assertTrue(subjects.getAdapter() instanceof HomeSubjectAdapter);

		// A click on the bar switches tabs as well as the index call does; tabbar3 is index 2.
		activity.findViewById(R.id.tabbar3).performClick();
		assertTrue(activity.findViewById(R.id.tabbar3).isSelected());
		// The flash tab shares the subject layout but never sets an adapter.
		assertNull(((ListView) shownPage(activity).findViewById(R.id.f_home_lv_subject)).getAdapter());

		activity.setCurrentTabByIndex(0);
		// Going back to index 0 shows the shop page again, with its expandable list.
		assertNotNull(shownPage(activity).findViewById(R.id.expandableListView));
	}
}
