/*
 * Checks MGridViewAdapter built with arguments 1 and 4. The test expects four tiles: position 1
 * labelled "2" with the unlocked drawable, and position 3 blank with the locked drawable, drawn
 * into the view recycled from position 1.
 */
package com.obtaro.fish;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MGridViewAdapterTest {
	@Test
	public void unlockedTilesAreNumberedFromOneLockedOnesBlank() {
		Context context = RuntimeEnvironment.getApplication();
		MGridViewAdapter adapter = new MGridViewAdapter(context, 1, 4);
		GridView grid = new GridView(context);
		assertEquals(4, adapter.getCount());
		TextView tile = (TextView) adapter.getView(1, null, grid);
		assertEquals("2", tile.getText().toString());
		assertEquals(R.drawable.unlocked, shadowOf(tile.getBackground()).getCreatedFromResId());
		// Passing the earlier tile as the view to recycle: the adapter returns it and must rewrite
		// both text and background, so nothing from position 1 remains.
		assertSame(tile, adapter.getView(3, tile, grid)); // a recycled view
		assertEquals("", tile.getText().toString());
		assertEquals(R.drawable.locked, shadowOf(tile.getBackground()).getCreatedFromResId());
	}
}
