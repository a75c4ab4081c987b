/*
 * Holds game progress (life, level, last score) and a ten-entry high score table, sorted highest
 * first, in a private shared-preferences file. The constructor loads everything once, reads come
 * from the cached fields, and each save or insert commits at once.
 */
package com.obtaro.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.obtaro.fish.constant.M;

public class MPreferences {

	private SharedPreferences preferences;
	private int life;
	private int level;
	private long lastSavedScore;
	private String[] hsNames;
	private long[] hsTable;
	
	private static final String LIFE = "life";
	private static final String LEVEL = "level";
	private static final String SCORE = "score";
	private static final String PREFERENCES = "preferences";
	public static final int TOTAL_SAVED_SCORE = 10;
	
	public MPreferences (final Context context) {
		preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
		this.level = preferences.getInt(LEVEL, 0);
		this.life = preferences.getInt(LIFE, M.BASE_LIFE);
		this.lastSavedScore = preferences.getLong(SCORE, 0);
		//manage high scores
		this.hsNames = new String[TOTAL_SAVED_SCORE];
		this.hsTable = new long[TOTAL_SAVED_SCORE];
		for (int x=0;x<TOTAL_SAVED_SCORE;x++) {
			// Missing keys give "---" and 0, so a fresh table is ten empty rows.
			this.hsNames[x]=this.preferences.getString("name"+x, "---");
			this.hsTable[x]=this.preferences.getLong("score"+x, 0);
		}
	}
	
	public int getLevel() {
		return this.level;
	}
	
	public int getLife() {
		return this.life;
	}
	
	public long getLastSavedScore() {
		return this.lastSavedScore;
	}
	
	/**
	 * isOver stores a zero score but keeps the given life and level; the result is always true.
	 */
	public boolean save(final int new_life,final int new_level,final long new_score,final boolean isOver) {
		
		SharedPreferences.Editor e = this.preferences.edit();
		this.life  = new_life;
		this.level = new_level;
		this.lastSavedScore = new_score;
		if (isOver)
			this.lastSavedScore = 0;
		e.putInt(LIFE, this.life);
		e.putInt(LEVEL, this.level);
		e.putLong(SCORE, this.lastSavedScore);
		//save'em all
		e.commit();
		
		return true;	
	}
	
	
	public String getName(int x){
		return this.hsNames[x];
	}
	public long getHighScore(int x){
		return this.hsTable[x];
	}
	
	//test if new score is in the high score table
	public boolean inHighscore(long score){
		int x;
		// Ties don't qualify: with 500 in every slot, a score of 500 returns false.
		for (x=0; x<TOTAL_SAVED_SCORE && hsTable[x]>=score; x++);
		return (x!=TOTAL_SAVED_SCORE);
	}
	

	//add a new name to the high score
	public boolean addScore(String name,long score){
		int x;
		// Stops at the first entry not above score, so in 900, 500, 300 a new 500 goes to index 1.
		for (x=0; x<TOTAL_SAVED_SCORE && hsTable[x]>score; x++);
		if (x==TOTAL_SAVED_SCORE)
			return false;

		// Moves from the bottom up so nothing is overwritten before being copied; the old last
		// entry drops off.
		for (int i=TOTAL_SAVED_SCORE-1; i>x; i--){
			hsNames[i]=hsNames[i-1];
			hsTable[i]=hsTable[i-1];
		}
		hsNames[x]=new String(name);
		hsTable[x]=score;
		
		// Rewrites every slot, since all those below x may have shifted.
		SharedPreferences.Editor e = this.preferences.edit();
		for (x=0;x<TOTAL_SAVED_SCORE;x++) {
			e.putString("name"+x, hsNames[x]);
			e.putLong("score"+x, hsTable[x]);
		}
		e.commit();
		return true;
	}
}
