/*
 * Collects an after-sales return request for one order and submits it to the server. init fills
 * two fixed option lists (service type and return reason) and reads the OrderRefundBean from the
 * launching intent's "bean" extra. The click handler shows single-choice dialogs that record
 * askIndex and reasonIndex. Photos come from the gallery or the camera through a bottom popup and
 * onActivityResult, which appends them to imagePaths, the list behind the grid adapter. On submit,
 * checked() validates the input, getImageFile re-encodes each picked image as a JPEG in
 * Run.doCacheFolder, and UpLoadTask sends mobileapi.aftersales.return_save, opening the refund
 * details screen on success.
 */
package com.drararia.westore.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.drararia.westore.Run;
import com.drararia.westore.adapter.DialogIsSetAdapter;
import com.drararia.westore.adapter.GridAdapter;
import com.drararia.westore.bean.DialogSelectBean;
import com.drararia.westore.bean.OrderRefundBean;
import com.drararia.westore.http.JsonRequestBean;
import com.drararia.westore.http.JsonTask;
import com.drararia.westore.http.JsonTaskHandler;
import com.drararia.westore.util.DialogUtil;
import com.drararia.westore.util.GetPathFromUri4kitkat;
import com.drararia.westore.util.IntentUtil;
import com.drararia.westore.util.ToastUtil;
import com.drararia.westore.view.CheckGridView;
import com.quavalia.meikong.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 售后服务
 */
