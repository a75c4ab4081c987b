/*
 * Checks MPreferences on a Robolectric application: the ordering and capacity of the high-score
 * table, and the saved game's life, level and score. Values are read back through a new instance,
 * so they come from storage and not from the writer.
 */
package com.obtaro.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MPreferencesTest {

	private MPreferences open() {
		return new MPreferences(RuntimeEnvironment.getApplication());
	}

	@Test
	public void highScoresKeepTheirOrderAndTiesGoAbove() {
		MPreferences p = open();
		// An empty table takes any score above 0.
		assertFalse(p.inHighscore(0));
		assertTrue(p.inHighscore(1));
		p.addScore("a", 50);
		p.addScore("b", 100);
		// "c" ties "a" at 50 and lands above it.
		p.addScore("c", 50);

		MPreferences saved = open();
		assertEquals("b", saved.getName(0));
		assertEquals("c", saved.getName(1));
		assertEquals("a", saved.getName(2));
		assertEquals(50, saved.getHighScore(2));
		// Empty rows read "---".
		assertEquals("---", saved.getName(3));
	}

	@Test
	public void aFullTableDropsItsLastAndRefusesTiesWithIt() {
		MPreferences p = open();
		// Fills the table with 10, 20 and up; the assertions below show TOTAL_SAVED_SCORE is 10.
		for (int i = 1; i <= MPreferences.TOTAL_SAVED_SCORE; i++)
			p.addScore("n" + i, i * 10);
		// A tie with the lowest entry, 10, is refused.
		assertFalse(p.inHighscore(10));
		assertFalse(p.addScore("low", 5));
		assertTrue(p.inHighscore(11));
		// 55 lands at index 5, between 60 and 50, pushing 10 out, so the last row becomes 20.
		assertTrue(p.addScore("mid", 55));

		MPreferences saved = open();
		assertEquals("n10", saved.getName(0));
		assertEquals("mid", saved.getName(5));
		assertEquals(20, saved.getHighScore(9));
	}

	@Test
	public void theSavedGameIsReadBackAndAFinishedOneKeepsNoScore() {
		MPreferences p = open();
		assertEquals(0, p.getLevel());
		assertEquals(3, p.getLife());
		p.save(2, 4, 500, false);
		MPreferences saved = open();
		assertEquals(2, saved.getLife());
		assertEquals(4, saved.getLevel());
		assertEquals(500, saved.getLastSavedScore());

		// A finished save keeps the level but clears the score.
		p.save(3, 4, 500, true);
		assertEquals(0, open().getLastSavedScore());
		assertEquals(4, open().getLevel());
	}
}
