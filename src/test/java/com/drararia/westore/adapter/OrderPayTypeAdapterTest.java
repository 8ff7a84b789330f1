/*
 * Tests that OrderPayTypeAdapter builds express-carrier rows from OrderExpressBean objects. Each
 * row shows the dt_name, an icon chosen by corp_id, and a mark for whether the bean is selected.
 * Three beans are parsed from JSON and the middle one is selected. The last bean is then bound
 * into a recycled row.
 */
package com.drararia.westore.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.drararia.westore.bean.BaseBean;
import com.drararia.westore.bean.OrderExpressBean;
import com.quavalia.meikong.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OrderPayTypeAdapterTest {

	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Compares ConstantState rather than the drawable objects, since each getDrawable call returns
	 * a new object. Drawables loaded from the same resource share their constant state.
	 */
	private void assertImage(int drawableId, View row, int viewId) {
		assertSame(context.getDrawable(drawableId).getConstantState(),
				((ImageView) row.findViewById(viewId)).getDrawable().getConstantState());
	}

	private void assertRow(View row, String name, int icon, int mark) {
		assertEquals(name, ((TextView) row.findViewById(R.id.item_order_express_txt_name)).getText().toString());
		// The recommend text stays empty for every row with this data.
		assertEquals("", ((TextView) row.findViewById(R.id.item_order_express_txt_recommend)).getText().toString());
		assertImage(icon, row, R.id.item_order_express_img_express);
		assertImage(mark, row, R.id.item_order_express_img_select);
	}

	@Test
	public void rowsShowNameCarrierIconAndSelection() throws Exception {
		ArrayList<OrderExpressBean> list = BaseBean.toModelList("[{\"corp_id\":\"1\",\"dt_name\":\"EMS\"},"
				+ "{\"corp_id\":\"4\",\"dt_name\":\"顺丰速运\"},{\"corp_id\":\"14\",\"dt_name\":\"中通快递\"}]",
				OrderExpressBean.class);
		// Only the second bean is selected, so only its row shows order_detail_status4_ok. The
		// other rows show shopping_car_unselected.
		list.get(1).setIsSelect(true);
		OrderPayTypeAdapter adapter = new OrderPayTypeAdapter(context, list);
		ListView parent = new ListView(context);

		assertRow(adapter.getView(0, null, parent), "EMS", R.drawable.icon_express_ems,
				R.drawable.shopping_car_unselected);
		View row = adapter.getView(1, null, parent);
		assertRow(row, "顺丰速运", R.drawable.icon_express_shungfeng, R.drawable.order_detail_status4_ok);
		// A recycled row takes the new bean's name, icon and mark.
		assertSame(row, adapter.getView(2, row, parent));
		assertRow(row, "中通快递", R.drawable.icon_express_zhongtong, R.drawable.shopping_car_unselected);
	}
}