public class OrderAfterServiceActivity extends BaseActivity implements
		View.OnClickListener {
	// ---------
	private TextView txt_select_ask;
	private TextView txt_select_reason;
	private TextView txt_all_money;
	private TextView txt_explain;
	private EditText edt_explain;
	private CheckGridView gview_certificate;
	private TextView txt_submit;// 提交审核
	// ---------
	private String capturePath;
	private String newFilePath;
	/**
	 * The grid adapter, the delete listener, onActivityResult and getImageFile all share this one
	 * list, so any change here followed by notifyDataSetChanged shows up in the grid.
	 */
	public ArrayList<String> imagePaths = new ArrayList<String>();// 存储本地存储的路径
	public ArrayList<String> imgUpload = new ArrayList<String>();
	public String imgString = "";
	// ---------
	private GridAdapter adapter;// 图片
	/**
	 * Stays null when the activity starts without extras; checked() then refuses to submit.
	 */
	private OrderRefundBean bean;
	// ---------
	private DialogIsSetAdapter askAdapter;
	private Dialog askDialog;
	private DialogIsSetAdapter reasonAdapter;
	private Dialog reasonDialog;
	// ---------
	private static final int GALLERY_REQUEST = 0x0a10;
	private static final int CAMERA_REQUEST = 0x0a50;

	@Override
	protected int getContentViewId() {
		return R.layout.a_order_after_service;
	}

	@Override
	protected void findViews() {
		txt_select_ask = (TextView) findViewById(R.id.txt_select_ask);
		txt_select_reason = (TextView) findViewById(R.id.txt_select_reason);
		txt_all_money = (TextView) findViewById(R.id.txt_all_money);
		txt_explain = (TextView) findViewById(R.id.txt_explain);
		edt_explain = (EditText) findViewById(R.id.edt_explain);
		gview_certificate = (CheckGridView) findViewById(R.id.gview_certificate);
		txt_submit = (TextView) findViewById(R.id.txt_submit);
	}

	@Override
	protected void init() {
		titleView.setTitle("售后服务");
		txt_select_ask.setText("请选择申请服务");
		txt_select_reason.setText("请选择退货原因");
		DialogSelectBean bean0 = new DialogSelectBean();
		bean0.setName("退货退款");
		DialogSelectBean bean1 = new DialogSelectBean();
		bean1.setName("退货");
		// The order matters: submit sends askIndex + 1 as the type, so "退货退款" becomes "1" and "退货"
		// becomes "2".
		askList.add(bean0);
		askList.add(bean1);
		askAdapter = new DialogIsSetAdapter(context, askList);
		DialogSelectBean bean2 = new DialogSelectBean();
		bean2.setName("尺码拍错/不喜欢/效果不好");
		DialogSelectBean bean3 = new DialogSelectBean();
		bean3.setName("质量问题");
		DialogSelectBean bean4 = new DialogSelectBean();
		bean4.setName("与描述不符");
		DialogSelectBean bean5 = new DialogSelectBean();
		bean5.setName("卖家发错货");
		DialogSelectBean bean6 = new DialogSelectBean();
		bean6.setName("收到商品少件/破损/污渍");
		DialogSelectBean bean7 = new DialogSelectBean();
		bean7.setName("其他");
		// Reasons are sent by their display name, not by position, so renaming an entry changes
		// the value sent to the server.
		reasonList.add(bean2);
		reasonList.add(bean3);
		reasonList.add(bean4);
		reasonList.add(bean5);
		reasonList.add(bean6);
		reasonList.add(bean7);
		reasonAdapter = new DialogIsSetAdapter(context, reasonList);
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// Once a bundle is present, the bean is read without a null check before its amount is
			// used.
			bean = (OrderRefundBean) bundle.getSerializable("bean");
			txt_all_money.setText(Run.buildString("￥", bean.getCur_amount()));
			txt_explain.setText("(最多" + bean.getCur_amount() + "元，含发货邮费0.00元");
		}
	}

	@Override
	protected void widgetListener() {
		titleView.setBackBtn();
		// The adapter is handed imagePaths itself rather than a copy, which is why adding or
		// removing paths followed by notifyDataSetChanged is enough to refresh the grid.
		adapter = new GridAdapter(context, imagePaths, deleteClickListener);
		gview_certificate.setAdapter(adapter);
		gview_certificate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Only a tap on the cell one past the last image, position == imagePaths.size(),
				// opens the picker. Taps on image cells do nothing here.
				if (imagePaths.size() == position) {
					showPopwindow(GALLERY_REQUEST, CAMERA_REQUEST);
				}
			}
		});
		txt_select_ask.setOnClickListener(this);
		txt_select_reason.setOnClickListener(this);
		txt_submit.setOnClickListener(this);
	}

	private View.OnClickListener deleteClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			// The tag is unboxed into an int, so remove(int) deletes by position; if it stayed an
			// Integer, the remove(Object) overload would be chosen instead.
			int index = (Integer) v.getTag();
			imagePaths.remove(index);
			adapter.notifyDataSetChanged();
		}
	};

	private ArrayList<DialogSelectBean> askList = new ArrayList<DialogSelectBean>();
	private ArrayList<DialogSelectBean> reasonList = new ArrayList<DialogSelectBean>();

	/**
	 * -1 means nothing has been chosen yet; checked() tests for it, and a chosen value is the
	 * tapped row position.
	 */
	private int askIndex = -1;
	private int reasonIndex = -1;
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.txt_select_ask:
				// The dialog is built only on the first tap; later taps reuse it and toggle
				// whether it is visible.
				if (askDialog == null) {
					askDialog = new DialogUtil().showIsSetDialog(context, "请选择申请服务", askAdapter,
							new AdapterView.OnItemClickListener() {
								@Override
								public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
									askIndex = position;
									// Every flag is cleared before the tapped row is marked, so
									// exactly one row shows as selected.
									for (int i = 0; i < askList.size(); i++) {
										askList.get(i).setIsSelect(false);
									}
									askList.get(askIndex).setIsSelect(true);
									txt_select_ask.setText(askList.get(askIndex).getName());
									askAdapter.notifyDataSetChanged();
									askDialog.dismiss();
								}
							});
				} else {
					if (askDialog.isShowing()) {
						askDialog.dismiss();
					} else {
						askDialog.show();
					}
				}
				break;
			case R.id.txt_select_reason:
				if (reasonDialog == null) {
					reasonDialog = new DialogUtil().showIsSetDialog(context, "请选择退货原因",
							reasonAdapter, new AdapterView.OnItemClickListener() {
								@Override
								public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
									reasonIndex = position;
									for (int i = 0; i < reasonList.size(); i++) {
										reasonList.get(i).setIsSelect(false);
									}
									reasonList.get(reasonIndex).setIsSelect(true);
									txt_select_reason.setText(reasonList.get(reasonIndex).getName());
									reasonAdapter.notifyDataSetChanged();
									reasonDialog.dismiss();
								}
							});
				} else {
					if (reasonDialog.isShowing()) {
						reasonDialog.dismiss();
					} else {
						reasonDialog.show();
					}
				}
				break;
			case R.id.txt_submit:
				if (checked()) {
					// For example, choosing the second service row gives askIndex 1, which is sent
					// as type "2".
					String ask = String.valueOf(askIndex + 1);
					String reason = reasonList.get(reasonIndex).getName();
					String explain = edt_explain.getText().toString().trim();
					// This runs on the UI thread before the task starts; any slot whose image
					// failed to encode stays null.
					File[] imageArray = getImageFile();
					JsonTaskHandler handler = new UpLoadTask(ask, reason, explain, imageArray);
					Run.excuteJsonTask(new JsonTask(), handler);
				}
				break;

			default:
				break;
		}
	}

	/**
	 * Checks run in order and only the first failure shows a toast; valid becomes true only when
	 * all pass.
	 */
	private boolean checked() {
		boolean valid = false;
		if (askIndex == -1) {
			ToastUtil.showToast(context, "请选择申请服务！");
		} else if (reasonIndex == -1) {
			ToastUtil.showToast(context, "请选择退货原因！");
		} else if (TextUtils.isEmpty(edt_explain.getText().toString().trim())) {
			ToastUtil.showToast(context, "请填写退货说明！");
		} else if (bean == null) {
			ToastUtil.showToast(context, "网络错误！");
		} else {
			valid = true;
		}
		return valid;
	}

	/**
	 * 把图片保存到本地
	 */
	private File[] getImageFile() {
		// The array has the same length as imagePaths, and a slot stays null when an exception is
		// thrown for that image.
		File[] imgFile = new File[imagePaths.size()];
		for (int i = 0; i < imgFile.length; i++) {
			Bitmap bitmap = null;
			FileOutputStream fos = null;
			try {
				File originFile = new File(imagePaths.get(i));
				if (Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)
						&& originFile.exists()
						&& !originFile.exists()) {
					break;
				}
				bitmap = BitmapFactory.decodeFile(originFile.getAbsolutePath());
				// The cache file keeps the last path segment, so "/a/b/x.jpg" becomes
				// Run.doCacheFolder/x.jpg; two picks with the same name write to the same file.
				String[] imgName = imagePaths.get(i).split("/");
				originFile = new File(Run.doCacheFolder, imgName[imgName.length - 1]);
				if (!originFile.getParentFile().exists()) {
					originFile.getParentFile().mkdirs();
				}
				fos = new FileOutputStream(originFile);
				// Quality 100 re-encodes the decoded bitmap as JPEG at full quality.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);// 把位图的压缩信息写入到字节流中
				fos.flush();
				imgFile[i] = originFile;
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// Recycling in finally frees the bitmap's pixels whether or not the write
				// succeeded.
				if (bitmap != null) {
					bitmap.recycle();
				}
				if (fos != null) {
					try {
						fos.close();
					} catch (Exception e) {
					}
				}
			}
		}
		return imgFile;
	}

	private void showPopwindow(int galleryRequest, int cameraRequest) {
		View view = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.pop_company, null);
		final PopupWindow window = new PopupWindow(view,
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		window.setFocusable(true);
		ColorDrawable dw = new ColorDrawable(0x66FFFFFF);
		window.setBackgroundDrawable(dw);
		window.setAnimationStyle(R.style.diliverymanPopwindow_anim_style);
		// txt_submit only supplies the window token; Gravity.BOTTOM places the popup at the bottom
		// of the screen.
		window.showAtLocation(txt_submit, Gravity.BOTTOM, 0, 0);
		Button photo = (Button) view.findViewById(R.id.photo);
		Button picture = (Button) view.findViewById(R.id.picture);
		Button exit = (Button) view.findViewById(R.id.exit);
		// The "photo" button opens the gallery and the "picture" button opens the camera.
		photo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				window.dismiss();
				choseHeadImageFromGallery(galleryRequest); // 相册选图标
			}
		});
		picture.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				window.dismiss();
				choseHeadImageFromCameraCapture(cameraRequest); // 拍照选图标
			}
		});
		exit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				window.dismiss();
			}
		});
		window.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				System.out.println("popWindow消失");
			}
		});
	}

	private void choseHeadImageFromGallery(int requestCode) {
		Intent intentFromGallery = new Intent();
		intentFromGallery.setType("image/*"); // 设置文件类型
		intentFromGallery.setAction(Intent.ACTION_GET_CONTENT);
		startActivityForResult(intentFromGallery, requestCode);
	}

	private void choseHeadImageFromCameraCapture(int requestCode) {
		Intent intentFromCapture = new Intent(
				MediaStore.ACTION_IMAGE_CAPTURE);
		// 判断存储卡是否可以用，可用进行存储
		if (hasSdcard()) {
			// This is called only after hasSdcard() returns true, so the path is not null here.
			final String out_file_path = getCustomerServicePath();
			File dir = new File(out_file_path);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			// 把文件地址转换成Uri格式
			capturePath = out_file_path + System.currentTimeMillis() + ".jpg";
			Uri uri = Uri.fromFile(new File(capturePath));
			intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		}
		startActivityForResult(intentFromCapture, requestCode);
	}

	/**
	 * 拍照图片在存储卡上的保存目录
	 */
	public String getCustomerServicePath() {
		// Returns null when external storage is not mounted.
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED) ? Environment
				.getExternalStorageDirectory() + "/meikong/customerService/" : null;
	}

	public static boolean hasSdcard() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A backed-out picker adds nothing.
		if (resultCode == RESULT_CANCELED) {
			return;
		}
		switch (requestCode) {
			case GALLERY_REQUEST:
				// The content Uri from the gallery is turned into a file path, because
				// getImageFile decodes images from file paths.
				imagePaths.add(GetPathFromUri4kitkat.getPath(this, data.getData()));
				adapter.notifyDataSetChanged();
				break;
			case CAMERA_REQUEST:
				// 判断手机是否有SD卡。
				if (hasSdcard()) {
					// The camera result adds the path chosen before launch, not anything taken
					// from the result intent.
					imagePaths.add(capturePath);
					adapter.notifyDataSetChanged();
				} else {
					Toast.makeText(getApplication(), "No SDCard!",
							Toast.LENGTH_LONG).show();
				}
				break;
		}
	}

	/**
	 * 提交售后申请
	 */
	public class UpLoadTask implements JsonTaskHandler {
		/**
		 * The values are copied at tap time, so edits made while the request is in flight do not
		 * change what is sent.
		 */
		private String ask = null;
		private String reason = null;
		private String explain = null;
		private File[] imageArray = null;
		private File file = null;
		private String type = null;

		public UpLoadTask(String ask, String reason, String explain,
						  File[] imageArray) {
			super();
			this.ask = ask;
			this.reason = reason;
			this.explain = explain;
			this.imageArray = imageArray;
		}

		@Override
		public JsonRequestBean task_request() {
			// The loading dialog opens when the request is built; task_response hides it.
			showCancelableLoadingDialog();
			JsonRequestBean jsonBean = new JsonRequestBean(
					"mobileapi.aftersales.return_save");
			if (bean != null) {
				jsonBean.addParams("order_id", bean.getOrder_id());

				ArrayList<OrderRefundBean.OrderRefundShopBean> goods_item = bean.getOrderRefundShopList();
				// Each field becomes a bracketed, comma-separated list in item order; for two
				// items with bn A1 and B2, product_bn is "[A1,B2]". With no items, every string
				// stays "[".
				String product_bn = "[";
				String product_nums = "[";
				String product_name = "[";
				String product_price = "[";
				for (int i = 0; i < goods_item.size(); i++) {
					if (i != goods_item.size() - 1) {
						product_bn += goods_item.get(i).getProduct_bn() + ",";
						product_nums += goods_item.get(i).getNum() + ",";
						product_name += goods_item.get(i).getName() + ",";
						product_price += goods_item.get(i).getPrice() + ",";
					} else {
						product_bn += goods_item.get(i).getProduct_bn() + "]";
						product_nums += goods_item.get(i).getNum() + "]";
						product_name += goods_item.get(i).getName() + "]";
						product_price += goods_item.get(i).getPrice() + "]";
					}
				}
				jsonBean.addParams("product_bn", product_bn);
				jsonBean.addParams("product_nums", product_nums);
				jsonBean.addParams("product_name", product_name);
				jsonBean.addParams("product_price", product_price);

				jsonBean.addParams("type", ask);
				jsonBean.addParams("title", reason);
				jsonBean.addParams("content", explain);
				// agree is always sent as "1".
				jsonBean.addParams("agree", "1");
				if (imageArray != null && imageArray.length != 0) {
					// Only the first image file is attached to the request.
					jsonBean.files = new File[]{imageArray[0]};
				}
			}
			return jsonBean;
		}

		@Override
		public void task_response(String json_str) {
			hideLoadingDialog_mt();
			try {
				JSONObject all = new JSONObject(json_str);
				// On success, the details screen gets isSubmit "1" and the bean with the submitted
				// type and reason, and this screen closes. Parse errors are swallowed after the
				// dialog is already hidden.
				if (Run.checkRequestJson(context, all)) {
					// The bean is updated with the submitted type and title before it is passed
					// on.
					bean.setType(ask);
					bean.setTitle(reason);
					Bundle bundle = new Bundle();
					bundle.putString("isSubmit", "1");
					bundle.putSerializable("bean", bean);
					IntentUtil.gotoActivity(context, OrderRefundDetailsActivity.class, bundle);
					finish();
				}
			} catch (Exception e) {
			}
		}
	}


}
