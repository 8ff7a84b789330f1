/*
 * Checks OrderInvoiceActivity's invoice entry and also hosts Events, the EventBus collector the
 * other order-screen tests share. A blank entry must raise a toast, post nothing and keep the
 * screen open; real text is posted trimmed in a CommonEvent and the screen then finishes.
 */
package com.drararia.westore.activity;

import static org.junit.Assert.*;

import android.widget.EditText;

import com.drararia.westore.event.CommonEvent;
import com.quavalia.meikong.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderInvoiceActivityTest {

	/** Collects what is posted on the EventBus; the other order screens' tests use it too. */
	public static class Events {
		final List<Object> got = new ArrayList<Object>();

		/**
		 * EventBus finds the handler by the onEvent name; with Object as the parameter type it
		 * receives every posted event, whatever its class.
		 */
		public void onEvent(Object event) {
			got.add(event);
		}
	}

	private final Events events = new Events();

	@After
	public void unregister() {
		// Unregistering after each test keeps this collector from gathering later tests' events on
		// the shared default bus.
		EventBus.getDefault().unregister(events);
	}

	@Test
	public void blankIsRefusedAndTextIsPostedTrimmed() {
		EventBus.getDefault().register(events);
		OrderInvoiceActivity activity = Robolectric.buildActivity(OrderInvoiceActivity.class).setup().get();
		EditText message = (EditText) activity.findViewById(R.id.item_order_invoice_edt_message);
		// Spaces plus a newline count as blank, so the check trims all whitespace, not only
		// spaces.
		message.setText("  \n ");
		activity.findViewById(R.id.txt_right).performClick();
		assertEquals("请填写你的发票信息！", ShadowToast.getTextOfLatestToast());
		assertTrue(events.got.isEmpty());
		assertFalse(activity.isFinishing());

		message.setText("  美空贸易有限公司 ");
		activity.findViewById(R.id.txt_right).performClick();
		assertEquals("美空贸易有限公司", ((CommonEvent) events.got.get(0)).getBean());
		assertTrue(activity.isFinishing());
	}
}
