/*
 * Picks ten different pictures at random for a game, pairing each drawable in listImage with the
 * date at the same index in listYear. It stores the indices already shown in the default
 * SharedPreferences under YearUsed keys, so later games avoid repeats until the draw runs short of
 * fresh pictures. The constructor draws the whole game at once. nextGame then steps through the
 * ten entries, and getNumberYearCorrect counts the entries whose entered age matches the age
 * worked out from the date.
 */
package com.zenvevo.guesstheagefootball;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class YearModel {
	private ArrayList<objYear> listobjYear;
	private objYear currentobjYear;
	/**
	 * Position of the current entry in listobjYear, from 0 to the game's size minus one.
	 */
	private int currentYear;
	private Random random;
	/**
	 * Indices treated as already shown: the stored ones loaded at start, then every index drawn in
	 * this game.
	 */
	private List<Integer> usedkeys;
	private Context context;
	private boolean useFacebok;
	/**
	 * Parallel to listImage, so index i names the birth date, in dd_MM_yyyy form, of the picture
	 * at listImage[i]; both arrays must keep the same length and order.
	 */
	public static final String[] listYear = { "24_06_1987","05_02_1985","03_10_1981","07_04_1983","11_05_1984",
											"05_02_1992","25_01_1980","24_01_1987","02_06_1988","16_07_1989",
										    "06_08_1983","15_10_1988","14_02_1987","23_01_1984","11_11_1983",
										    "10_02_1986","22_09_1984","21_08_1988","13_05_1983","01_08_1984",
										    "19_05_1979","21_03_1986","31_05_1989","28_01_1978","13_09_1989",
										    "22_05_1987","16_07_1988","24_10_1985","04_05_1987","21_10_1940",
										    "27_09_1976","08_01_1986","12_08_1990","03_06_1992","07_10_1988",
										    "09_09_1991","25_11_1981","30_10_1960","02_02_1987","04_01_1990",
										    "06_05_1983","10_04_1986","02_05_1975","25_04_1947","30_03_1986",
										    "05_02_1984","11_05_1992","18_09_1976","23_06_1972","22_04_1987",
										    "11_09_1945","21_03_1980","18_10_1983","21_06_1955","19_12_1987",
										    "10_12_1987","17_08_1977","31_10_1964","10_04_1973","12_05_1988",
										    "09_09_1985","13_02_1990","08_06_1984","11_10_1937","20_05_1982",
										    "16_12_1988","03_11_1945","13_06_1986","14_01_1982","11_03_1978",
										    "04_11_1972","14_02_1988","20_08_1985","15_06_1969","27_06_1977",
										    "20_05_1981","28_01_1978","30_05_1980","22_04_1980","29_11_1973",
										    "29_01_1966","16_09_1962","10_03_1981","31_12_1941","26_01_1963",
										    "22_10_1949","18_01_1971","20_06_1978","25_04_1963","08_11_1964",
										    "09_11_1948","13_08_1992","16_06_1967","21_04_1992","19_12_1988",
										    "20_04_1970","21_03_1963","08_08_1951","10_03_1936","07_01_1991"};
	public static final int[] listImage = {R.drawable.img1_24_06_1987,R.drawable.img2_05_02_1985,R.drawable.img3_03_10_1981,
											R.drawable.img4_07_04_1983,R.drawable.img5_11_05_1984,R.drawable.img6_05_02_1992,
											R.drawable.img7_25_01_1980,R.drawable.img8_24_01_1987,R.drawable.img9_02_06_1988,
											R.drawable.img10_16_07_1989,R.drawable.img11_06_08_1983,R.drawable.img12_15_10_1988,
											R.drawable.img13_14_02_1987,R.drawable.img14_23_01_1984,R.drawable.img15_11_11_1983,
											R.drawable.img16_10_02_1986,R.drawable.img17_22_09_1984,R.drawable.img18_21_08_1988,
											R.drawable.img19_13_05_1983,R.drawable.img20_01_08_1984,R.drawable.img21_19_05_1979,
											R.drawable.img22_21_03_1986,R.drawable.img23_31_05_1989,R.drawable.img24_28_01_1978,
											R.drawable.img25_13_09_1989,R.drawable.img26_22_05_1987,R.drawable.img27_16_07_1988,
											R.drawable.img28_24_10_1985,R.drawable.img29_04_05_1987,R.drawable.img30_21_10_1940,
											R.drawable.img31_27_09_1976,R.drawable.img32_08_01_1986,R.drawable.img33_12_08_1990,
											R.drawable.img34_03_06_1992,R.drawable.img35_07_10_1988,R.drawable.img36_09_09_1991,
											R.drawable.img37_25_11_1981,R.drawable.img38_30_10_1960,R.drawable.img39_02_02_1987,
											R.drawable.img40_04_01_1990,R.drawable.img41_06_05_1983,R.drawable.img42_10_04_1986,
											R.drawable.img43_02_05_1975,R.drawable.img44_25_04_1947,R.drawable.img45_30_03_1986,
											R.drawable.img46_05_02_1984,R.drawable.img47_11_05_1992,R.drawable.img48_18_09_1976,
											R.drawable.img49_23_06_1972,R.drawable.img50_22_04_1987,R.drawable.img51_11_09_1945,
											R.drawable.img52_21_03_1980,R.drawable.img53_18_10_1983,R.drawable.img54_21_06_1955,
											R.drawable.img55_19_12_1987,R.drawable.img56_10_12_1987,R.drawable.img57_17_08_1977,
											R.drawable.img58_31_10_1964,R.drawable.img59_10_04_1973,R.drawable.img60_12_05_1988,
											R.drawable.img61_09_09_1985,R.drawable.img62_13_02_1990,R.drawable.img63_08_06_1984,
											R.drawable.img64_11_10_1937,R.drawable.img65_20_05_1982,R.drawable.img66_16_12_1988,
											R.drawable.img67_03_11_1945,R.drawable.img68_13_06_1986,R.drawable.img69_14_01_1982,
											R.drawable.img70_11_03_1978,R.drawable.img71_04_11_1972,R.drawable.img72_14_02_1988,
											R.drawable.img73_20_08_1985,R.drawable.img74_15_06_1969,R.drawable.img75_27_06_1977,
											R.drawable.img76_20_05_1981,R.drawable.img77_28_01_1978,R.drawable.img78_30_05_1980,
											R.drawable.img79_22_04_1980,R.drawable.img80_29_11_1973,R.drawable.img81_29_01_1966,
											R.drawable.img82_16_09_1962,R.drawable.img83_10_03_1981,R.drawable.img84_31_12_1941,
											R.drawable.img85_26_01_1963,R.drawable.img86_22_10_1949,R.drawable.img87_18_01_1971,
											R.drawable.img88_20_06_1978,R.drawable.img89_25_04_1963,R.drawable.img90_08_11_1964,
											R.drawable.img91_09_11_1948,R.drawable.img92_13_08_1992,R.drawable.img93_16_06_1967,
											R.drawable.img94_21_04_1992,R.drawable.img95_19_12_1988,R.drawable.img96_20_04_1970,
											R.drawable.img97_21_03_1963,R.drawable.img98_08_08_1951,R.drawable.img99_10_03_1936,
											R.drawable.img100_07_01_1991};
	/**
	 * The game is drawn here, so each new YearModel is a fresh game.
	 */
	public YearModel(Context context,boolean bfacebook) {
		this.context = context;
		random = new Random();
		usedkeys = new ArrayList<Integer>();
		useFacebok = bfacebook;
		currentYear = 0;
		initNewGame(context);
	}

	private void initNewGame(Context context) {
		listobjYear = new ArrayList<objYear>();		
		currentYear = 0;
		int key;
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();
		// Loads the stored used flags for every index that can be drawn; an unset key reads as 0,
		// which is harmless because 0 is never drawn.
		for (int i=0; i<listYear.length;i++){
			// A stored value equals its own index, because each draw saves the index under its own
			// key, so the list ends up holding the shown indices plus zeros for unset keys.
			key = prefs.getInt("YearUsed"+i, 0);
			usedkeys.add(key);
		}
		// counts draws over the whole game; reaching the list size resets the stored keys
		int j= 0;
		for (int i=0;i<10;i++){
			// nextInt(length-1)+1 gives 1 to length-1 (1 to 99 for 100 entries), so index 0 is
			// never drawn.
			key = random.nextInt(listYear.length-1)+1;
			j++;
			// Draws again until the index is neither a stored shown one nor already in this game,
			// so the ten entries are always distinct.
			while(usedkeys.contains(key)){
				key=random.nextInt(listYear.length-1)+1;
				j++;
				// After length-1 draws in this game without finding a fresh index, the stored used
				// keys are removed so later games can show every picture again, and only this
				// game's keys stay used while the draw goes on.
				if(j>=listYear.length-1){
					j=0;
					// Removes the stored key of every index.
					for (int k=0;k<listYear.length;k++){
						editor.remove("YearUsed"+k);
						Log.e("img>>>>delete",key+">>");
					}
					editor.commit();
					// Drops everything except the last i entries, which are this game's draws so
					// far; for example, 100 loaded entries plus 3 drawn make 103, and clearing the
					// first 100 leaves those 3.
					usedkeys.subList(0, usedkeys.size() - i).clear();
				}
			}
			usedkeys.add(key);
			// Each draw is stored at once, so pictures shown in this game are marked used even if
			// the game is never finished.
			editor.putInt("YearUsed"+key, key);
			editor.commit();
			Log.e("img>>>>",key+">>.");
			listobjYear.add(new objYear(listImage[key], listYear[key]));
		}
		// The game starts on its first entry.
		currentobjYear = listobjYear.get(currentYear);
	}
	public ArrayList<objYear> getListYear() {
		return listobjYear;

	}
	public void nextGame() {
		// At the last entry this call does nothing, so the current entry stays on the final one
		// and never wraps.
		if (currentYear < listobjYear.size() -1) {
			currentYear++;
			currentobjYear = listobjYear.get(currentYear);
		}
	}
	public objYear getCurrentobjYear() {
		return currentobjYear;
	}
	public int getcurrentYear() {
		return currentYear;
	}
	public int getSizeYear() {
		return listobjYear.size();
	}
	public int getNumberYearCorrect() {
		int i = 0;
		for (objYear obj: listobjYear) {
			// Compares as text; an unanswered entry keeps its two-space default, which never
			// equals a number string.
			if (obj.age_given.contentEquals(obj.getAgeCorrect())) {
				i++;
			}
		}
		return i;
	}
	
}
