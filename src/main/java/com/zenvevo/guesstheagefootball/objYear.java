/*
 * Holds one picture's drawable id, its birth date as dd_MM_yyyy text and the age the player
 * entered, and works out the true age against today's date for comparison with the entered one.
 */
package com.zenvevo.guesstheagefootball;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class objYear {
	public int image;
	public String birthday, age_given;
	
	public objYear() {
		
	}
	public objYear(int image, String birthday,String age_given){
		this.image = image;
		this.birthday = birthday;
		this.age_given = age_given;
	}
	
	public objYear(int image, String birthday){
		this.image = image;
		this.birthday = birthday;
		// Two spaces mark "no answer yet" and never match the digits that getAgeCorrect returns.
		this.age_given = "  ";
	}
	
	public String getAgeCorrect() {
        // Returned as text so callers can compare it directly with the entered age string.
        return ""+getAgeFromPerson(birthday);
    }
	private int getAgeFromPerson(String birthday) {
		int age = 0;
		SimpleDateFormat	formatter = new SimpleDateFormat("dd_MM_yyyy");
		try{	     
		       Date birthDate = formatter.parse(birthday);       
		       //convert birthDate to a Calendar
		       Calendar calendarbirthday = Calendar.getInstance();
		       calendarbirthday.setTime(birthDate);  

		       //today
		       Calendar today = Calendar.getInstance();
		       
		       // Takes the difference in calendar years, then subtracts one if this year's
		       // birthday is still ahead; for example, born in June with today in March 37 years
		       // later gives 37, and the moved birthday lies after today, so the age is 36.
		       age = today.get(Calendar.YEAR) - calendarbirthday.get(Calendar.YEAR);

		       calendarbirthday.add(Calendar.YEAR, age);
		       if(today.before(calendarbirthday)){
		           age = age -1;
		       }
		     Log.e("Age>>>>",age+"");
		     }catch(Exception e){
		         e.printStackTrace();
		         // A date that does not parse gives an age of 0.
		         age = 0;
		     } 
		return age;
	}
}
