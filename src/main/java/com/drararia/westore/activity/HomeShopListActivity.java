/*
 * Shows a paged grid of goods from "mobileapi.index.goods" for the id and type passed in the
 * launching intent, and lets the user add or remove each one as a favorite. init adds one header
 * view, builds the adapter over shopList and asks for page 1; the scroll listener asks for later
 * pages while isLoading is false and isEnd is unset. Each nonempty response appends to shopList,
 * and an empty one sets isEnd. A favorite tap stores its position in index, and the add or remove
 * response later flips that bean's like state and count. A LikeEvent resets paging and reloads
 * from page 1.
 */
package com.drararia.westore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.drararia.westore.AgentApplication;
import com.drararia.westore.Run;
import com.drararia.westore.adapter.HomeShopListAdapter;
import com.drararia.westore.bean.BaseBean;
import com.drararia.westore.bean.HomeShopListBean;
import com.drararia.westore.event.LikeEvent;
import com.drararia.westore.fliter.AdapterListener;
import com.drararia.westore.http.JsonRequestBean;
import com.drararia.westore.http.JsonTask;
import com.drararia.westore.http.JsonTaskHandler;
import com.drararia.westore.ui.HeaderGridView;
import com.quavalia.meikong.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeShopListActivity extends BaseActivity {

	private HeaderGridView gv_shop;
	private ImageView img_shop;

	private HomeShopListAdapter adapter;
	public ArrayList<HomeShopListBean> shopList = new ArrayList<HomeShopListBean>();
	/**
	 * Starts as "-1", but when extras exist it takes extra "id", which is null if that key is
	 * absent.
	 */
	private String id = "-1";
	private String type;
	/**
	 * Replaced by extra "name" whenever extras exist, even when that key is absent.
	 */
	private String name = "海外购";

	/**
	 * Rewritten from data.url on every page response and loaded into the header image.
	 */
	private String img_url;

	/**
	 * Position of the last favorite tap. The favorite responses read it when they arrive, not when
	 * the request is sent.
	 */
	private int index;

	/**
	 * Page to request next. Each page holds 20 goods.
	 */
	int pageIndex = 1;
	/**
	 * Set once a page comes back empty. onEvent clears it.
	 */
	boolean isEnd;
	/**
	 * True from the start of getList until its response arrives, so scrolling cannot send a second
	 * request for the same page.
	 */
	boolean isLoading;

	@Override
	protected int getContentViewId() {
		return R.layout.a_home_shop_list;
	}

	@Override
	protected void findViews() {
		gv_shop = (HeaderGridView) findViewById(R.id.a_home_shop_gv_shop);
	}

	@Override
	protected void widgetListener() {
		titleView.setBackBtn();
		gv_shop.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// the header row takes the first two positions
				if (position >= 2) {
					// With the two-position header offset, tapping position 5 opens the goods at
					// shopList index 3.
					Intent intent = AgentActivity.intentForFragment(context,
							AgentActivity.FRAGMENT_GOODS_DETAIL).putExtra(
							"com.drararia.westore.EXTRA_CLASS_ID",
							shopList.get(position - 2).getGoods_id());
					startActivity(intent);
				}

			}

		});
		gv_shop.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Runs on every scroll-state change. With 20 goods loaded and no page loading,
				// reaching visible position 16 or later asks for the next page, until an empty
				// page sets isEnd.
				if (gv_shop.getLastVisiblePosition() >= shopList.size() -4 && !isLoading) {
					// The page number goes up before getList builds its request, so task_request
					// sends the new value.
					pageIndex++;
					if (!isEnd) {
						getList();
					}
				}
			}
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
			}
		});
	}

	@Override
	protected void init() {
		View v = HomeShopListActivity.this.getLayoutInflater().inflate(
				R.layout.shop_home_grid_head, null);
		img_shop = (ImageView) v.findViewById(R.id.a_home_shop_img_shop);
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			id = bundle.getString("id");
			type = bundle.getString("type");
			name = bundle.getString("name");
		}
		// Both branches add exactly one header view, so the click handler's offset of two holds
		// for every type.
		if (type != null && type.equals("brand")) {
			gv_shop.addHeaderView(v);
		} else {
			View view = new View(this);
			// A zero-height header keeps the grid's position numbering the same as for brands
			// without showing anything.
			LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
			view.setLayoutParams(llp);
			gv_shop.addHeaderView(view);
		}

		titleView.setTitle(name);
		adapter = new HomeShopListAdapter(context, shopList,
				new AdapterListener() {
					// A goods id that is null or empty sends nothing and leaves index unchanged.
					public void onItemClick(int position) {
						String gid = adapter.list
								.get(position).getGoods_id();
						if (!TextUtils.isEmpty(gid)) {
							// is_like 0 means not yet liked, so the tap adds a favorite; any other
							// value removes it.
							if (adapter.list.get(position).getIs_like() == 0) {
								Run.excuteJsonTask(new JsonTask(),
										new AddFavoriteTask(gid));
							} else {
								Run.excuteJsonTask(new JsonTask(),
										new RemoveFavoriteTask(gid));
							}
							index = position;
						}
					}
				});
		gv_shop.setAdapter(adapter);

		getList();
	}

	private void getList() {
		// Cleared in task_response before parsing, so a rejected or malformed response still lets
		// scrolling ask again.
		isLoading = true;
		Run.excuteJsonTask(new JsonTask(), new JsonTaskHandler() {

			@Override
			public void task_response(String json_str) {
				hideLoadingDialog_mt();
				isLoading = false;
				try {
					JSONObject all = new JSONObject(json_str);
					if (Run.checkRequestJson(context, all)) {
						JSONObject data = all.getJSONObject("data");
						// A missing "url" throws JSONException, which is caught below, so that
						// page's goods are not appended.
						img_url = data.getString("url");
						AgentApplication.mImageLoader.showImage(img_shop,img_url);

						ArrayList<HomeShopListBean> list = BaseBean
								.toModelList(data.getString("goods"),
										HomeShopListBean.class);
						// A null or empty page ends paging and shows the end-of-list toast; the
						// grid keeps what it already holds.
						if (list == null || list.size() == 0) {
							isEnd = true;
							Toast.makeText(HomeShopListActivity.this,
									R.string.list_load_end, Toast.LENGTH_SHORT)
									.show();
							return;
						} else {
							// Pages are appended in arrival order; refreshing the adapter redraws
							// the grid from shopList.
							shopList.addAll(list);
							adapter.notifyDataSetChanged();
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			@Override
			public JsonRequestBean task_request() {
				// The dialog opened here is closed at the top of task_response.
				showCancelableLoadingDialog();
				JsonRequestBean req = new JsonRequestBean(
						"mobileapi.index.goods");
				req.addParams("id", id);
				req.addParams("type", type);
				// pageIndex starts at 1, is increased by the scroll listener and set back to 1 by a
				// LikeEvent.
				req.addParams("page_no", pageIndex + "");
				req.addParams("page_size", "20");
				return req;
			}

		});
	}

	@Override
	protected boolean useEventBus() {
		return true;
	}
	/**
	 * Any LikeEvent drops the loaded goods and requests the list again from its first page.
	 */
	public void onEvent(LikeEvent data) {
		pageIndex = 1;
		isEnd = false;
		shopList.clear();
		// Refreshing before the reload empties the grid while page 1 is being fetched.
		adapter.notifyDataSetChanged();
		getList();
	}
	/**
	 * 添加收藏夹任务
	 */
	private class AddFavoriteTask implements JsonTaskHandler {

		private String gid;

		public AddFavoriteTask(String gid) {
			this.gid = gid;
		}

		public JsonRequestBean task_request() {
			showCancelableLoadingDialog();
			return new JsonRequestBean(
					"mobileapi.member.add_fav").addParams("gid", gid)
					.addParams("type", "goods");
		}

		public void task_response(String json_str) {
			hideLoadingDialog_mt();
			try {
				JSONObject all = new JSONObject(json_str);
				if (Run.checkRequestJson(context, all)) {
					Run.alert(context, all.optString("data"));
					HomeShopListBean bean = adapter.list.get(index);
					// The bean's state is flipped, not forced to liked. For example, is_like 0
					// with likes_num 7 becomes is_like 1 with likes_num 8.
					if (bean.getIs_like() == 0) {
						bean.setIs_like(1);
						bean.setLikes_num(bean.getLikes_num() + 1);
					} else {
						bean.setIs_like(0);
						bean.setLikes_num(bean.getLikes_num() - 1);
					}
					adapter.notifyDataSetChanged();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * 删除收藏任务
	 */
	private class RemoveFavoriteTask implements JsonTaskHandler {

		private String gid;

		public RemoveFavoriteTask(String gid) {
			this.gid = gid;
		}

		public void task_response(String json_str) {
			hideLoadingDialog_mt();

			try {
				JSONObject all = new JSONObject(json_str);
				if (Run.checkRequestJson(context, all)) {
					Run.alert(context, all.optString("data"));
					HomeShopListBean bean =adapter.list.get(index);
					// Same flip as in AddFavoriteTask. For example, is_like 1 with likes_num 8
					// becomes is_like 0 with likes_num 7.
					if (bean.getIs_like() == 0) {
						bean.setIs_like(1);
						bean.setLikes_num(bean.getLikes_num()+1);
					} else {
						bean.setIs_like(0);
						bean.setLikes_num(bean.getLikes_num()-1);
					}
					adapter.notifyDataSetChanged();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		public JsonRequestBean task_request() {
			showCancelableLoadingDialog();
			JsonRequestBean req = new JsonRequestBean(
					"mobileapi.member.del_fav");
			req.addParams("gid", gid).addParams("type", "goods");
			return req;
		}
	}
}
