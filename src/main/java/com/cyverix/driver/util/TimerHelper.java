/*
 * Formats millisecond durations as clock-style or labelled text, and runs one-second Android
 * countdowns that push each formatted remaining time to a TimerHelpCall. getInstance hands out one
 * shared, lazily created instance. Each onTimer variant checks its input, converts seconds to
 * milliseconds, starts a CountDownTimer, passes it to setCancel, and reports completion through
 * finish. The timer field is overwritten by every start.
 */
package com.cyverix.driver.util;

import android.os.CountDownTimer;
import android.text.TextUtils;

public class TimerHelper {

	private static TimerHelper timerHelper;
	private CountDownTimer timer;

	public static synchronized TimerHelper getInstance() {
		if (timerHelper == null) {
			timerHelper = new TimerHelper();
		}
		return timerHelper;
	}

	/**
	 * 把毫秒数转换成时分秒。
	 */
	public String generateTime(long millis) {
		// For example, 90061000 ms is 90061 s, giving second 1, minute 1501 % 60 = 1 and hour 25,
		// so the result is "1天\t1:01:01".
		int second = (int) (millis / 1000) % 60;
		int minute = (int) (millis / 1000) / 60 % 60;
		int hour = (int) (millis / 1000) / 3600;
		String s = "";
			// Hours 0 to 9 get a leading zero, and exactly 24 stays "24:" rather than becoming a
			// day.
			if (hour > 24) {
				s = hour / 24 + "天" + "\t" + hour % 24 + ":";
			} else if (10 <= hour && hour <= 24) {
				s = hour + ":";
			} else {
				s = "0" + hour + ":";
			}
		if (minute < 10) {
			s += "0" + minute + ":";
		} else {
			s += minute + ":";
		}
		if (second < 10) {
			s += "0" + second;
		} else {
			s += "" + second;
		}
		return s;
	}

	/**
	 * 把毫秒数转换成时分秒，天数后的小时补零。
	 */
	public String generateTime2(long millis) {
		int second = (int) (millis/1000) % 60;
		int minute = (int) (millis/1000) / 60 % 60;
		int hour = (int) (millis/1000) / 3600;
		String s = "";
			if (hour > 24) {
				// Unlike generateTime, the hour after the day count is zero-padded and no tab is
				// added, so 25 hours gives "1天01:".
				int h=hour % 24;
				if(h<10){
					s = hour / 24 + "天0" + h+":";
				}else{
					s = hour / 24 + "天" + h+":";
				}
			} else if (10 <= hour && hour <= 24) {
				s = hour + ":";
			} else {
				s = "0" + hour + ":";
			}
		if (minute < 10) {
			s += "0" + minute + ":";
		} else {
			s += minute + ":";
		}
		if (second < 10) {
			s += "0" + second;
		} else {
			s += "" + second;
		}
		return s;
	}
	/**
	 * 0秒  0分0秒
	 */
	public String generateTextTime(long millis) {
		// Only an exact 0 takes this branch; 999 ms still yields "00时:00分:00秒".
		if (millis==0){
			return  "0秒";
		}
		int second = (int) (millis/1000) % 60;
		int minute = (int) (millis/1000) / 60 % 60;
		int hour = (int) (millis/1000) / 3600;
		String s = "";
		if (hour > 24) {
			s = hour / 24 + "天" + "\t" + hour % 24 + "时:";
		} else if (10 <= hour && hour <= 24) {
			s = hour + "时:";
		} else {
			s = "0" + hour + "时:";
		}
		if (minute < 10) {
			s += "0" + minute + "分:";
		} else {
			s += minute + "分:";
		}
		if (second < 10) {
			s += "0" + second + "秒";
		} else {
			s += "" + second + "秒";
		}
		return s;
	}

	/**
	 * 计时器
	 * 
	 * @param time
	 *            开始时间(秒)
	 */
	public CountDownTimer onTimer(String time, final TimerHelpCall helpCall) {
		// Null or empty text returns null without any callback; non-numeric text makes parseLong
		// throw NumberFormatException.
		if(TextUtils.isEmpty(time))return null;
		long seconds = Long.parseLong(time);
		return onTimer(seconds,helpCall);
	}

	/**
	 * 计时器
	 *
	 * @param seconds
	 *            开始时间(秒)
	 */
	public CountDownTimer onTimer(long seconds, final TimerHelpCall helpCall) {
		if (seconds <= 0) {
			return null;
		}
		if(helpCall==null)return null;

			seconds=seconds*1000;
			// A product that wraps to a non-positive value ends the countdown at once through
			// finish.
			if(seconds<=0){
				helpCall.finish();
				return null;
			}
			// The tick interval is 1000 ms, and each tick formats the remaining milliseconds with
			// generateTime.
			timer = new CountDownTimer(seconds, 1000) {

				@Override
				public void onTick(long millisUntilFinished) {
					helpCall.started(generateTime(millisUntilFinished));
				}

				@Override
				public void onFinish() {
					helpCall.finish();
				}
			};
			timer.start();
			// The timer is handed over after start, so the caller receives a running timer it can
			// cancel.
			helpCall.setCancel(timer);
			return timer;
	}
	/**
	 * 计时器
	 * 0秒  0分0秒
	 * @param seconds
	 *            开始时间(秒)
	 */
	public void onTimer2(long seconds, final TimerHelpCall helpCall) {
		// Zero is accepted here, unlike the other variants, so a zero-length timer is still
		// created and started.
		if (seconds < 0) {
			return ;
		}
		if(helpCall==null)return ;

			seconds=seconds*1000;
			if(seconds<0){
				helpCall.finish();
				return ;
			}
			timer = new CountDownTimer(seconds, 1000) {

				@Override
				public void onTick(long millisUntilFinished) {
					helpCall.started(generateTextTime(millisUntilFinished));
				}

				@Override
				public void onFinish() {
					helpCall.finish();
				}
			};
			timer.start();
			helpCall.setCancel(timer);
		return ;
	}


	/**
	 * Behaves the same as onTimer(long, ...), except that ticks are formatted with generateTime2.
	 */
	public CountDownTimer onTimer3(long seconds, final TimerHelpCall helpCall) {
		if (seconds <= 0) {
			return null;
		}
		if(helpCall==null)return null;

		seconds=seconds*1000;
		if(seconds<=0){
			helpCall.finish();
			return null;
		}
		timer = new CountDownTimer(seconds, 1000) {

			@Override
			public void onTick(long millisUntilFinished) {
				helpCall.started(generateTime2(millisUntilFinished));
			}

			@Override
			public void onFinish() {
				helpCall.finish();
			}
		};
		timer.start();
		helpCall.setCancel(timer);
		return timer;
	}


	/**
	 * started runs on every tick, setCancel runs once right after the start, and finish runs when
	 * the countdown ends.
	 */
	public interface TimerHelpCall {
		void started(String time);

		void setCancel(CountDownTimer timer);

		void finish();
	}

}
