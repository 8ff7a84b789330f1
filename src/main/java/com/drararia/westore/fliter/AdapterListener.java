package com.drararia.westore.fliter;

/**
 * 为 Adapter 获得绑定View的Viewer的位置
 */
public interface AdapterListener {

	/**
	 * Receives the clicked item's position within the adapter's data.
	 */
	public void onItemClick(int position);

}
