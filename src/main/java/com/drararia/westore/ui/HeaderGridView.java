/*
 * Puts one header view in front of a grid's items by wrapping the adapter. The wrapper reserves a
 * whole row of cells at the top. It returns the header, stretched to full width, from the first
 * cell and blank fillers from the rest, then shifts every later position down by that row's size
 * before asking the wrapped adapter. The column count recorded by setNumColumns decides the row
 * size, and the wrapper forwards the wrapped adapter's change notices so the grid refreshes.
 */
package com.drararia.westore.ui;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * A GridView with a header that spans a whole row: with n columns the header takes positions 0 to
 * n-1, and the adapter's items follow. Add the header before setAdapter.
 */
public class HeaderGridView extends GridView {

	private View header;
	/** The requested column count; GridView's own count is known only after the first layout. */
	private int numColumns;

	public HeaderGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setNumColumns(int numColumns) {
		super.setNumColumns(numColumns);
		this.numColumns = numColumns;
	}

	/**
	 * Only stores the view; setAdapter decides whether to wrap, so a header added after setAdapter
	 * does not show until setAdapter is called again.
	 */
	public void addHeaderView(View view) {
		header = view;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// Without a header the adapter is passed through unchanged, so grid positions match the
		// adapter's own.
		super.setAdapter(header == null ? adapter : new HeaderAdapter(adapter));
	}

	/** Measures its child across the grid's full width instead of one column. */
	private class FullWidthLayout extends FrameLayout {
		FullWidthLayout(Context context) {
			super(context);
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			// Uses the grid's measured width minus its side padding, e.g. 720 wide with 16 padding
			// on each side gives 688, forced as EXACTLY so the header is not squeezed into one
			// column's width.
			int width = HeaderGridView.this.getMeasuredWidth() - HeaderGridView.this.getPaddingLeft()
					- HeaderGridView.this.getPaddingRight();
			super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
		}
	}

	private class HeaderAdapter extends BaseAdapter {
		private ListAdapter adapter;
		private FullWidthLayout headerLayout;

		HeaderAdapter(ListAdapter adapter) {
			this.adapter = adapter;
			headerLayout = new FullWidthLayout(getContext());
			headerLayout.addView(header);
			// Re-sends the wrapped adapter's change and invalidate notices as this wrapper's own,
			// since the grid observes only the wrapper.
			adapter.registerDataSetObserver(new DataSetObserver() {
				@Override
				public void onChanged() {
					notifyDataSetChanged();
				}

				@Override
				public void onInvalidated() {
					notifyDataSetInvalidated();
				}
			});
		}

		private int headerCells() {
			// A count of zero, as before any setNumColumns call, or a negative one still reserves
			// one cell. With 3 columns, positions 0 to 2 are the header row and position 3 maps to
			// adapter item 0.
			return Math.max(numColumns, 1);
		}

		@Override
		public int getCount() {
			return headerCells() + adapter.getCount();
		}

		@Override
		public Object getItem(int position) {
			return position < headerCells() ? null : adapter.getItem(position - headerCells());
		}

		@Override
		public long getItemId(int position) {
			return position < headerCells() ? -1 : adapter.getItemId(position - headerCells());
		}

		@Override
		public int getViewTypeCount() {
			return adapter.getViewTypeCount();
		}

		@Override
		public int getItemViewType(int position) {
			// Header cells report the ignore type, so the grid does not recycle them into item
			// cells.
			return position < headerCells() ? ITEM_VIEW_TYPE_IGNORE : adapter.getItemViewType(position - headerCells());
		}

		@Override
		public boolean areAllItemsEnabled() {
			// False because the header cells are disabled, which isEnabled reports per position.
			return false;
		}

		@Override
		public boolean isEnabled(int position) {
			return position >= headerCells() && adapter.isEnabled(position - headerCells());
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (position >= headerCells()) {
				return adapter.getView(position - headerCells(), convertView, parent);
			}
			if (position == 0) {
				return headerLayout;
			}
			// The other cells of the header row stay empty under the full-width header.
			View filler = new View(getContext());
			// Matches the header's last measured height so a filler never makes the row taller
			// than the header; before the first measure this is 0.
			filler.setMinimumHeight(header.getMeasuredHeight());
			filler.setVisibility(INVISIBLE);
			return filler;
		}
	}
}
